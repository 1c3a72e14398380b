/*
 * Wraps the item_guide_transfer layout, whose ConstraintLayout root holds an EditText, a CheckBox,
 * an ImageView, a LinearLayout and four TextViews. inflate creates the tree from the layout and
 * delegates to bind, and bind can also wrap a tree built elsewhere. bind looks up each child id in
 * turn and throws on the first one that is missing; otherwise it calls the private constructor.
 * The root is stored twice, as rootView and as llTaskListMain, so both fields refer to the same
 * object.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ItemGuideTransferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etTransfer;

  /**
   * A CheckBox here, so its checked state lives on the view itself; if the view with this id is of
   * another class, the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CheckBox ivMemberCheck;

  @NonNull
  public final ImageView ivMemberPic;

  @NonNull
  public final LinearLayout llName;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same object that
   * getRoot returns.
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

  private ItemGuideTransferBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etTransfer, @NonNull CheckBox ivMemberCheck, @NonNull ImageView ivMemberPic,
      @NonNull LinearLayout llName, @NonNull ConstraintLayout llTaskListMain,
      @NonNull TextView tvMemberDz, @NonNull TextView tvMemberName, @NonNull TextView tvMemberNum,
      @NonNull TextView tvMemberPhone) {
    this.rootView = rootView;
    this.etTransfer = etTransfer;
    this.ivMemberCheck = ivMemberCheck;
    this.ivMemberPic = ivMemberPic;
    this.llName = llName;
    this.llTaskListMain = llTaskListMain;
    this.tvMemberDz = tvMemberDz;
    this.tvMemberName = tvMemberName;
    this.tvMemberNum = tvMemberNum;
    this.tvMemberPhone = tvMemberPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuideTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuideTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attachToRoot to false and adding the view by hand keeps the parent-derived
    // LayoutParams while leaving attachment to the flag. A true flag with a null parent throws
    // from addView.
    View root = inflater.inflate(R.layout.item_guide_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuideTransferBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_transfer;
      EditText etTransfer = ViewBindings.findChildViewById(rootView, id);
      if (etTransfer == null) {
        break missingId;
      }

      id = R.id.iv_member_check;
      CheckBox ivMemberCheck = ViewBindings.findChildViewById(rootView, id);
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

      // Taken from the root itself rather than from a lookup, so no id check applies to it. A root
      // that is not a ConstraintLayout throws a ClassCastException here, before the remaining four
      // lookups.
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

      // Casts rootView a second time for the rootView field; both casts see the same object.
      return new ItemGuideTransferBinding((ConstraintLayout) rootView, etTransfer, ivMemberCheck,
          ivMemberPic, llName, llTaskListMain, tvMemberDz, tvMemberName, tvMemberNum, tvMemberPhone);
    }
    // Names the first view whose lookup returned null, for example
    // "com.galronex.f8laike:id/tv_member_dz".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
