/*
 * Binds the views of the item_task_srwh layout to typed fields. inflate creates the layout and
 * passes the root to bind, which can also take a root inflated elsewhere. bind runs eight child
 * lookups by ID in a fixed order, treats the ConstraintLayout root as llTaskListMain, and
 * constructs the instance only when all are found. Every public field is then non-null. Its IDs
 * and fields match ItemTaskXmjhBinding in this package, and only the inflated layout differs.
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

/**
 * A view binding class for the layout resource {@code item_task_srwh.xml}.
 *
 * <p>To get an instance of this class, call the static {@link #inflate(LayoutInflater)} method or
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)} method.
 */
public final class ItemTaskSrwhBinding implements ViewBinding {
  /**
   * getRoot returns this view. A root that is not a ConstraintLayout fails the cast in bind with a
   * ClassCastException.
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
   * The root view itself, assigned by cast in bind rather than found by ID, so it can never be the
   * missing view.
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
  public final TextView tvTaskStatu;

  /**
   * Reachable only from bind, once all eight children are known to exist.
   */
  private ItemTaskSrwhBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMemberCheck, @NonNull ImageView ivMemberPic,
      @NonNull LinearLayout llName, @NonNull ConstraintLayout llTaskListMain,
      @NonNull TextView tvMemberCode, @NonNull TextView tvMemberCzye,
      @NonNull TextView tvMemberName, @NonNull TextView tvMemberZjxf,
      @NonNull TextView tvTaskStatu) {
    this.rootView = rootView;
    this.ivMemberCheck = ivMemberCheck;
    this.ivMemberPic = ivMemberPic;
    this.llName = llName;
    this.llTaskListMain = llTaskListMain;
    this.tvMemberCode = tvMemberCode;
    this.tvMemberCzye = tvMemberCzye;
    this.tvMemberName = tvMemberName;
    this.tvMemberZjxf = tvMemberZjxf;
    this.tvTaskStatu = tvTaskStatu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskSrwhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskSrwhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Gives the root layout params from parent without attaching during inflation. Attaching
    // happens just below, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_task_srwh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskSrwhBinding bind(@NonNull View rootView) {
    int id;
    // Each failed search breaks out of this block with id left on the ID that failed. Only the
    // first gap is reported, so a layout missing iv_member_check and tv_member_czye reports
    // iv_member_check alone.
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

      // A direct cast of the root, so there is no null check and no ID to report.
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

      id = R.id.tv_task_statu;
      TextView tvTaskStatu = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskStatu == null) {
        break missingId;
      }

      return new ItemTaskSrwhBinding((ConstraintLayout) rootView, ivMemberCheck, ivMemberPic,
          llName, llTaskListMain, tvMemberCode, tvMemberCzye, tvMemberName, tvMemberZjxf,
          tvTaskStatu);
    }
    // Reached only by break. The resource name of the failed id becomes the text of the
    // NullPointerException, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
