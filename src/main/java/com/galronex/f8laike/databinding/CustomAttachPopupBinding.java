/*
 * Wraps the custom_attach_popup layout. It exposes only the LinearLayout root and looks up no
 * children, so bind reduces to a null check followed by a cast.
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

public final class CustomAttachPopupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private CustomAttachPopupBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomAttachPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false). The root keeps no LayoutParams derived from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomAttachPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the view, so the layout root always reaches bind.
        // attachToParent set to true requires a non-null parent for the addView call.
        View root = inflater.inflate(R.layout.custom_attach_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomAttachPopupBinding bind(@NonNull View rootView) {
        // There are no ID lookups, so this check is the only validation besides the cast. A null
        // root fails here with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any type other than LinearLayout makes this cast throw ClassCastException.
        return new CustomAttachPopupBinding((LinearLayout) rootView);
    }
}
