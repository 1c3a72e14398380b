/*
 * Binds the views of the item_task_member layout to typed fields for a caller that fills them in.
 * inflate creates the layout and passes the root to bind, which is also public for roots inflated
 * elsewhere. bind searches for nine children by ID in a fixed order and uses the ConstraintLayout
 * root itself as llTaskListMain. The constructor runs only after every search succeeds, so each
 * public field is non-null for the life of the instance. Any missing child aborts binding with a
 * NullPointerException that names the first absent ID.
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
 * A view binding class for the layout resource {@code item_task_member.xml}.
 *
 * <p>To get an instance of this class, call the static {@link #inflate(LayoutInflater)} method or
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)} method.
 */
public final class ItemTaskMemberBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to ConstraintLayout, so a root of another
   * type fails with a ClassCastException during binding.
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
   * Holds the root itself rather than a searched child, so it and rootView are the same view.
   */
  @NonNull
  public final ConstraintLayout llTaskListMain;

  @NonNull
  public final TextView tvMemberCode;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvMemberStore;

  @NonNull
  public final TextView tvMemberTotal;

  @NonNull
  public final TextView tvMemberZjxf;

  @NonNull
  public final TextView tvTaskStatu;

  /**
   * Private so that instances come only from bind, after all nine lookups have passed.
   */
  private ItemTaskMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMemberCheck, @NonNull ImageView ivMemberPic,
      @NonNull LinearLayout llName, @NonNull ConstraintLayout llTaskListMain,
      @NonNull TextView tvMemberCode, @NonNull TextView tvMemberName,
      @NonNull TextView tvMemberStore, @NonNull TextView tvMemberTotal,
      @NonNull TextView tvMemberZjxf, @NonNull TextView tvTaskStatu) {
    this.rootView = rootView;
    this.ivMemberCheck = ivMemberCheck;
    this.ivMemberPic = ivMemberPic;
    this.llName = llName;
    this.llTaskListMain = llTaskListMain;
    this.tvMemberCode = tvMemberCode;
    this.tvMemberName = tvMemberName;
    this.tvMemberStore = tvMemberStore;
    this.tvMemberTotal = tvMemberTotal;
    this.tvMemberZjxf = tvMemberZjxf;
    this.tvTaskStatu = tvTaskStatu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params, and attachment is done by addView
    // below. attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.item_task_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskMemberBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order shown, and only the first failure is reported. If iv_member_pic and
    // tv_member_name are both absent, the error names iv_member_pic and tv_member_name is never
    // searched.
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

      // No lookup here: the root is cast directly, so this step cannot trigger the missing-ID
      // path.
      ConstraintLayout llTaskListMain = (ConstraintLayout) rootView;

      id = R.id.tv_member_code;
      TextView tvMemberCode = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCode == null) {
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

      id = R.id.tv_task_statu;
      TextView tvTaskStatu = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskStatu == null) {
        break missingId;
      }

      return new ItemTaskMemberBinding((ConstraintLayout) rootView, ivMemberCheck, ivMemberPic,
          llName, llTaskListMain, tvMemberCode, tvMemberName, tvMemberStore, tvMemberTotal,
          tvMemberZjxf, tvTaskStatu);
    }
    // Reached only through a break. id is the ID of the failed lookup, and getResourceName turns
    // it into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
