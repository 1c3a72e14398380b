/*
 * Binds the discount popup layout, whose fourteen children include a button, two text inputs, a
 * scan image, two row containers and several text views. inflate produces the tree and calls bind.
 * bind looks each child up in a fixed order, builds the binding only when all fourteen are found,
 * and otherwise throws naming the first absent id. The private constructor copies each view into a
 * public final field. getRoot returns the LinearLayout holding the whole popup.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

import java.lang.String;

public final class PopupSyDiscountBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSelect;

  @NonNull
  public final EditText edtPhoneNumberCode;

  @NonNull
  public final EditText edtPwd;

  @NonNull
  public final ImageView ivScanCoupon;

  @NonNull
  public final LinearLayout llVipCode;

  @NonNull
  public final LinearLayout llVipPwd;

  @NonNull
  public final TextView tvCodeVerify;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvDaiMoney;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final TextView tvVipPhone;

  @NonNull
  public final TextView tvYes;

  /**
   * Arguments arrive in the same order bind finds them. Because every parameter is a View subtype,
   * swapping two of the same type would compile, so the order in the call below must match this
   * list.
   */
  private PopupSyDiscountBinding(@NonNull LinearLayout rootView, @NonNull Button btnSelect, @NonNull EditText edtPhoneNumberCode, @NonNull EditText edtPwd, @NonNull ImageView ivScanCoupon, @NonNull LinearLayout llVipCode, @NonNull LinearLayout llVipPwd, @NonNull TextView tvCodeVerify, @NonNull TextView tvCoupon, @NonNull TextView tvDaiMoney, @NonNull TextView tvNo, @NonNull TextView tvPhone, @NonNull TextView tvSendCode, @NonNull TextView tvVipPhone, @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.edtPhoneNumberCode = edtPhoneNumberCode;
    this.edtPwd = edtPwd;
    this.ivScanCoupon = ivScanCoupon;
    this.llVipCode = llVipCode;
    this.llVipPwd = llVipPwd;
    this.tvCodeVerify = tvCodeVerify;
    this.tvCoupon = tvCoupon;
    this.tvDaiMoney = tvDaiMoney;
    this.tvNo = tvNo;
    this.tvPhone = tvPhone;
    this.tvSendCode = tvSendCode;
    this.tvVipPhone = tvVipPhone;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSyDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root's layout attributes are not resolved against
    // any parent. Callers that add the view to a container should pass that container through the
    // other overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSyDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root, which bind then
    // searches. When attachToParent is true the root is added with addView below.
    View root = inflater.inflate(R.layout.popup_sy_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSyDiscountBinding bind(@NonNull View rootView) {
    int id;
    // Fourteen required lookups run in field order, from btn_select to tv_yes. Any null leaves the
    // block with id holding that identifier, so with several views missing only the earliest is
    // reported.
    missingId: {
      id = R.id.btn_select;
      Button btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.edt_phone_number_code;
      EditText edtPhoneNumberCode = ViewBindings.findChildViewById(rootView, id);
      if (edtPhoneNumberCode == null) {
        break missingId;
      }

      id = R.id.edt_pwd;
      EditText edtPwd = ViewBindings.findChildViewById(rootView, id);
      if (edtPwd == null) {
        break missingId;
      }

      // findChildViewById is generic in its return type, so assigning the result to ImageView
      // casts it. A view of another type under iv_scan_coupon would throw ClassCastException here,
      // not the missing-view error.
      id = R.id.iv_scan_coupon;
      ImageView ivScanCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivScanCoupon == null) {
        break missingId;
      }

      id = R.id.ll_vip_code;
      LinearLayout llVipCode = ViewBindings.findChildViewById(rootView, id);
      if (llVipCode == null) {
        break missingId;
      }

      id = R.id.ll_vip_pwd;
      LinearLayout llVipPwd = ViewBindings.findChildViewById(rootView, id);
      if (llVipPwd == null) {
        break missingId;
      }

      id = R.id.tv_code_verify;
      TextView tvCodeVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeVerify == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_dai_money;
      TextView tvDaiMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvDaiMoney == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      id = R.id.tv_vip_phone;
      TextView tvVipPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPhone == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      TextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // Runs only after all fourteen lookups succeed, so no field of the binding is ever null.
      return new PopupSyDiscountBinding((LinearLayout) rootView, btnSelect, edtPhoneNumberCode, edtPwd, ivScanCoupon, llVipCode, llVipPwd, tvCodeVerify, tvCoupon, tvDaiMoney, tvNo, tvPhone, tvSendCode, tvVipPhone, tvYes);
    }
    // id is left at the failing identifier, and getResourceName gives the readable name used in
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
