/*
 * Wraps the layout_float_app layout, whose root is itself a single ImageView, so bind looks up no
 * children and only checks and casts the root. inflate builds the view from the resource,
 * optionally adds it to a parent, then goes through bind.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galronex.f8laike.R;

public final class LayoutFloatAppBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    private LayoutFloatAppBinding(@NonNull ImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFloatAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFloatAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_float_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFloatAppBinding bind(@NonNull View rootView) {
        // Without this check the cast would accept null and yield a holder whose getRoot returns
        // null despite its non-null contract.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutFloatAppBinding((ImageView) rootView);
    }
}
