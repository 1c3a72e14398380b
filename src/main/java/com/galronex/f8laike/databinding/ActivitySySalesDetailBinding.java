/*
 * Gives typed access to the activity_sy_sales_detail layout: a LinearLayout root and thirteen
 * child views, which are one LinearLayout, two RecyclerViews and ten TextViews. The inflate
 * overloads build the tree and pass its root to bind. bind resolves each child by id in
 * declaration order and constructs the binding only when all are found; otherwise it throws,
 * naming the first missing id. Five ids (tv_dy, tv_record_code, tv_vip, tv_yysj, tv_zdrq) are also
 * resolved by ActivitySyJcdDetailBinding.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ActivitySySalesDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot with the narrower LinearLayout type, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llOrderKuwei;

  /**
   * rcvGoods and rcvMoney are only located here: no adapter or layout manager is set. A
   * RecyclerView lays out no items until its caller supplies a layout manager.
   */
  @NonNull
  public final RecyclerView rcvGoods;

  @NonNull
  public final RecyclerView rcvMoney;

  @NonNull
  public final TextView tvDy;

  @NonNull
  public final TextView tvKuwei;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvRecordCode;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSyy;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final TextView tvYysj;

  @NonNull
  public final TextView tvZdrq;

  @NonNull
  public final TextView tvZdth;

  /**
   * Argument order must match the call at the end of bind. Ten consecutive parameters are
   * TextViews and two are RecyclerViews, so a swap would compile and silently bind the wrong
   * views.
   */
  private ActivitySySalesDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOrderKuwei, @NonNull RecyclerView rcvGoods,
      @NonNull RecyclerView rcvMoney, @NonNull TextView tvDy, @NonNull TextView tvKuwei,
      @NonNull TextView tvPrint, @NonNull TextView tvRecordCode, @NonNull TextView tvRemark,
      @NonNull TextView tvSyy, @NonNull TextView tvVip, @NonNull TextView tvYysj,
      @NonNull TextView tvZdrq, @NonNull TextView tvZdth) {
    this.rootView = rootView;
    this.llOrderKuwei = llOrderKuwei;
    this.rcvGoods = rcvGoods;
    this.rcvMoney = rcvMoney;
    this.tvDy = tvDy;
    this.tvKuwei = tvKuwei;
    this.tvPrint = tvPrint;
    this.tvRecordCode = tvRecordCode;
    this.tvRemark = tvRemark;
    this.tvSyy = tvSyy;
    this.tvVip = tvVip;
    this.tvYysj = tvYysj;
    this.tvZdrq = tvZdrq;
    this.tvZdth = tvZdth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySySalesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySySalesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching separately keeps the returned view as
    // the layout root that bind needs. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_sy_sales_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySySalesDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_order_kuwei;
      // Lookups search rootView's descendants and yield null when an id is absent. Checks run in
      // field order, so if rcv_money and tv_zdth were both missing, only rcv_money would be
      // reported.
      LinearLayout llOrderKuwei = ViewBindings.findChildViewById(rootView, id);
      if (llOrderKuwei == null) {
        break missingId;
      }

      id = R.id.rcv_goods;
      RecyclerView rcvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rcvGoods == null) {
        break missingId;
      }

      id = R.id.rcv_money;
      RecyclerView rcvMoney = ViewBindings.findChildViewById(rootView, id);
      if (rcvMoney == null) {
        break missingId;
      }

      id = R.id.tv_dy;
      TextView tvDy = ViewBindings.findChildViewById(rootView, id);
      if (tvDy == null) {
        break missingId;
      }

      id = R.id.tv_kuwei;
      TextView tvKuwei = ViewBindings.findChildViewById(rootView, id);
      if (tvKuwei == null) {
        break missingId;
      }

      id = R.id.tv_print;
      TextView tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

      id = R.id.tv_record_code;
      TextView tvRecordCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordCode == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_syy;
      TextView tvSyy = ViewBindings.findChildViewById(rootView, id);
      if (tvSyy == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.tv_yysj;
      TextView tvYysj = ViewBindings.findChildViewById(rootView, id);
      if (tvYysj == null) {
        break missingId;
      }

      id = R.id.tv_zdrq;
      TextView tvZdrq = ViewBindings.findChildViewById(rootView, id);
      if (tvZdrq == null) {
        break missingId;
      }

      id = R.id.tv_zdth;
      TextView tvZdth = ViewBindings.findChildViewById(rootView, id);
      if (tvZdth == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other type throws ClassCastException here rather
      // than the missing-view error.
      return new ActivitySySalesDetailBinding((LinearLayout) rootView, llOrderKuwei, rcvGoods,
          rcvMoney, tvDy, tvKuwei, tvPrint, tvRecordCode, tvRemark, tvSyy, tvVip, tvYysj, tvZdrq,
          tvZdth);
    }
    // Reached only via a break, with id still set to the failed lookup, whose full resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
