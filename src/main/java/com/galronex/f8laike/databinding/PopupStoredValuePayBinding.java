/*
 * Binds the ten required children of the popup_stored_value_pay layout to final fields: three
 * EditTexts and seven TextViews. The inflate overloads inflate the layout and pass its root to
 * bind. bind resolves each id in a fixed order inside a labeled block, and each field is set once
 * through the private constructor. Only a root that contains every id yields a binding. Otherwise
 * the first missing id is reported by name in a NullPointerException.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class PopupStoredValuePayBinding implements ViewBinding {
  /**
   * This is the view passed to bind after a cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtStoredFkje;

  @NonNull
  public final EditText edtStoredPwd;

  @NonNull
  public final EditText edtStoredValue;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEditPriceTitle;

  @NonNull
  public final TextView tvIntegralDfje;

  @NonNull
  public final TextView tvStoredBtn;

  @NonNull
  public final TextView tvStoredValueName;

  @NonNull
  public final TextView tvStoredYe;

  /**
   * Invoked only from bind, so every argument has already been checked as non-null.
   */
  private PopupStoredValuePayBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtStoredFkje, @NonNull EditText edtStoredPwd,
      @NonNull EditText edtStoredValue, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvEditPriceTitle, @NonNull TextView tvIntegralDfje,
      @NonNull TextView tvStoredBtn, @NonNull TextView tvStoredValueName,
      @NonNull TextView tvStoredYe) {
    this.rootView = rootView;
    this.edtStoredFkje = edtStoredFkje;
    this.edtStoredPwd = edtStoredPwd;
    this.edtStoredValue = edtStoredValue;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvEditPriceTitle = tvEditPriceTitle;
    this.tvIntegralDfje = tvIntegralDfje;
    this.tvStoredBtn = tvStoredBtn;
    this.tvStoredValueName = tvStoredValueName;
    this.tvStoredYe = tvStoredYe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupStoredValuePayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupStoredValuePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root, which bind requires, and a given parent
    // only contributes layout params here. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.popup_stored_value_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupStoredValuePayBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup underway, so the message after a break names the missing child.
    int id;
    missingId: {
      // Lookups run in this order. If edt_stored_pwd and tv_stored_ye are both absent, only
      // edt_stored_pwd is reported, because binding stops at the first failure.
      id = R.id.edt_stored_fkje;
      EditText edtStoredFkje = ViewBindings.findChildViewById(rootView, id);
      if (edtStoredFkje == null) {
        break missingId;
      }

      id = R.id.edt_stored_pwd;
      EditText edtStoredPwd = ViewBindings.findChildViewById(rootView, id);
      if (edtStoredPwd == null) {
        break missingId;
      }

      // Each typed local is cast from the generic lookup result, so a view of another class at
      // this id throws ClassCastException instead of breaking out.
      id = R.id.edt_stored_value;
      EditText edtStoredValue = ViewBindings.findChildViewById(rootView, id);
      if (edtStoredValue == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_edit_price_title;
      TextView tvEditPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEditPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_integral_dfje;
      TextView tvIntegralDfje = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralDfje == null) {
        break missingId;
      }

      id = R.id.tv_stored_btn;
      TextView tvStoredBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvStoredBtn == null) {
        break missingId;
      }

      id = R.id.tv_stored_value_name;
      TextView tvStoredValueName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoredValueName == null) {
        break missingId;
      }

      id = R.id.tv_stored_ye;
      TextView tvStoredYe = ViewBindings.findChildViewById(rootView, id);
      if (tvStoredYe == null) {
        break missingId;
      }

      // Casting the root requires it to be a LinearLayout, or ClassCastException is thrown.
      return new PopupStoredValuePayBinding((LinearLayout) rootView, edtStoredFkje, edtStoredPwd,
          edtStoredValue, tvCancel, tvConfirm, tvEditPriceTitle, tvIntegralDfje, tvStoredBtn,
          tvStoredValueName, tvStoredYe);
    }
    // The numeric id is turned into its full resource name, ending in id/ plus the entry, so the
    // error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
