/*
 * Maps the item_guild_kehu layout to typed fields: a ConstraintLayout root with two ImageViews, a
 * LinearLayout and six TextViews. inflate builds the tree and passes it to bind, which callers may
 * also use on a tree they already hold. bind resolves the ids one after another and stops with an
 * exception at the first one that is absent. Otherwise it builds the instance through the private
 * constructor. The root fills two fields, rootView and llTaskListMain, which therefore always hold
 * the same object.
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

public final class ItemGuildKehuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An ImageView, unlike the CheckBox bound under the same id in ItemGuideTransferBinding, so it
   * has no checked state of its own.
   */
  @NonNull
  public final ImageView ivMemberCheck;

  @NonNull
  public final ImageView ivMemberPic;

  @NonNull
  public final LinearLayout llName;

  /**
   * Same object as rootView and getRoot; bind assigns it from the root, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout llTaskListMain;

  @NonNull
  public final TextView tvMemberCode;

  @NonNull
  public final TextView tvMemberCzye;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvMemberZjxf;

  @NonNull
  public final TextView tvMemberZxf;

  @NonNull
  public final TextView tvTaskStatu;

  private ItemGuildKehuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMemberCheck, @NonNull ImageView ivMemberPic, @NonNull LinearLayout llName,
      @NonNull ConstraintLayout llTaskListMain, @NonNull TextView tvMemberCode,
      @NonNull TextView tvMemberCzye, @NonNull TextView tvMemberName,
      @NonNull TextView tvMemberZjxf, @NonNull TextView tvMemberZxf, @NonNull TextView tvTaskStatu) {
    this.rootView = rootView;
    this.ivMemberCheck = ivMemberCheck;
    this.ivMemberPic = ivMemberPic;
    this.llName = llName;
    this.llTaskListMain = llTaskListMain;
    this.tvMemberCode = tvMemberCode;
    this.tvMemberCzye = tvMemberCzye;
    this.tvMemberName = tvMemberName;
    this.tvMemberZjxf = tvMemberZjxf;
    this.tvMemberZxf = tvMemberZxf;
    this.tvTaskStatu = tvTaskStatu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuildKehuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no LayoutParams from one and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuildKehuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the flag decides whether addView runs below, and a true
    // flag with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_guild_kehu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuildKehuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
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

      // Filled from the root without an id check. A root of another class throws a
      // ClassCastException at this cast, after the first three lookups and before the last six.
      ConstraintLayout llTaskListMain = (ConstraintLayout) rootView;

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

      id = R.id.tv_member_name;
      TextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      id = R.id.tv_member_zjxf;
      TextView tvMemberZjxf = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberZjxf == null) {
        break missingId;
      }

      // Example: if only tv_member_zxf is absent, the seven lookups before it succeed, id is
      // R.id.tv_member_zxf when the break runs, and tv_task_statu is never looked up.
      id = R.id.tv_member_zxf;
      TextView tvMemberZxf = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberZxf == null) {
        break missingId;
      }

      id = R.id.tv_task_statu;
      TextView tvTaskStatu = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskStatu == null) {
        break missingId;
      }

      return new ItemGuildKehuBinding((ConstraintLayout) rootView, ivMemberCheck, ivMemberPic,
          llName, llTaskListMain, tvMemberCode, tvMemberCzye, tvMemberName, tvMemberZjxf, tvMemberZxf,
          tvTaskStatu);
    }
    // Names the first absent view in lookup order, for example
    // "com.galronex.f8laike:id/tv_member_code".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
