/*
 * Builds a typed holder for a LinearLayout-rooted layout with twelve required children: a header
 * image, four LinearLayouts, a RecyclerView inside a SmartRefreshLayout, a RelativeLayout and four
 * text views. inflate builds the tree and passes it to bind. bind resolves each child by id in
 * declaration order and returns a fully populated instance. If one id is absent, bind throws a
 * NullPointerException naming the first id it could not find.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Only bind creates instances, so all twelve child fields are non-null and never reassigned.
 */
public final class ActivityBalanceStatementNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * img_header, tv_card, tv_money, tv_name and tv_yxq are the same ids used in
   * ActivityBalanceStatementBinding. Lookups are scoped to this binding's rootView, so the shared
   * ids do not collide.
   */
  @NonNull
  public final ImageFilterView imgHeader;

  /**
   * The four LinearLayouts from here to llRechargeRefund are resolved in this order, so a missing
   * ll_adjustment is reported before ll_recharge.
   */
  @NonNull
  public final LinearLayout llAdjustment;

  @NonNull
  public final LinearLayout llMemberBalance;

  @NonNull
  public final LinearLayout llRecharge;

  @NonNull
  public final LinearLayout llRechargeRefund;

  @NonNull
  public final RecyclerView rcv;

  /**
   * Found by the camel-case id refreshLayout, which ActivityCaigouhuizongDetailBinding also uses.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvYxq;

  /**
   * Copies the twelve views into fields without checks; every argument has already passed bind's
   * null tests.
   */
  private ActivityBalanceStatementNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageFilterView imgHeader, @NonNull LinearLayout llAdjustment,
      @NonNull LinearLayout llMemberBalance, @NonNull LinearLayout llRecharge,
      @NonNull LinearLayout llRechargeRefund, @NonNull RecyclerView rcv,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView tvCard, @NonNull TextView tvMoney, @NonNull TextView tvName,
      @NonNull TextView tvYxq) {
    this.rootView = rootView;
    this.imgHeader = imgHeader;
    this.llAdjustment = llAdjustment;
    this.llMemberBalance = llMemberBalance;
    this.llRecharge = llRecharge;
    this.llRechargeRefund = llRechargeRefund;
    this.rcv = rcv;
    this.refreshLayout = refreshLayout;
    this.relativeLayout = relativeLayout;
    this.tvCard = tvCard;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvYxq = tvYxq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the top LinearLayout rather than any child field.
    return rootView;
  }

  @NonNull
  public static ActivityBalanceStatementNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalanceStatementNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root that bind expects, even when a
    // parent is supplied for layout params.
    View root = inflater.inflate(R.layout.activity_balance_statement_new, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBalanceStatementNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the exception.
    int id;
    missingId: {
      // The first failing lookup stops the block, so later ids are never searched once one is
      // missing.
      id = R.id.img_header;
      ImageFilterView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.ll_adjustment;
      LinearLayout llAdjustment = ViewBindings.findChildViewById(rootView, id);
      if (llAdjustment == null) {
        break missingId;
      }

      id = R.id.ll_member_balance;
      LinearLayout llMemberBalance = ViewBindings.findChildViewById(rootView, id);
      if (llMemberBalance == null) {
        break missingId;
      }

      id = R.id.ll_recharge;
      LinearLayout llRecharge = ViewBindings.findChildViewById(rootView, id);
      if (llRecharge == null) {
        break missingId;
      }

      id = R.id.ll_recharge_refund;
      LinearLayout llRechargeRefund = ViewBindings.findChildViewById(rootView, id);
      if (llRechargeRefund == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      // The id names refreshLayout and relativeLayout are written in camel case, and the exception
      // message shows them that way.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.tv_card;
      TextView tvCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_yxq;
      TextView tvYxq = ViewBindings.findChildViewById(rootView, id);
      if (tvYxq == null) {
        break missingId;
      }

      // Runs only after all twelve lookups succeed; a root of another type throws a
      // ClassCastException here.
      return new ActivityBalanceStatementNewBinding((LinearLayout) rootView, imgHeader,
          llAdjustment, llMemberBalance, llRecharge, llRechargeRefund, rcv, refreshLayout,
          relativeLayout, tvCard, tvMoney, tvName, tvYxq);
    }
    // id is left at the lookup that failed, and getResourceName turns it into a package:type/name
    // string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
