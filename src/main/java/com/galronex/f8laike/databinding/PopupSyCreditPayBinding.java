/*
 * Binds the thirteen required children of the popup_sy_credit_pay layout to final fields: two
 * EditTexts, one ImageView, three LinearLayouts and seven TextViews. Inflation funnels into bind.
 * bind looks each id up in a fixed order inside a labeled block and builds the binding only if
 * every lookup succeeds. The first missing id stops binding with a NullPointerException that
 * carries its resource name. A returned binding therefore holds no null views.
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

public final class PopupSyCreditPayBinding implements ViewBinding {
  /**
   * This is the root given to bind, cast to LinearLayout; getRoot returns this object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtPayBz;

  @NonNull
  public final EditText edtPayJe;

  @NonNull
  public final ImageView ivGuideMore;

  @NonNull
  public final LinearLayout llPayTime;

  @NonNull
  public final LinearLayout llSelectGuide;

  @NonNull
  public final LinearLayout llVipCode;

  @NonNull
  public final TextView tvDaiMoney;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvPayJe;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvSelectGuide;

  @NonNull
  public final TextView tvSpecialtSign;

  @NonNull
  public final TextView tvYes;

  /**
   * Only bind calls this, after all thirteen lookups have returned views.
   */
  private PopupSyCreditPayBinding(@NonNull LinearLayout rootView, @NonNull EditText edtPayBz,
      @NonNull EditText edtPayJe, @NonNull ImageView ivGuideMore, @NonNull LinearLayout llPayTime,
      @NonNull LinearLayout llSelectGuide, @NonNull LinearLayout llVipCode,
      @NonNull TextView tvDaiMoney, @NonNull TextView tvNo, @NonNull TextView tvPayJe,
      @NonNull TextView tvPayTime, @NonNull TextView tvSelectGuide,
      @NonNull TextView tvSpecialtSign, @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.edtPayBz = edtPayBz;
    this.edtPayJe = edtPayJe;
    this.ivGuideMore = ivGuideMore;
    this.llPayTime = llPayTime;
    this.llSelectGuide = llSelectGuide;
    this.llVipCode = llVipCode;
    this.tvDaiMoney = tvDaiMoney;
    this.tvNo = tvNo;
    this.tvPayJe = tvPayJe;
    this.tvPayTime = tvPayTime;
    this.tvSelectGuide = tvSelectGuide;
    this.tvSpecialtSign = tvSpecialtSign;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSyCreditPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root comes back detached and the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSyCreditPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself, which bind needs, with any parent only
    // supplying layout params. If attachToParent is true, parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.popup_sy_credit_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSyCreditPayBinding bind(@NonNull View rootView) {
    // Records the id being searched for, so the exception after a break names the right child.
    int id;
    missingId: {
      id = R.id.edt_pay_bz;
      EditText edtPayBz = ViewBindings.findChildViewById(rootView, id);
      if (edtPayBz == null) {
        break missingId;
      }

      id = R.id.edt_pay_je;
      EditText edtPayJe = ViewBindings.findChildViewById(rootView, id);
      if (edtPayJe == null) {
        break missingId;
      }

      // Ids such as iv_guide_more, ll_vip_code, tv_no and tv_yes are the same R.id constants
      // PopupReservationBatchAddBinding uses. Each lookup searches only this root's descendants,
      // so the two layouts do not clash.
      id = R.id.iv_guide_more;
      ImageView ivGuideMore = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideMore == null) {
        break missingId;
      }

      id = R.id.ll_pay_time;
      LinearLayout llPayTime = ViewBindings.findChildViewById(rootView, id);
      if (llPayTime == null) {
        break missingId;
      }

      id = R.id.ll_select_guide;
      LinearLayout llSelectGuide = ViewBindings.findChildViewById(rootView, id);
      if (llSelectGuide == null) {
        break missingId;
      }

      id = R.id.ll_vip_code;
      LinearLayout llVipCode = ViewBindings.findChildViewById(rootView, id);
      if (llVipCode == null) {
        break missingId;
      }

      // The order decides what is reported. If tv_dai_money and tv_pay_time are both absent, the
      // error names tv_dai_money, since the block breaks there first.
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

      id = R.id.tv_pay_time;
      TextView tvPayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tv_select_guide;
      TextView tvSelectGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectGuide == null) {
        break missingId;
      }

      id = R.id.tv_specialt_sign;
      TextView tvSpecialtSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialtSign == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      TextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new PopupSyCreditPayBinding((LinearLayout) rootView, edtPayBz, edtPayJe, ivGuideMore,
          llPayTime, llSelectGuide, llVipCode, tvDaiMoney, tvNo, tvPayJe, tvPayTime, tvSelectGuide,
          tvSpecialtSign, tvYes);
    }
    // getResourceName gives the full resource name of the failing id, ending in id/ plus the
    // entry, which the message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
