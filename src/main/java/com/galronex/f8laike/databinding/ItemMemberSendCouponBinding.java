/*
 * Binds the item_member_send_coupon layout, a LinearLayout root whose descendants include a
 * ConstraintLayout, a Guideline and eight TextViews. The inflate overloads create the view tree
 * and hand it to bind, which also accepts a tree inflated elsewhere. bind resolves each child by
 * id in declaration order and stops at the first miss. Only when all ten are present does it call
 * the private constructor, so every public field of a returned binding is non-null.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ItemMemberSendCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clCouponMain;

  /**
   * Although a Guideline is a layout aid rather than visible content, bind still requires it, so a
   * layout variant without it fails to bind.
   */
  @NonNull
  public final Guideline guideline;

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

  private ItemMemberSendCouponBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clCouponMain, @NonNull Guideline guideline,
      @NonNull TextView tvCouponDiscount, @NonNull TextView tvCouponJf,
      @NonNull TextView tvCouponLose, @NonNull TextView tvCouponMc, @NonNull TextView tvCouponTime,
      @NonNull TextView tvCouponTitle, @NonNull TextView tvCouponTitle2,
      @NonNull TextView tvCouponTitle3) {
    this.rootView = rootView;
    this.clCouponMain = clCouponMain;
    this.guideline = guideline;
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
  public static ItemMemberSendCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the inflated root receives no layout params
    // from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberSendCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so that it returns the layout root rather than the
    // parent. Attaching happens on the next line, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_member_send_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberSendCouponBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id first, so after a break id names the one that failed. For
    // example, with the first seven views present and tv_coupon_title2 absent, the block exits
    // with id equal to R.id.tv_coupon_title2, and tv_coupon_title3 is never searched.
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

      // The root cast happens only after all ten lookups succeed; a root that is not a
      // LinearLayout then fails with ClassCastException instead of the missing-view error.
      return new ItemMemberSendCouponBinding((LinearLayout) rootView, clCouponMain, guideline,
          tvCouponDiscount, tvCouponJf, tvCouponLose, tvCouponMc, tvCouponTime, tvCouponTitle,
          tvCouponTitle2, tvCouponTitle3);
    }
    // getResourceName converts the numeric id into its package:type/entry name, which makes the
    // error message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
