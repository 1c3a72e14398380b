/*
 * Wraps the footer_task_call layout, which exposes no child views, so the binding keeps only its
 * root LinearLayout. inflate creates the layout and hands it to bind, and attaches it to parent
 * only when asked.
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

public final class FooterTaskCallBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private FooterTaskCallBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FooterTaskCallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FooterTaskCallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false still lets parent supply layout params. parent
        // must be non-null when attachToParent is true, because addView is called on it.
        View root = inflater.inflate(R.layout.footer_task_call, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FooterTaskCallBinding bind(@NonNull View rootView) {
        // With no child lookups, this check is the only guard against a null root, since casting
        // null to LinearLayout succeeds and would store null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new FooterTaskCallBinding((LinearLayout) rootView);
    }
}
