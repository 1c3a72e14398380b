/*
 * Wraps the custom_attach_popup2 layout without binding any child views. The only state is the
 * LinearLayout root returned by getRoot. bind checks the root for null and then casts it.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galronex.f8laike.R;

public final class CustomAttachPopup2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private CustomAttachPopup2Binding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomAttachPopup2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomAttachPopup2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done below rather than by the inflater, so the value passed to bind is
        // always the root view.
        View root = inflater.inflate(R.layout.custom_attach_popup2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomAttachPopup2Binding bind(@NonNull View rootView) {
        // No child lookups exist to fail here. This explicit check is what turns a null root into
        // an error with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a LinearLayout.
        return new CustomAttachPopup2Binding((LinearLayout) rootView);
    }
}
