/*
 * Binds the item_member_send_task_coupon layout, whose LinearLayout root has a ConstraintLayout, a
 * Guideline, an ImageView and eight TextViews among its descendants. Its fields match the
 * send-coupon item binding except for the added ivMemberCheck. Both inflated and externally
 * supplied views go through bind, which checks eleven ids in a fixed order and throws at the first
 * absent one. The private constructor is reached only when all are found, so no returned field is
 * null.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ItemMemberSendTaskCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clCouponMain;

  @NonNull
  public final Guideline guideline;

  /**
   * Looked up third, right after the guideline, so a layout missing both this view and later ones
   * reports iv_member_check.
   */
  @NonNull
  public final ImageView ivMemberCheck;

  @NonNull
  public final TextView tvCouponDiscount;

  @NonNull
  public final TextView tvCouponJf;

  @NonNull
  public final TextView tvCouponLose;

  @NonNull
  public final TextView tvCouponMc;

  @NonNull
  public final TextView tvCouponTime;

  @NonNull
  public final TextView tvCouponTitle;

  @NonNull
  public final TextView tvCouponTitle2;

  @NonNull
  public final TextView tvCouponTitle3;

  /**
   * Private so that instances come only from bind, after every view has been found; fields are set
   * once and never reassigned.
   */
  private ItemMemberSendTaskCouponBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clCouponMain, @NonNull Guideline guideline,
      @NonNull ImageView ivMemberCheck, @NonNull TextView tvCouponDiscount,
      @NonNull TextView tvCouponJf, @NonNull TextView tvCouponLose, @NonNull TextView tvCouponMc,
      @NonNull TextView tvCouponTime, @NonNull TextView tvCouponTitle,
      @NonNull TextView tvCouponTitle2, @NonNull TextView tvCouponTitle3) {
    this.rootView = rootView;
    this.clCouponMain = clCouponMain;
    this.guideline = guideline;
    this.ivMemberCheck = ivMemberCheck;
    this.tvCouponDiscount = tvCouponDiscount;
    this.tvCouponJf = tvCouponJf;
    this.tvCouponLose = tvCouponLose;
    this.tvCouponMc = tvCouponMc;
    this.tvCouponTime = tvCouponTime;
    this.tvCouponTitle = tvCouponTitle;
    this.tvCouponTitle2 = tvCouponTitle2;
    this.tvCouponTitle3 = tvCouponTitle3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberSendTaskCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberSendTaskCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false keeps the returned view as this layout's own root, while still
    // letting the parent's LayoutParams type be generated from the layout attributes. The manual
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_member_send_task_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberSendTaskCouponBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces a chain of nested ifs: each null lookup breaks out to the error
    // path below with id still holding the id just tried. For example, a missing tv_coupon_lose
    // leaves id at R.id.tv_coupon_lose after six lookups.
    missingId: {
      id = R.id.cl_coupon_main;
      ConstraintLayout clCouponMain = ViewBindings.findChildViewById(rootView, id);
      if (clCouponMain == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_member_check;
      ImageView ivMemberCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberCheck == null) {
        break missingId;
      }

      id = R.id.tv_coupon_discount;
      TextView tvCouponDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDiscount == null) {
        break missingId;
      }

      id = R.id.tv_coupon_jf;
      TextView tvCouponJf = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponJf == null) {
        break missingId;
      }

      id = R.id.tv_coupon_lose;
      TextView tvCouponLose = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponLose == null) {
        break missingId;
      }

      id = R.id.tv_coupon_mc;
      TextView tvCouponMc = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponMc == null) {
        break missingId;
      }

      id = R.id.tv_coupon_time;
      TextView tvCouponTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTime == null) {
        break missingId;
      }

      id = R.id.tv_coupon_title;
      TextView tvCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      id = R.id.tv_coupon_title2;
      TextView tvCouponTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_coupon_title3;
      TextView tvCouponTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTitle3 == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, so a root of another type passes all lookups
      // and then throws ClassCastException.
      return new ItemMemberSendTaskCouponBinding((LinearLayout) rootView, clCouponMain, guideline,
          ivMemberCheck, tvCouponDiscount, tvCouponJf, tvCouponLose, tvCouponMc, tvCouponTime,
          tvCouponTitle, tvCouponTitle2, tvCouponTitle3);
    }
    // The resource name is looked up only on failure, so the success path does no resource access.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
