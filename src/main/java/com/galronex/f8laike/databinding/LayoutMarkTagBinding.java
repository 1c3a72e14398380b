/*
 * Binds the layout_mark_tag layout: a LinearLayout root with one required EditText and three
 * TextViews for reset, save and title. inflate creates the tree from the resource and may attach
 * it to a parent, then calls bind. bind looks the four children up in a fixed order and builds the
 * holder only when all are present, so each public field is non-null once an instance exists.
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

public final class LayoutMarkTagBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etMarkTag;

    @NonNull
    public final TextView tvReset;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvTitle;

    private LayoutMarkTagBinding(@NonNull LinearLayout rootView, @NonNull EditText etMarkTag,
            @NonNull TextView tvReset, @NonNull TextView tvSave, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.etMarkTag = etMarkTag;
        this.tvReset = tvReset;
        this.tvSave = tvSave;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMarkTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMarkTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout parameters to the inflater; attaching happens solely
        // through addView below, which fails if attachToParent is true and the parent is null.
        View root = inflater.inflate(R.layout.layout_mark_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMarkTagBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // The block is left at the first lookup that returns null. Example: if et_mark_tag exists
        // but tv_reset does not, tv_save and tv_title are skipped and the error names tv_reset.
        missingId: {
            id = R.id.et_mark_tag;
            EditText etMarkTag = ViewBindings.findChildViewById(rootView, id);
            if (etMarkTag == null) {
                break missingId;
            }

            id = R.id.tv_reset;
            TextView tvReset = ViewBindings.findChildViewById(rootView, id);
            if (tvReset == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; another root type throws
            // ClassCastException here.
            return new LayoutMarkTagBinding((LinearLayout) rootView, etMarkTag, tvReset, tvSave,
                    tvTitle);
        }
        // getResourceName turns the failed id into its package:type/entry name so the exception
        // says which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
