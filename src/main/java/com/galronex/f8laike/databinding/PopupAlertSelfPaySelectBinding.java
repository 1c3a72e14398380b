/*
 * Gives typed access to the eleven child views of the popup_alert_self_pay_select layout. These
 * are a ConstraintLayout, three ImageViews, an inner LinearLayout and six TextViews, held next to
 * the root LinearLayout. Callers inflate through one of the inflate overloads or hand an existing
 * tree to bind. bind resolves the children in a fixed order and builds the instance only when none
 * is missing. Because every field is final and is set once in the private constructor, the
 * instance never changes which views it points to.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class PopupAlertSelfPaySelectBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; it is separate from the inner llSelfPaySyje
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clSelfPayInfo;

  @NonNull
  public final ImageView ivPayOnline;

  @NonNull
  public final ImageView ivPayVip;

  @NonNull
  public final ImageView ivVipPayCancel;

  @NonNull
  public final LinearLayout llSelfPaySyje;

  @NonNull
  public final TextView tvPayCancel;

  @NonNull
  public final TextView tvSelfJsje;

  @NonNull
  public final TextView tvSelfMoney;

  @NonNull
  public final TextView tvSelfTempJsje;

  @NonNull
  public final TextView tvVipPayJe;

  @NonNull
  public final TextView tvVipPayJsje;

  /**
   * This constructor is private, so bind is the only way to create an instance, and bind has
   * already checked every argument.
   */
  private PopupAlertSelfPaySelectBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clSelfPayInfo, @NonNull ImageView ivPayOnline,
      @NonNull ImageView ivPayVip, @NonNull ImageView ivVipPayCancel,
      @NonNull LinearLayout llSelfPaySyje, @NonNull TextView tvPayCancel,
      @NonNull TextView tvSelfJsje, @NonNull TextView tvSelfMoney, @NonNull TextView tvSelfTempJsje,
      @NonNull TextView tvVipPayJe, @NonNull TextView tvVipPayJsje) {
    this.rootView = rootView;
    this.clSelfPayInfo = clSelfPayInfo;
    this.ivPayOnline = ivPayOnline;
    this.ivPayVip = ivPayVip;
    this.ivVipPayCancel = ivVipPayCancel;
    this.llSelfPaySyje = llSelfPaySyje;
    this.tvPayCancel = tvPayCancel;
    this.tvSelfJsje = tvSelfJsje;
    this.tvSelfMoney = tvSelfMoney;
    this.tvSelfTempJsje = tvSelfTempJsje;
    this.tvVipPayJe = tvVipPayJe;
    this.tvVipPayJsje = tvVipPayJsje;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAlertSelfPaySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attaching. The root
    // then loses any layout_* attributes set on it in XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAlertSelfPaySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false is passed to the inflater on purpose: a non-null parent still produces correct
    // layout params, and the attaching happens separately below. Passing true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.popup_alert_self_pay_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAlertSelfPaySelectBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path, skipping the
    // lookups after it and the constructor.
    missingId: {
      id = R.id.cl_self_pay_info;
      // findChildViewById is generic, so the result is cast to the declared type. A view that has
      // this id but a different class causes a ClassCastException, not the missing-view error.
      ConstraintLayout clSelfPayInfo = ViewBindings.findChildViewById(rootView, id);
      if (clSelfPayInfo == null) {
        break missingId;
      }

      id = R.id.iv_pay_online;
      ImageView ivPayOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivPayOnline == null) {
        break missingId;
      }

      id = R.id.iv_pay_vip;
      ImageView ivPayVip = ViewBindings.findChildViewById(rootView, id);
      if (ivPayVip == null) {
        break missingId;
      }

      id = R.id.iv_vip_pay_cancel;
      ImageView ivVipPayCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivVipPayCancel == null) {
        break missingId;
      }

      // An inner LinearLayout looked up like any other child. The cast on the root at the end does
      // not cover it.
      id = R.id.ll_self_pay_syje;
      LinearLayout llSelfPaySyje = ViewBindings.findChildViewById(rootView, id);
      if (llSelfPaySyje == null) {
        break missingId;
      }

      id = R.id.tv_pay_cancel;
      TextView tvPayCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvPayCancel == null) {
        break missingId;
      }

      id = R.id.tv_self_jsje;
      TextView tvSelfJsje = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfJsje == null) {
        break missingId;
      }

      id = R.id.tv_self_money;
      TextView tvSelfMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfMoney == null) {
        break missingId;
      }

      id = R.id.tv_self_temp_jsje;
      TextView tvSelfTempJsje = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfTempJsje == null) {
        break missingId;
      }

      id = R.id.tv_vip_pay_je;
      TextView tvVipPayJe = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPayJe == null) {
        break missingId;
      }

      // This is the last of the eleven lookups. If several views are missing, only the first in
      // this order (cl_self_pay_info first) is reported.
      id = R.id.tv_vip_pay_jsje;
      TextView tvVipPayJsje = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPayJsje == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Many of them share the
      // TextView type, so a swap would still compile.
      return new PopupAlertSelfPaySelectBinding((LinearLayout) rootView, clSelfPayInfo, ivPayOnline,
          ivPayVip, ivVipPayCancel, llSelfPaySyje, tvPayCancel, tvSelfJsje, tvSelfMoney,
          tvSelfTempJsje, tvVipPayJe, tvVipPayJsje);
    }
    // getResourceName turns the int id kept from the failed step into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
