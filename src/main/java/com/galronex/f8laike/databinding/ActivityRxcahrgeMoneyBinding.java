/*
 * Gives typed access to the views of the activity_rxcahrge_money layout, so callers do not have to
 * look up ids themselves. Either inflate overload builds the view tree and ends in bind, and bind
 * can also be given a tree inflated elsewhere. bind resolves twelve required children in a fixed
 * order and passes them to the private constructor, which stores them in final fields. A returned
 * binding therefore has every field set, and a tree that lacks any of the twelve never yields a
 * binding.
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

public final class ActivityRxcahrgeMoneyBinding implements ViewBinding {
  /**
   * Kept private; outside code reaches it only through getRoot, which returns it typed as
   * LinearLayout rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only input view in this binding; the other eleven fields are four LinearLayout containers
   * and seven TextView labels.
   */
  @NonNull
  public final EditText edtMoney;

  @NonNull
  public final LinearLayout llGuide;

  @NonNull
  public final LinearLayout llPaymentMethod;

  @NonNull
  public final LinearLayout llRechargeFangSi;

  @NonNull
  public final LinearLayout llSure;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvEndMoney;

  @NonNull
  public final TextView tvFeedbackMoney;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvMoneyInCard;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvRechargeFangSi;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * has returned a non-null view.
   */
  private ActivityRxcahrgeMoneyBinding(@NonNull LinearLayout rootView, @NonNull EditText edtMoney,
      @NonNull LinearLayout llGuide, @NonNull LinearLayout llPaymentMethod,
      @NonNull LinearLayout llRechargeFangSi, @NonNull LinearLayout llSure,
      @NonNull TextView tvCard, @NonNull TextView tvEndMoney, @NonNull TextView tvFeedbackMoney,
      @NonNull TextView tvGuide, @NonNull TextView tvMoneyInCard,
      @NonNull TextView tvPaymentMethod, @NonNull TextView tvRechargeFangSi) {
    this.rootView = rootView;
    this.edtMoney = edtMoney;
    this.llGuide = llGuide;
    this.llPaymentMethod = llPaymentMethod;
    this.llRechargeFangSi = llRechargeFangSi;
    this.llSure = llSure;
    this.tvCard = tvCard;
    this.tvEndMoney = tvEndMoney;
    this.tvFeedbackMoney = tvFeedbackMoney;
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
  public static ActivityRxcahrgeMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and the root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRxcahrgeMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout's own root and not the
    // parent. A given parent still supplies layout params, and the attaching is left to addView
    // below.
    View root = inflater.inflate(R.layout.activity_rxcahrge_money, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call is made on null and throws
      // NullPointerException, so a parent is required whenever attaching is asked for.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRxcahrgeMoneyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several views are absent. For
      // example, if both ll_sure and tv_card are missing, the break happens at ll_sure, because it
      // is checked first, and id still holds R.id.ll_sure.
      id = R.id.edt_money;
      EditText edtMoney = ViewBindings.findChildViewById(rootView, id);
      if (edtMoney == null) {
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

      id = R.id.ll_sure;
      LinearLayout llSure = ViewBindings.findChildViewById(rootView, id);
      if (llSure == null) {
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

      id = R.id.tv_feedback_money;
      TextView tvFeedbackMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackMoney == null) {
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

      // The cast requires the root itself to be a LinearLayout; any other root type throws
      // ClassCastException here, even though all children were found.
      return new ActivityRxcahrgeMoneyBinding((LinearLayout) rootView, edtMoney, llGuide,
          llPaymentMethod, llRechargeFangSi, llSure, tvCard, tvEndMoney, tvFeedbackMoney, tvGuide,
          tvMoneyInCard, tvPaymentMethod, tvRechargeFangSi);
    }
    // Reached only through a break. getResourceName gives the full name in package:type/entry
    // form, for example ending in id/ll_sure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
