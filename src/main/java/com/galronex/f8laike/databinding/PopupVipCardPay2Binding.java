/*
 * Binds the popup_vip_card_pay2 layout, whose root is a LinearLayout, to fifteen typed view
 * fields. The two inflate overloads create the tree from that layout and funnel into bind. bind
 * resolves each required child by id in a fixed sequence and builds the binding only when all are
 * present. Otherwise it throws with the name of the first id it could not find. The resulting
 * object is immutable and just holds references into one view tree.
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

public final class PopupVipCardPay2Binding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to LinearLayout, and is what getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as EditText. findChildViewById returns a generic type, so the assignment in bind
   * casts implicitly and throws ClassCastException if the layout puts a different view class at
   * edt_phone_number_code.
   */
  @NonNull
  public final EditText edtPhoneNumberCode;

  @NonNull
  public final EditText edtPwd;

  @NonNull
  public final ImageView imgPwdClear;

  @NonNull
  public final ImageView ivSelfCancel;

  @NonNull
  public final LinearLayout llVipCode;

  @NonNull
  public final LinearLayout llVipPwd;

  @NonNull
  public final TextView tvDaiMoney;

  @NonNull
  public final TextView tvKeYouYuE;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final TextView tvVipCode;

  @NonNull
  public final TextView tvVipJsje;

  @NonNull
  public final TextView tvVipPhone;

  @NonNull
  public final TextView tvYes;

  @NonNull
  public final TextView tvYuE;

  /**
   * Only bind calls this, after every lookup has succeeded, which is what makes the NonNull marks
   * on each field hold.
   */
  private PopupVipCardPay2Binding(@NonNull LinearLayout rootView,
      @NonNull EditText edtPhoneNumberCode, @NonNull EditText edtPwd,
      @NonNull ImageView imgPwdClear, @NonNull ImageView ivSelfCancel,
      @NonNull LinearLayout llVipCode, @NonNull LinearLayout llVipPwd,
      @NonNull TextView tvDaiMoney, @NonNull TextView tvKeYouYuE, @NonNull TextView tvPhone,
      @NonNull TextView tvSendCode, @NonNull TextView tvVipCode, @NonNull TextView tvVipJsje,
      @NonNull TextView tvVipPhone, @NonNull TextView tvYes, @NonNull TextView tvYuE) {
    this.rootView = rootView;
    this.edtPhoneNumberCode = edtPhoneNumberCode;
    this.edtPwd = edtPwd;
    this.imgPwdClear = imgPwdClear;
    this.ivSelfCancel = ivSelfCancel;
    this.llVipCode = llVipCode;
    this.llVipPwd = llVipPwd;
    this.tvDaiMoney = tvDaiMoney;
    this.tvKeYouYuE = tvKeYouYuE;
    this.tvPhone = tvPhone;
    this.tvSendCode = tvSendCode;
    this.tvVipCode = tvVipCode;
    this.tvVipJsje = tvVipJsje;
    this.tvVipPhone = tvVipPhone;
    this.tvYes = tvYes;
    this.tvYuE = tvYuE;
  }

  /**
   * Returns the same LinearLayout given to bind; it does not re-inflate.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach. Layout attributes on the root therefore are not
   * turned into layout params.
   */
  @NonNull
  public static PopupVipCardPay2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupVipCardPay2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the root's layout params can be generated from it. The false flag
    // keeps inflate from attaching the view itself.
    View root = inflater.inflate(R.layout.popup_vip_card_pay2, parent, false);
    // With a null parent, a true attachToParent would call addView on null, so callers pass true
    // only together with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout missing any of the fifteen ids fails at inflation
    // time, not at first use.
    return bind(root);
  }

  @NonNull
  public static PopupVipCardPay2Binding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Any break lands after this block at the exception. The only normal exit is the return at its
    // end.
    missingId: {
      // The order here sets which id gets reported. If edt_pwd is missing but
      // edt_phone_number_code exists, id holds R.id.edt_pwd when the break happens.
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

      id = R.id.img_pwd_clear;
      ImageView imgPwdClear = ViewBindings.findChildViewById(rootView, id);
      if (imgPwdClear == null) {
        break missingId;
      }

      id = R.id.iv_self_cancel;
      ImageView ivSelfCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfCancel == null) {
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

      id = R.id.tv_dai_money;
      TextView tvDaiMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvDaiMoney == null) {
        break missingId;
      }

      id = R.id.tv_ke_you_yu_e;
      TextView tvKeYouYuE = ViewBindings.findChildViewById(rootView, id);
      if (tvKeYouYuE == null) {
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

      id = R.id.tv_vip_code;
      TextView tvVipCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVipCode == null) {
        break missingId;
      }

      id = R.id.tv_vip_jsje;
      TextView tvVipJsje = ViewBindings.findChildViewById(rootView, id);
      if (tvVipJsje == null) {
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

      id = R.id.tv_yu_e;
      TextView tvYuE = ViewBindings.findChildViewById(rootView, id);
      if (tvYuE == null) {
        break missingId;
      }

      // Runs only after all fifteen lookups have returned a view. The cast assumes the layout root
      // is a LinearLayout.
      return new PopupVipCardPay2Binding((LinearLayout) rootView, edtPhoneNumberCode, edtPwd,
          imgPwdClear, ivSelfCancel, llVipCode, llVipPwd, tvDaiMoney, tvKeYouYuE, tvPhone,
          tvSendCode, tvVipCode, tvVipJsje, tvVipPhone, tvYes, tvYuE);
    }
    // getResourceName yields package:type/entry, for example com.galronex.f8laike:id/edt_pwd; an id
    // that does not resolve makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
