/*
 * Binds the popup_vip_card_pay layout, rooted in a LinearLayout, to sixteen typed view fields.
 * inflate creates the tree, optionally attaches it to a parent, and then calls bind. bind performs
 * the lookups in declaration order and passes every found view to the private constructor. Callers
 * then use the fields directly and add the tree to the screen through getRoot. The first absent id
 * aborts binding with a NullPointerException carrying that id's resource name.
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

public final class PopupVipCardPayBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is also the view findChildViewById searches beneath for every child
   * lookup in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The EditText fields edtMoney, edtPhoneNumberCode and edtPwd rely on the layout using an
   * EditText or a subclass at those ids. Any other class fails the implicit cast in bind.
   */
  @NonNull
  public final EditText edtMoney;

  @NonNull
  public final EditText edtPhoneNumberCode;

  @NonNull
  public final EditText edtPwd;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final ImageView imgPwdClear;

  @NonNull
  public final LinearLayout llVipCode;

  @NonNull
  public final LinearLayout llVipPwd;

  @NonNull
  public final TextView tvDaiMoney;

  @NonNull
  public final TextView tvKeYouYuE;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final TextView tvVipCode;

  @NonNull
  public final TextView tvVipPhone;

  @NonNull
  public final TextView tvYes;

  @NonNull
  public final TextView tvYuE;

  /**
   * Takes every view already resolved, so it does no lookup or validation of its own. Its privacy
   * forces construction through bind.
   */
  private PopupVipCardPayBinding(@NonNull LinearLayout rootView, @NonNull EditText edtMoney,
      @NonNull EditText edtPhoneNumberCode, @NonNull EditText edtPwd, @NonNull ImageView imgClear,
      @NonNull ImageView imgPwdClear, @NonNull LinearLayout llVipCode,
      @NonNull LinearLayout llVipPwd, @NonNull TextView tvDaiMoney, @NonNull TextView tvKeYouYuE,
      @NonNull TextView tvNo, @NonNull TextView tvPhone, @NonNull TextView tvSendCode,
      @NonNull TextView tvVipCode, @NonNull TextView tvVipPhone, @NonNull TextView tvYes,
      @NonNull TextView tvYuE) {
    this.rootView = rootView;
    this.edtMoney = edtMoney;
    this.edtPhoneNumberCode = edtPhoneNumberCode;
    this.edtPwd = edtPwd;
    this.imgClear = imgClear;
    this.imgPwdClear = imgPwdClear;
    this.llVipCode = llVipCode;
    this.llVipPwd = llVipPwd;
    this.tvDaiMoney = tvDaiMoney;
    this.tvKeYouYuE = tvKeYouYuE;
    this.tvNo = tvNo;
    this.tvPhone = tvPhone;
    this.tvSendCode = tvSendCode;
    this.tvVipCode = tvVipCode;
    this.tvVipPhone = tvVipPhone;
    this.tvYes = tvYes;
    this.tvYuE = tvYuE;
  }

  /**
   * Returns the stored root unchanged; calling it twice yields the same view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attach. Root-level layout attributes are not applied as
   * layout params in this case.
   */
  @NonNull
  public static PopupVipCardPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupVipCardPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for layout params but never attached here. This keeps
    // attaching a single, explicit step below.
    View root = inflater.inflate(R.layout.popup_vip_card_pay, parent, false);
    // attachToParent true needs a non-null parent; with null, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on any tree containing these ids under a LinearLayout root, not only one produced by
   * inflate.
   */
  @NonNull
  public static PopupVipCardPayBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // A failed lookup leaves the block through break, which skips the return and falls through to
    // the throw. No code after this block runs when all views are found.
    missingId: {
      // Lookups begin with edt_money and stop at the first null. For example, when img_clear and
      // tv_yes are both missing, id is left at R.id.img_clear, and that is the id reported.
      id = R.id.edt_money;
      EditText edtMoney = ViewBindings.findChildViewById(rootView, id);
      if (edtMoney == null) {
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

      id = R.id.img_clear;
      ImageView imgClear = ViewBindings.findChildViewById(rootView, id);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.img_pwd_clear;
      ImageView imgPwdClear = ViewBindings.findChildViewById(rootView, id);
      if (imgPwdClear == null) {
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

      id = R.id.tv_vip_code;
      TextView tvVipCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVipCode == null) {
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

      // Reached only when all sixteen lookups succeeded. The cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new PopupVipCardPayBinding((LinearLayout) rootView, edtMoney, edtPhoneNumberCode,
          edtPwd, imgClear, imgPwdClear, llVipCode, llVipPwd, tvDaiMoney, tvKeYouYuE, tvNo,
          tvPhone, tvSendCode, tvVipCode, tvVipPhone, tvYes, tvYuE);
    }
    // Gives package:type/entry, for example com.galronex.f8laike:id/edt_money, so the message names
    // the id; an unknown id throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
