/*
 * Binds the views of the item_member_list layout: a ConstraintLayout root with two ImageViews, a
 * LinearLayout, a RelativeLayout and ten TextViews. inflate builds the tree and passes it to bind,
 * which resolves every child by id in a fixed order. It returns a holder of public final
 * references, or throws naming the first id not found. Unlike the other children, llMemberListMain
 * is not looked up: it is the root itself, so it is always the same object getRoot returns.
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

public final class ItemMemberListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMemberPic;

  @NonNull
  public final ImageView ivVipTag;

  /**
   * Same object as rootView; it is bound by casting the root rather than by searching for an id.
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
  public final TextView tvMemberSyjzs;

  @NonNull
  public final TextView tvMemberTotal;

  @NonNull
  public final TextView tvMemberZjxfje;

  @NonNull
  public final TextView tvMemberZjxfrq;

  private ItemMemberListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMemberPic, @NonNull ImageView ivVipTag,
      @NonNull ConstraintLayout llMemberListMain, @NonNull LinearLayout llName,
      @NonNull RelativeLayout rlMarkEdit, @NonNull TextView tvMemberCode,
      @NonNull TextView tvMemberCzye, @NonNull TextView tvMemberEdit,
      @NonNull TextView tvMemberName, @NonNull TextView tvMemberStore,
      @NonNull TextView tvMemberSyjzs, @NonNull TextView tvMemberTotal,
      @NonNull TextView tvMemberZjxfje, @NonNull TextView tvMemberZjxfrq) {
    this.rootView = rootView;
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
    this.tvMemberSyjzs = tvMemberSyjzs;
    this.tvMemberTotal = tvMemberTotal;
    this.tvMemberZjxfje = tvMemberZjxfje;
    this.tvMemberZjxfrq = tvMemberZjxfrq;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching; the caller places getRoot() into a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root layout params from parent without
    // adding it. addView below does the adding, only when attachToParent is true, and that case
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is updated before each lookup so the break leaves it pointing at the missing view. For
    // example, if rl_mark_edit is missing, iv_member_pic, iv_vip_tag and ll_name were found, id
    // equals R.id.rl_mark_edit, and the nine TextView lookups are skipped.
    missingId: {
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

      // Taken from the root by cast, with no lookup and no id update, so this step never triggers
      // the break. findChildViewById searches the root's children and their subtrees, not the root
      // itself. A root that is not a ConstraintLayout throws ClassCastException here, before the
      // remaining lookups.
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

      id = R.id.tv_member_syjzs;
      TextView tvMemberSyjzs = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberSyjzs == null) {
        break missingId;
      }

      id = R.id.tv_member_total;
      TextView tvMemberTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberTotal == null) {
        break missingId;
      }

      id = R.id.tv_member_zjxfje;
      TextView tvMemberZjxfje = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberZjxfje == null) {
        break missingId;
      }

      id = R.id.tv_member_zjxfrq;
      TextView tvMemberZjxfrq = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberZjxfrq == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, so both fields end up referring to the
      // same ConstraintLayout.
      return new ItemMemberListBinding((ConstraintLayout) rootView, ivMemberPic, ivVipTag,
          llMemberListMain, llName, rlMarkEdit, tvMemberCode, tvMemberCzye, tvMemberEdit,
          tvMemberName, tvMemberStore, tvMemberSyjzs, tvMemberTotal, tvMemberZjxfje,
          tvMemberZjxfrq);
    }
    // Only reached through a break. getResourceName gives the package-qualified name, so the
    // message identifies the view the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
