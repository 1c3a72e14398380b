/*
 * Binds the layout_edit_yycc layout: inflate builds the view tree from that resource and passes
 * its root to bind, which finds four required child views by id and stores them with the root in
 * final fields. bind can also be called directly on a root that was already inflated. A missing
 * child makes bind throw rather than return a partly filled holder, so every public field is
 * non-null once an instance exists.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class LayoutEditYyccBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivYyccCancel;

    @NonNull
    public final RecyclerView rvEditTag;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvTitle;

    private LayoutEditYyccBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivYyccCancel,
            @NonNull RecyclerView rvEditTag, @NonNull TextView tvSave, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivYyccCancel = ivYyccCancel;
        this.rvEditTag = rvEditTag;
        this.tvSave = tvSave;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEditYyccBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEditYyccBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can give the root matching layout parameters;
        // attaching is always false here and done by addView below, so attachToParent true with a
        // null parent fails at that call.
        View root = inflater.inflate(R.layout.layout_edit_yycc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEditYyccBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // The labeled block is left at the first failed lookup, so reaching its end means all four
        // views exist. Example: if tv_save is absent, tv_title is never searched and id still
        // holds tv_save's id for the message.
        missingId: {
            id = R.id.iv_yycc_cancel;
            ImageView ivYyccCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivYyccCancel == null) {
                break missingId;
            }

            id = R.id.rv_edit_tag;
            RecyclerView rvEditTag = ViewBindings.findChildViewById(rootView, id);
            if (rvEditTag == null) {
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

            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new LayoutEditYyccBinding((LinearLayout) rootView, ivYyccCancel, rvEditTag,
                    tvSave, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
