/*
 * Binds the layout_goods_rec layout: a LinearLayout root holding four required TextViews, one
 * cancel view and three choice views. inflate creates the tree from the resource and may attach it
 * to a parent; it then runs bind, which resolves the children in a fixed order. The holder is only
 * built when all four are present, so callers can use each public field without null checks.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class LayoutGoodsRecBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvRecCopy;

    @NonNull
    public final TextView tvRecQiwechat;

    @NonNull
    public final TextView tvRecWechat;

    private LayoutGoodsRecBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
            @NonNull TextView tvRecCopy, @NonNull TextView tvRecQiwechat,
            @NonNull TextView tvRecWechat) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvRecCopy = tvRecCopy;
        this.tvRecQiwechat = tvRecQiwechat;
        this.tvRecWechat = tvRecWechat;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutGoodsRecBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutGoodsRecBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for the root's layout parameters; addView below attaches when
        // asked and fails on a null parent.
        View root = inflater.inflate(R.layout.layout_goods_rec, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutGoodsRecBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // The first failed lookup jumps past the return to the throw. Example: with tv_rec_copy
        // missing, tv_cancel was already found, the two later lookups are skipped and the message
        // names tv_rec_copy.
        missingId: {
            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_rec_copy;
            TextView tvRecCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvRecCopy == null) {
                break missingId;
            }

            id = R.id.tv_rec_qiwechat;
            TextView tvRecQiwechat = ViewBindings.findChildViewById(rootView, id);
            if (tvRecQiwechat == null) {
                break missingId;
            }

            id = R.id.tv_rec_wechat;
            TextView tvRecWechat = ViewBindings.findChildViewById(rootView, id);
            if (tvRecWechat == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; a different root type throws
            // ClassCastException here.
            return new LayoutGoodsRecBinding((LinearLayout) rootView, tvCancel, tvRecCopy,
                    tvRecQiwechat, tvRecWechat);
        }
        // getResourceName gives the full package:type/entry name of the id that failed, for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
