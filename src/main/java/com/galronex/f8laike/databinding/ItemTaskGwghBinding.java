/*
 * Wraps the item_task_gwgh layout, a ConstraintLayout holding two ImageViews, a LinearLayout and
 * seven TextViews, and exposes them as typed fields. bind resolves the children by id one after
 * another and builds the binding only if every one is found. The root is exposed twice, privately
 * as rootView for getRoot and publicly as llTaskListMain. Any missing child ends bind with a
 * NullPointerException that names it.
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

public final class ItemTaskGwghBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMemberCheck;

  @NonNull
  public final ImageView ivMemberPic;

  @NonNull
  public final LinearLayout llName;

  /**
   * Same object as rootView; bind obtains it by casting the root rather than by searching for it.
   */
  @NonNull
  public final ConstraintLayout llTaskListMain;

  @NonNull
  public final TextView tvMemberBdxs;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvMemberXsdg;

  @NonNull
  public final TextView tvMemberXsdp;

  @NonNull
  public final TextView tvMemberXsrq;

  @NonNull
  public final TextView tvTaskDetail;

  @NonNull
  public final TextView tvTaskStatu;

  /**
   * Private, so instances come only from bind, which ensures every argument is non-null.
   */
  private ItemTaskGwghBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMemberCheck, @NonNull ImageView ivMemberPic,
      @NonNull LinearLayout llName, @NonNull ConstraintLayout llTaskListMain,
      @NonNull TextView tvMemberBdxs, @NonNull TextView tvMemberName,
      @NonNull TextView tvMemberXsdg, @NonNull TextView tvMemberXsdp,
      @NonNull TextView tvMemberXsrq, @NonNull TextView tvTaskDetail,
      @NonNull TextView tvTaskStatu) {
    this.rootView = rootView;
    this.ivMemberCheck = ivMemberCheck;
    this.ivMemberPic = ivMemberPic;
    this.llName = llName;
    this.llTaskListMain = llTaskListMain;
    this.tvMemberBdxs = tvMemberBdxs;
    this.tvMemberName = tvMemberName;
    this.tvMemberXsdg = tvMemberXsdg;
    this.tvMemberXsdp = tvMemberXsdp;
    this.tvMemberXsrq = tvMemberXsrq;
    this.tvTaskDetail = tvTaskDetail;
    this.tvTaskStatu = tvTaskStatu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskGwghBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskGwghBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root itself, not the parent, and bind is
    // given the right view. The manual addView below then does the attaching.
    View root = inflater.inflate(R.layout.item_task_gwgh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskGwghBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets every failed lookup share one error path: break jumps past the
    // return straight to the code that builds the message.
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

      // The root is cast rather than looked up, because findChildViewById searches only the
      // children of rootView. Because the cast sits at this point in the sequence, a root that is
      // not a ConstraintLayout throws ClassCastException after the first three lookups have
      // succeeded.
      ConstraintLayout llTaskListMain = (ConstraintLayout) rootView;

      id = R.id.tv_member_bdxs;
      TextView tvMemberBdxs = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberBdxs == null) {
        break missingId;
      }

      id = R.id.tv_member_name;
      TextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      id = R.id.tv_member_xsdg;
      TextView tvMemberXsdg = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberXsdg == null) {
        break missingId;
      }

      id = R.id.tv_member_xsdp;
      TextView tvMemberXsdp = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberXsdp == null) {
        break missingId;
      }

      id = R.id.tv_member_xsrq;
      TextView tvMemberXsrq = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberXsrq == null) {
        break missingId;
      }

      id = R.id.tv_task_detail;
      TextView tvTaskDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDetail == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all ten child views were found.
      id = R.id.tv_task_statu;
      TextView tvTaskStatu = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskStatu == null) {
        break missingId;
      }

      return new ItemTaskGwghBinding((ConstraintLayout) rootView, ivMemberCheck, ivMemberPic,
          llName, llTaskListMain, tvMemberBdxs, tvMemberName, tvMemberXsdg, tvMemberXsdp, tvMemberXsrq,
          tvTaskDetail, tvTaskStatu);
    }
    // id still holds the lookup that failed, for example R.id.tv_member_xsdg if that view is
    // absent, so the message carries its resource name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
