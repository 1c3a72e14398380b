/*
 * Binds the bottom_sqb_dialog layout, whose root is a RelativeLayout. The binding exposes ten
 * required children: a ConstraintLayout, two ImageViews, two LinearLayouts and five TextViews.
 * Both inflate overloads end in bind, which resolves each child by ID in declaration order. bind
 * fails at the first absent child and constructs the binding only when all of them are present.
 * Unlike the LinearLayout-rooted bindings, getRoot here returns RelativeLayout, so code that
 * positions views relative to the root can use it without a cast.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class BottomSqbDialogBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout because bind casts the supplied root to that type.
     */
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Found by a descendant ID lookup, not taken from the root, so it is a separate view inside
     * the RelativeLayout.
     */
    @NonNull
    public final ConstraintLayout clSqbLayout;
    @NonNull
    public final ImageView ivSqbCode;
    @NonNull
    public final ImageView ivSqbCodeLose;
    @NonNull
    public final LinearLayout llSqbWechat;
    @NonNull
    public final LinearLayout llSqbZfb;
    @NonNull
    public final TextView tvSqbBtn;
    @NonNull
    public final TextView tvSqbCancel;
    @NonNull
    public final TextView tvSqbHint;
    @NonNull
    public final TextView tvSqbJe;
    @NonNull
    public final TextView tvSqbRead;

    /**
     * Called only from bind, once all ten children have been found, so no field ever holds null.
     */
    private BottomSqbDialogBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout clSqbLayout,
            @NonNull ImageView ivSqbCode, @NonNull ImageView ivSqbCodeLose, @NonNull LinearLayout llSqbWechat,
            @NonNull LinearLayout llSqbZfb, @NonNull TextView tvSqbBtn, @NonNull TextView tvSqbCancel,
            @NonNull TextView tvSqbHint, @NonNull TextView tvSqbJe, @NonNull TextView tvSqbRead) {
        this.rootView = rootView;
        this.clSqbLayout = clSqbLayout;
        this.ivSqbCode = ivSqbCode;
        this.ivSqbCodeLose = ivSqbCodeLose;
        this.llSqbWechat = llSqbWechat;
        this.llSqbZfb = llSqbZfb;
        this.tvSqbBtn = tvSqbBtn;
        this.tvSqbCancel = tvSqbCancel;
        this.tvSqbHint = tvSqbHint;
        this.tvSqbJe = tvSqbJe;
        this.tvSqbRead = tvSqbRead;
    }

    /**
     * The covariant return type means callers get a RelativeLayout without casting.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching, leaving the root without parent-based
     * LayoutParams.
     */
    @NonNull
    public static BottomSqbDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSqbDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is never delegated to the inflater, so this always returns the layout's root
        // view. When requested, the view is added to the parent by the branch below.
        View root = inflater.inflate(R.layout.bottom_sqb_dialog, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSqbDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its ID in id and then breaks out of this block if the view is
        // absent. As a result, id identifies the first missing view in this order: cl_sqb_layout,
        // iv_sqb_code, iv_sqb_code_lose, ll_sqb_wechat, ll_sqb_zfb, tv_sqb_btn, tv_sqb_cancel,
        // tv_sqb_hint, tv_sqb_je, tv_sqb_read.
        missingId: {
            id = R.id.cl_sqb_layout;
            ConstraintLayout clSqbLayout = ViewBindings.findChildViewById(rootView, id);
            if (clSqbLayout == null) {
                break missingId;
            }

            id = R.id.iv_sqb_code;
            ImageView ivSqbCode = ViewBindings.findChildViewById(rootView, id);
            if (ivSqbCode == null) {
                break missingId;
            }

            id = R.id.iv_sqb_code_lose;
            ImageView ivSqbCodeLose = ViewBindings.findChildViewById(rootView, id);
            if (ivSqbCodeLose == null) {
                break missingId;
            }

            id = R.id.ll_sqb_wechat;
            LinearLayout llSqbWechat = ViewBindings.findChildViewById(rootView, id);
            if (llSqbWechat == null) {
                break missingId;
            }

            id = R.id.ll_sqb_zfb;
            LinearLayout llSqbZfb = ViewBindings.findChildViewById(rootView, id);
            if (llSqbZfb == null) {
                break missingId;
            }

            id = R.id.tv_sqb_btn;
            TextView tvSqbBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvSqbBtn == null) {
                break missingId;
            }

            id = R.id.tv_sqb_cancel;
            TextView tvSqbCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvSqbCancel == null) {
                break missingId;
            }

            id = R.id.tv_sqb_hint;
            TextView tvSqbHint = ViewBindings.findChildViewById(rootView, id);
            if (tvSqbHint == null) {
                break missingId;
            }

            id = R.id.tv_sqb_je;
            TextView tvSqbJe = ViewBindings.findChildViewById(rootView, id);
            if (tvSqbJe == null) {
                break missingId;
            }

            id = R.id.tv_sqb_read;
            TextView tvSqbRead = ViewBindings.findChildViewById(rootView, id);
            if (tvSqbRead == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout. This check comes only
            // after every child lookup has succeeded.
            return new BottomSqbDialogBinding((RelativeLayout) rootView, clSqbLayout, ivSqbCode, ivSqbCodeLose,
                    llSqbWechat, llSqbZfb, tvSqbBtn, tvSqbCancel, tvSqbHint, tvSqbJe, tvSqbRead);
        }
        // For example, if iv_sqb_code and tv_sqb_je are both missing, only iv_sqb_code is
        // reported, because it is looked up first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
