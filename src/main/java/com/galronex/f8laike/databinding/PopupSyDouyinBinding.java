/*
 * Binds a coupon-entry popup that holds a code input, a scan image, a goods-info container with
 * title, amount and start and end time texts, a guide selector and yes and no actions. inflate
 * builds the tree and passes it to bind. bind checks eleven children in a fixed order and throws
 * with the first absent id's name. On success it wraps them, together with the LinearLayout root,
 * in final fields.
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

import java.lang.String;

public final class PopupSyDouyinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtPhoneNumberCode;

  @NonNull
  public final ImageView ivScanCoupon;

  @NonNull
  public final LinearLayout llGoodsInfo;

  /**
   * Despite its prefix this field is an EditText, so the view under tv_coupon must be an editable
   * text widget and callers can read typed input from it.
   */
  @NonNull
  public final EditText tvCoupon;

  @NonNull
  public final TextView tvDyJe;

  @NonNull
  public final TextView tvDyTimeEnd;

  @NonNull
  public final TextView tvDyTimeStart;

  @NonNull
  public final TextView tvGoodsTitle;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvSelectGuide;

  @NonNull
  public final TextView tvYes;

  private PopupSyDouyinBinding(@NonNull LinearLayout rootView, @NonNull EditText edtPhoneNumberCode, @NonNull ImageView ivScanCoupon, @NonNull LinearLayout llGoodsInfo, @NonNull EditText tvCoupon, @NonNull TextView tvDyJe, @NonNull TextView tvDyTimeEnd, @NonNull TextView tvDyTimeStart, @NonNull TextView tvGoodsTitle, @NonNull TextView tvNo, @NonNull TextView tvSelectGuide, @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.edtPhoneNumberCode = edtPhoneNumberCode;
    this.ivScanCoupon = ivScanCoupon;
    this.llGoodsInfo = llGoodsInfo;
    this.tvCoupon = tvCoupon;
    this.tvDyJe = tvDyJe;
    this.tvDyTimeEnd = tvDyTimeEnd;
    this.tvDyTimeStart = tvDyTimeStart;
    this.tvGoodsTitle = tvGoodsTitle;
    this.tvNo = tvNo;
    this.tvSelectGuide = tvSelectGuide;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSyDouyinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSyDouyinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call, so root is the new view itself and bind
    // searches only inside it. The parent, when given, still supplies layout parameters for the
    // root.
    View root = inflater.inflate(R.layout.popup_sy_douyin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSyDouyinBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order from edt_phone_number_code to tv_yes. The first null ends the
    // block early, leaving id set to the view that was not found.
    missingId: {
      id = R.id.edt_phone_number_code;
      EditText edtPhoneNumberCode = ViewBindings.findChildViewById(rootView, id);
      if (edtPhoneNumberCode == null) {
        break missingId;
      }

      id = R.id.iv_scan_coupon;
      ImageView ivScanCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivScanCoupon == null) {
        break missingId;
      }

      id = R.id.ll_goods_info;
      LinearLayout llGoodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsInfo == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      // The generic lookup result is cast to EditText on assignment. A plain TextView carrying
      // this id would therefore throw ClassCastException and not report a missing view.
      EditText tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_dy_je;
      TextView tvDyJe = ViewBindings.findChildViewById(rootView, id);
      if (tvDyJe == null) {
        break missingId;
      }

      id = R.id.tv_dy_time_end;
      TextView tvDyTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvDyTimeEnd == null) {
        break missingId;
      }

      id = R.id.tv_dy_time_start;
      TextView tvDyTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (tvDyTimeStart == null) {
        break missingId;
      }

      id = R.id.tv_goods_title;
      TextView tvGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTitle == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_select_guide;
      TextView tvSelectGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectGuide == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      TextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views, so every public field of the binding
      // is non-null.
      return new PopupSyDouyinBinding((LinearLayout) rootView, edtPhoneNumberCode, ivScanCoupon, llGoodsInfo, tvCoupon, tvDyJe, tvDyTimeEnd, tvDyTimeStart, tvGoodsTitle, tvNo, tvSelectGuide, tvYes);
    }
    // The identifier kept in id is the failed one. Its resource name is added to the exception
    // message so the missing layout entry can be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
