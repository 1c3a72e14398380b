/*
 * Maps the views of the popup_edit_price_confirm layout onto final fields. Callers either inflate
 * the layout, which then calls bind, or call bind on a view tree they already hold. bind looks up
 * all eight child ids under the root and builds the object only if every one is found; otherwise
 * it throws, naming the first missing id. The object holds no state beyond these view references,
 * and getRoot returns the LinearLayout that contains them.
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

public final class PopupEditPriceConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtDanjia;

  /**
   * Though named like an input, edtMoney is looked up and stored as a TextView, so only TextView
   * methods are reachable through it.
   */
  @NonNull
  public final TextView edtMoney;

  @NonNull
  public final EditText edtZekou;

  @NonNull
  public final ImageView imgOne;

  @NonNull
  public final ImageView imgTwo;

  @NonNull
  public final TextView tvEditPriceTitle;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvYes;

  /**
   * Private, so instances come only from bind, which has already checked that each view exists.
   */
  private PopupEditPriceConfirmBinding(@NonNull LinearLayout rootView, @NonNull EditText edtDanjia,
      @NonNull TextView edtMoney, @NonNull EditText edtZekou, @NonNull ImageView imgOne,
      @NonNull ImageView imgTwo, @NonNull TextView tvEditPriceTitle, @NonNull TextView tvNo,
      @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.edtDanjia = edtDanjia;
    this.edtMoney = edtMoney;
    this.edtZekou = edtZekou;
    this.imgOne = imgOne;
    this.imgTwo = imgTwo;
    this.tvEditPriceTitle = tvEditPriceTitle;
    this.tvNo = tvNo;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupEditPriceConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are taken from a container and the root is left unattached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupEditPriceConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent can still supply layout params
    // while attaching is done by hand below. If attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.popup_edit_price_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupEditPriceConfirmBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.edt_danjia;
      // The search covers rootView's descendants, not rootView itself. Lookups run in a fixed
      // order: if edt_danjia is found but edt_money is absent, the break leaves id at
      // R.id.edt_money and the message names that id, and any later missing view goes unreported.
      EditText edtDanjia = ViewBindings.findChildViewById(rootView, id);
      if (edtDanjia == null) {
        break missingId;
      }

      id = R.id.edt_money;
      TextView edtMoney = ViewBindings.findChildViewById(rootView, id);
      if (edtMoney == null) {
        break missingId;
      }

      id = R.id.edt_zekou;
      EditText edtZekou = ViewBindings.findChildViewById(rootView, id);
      if (edtZekou == null) {
        break missingId;
      }

      id = R.id.img_one;
      ImageView imgOne = ViewBindings.findChildViewById(rootView, id);
      if (imgOne == null) {
        break missingId;
      }

      id = R.id.img_two;
      ImageView imgTwo = ViewBindings.findChildViewById(rootView, id);
      if (imgTwo == null) {
        break missingId;
      }

      id = R.id.tv_edit_price_title;
      TextView tvEditPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEditPriceTitle == null) {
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

      // The cast throws ClassCastException if the bound root is not a LinearLayout, even when all
      // eight children were found.
      return new PopupEditPriceConfirmBinding((LinearLayout) rootView, edtDanjia, edtMoney,
          edtZekou, imgOne, imgTwo, tvEditPriceTitle, tvNo, tvYes);
    }
    // getResourceName yields the full package:type/entry name, so the message identifies the id
    // instead of printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
