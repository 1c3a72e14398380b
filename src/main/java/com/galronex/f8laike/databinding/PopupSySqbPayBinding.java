/*
 * Binds the popup_sy_sqb_pay layout to typed fields. inflate builds the view tree from that layout
 * and passes its root to bind. bind looks up eleven required child views by id and hands them,
 * with the root, to the private constructor. bind also works on a tree inflated elsewhere,
 * provided its root is a LinearLayout. A missing child ends in a NullPointerException that names
 * the id, so no partly filled binding is ever returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class PopupSySqbPayBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts the given root to LinearLayout only after every lookup has
   * succeeded, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is non-null once constructed, because bind calls the constructor only
   * after each lookup has returned a view.
   */
  @NonNull
  public final ImageView ivScanCoupon;

  @NonNull
  public final LinearLayout llPayTime;

  @NonNull
  public final LinearLayout llVipCode;

  @NonNull
  public final TextView tvDaiMoney;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvPayJe;

  @NonNull
  public final TextView tvPayNumber;

  @NonNull
  public final TextView tvPayResult;

  @NonNull
  public final TextView tvPaySqbJe;

  @NonNull
  public final TextView tvPayTitle;

  @NonNull
  public final TextView tvSpecialtSign;

  /**
   * Private, so bind is the only way in. The constructor stores the references as given and relies
   * on bind's lookups to have checked them.
   */
  private PopupSySqbPayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivScanCoupon,
      @NonNull LinearLayout llPayTime, @NonNull LinearLayout llVipCode,
      @NonNull TextView tvDaiMoney, @NonNull TextView tvNo, @NonNull TextView tvPayJe,
      @NonNull TextView tvPayNumber, @NonNull TextView tvPayResult, @NonNull TextView tvPaySqbJe,
      @NonNull TextView tvPayTitle, @NonNull TextView tvSpecialtSign) {
    this.rootView = rootView;
    this.ivScanCoupon = ivScanCoupon;
    this.llPayTime = llPayTime;
    this.llVipCode = llVipCode;
    this.tvDaiMoney = tvDaiMoney;
    this.tvNo = tvNo;
    this.tvPayJe = tvPayJe;
    this.tvPayNumber = tvPayNumber;
    this.tvPayResult = tvPayResult;
    this.tvPaySqbJe = tvPaySqbJe;
    this.tvPayTitle = tvPayTitle;
    this.tvSpecialtSign = tvSpecialtSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument inflate with no parent. The root's layout attributes then
   * have no parent to resolve against, and the view stays detached.
   */
  @NonNull
  public static PopupSySqbPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSySqbPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from parent
    // without attaching it. The attach, if wanted, happens just below.
    View root = inflater.inflate(R.layout.popup_sy_sqb_pay, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSySqbPayBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Each failed lookup breaks out of this block and skips the return. Control therefore reaches
    // the code after the block only when a view is missing.
    missingId: {
      // Lookups run in this fixed order and stop at the first failure. If both tv_no and
      // tv_pay_title are absent, id ends as R.id.tv_no, and only that name appears in the message.
      id = R.id.iv_scan_coupon;
      ImageView ivScanCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivScanCoupon == null) {
        break missingId;
      }

      id = R.id.ll_pay_time;
      LinearLayout llPayTime = ViewBindings.findChildViewById(rootView, id);
      if (llPayTime == null) {
        break missingId;
      }

      id = R.id.ll_vip_code;
      LinearLayout llVipCode = ViewBindings.findChildViewById(rootView, id);
      if (llVipCode == null) {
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

      id = R.id.tv_pay_je;
      TextView tvPayJe = ViewBindings.findChildViewById(rootView, id);
      if (tvPayJe == null) {
        break missingId;
      }

      id = R.id.tv_pay_number;
      TextView tvPayNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPayNumber == null) {
        break missingId;
      }

      id = R.id.tv_pay_result;
      TextView tvPayResult = ViewBindings.findChildViewById(rootView, id);
      if (tvPayResult == null) {
        break missingId;
      }

      id = R.id.tv_pay_sqb_je;
      TextView tvPaySqbJe = ViewBindings.findChildViewById(rootView, id);
      if (tvPaySqbJe == null) {
        break missingId;
      }

      id = R.id.tv_pay_title;
      TextView tvPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTitle == null) {
        break missingId;
      }

      id = R.id.tv_specialt_sign;
      TextView tvSpecialtSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialtSign == null) {
        break missingId;
      }

      // Reached only when all eleven lookups have found a view.
      return new PopupSySqbPayBinding((LinearLayout) rootView, ivScanCoupon, llPayTime, llVipCode,
          tvDaiMoney, tvNo, tvPayJe, tvPayNumber, tvPayResult, tvPaySqbJe, tvPayTitle,
          tvSpecialtSign);
    }
    // Resolves to a name such as com.galronex.f8laike:id/tv_no, so the message shows the layout id
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
