/*
 * Holds direct references to the views of the item_member layout, so callers can reach them
 * without repeated lookups. A caller either calls inflate, which builds the layout and hands the
 * new tree to bind, or calls bind on a tree it already has. bind looks up each required child by
 * ID, stops at the first one that is absent and throws, and otherwise passes all of them to the
 * private constructor. The resulting object never changes, and getRoot returns the top view that
 * the caller shows or adds to a container.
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

/**
 * A view binding for the layout file item_member.xml. It lets you easily access all the views in the layout by reference.
 */
public final class ItemMemberBinding implements ViewBinding {
    /**
     * Top of the inflated tree, returned by getRoot. bind casts the given view to
     * ConstraintLayout, so a root of any other type fails with a ClassCastException before a
     * binding exists.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public view field is filled by bind from the ID of matching name. None is null in a
     * constructed binding, because bind throws rather than pass a missing view.
     */
    @NonNull
    public final ImageView ivMemberCheck;

    @NonNull
    public final ImageView ivMemberPic;

    @NonNull
    public final ImageView ivVipTag;

    /**
     * Not looked up by ID: bind assigns the root view itself here, so this field and getRoot refer
     * to the same object.
     */
    @NonNull
    public final ConstraintLayout llMemberListMain;

    @NonNull
    public final LinearLayout llName;

    @NonNull
    public final RelativeLayout rlMarkEdit;

    @NonNull
    public final TextView tvMemberCode;

    @NonNull
    public final TextView tvMemberCzye;

    @NonNull
    public final TextView tvMemberEdit;

    @NonNull
    public final TextView tvMemberName;

    @NonNull
    public final TextView tvMemberStore;

    @NonNull
    public final TextView tvMemberTotal;

    @NonNull
    public final TextView tvMemberZjxf;

    /**
     * Private, so instances come only from bind, which has already checked every argument.
     */
    private ItemMemberBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMemberCheck,
            @NonNull ImageView ivMemberPic, @NonNull ImageView ivVipTag,
            @NonNull ConstraintLayout llMemberListMain, @NonNull LinearLayout llName,
            @NonNull RelativeLayout rlMarkEdit, @NonNull TextView tvMemberCode,
            @NonNull TextView tvMemberCzye, @NonNull TextView tvMemberEdit,
            @NonNull TextView tvMemberName, @NonNull TextView tvMemberStore,
            @NonNull TextView tvMemberTotal, @NonNull TextView tvMemberZjxf) {
        this.rootView = rootView;
        this.ivMemberCheck = ivMemberCheck;
        this.ivMemberPic = ivMemberPic;
        this.ivVipTag = ivVipTag;
        this.llMemberListMain = llMemberListMain;
        this.llName = llName;
        this.rlMarkEdit = rlMarkEdit;
        this.tvMemberCode = tvMemberCode;
        this.tvMemberCzye = tvMemberCzye;
        this.tvMemberEdit = tvMemberEdit;
        this.tvMemberName = tvMemberName;
        this.tvMemberStore = tvMemberStore;
        this.tvMemberTotal = tvMemberTotal;
        this.tvMemberZjxf = tvMemberZjxf;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMemberBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container; the
        // caller must add and size it itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false so the inflater can build layout params
        // that suit the parent without adding the view; adding happens below only when asked. A
        // true attachToParent with a null parent fails at addView with a NullPointerException.
        View root = inflater.inflate(R.layout.item_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMemberBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block and set before each lookup, so after a break it still
        // holds the ID that was not found.
        int id;
        missingId: {
            id = R.id.iv_member_check;
            // findChildViewById searches the root's descendants. The checks run in this order, so
            // when several views are missing, only the first one in this sequence is reported.
            ImageView ivMemberCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivMemberCheck == null) {
                break missingId;
            }

            id = R.id.iv_member_pic;
            ImageView ivMemberPic = ViewBindings.findChildViewById(rootView, id);
            if (ivMemberPic == null) {
                break missingId;
            }

            id = R.id.iv_vip_tag;
            ImageView ivVipTag = ViewBindings.findChildViewById(rootView, id);
            if (ivVipTag == null) {
                break missingId;
            }

            // Taken straight from the root with no lookup or null check, so this view can never be
            // the cause of a missing-view failure.
            ConstraintLayout llMemberListMain = (ConstraintLayout) rootView;

            id = R.id.ll_name;
            LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
            if (llName == null) {
                break missingId;
            }

            id = R.id.rl_mark_edit;
            RelativeLayout rlMarkEdit = ViewBindings.findChildViewById(rootView, id);
            if (rlMarkEdit == null) {
                break missingId;
            }

            id = R.id.tv_member_code;
            TextView tvMemberCode = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberCode == null) {
                break missingId;
            }

            id = R.id.tv_member_czye;
            TextView tvMemberCzye = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberCzye == null) {
                break missingId;
            }

            id = R.id.tv_member_edit;
            TextView tvMemberEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberEdit == null) {
                break missingId;
            }

            id = R.id.tv_member_name;
            TextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberName == null) {
                break missingId;
            }

            id = R.id.tv_member_store;
            TextView tvMemberStore = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberStore == null) {
                break missingId;
            }

            id = R.id.tv_member_total;
            TextView tvMemberTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberTotal == null) {
                break missingId;
            }

            id = R.id.tv_member_zjxf;
            TextView tvMemberZjxf = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberZjxf == null) {
                break missingId;
            }

            // Reached only when every lookup above has returned a view.
            return new ItemMemberBinding((ConstraintLayout) rootView, ivMemberCheck, ivMemberPic,
                    ivVipTag, llMemberListMain, llName, rlMarkEdit, tvMemberCode, tvMemberCzye,
                    tvMemberEdit, tvMemberName, tvMemberStore, tvMemberTotal, tvMemberZjxf);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its readable
        // resource name, so a missing tv_member_zjxf is reported by that name rather than by its
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
