/*
 * Wraps R.layout.activity_print_bind: an EditText and two TextViews beneath a LinearLayout root.
 * inflate builds the tree and hands it to bind. bind looks up et_print_info, tv_bind and tv_title
 * in that order and returns them with the root, or throws naming the first one absent.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

/**
 * Only bind constructs it, after all three lookups succeed, so no public field of an instance is
 * null.
 */
public final class ActivityPrintBindBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etPrintInfo;

    @NonNull
    public final TextView tvBind;

    @NonNull
    public final TextView tvTitle;

    private ActivityPrintBindBinding(@NonNull LinearLayout rootView, @NonNull EditText etPrintInfo,
            @NonNull TextView tvBind, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.etPrintInfo = etPrintInfo;
        this.tvBind = tvBind;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrintBindBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and false, so the returned root is unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrintBindBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; addView below attaches on request, so attachToParent true
        // with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_print_bind, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrintBindBinding bind(@NonNull View rootView) {
        // Look up each required child in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.et_print_info;
            EditText etPrintInfo = ViewBindings.findChildViewById(rootView, id);
            if (etPrintInfo == null) {
                break missingId;
            }

            // Reached only when et_print_info exists; if tv_bind is absent, tv_title is never
            // searched and the message names tv_bind.
            id = R.id.tv_bind;
            TextView tvBind = ViewBindings.findChildViewById(rootView, id);
            if (tvBind == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException for a root that is not a LinearLayout.
            return new ActivityPrintBindBinding((LinearLayout) rootView, etPrintInfo, tvBind,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
