/*
 * Gives typed access to the views of R.layout.popup_lookup_send_card. Either inflate overload
 * inflates it and hands the root to bind. bind finds one EditText, two ImageViews and two
 * TextViews below the root. It builds the binding only when all five are present and otherwise
 * throws with the first missing ID.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class PopupLookupSendCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final ImageView imgOne;

  /**
   * A second ImageView with its own ID, next to imgOne; the two are bound independently.
   */
  @NonNull
  public final ImageView ivScanCoupon;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvYes;

  /**
   * Private, so every instance has passed all five checks in bind.
   */
  private PopupLookupSendCardBinding(@NonNull LinearLayout rootView, @NonNull EditText edtCode,
      @NonNull ImageView imgOne, @NonNull ImageView ivScanCoupon, @NonNull TextView tvNo,
      @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.edtCode = edtCode;
    this.imgOne = imgOne;
    this.ivScanCoupon = ivScanCoupon;
    this.tvNo = tvNo;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLookupSendCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLookupSendCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root parent-style layout params without
    // adding it yet.
    View root = inflater.inflate(R.layout.popup_lookup_send_card, parent, false);
    // A non-null parent is required when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLookupSendCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error.
    int id;
    missingId: {
      id = R.id.edt_code;
      EditText edtCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.img_one;
      ImageView imgOne = ViewBindings.findChildViewById(rootView, id);
      if (imgOne == null) {
        break missingId;
      }

      // If iv_scan_coupon is missing, edt_code and img_one are found first, and id is left as
      // R.id.iv_scan_coupon.
      id = R.id.iv_scan_coupon;
      ImageView ivScanCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivScanCoupon == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      TextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new PopupLookupSendCardBinding((LinearLayout) rootView, edtCode, imgOne, ivScanCoupon,
          tvNo, tvYes);
    }
    // The exception is a NullPointerException naming the missing resource, so no field is ever
    // left null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
