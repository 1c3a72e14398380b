/*
 * Binds the head_rxcahrge_money layout to a holder of eleven required children under a
 * LinearLayout root: two EditTexts, three LinearLayouts and six TextViews. Inflation and binding
 * are split so a caller with an already inflated view can call bind alone, while inflate creates
 * the view first. bind resolves the IDs in field order and returns a holder only when every one is
 * found, so its fields can be read without null checks.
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

public final class HeadRxcahrgeMoneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are final and set once by the constructor. They hold references to live views, so
   * reading an EditText's text through them returns whatever the user has typed at that moment.
   */
  @NonNull
  public final EditText edtMoney;

  @NonNull
  public final EditText etFeedbackMoney;

  @NonNull
  public final LinearLayout llGuide;

  @NonNull
  public final LinearLayout llPaymentMethod;

  @NonNull
  public final LinearLayout llRechargeFangSi;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvEndMoney;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvMoneyInCard;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvRechargeFangSi;

  /**
   * The argument order mirrors the lookup order in bind. Swapping two arguments of the same type,
   * such as tvCard and tvEndMoney, would compile yet bind the fields to the wrong views.
   */
  private HeadRxcahrgeMoneyBinding(@NonNull LinearLayout rootView, @NonNull EditText edtMoney,
      @NonNull EditText etFeedbackMoney, @NonNull LinearLayout llGuide,
      @NonNull LinearLayout llPaymentMethod, @NonNull LinearLayout llRechargeFangSi,
      @NonNull TextView tvCard, @NonNull TextView tvEndMoney, @NonNull TextView tvGuide,
      @NonNull TextView tvMoneyInCard, @NonNull TextView tvPaymentMethod,
      @NonNull TextView tvRechargeFangSi) {
    this.rootView = rootView;
    this.edtMoney = edtMoney;
    this.etFeedbackMoney = etFeedbackMoney;
    this.llGuide = llGuide;
    this.llPaymentMethod = llPaymentMethod;
    this.llRechargeFangSi = llRechargeFangSi;
    this.tvCard = tvCard;
    this.tvEndMoney = tvEndMoney;
    this.tvGuide = tvGuide;
    this.tvMoneyInCard = tvMoneyInCard;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvRechargeFangSi = tvRechargeFangSi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadRxcahrgeMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadRxcahrgeMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the return value is this layout's root, which bind requires. Asking
    // the inflater to attach would return parent instead.
    View root = inflater.inflate(R.layout.head_rxcahrge_money, parent, false);
    if (attachToParent) {
      // Attaching is done by hand, so parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadRxcahrgeMoneyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // edt_money is checked first, so when several IDs are absent the message always names the
      // earliest in this sequence, for example edt_money before tv_card.
      id = R.id.edt_money;
      EditText edtMoney = ViewBindings.findChildViewById(rootView, id);
      if (edtMoney == null) {
        break missingId;
      }

      id = R.id.et_feedback_money;
      EditText etFeedbackMoney = ViewBindings.findChildViewById(rootView, id);
      if (etFeedbackMoney == null) {
        break missingId;
      }

      id = R.id.ll_guide;
      LinearLayout llGuide = ViewBindings.findChildViewById(rootView, id);
      if (llGuide == null) {
        break missingId;
      }

      id = R.id.ll_payment_method;
      LinearLayout llPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentMethod == null) {
        break missingId;
      }

      id = R.id.ll_recharge_fang_si;
      LinearLayout llRechargeFangSi = ViewBindings.findChildViewById(rootView, id);
      if (llRechargeFangSi == null) {
        break missingId;
      }

      id = R.id.tv_card;
      TextView tvCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tv_end_money;
      TextView tvEndMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvEndMoney == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.tv_money_in_card;
      TextView tvMoneyInCard = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyInCard == null) {
        break missingId;
      }

      id = R.id.tv_payment_method;
      TextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_recharge_fang_si;
      TextView tvRechargeFangSi = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeFangSi == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout root is another
      // type, and this happens only after all eleven lookups have succeeded.
      return new HeadRxcahrgeMoneyBinding((LinearLayout) rootView, edtMoney, etFeedbackMoney,
          llGuide, llPaymentMethod, llRechargeFangSi, tvCard, tvEndMoney, tvGuide, tvMoneyInCard,
          tvPaymentMethod, tvRechargeFangSi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
