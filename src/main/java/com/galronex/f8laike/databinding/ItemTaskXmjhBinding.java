/*
 * Binds the views of the item_task_xmjh layout to typed fields. inflate creates the layout and
 * forwards the root to bind, which also serves roots inflated elsewhere. bind performs eight child
 * lookups by ID in a fixed order, uses the ConstraintLayout root as llTaskListMain, and builds the
 * instance only after all succeed. Each public field is therefore non-null. Its IDs and field set
 * match ItemTaskSrwhBinding in this package, and only the layout resource differs.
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
 * A view binding class for the layout resource {@code item_task_xmjh.xml}.
 *
 * <p>To get an instance of this class, call the static {@link #inflate(LayoutInflater)} method or
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)} method.
 */
public final class ItemTaskXmjhBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to ConstraintLayout, so a different root type
   * throws ClassCastException.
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
   * The same object as rootView, set by casting the root instead of a lookup, so this view is
   * never reported missing.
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
   * Private, so instances are built only by bind after all eight lookups pass.
   */
  private ItemTaskXmjhBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemTaskXmjhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskXmjhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the root's layout params, but attaching is left to the addView call below.
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_task_xmjh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskXmjhBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first failure, with id naming it. If tv_member_code and tv_task_statu
    // are both absent, only tv_member_code appears in the error.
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

      // Cast rather than lookup: the root needs no ID and cannot take the missing-ID path.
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

      return new ItemTaskXmjhBinding((ConstraintLayout) rootView, ivMemberCheck, ivMemberPic,
          llName, llTaskListMain, tvMemberCode, tvMemberCzye, tvMemberName, tvMemberZjxf,
          tvTaskStatu);
    }
    // Only a break lands here. getResourceName converts the failed id into its full resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
