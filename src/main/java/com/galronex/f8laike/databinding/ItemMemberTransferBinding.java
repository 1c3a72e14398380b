/*
 * Holds typed references to the item_member_transfer layout, whose root is a ConstraintLayout
 * containing two ImageViews, a LinearLayout and six TextViews. inflate builds the tree and calls
 * bind, and bind resolves each child by ID, constructing the object only once all of them are
 * present. The root is exposed twice: through getRoot and through the public llTaskListMain field.
 * bind fills that field by casting the root rather than by a lookup, so both return the same view.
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

public final class ItemMemberTransferBinding implements ViewBinding {
    /**
     * Returned by getRoot; this is the same instance held in llTaskListMain.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivMemberCheck;

    @NonNull
    public final ImageView ivMemberPic;

    @NonNull
    public final LinearLayout llName;

    /**
     * Not found by a child lookup: it is the root view itself, so any change made through this
     * field affects the view returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout llTaskListMain;

    @NonNull
    public final TextView tvMemberDz;

    @NonNull
    public final TextView tvMemberLzTime;

    @NonNull
    public final TextView tvMemberName;

    @NonNull
    public final TextView tvMemberNum;

    @NonNull
    public final TextView tvMemberPhone;

    @NonNull
    public final TextView tvMemberSd;

    private ItemMemberTransferBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMemberCheck,
            @NonNull ImageView ivMemberPic, @NonNull LinearLayout llName, @NonNull ConstraintLayout llTaskListMain,
            @NonNull TextView tvMemberDz, @NonNull TextView tvMemberLzTime, @NonNull TextView tvMemberName,
            @NonNull TextView tvMemberNum, @NonNull TextView tvMemberPhone, @NonNull TextView tvMemberSd) {
        this.rootView = rootView;
        this.ivMemberCheck = ivMemberCheck;
        this.ivMemberPic = ivMemberPic;
        this.llName = llName;
        this.llTaskListMain = llTaskListMain;
        this.tvMemberDz = tvMemberDz;
        this.tvMemberLzTime = tvMemberLzTime;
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
     * No parent is given, so no layout params come from a container and the view stays detached.
     */
    @NonNull
    public static ItemMemberTransferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach. addView does the attaching before bind runs, and
     * attachToParent true requires a non-null parent.
     */
    @NonNull
    public static ItemMemberTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_member_transfer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMemberTransferBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        // id always holds the ID being searched for, and a null result breaks out with it. The
        // first missing view in this order is the only one reported.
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

            // There is no lookup and no break here. The root is cast directly, so a root that is
            // not a ConstraintLayout throws a ClassCastException at this line rather than the
            // missing-view error.
            ConstraintLayout llTaskListMain = (ConstraintLayout) rootView;

            id = R.id.tv_member_dz;
            TextView tvMemberDz = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberDz == null) {
                break missingId;
            }

            id = R.id.tv_member_lz_time;
            TextView tvMemberLzTime = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberLzTime == null) {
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

            // rootView is cast again for the root field, so the root field and llTaskListMain hold
            // the same instance.
            return new ItemMemberTransferBinding((ConstraintLayout) rootView, ivMemberCheck, ivMemberPic, llName,
                    llTaskListMain, tvMemberDz, tvMemberLzTime, tvMemberName, tvMemberNum, tvMemberPhone, tvMemberSd);
        }
        // Reached only through a break. For example, a layout without tv_member_lz_time passes the
        // four lookups before it and stops there, giving a message ending in id/tv_member_lz_time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
