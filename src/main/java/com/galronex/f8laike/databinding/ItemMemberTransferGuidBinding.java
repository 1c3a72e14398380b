/*
 * Holds typed references to the item_member_transfer_guid layout, whose ConstraintLayout root
 * contains two ImageViews, a LinearLayout and five TextViews. inflate builds the tree and calls
 * bind, and bind resolves each child by ID in a fixed order, constructing the object only when
 * every lookup succeeds. The public llTaskListMain field is filled by casting the root, not by a
 * lookup, so it and getRoot always return the same view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ItemMemberTransferGuidBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivMemberCheck;

    @NonNull
    public final ImageView ivMemberPic;

    @NonNull
    public final LinearLayout llName;

    /**
     * This is the root view itself rather than a child, so anything done through it also applies
     * to the view returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout llTaskListMain;

    @NonNull
    public final TextView tvMemberDz;

    @NonNull
    public final TextView tvMemberName;

    @NonNull
    public final TextView tvMemberNum;

    @NonNull
    public final TextView tvMemberPhone;

    @NonNull
    public final TextView tvMemberSd;

    private ItemMemberTransferGuidBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMemberCheck,
            @NonNull ImageView ivMemberPic, @NonNull LinearLayout llName, @NonNull ConstraintLayout llTaskListMain,
            @NonNull TextView tvMemberDz, @NonNull TextView tvMemberName, @NonNull TextView tvMemberNum,
            @NonNull TextView tvMemberPhone, @NonNull TextView tvMemberSd) {
        this.rootView = rootView;
        this.ivMemberCheck = ivMemberCheck;
        this.ivMemberPic = ivMemberPic;
        this.llName = llName;
        this.llTaskListMain = llTaskListMain;
        this.tvMemberDz = tvMemberDz;
        this.tvMemberName = tvMemberName;
        this.tvMemberNum = tvMemberNum;
        this.tvMemberPhone = tvMemberPhone;
        this.tvMemberSd = tvMemberSd;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no container, so the root gets no parent-derived layout params and is not
     * attached.
     */
    @NonNull
    public static ItemMemberTransferGuidBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params, because attachToRoot is false. Attaching happens
     * through addView when requested, needs a non-null parent, and takes place before bind checks
     * the children.
     */
    @NonNull
    public static ItemMemberTransferGuidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_member_transfer_guid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMemberTransferGuidBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        // Each lookup records its ID in id first, so a break reports the view that was actually
        // missing; for example, an absent tv_member_num is reported even when tv_member_phone is
        // absent too.
        missingId: {
            id = R.id.iv_member_check;
            ImageView ivMemberCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivMemberCheck == null) {
                break missingId;
            }

            id = R.id.iv_member_pic;
            ImageView ivMemberPic = ViewBindings.findChildViewById(rootView, id);
            if (ivMemberPic == null) {
                break missingId;
            }

            id = R.id.ll_name;
            LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
            if (llName == null) {
                break missingId;
            }

            // Cast directly from the root with no lookup or break; a root of another type throws a
            // ClassCastException here.
            ConstraintLayout llTaskListMain = (ConstraintLayout) rootView;

            id = R.id.tv_member_dz;
            TextView tvMemberDz = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberDz == null) {
                break missingId;
            }

            id = R.id.tv_member_name;
            TextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberName == null) {
                break missingId;
            }

            id = R.id.tv_member_num;
            TextView tvMemberNum = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberNum == null) {
                break missingId;
            }

            id = R.id.tv_member_phone;
            TextView tvMemberPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberPhone == null) {
                break missingId;
            }

            id = R.id.tv_member_sd;
            TextView tvMemberSd = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberSd == null) {
                break missingId;
            }

            return new ItemMemberTransferGuidBinding((ConstraintLayout) rootView, ivMemberCheck, ivMemberPic, llName,
                    llTaskListMain, tvMemberDz, tvMemberName, tvMemberNum, tvMemberPhone, tvMemberSd);
        }
        // Reached only through a break; getResourceName turns the stored ID into the
        // package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
