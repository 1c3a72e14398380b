/*
 * Binds the popup_vip_integral layout to one EditText and seven TextViews under a LinearLayout
 * root. Both inflate overloads create the tree and hand it to bind. bind checks each required id
 * in turn and only then constructs the binding. A binding therefore never holds a null view, and a
 * layout lacking any of the eight ids fails as soon as it is bound.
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

public final class PopupVipIntegralBinding implements ViewBinding {
  /**
   * The LinearLayout that bind receives and getRoot gives back.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null by construction. bind reaches the constructor only after edtIntegralValue and all
   * seven TextViews were found.
   */
  @NonNull
  public final EditText edtIntegralValue;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEditPriceTitle;

  @NonNull
  public final TextView tvIntegralBtn;

  @NonNull
  public final TextView tvIntegralDfje;

  @NonNull
  public final TextView tvIntegralDk;

  @NonNull
  public final TextView tvIntegralKyjf;

  /**
   * Private and called only from bind, so instances always come from a completed lookup.
   */
  private PopupVipIntegralBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtIntegralValue, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvEditPriceTitle, @NonNull TextView tvIntegralBtn,
      @NonNull TextView tvIntegralDfje, @NonNull TextView tvIntegralDk,
      @NonNull TextView tvIntegralKyjf) {
    this.rootView = rootView;
    this.edtIntegralValue = edtIntegralValue;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvEditPriceTitle = tvEditPriceTitle;
    this.tvIntegralBtn = tvIntegralBtn;
    this.tvIntegralDfje = tvIntegralDfje;
    this.tvIntegralDk = tvIntegralDk;
    this.tvIntegralKyjf = tvIntegralKyjf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent or attach. The root's own layout attributes therefore have no parent
   * to produce layout params from.
   */
  @NonNull
  public static PopupVipIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupVipIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root, while false prevents the inflater from
    // attaching. Attaching is handled by the next step.
    View root = inflater.inflate(R.layout.popup_vip_integral, parent, false);
    // A true attachToParent with a null parent reaches addView on null, so true should come with a
    // real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupVipIntegralBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Breaking out of this labeled block is the failure path. Success leaves through the return at
    // its end, so the throw below runs only for a missing view.
    missingId: {
      // Checked in this sequence, and the first null decides the report. If tv_cancel and
      // tv_integral_kyjf are both absent, the message names tv_cancel.
      id = R.id.edt_integral_value;
      EditText edtIntegralValue = ViewBindings.findChildViewById(rootView, id);
      if (edtIntegralValue == null) {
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

      id = R.id.tv_integral_btn;
      TextView tvIntegralBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralBtn == null) {
        break missingId;
      }

      id = R.id.tv_integral_dfje;
      TextView tvIntegralDfje = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralDfje == null) {
        break missingId;
      }

      id = R.id.tv_integral_dk;
      TextView tvIntegralDk = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralDk == null) {
        break missingId;
      }

      id = R.id.tv_integral_kyjf;
      TextView tvIntegralKyjf = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralKyjf == null) {
        break missingId;
      }

      // Executed once all eight views are found. The cast requires the root passed to bind to be a
      // LinearLayout.
      return new PopupVipIntegralBinding((LinearLayout) rootView, edtIntegralValue, tvCancel,
          tvConfirm, tvEditPriceTitle, tvIntegralBtn, tvIntegralDfje, tvIntegralDk,
          tvIntegralKyjf);
    }
    // Name takes the package:type/entry form, for example com.galronex.f8laike:id/tv_confirm, so the
    // message shows the id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
