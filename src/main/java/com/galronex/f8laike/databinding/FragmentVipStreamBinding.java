/*
 * Binds the fragment_vip_stream layout to a holder with seven required children: four
 * LinearLayouts, a RecyclerView, a SmartRefreshLayout and a RelativeLayout. The inflate overloads
 * inflate the layout, optionally attach it to a parent and pass the root to bind, which resolves
 * each child by ID in a fixed order. Any absent child stops binding with a NullPointerException
 * naming that ID, so a holder is built only once all seven references are present.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentVipStreamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Private, so instances come only from bind, which guarantees every argument is a non-null view
   * found under rootView.
   */
  private FragmentVipStreamBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAdjustment, @NonNull LinearLayout llMemberBalance,
      @NonNull LinearLayout llRecharge, @NonNull LinearLayout llRechargeRefund,
      @NonNull RecyclerView rcv, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.llAdjustment = llAdjustment;
    this.llMemberBalance = llMemberBalance;
    this.llRecharge = llRecharge;
    this.llRechargeRefund = llRechargeRefund;
    this.rcv = rcv;
    this.refreshLayout = refreshLayout;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets layout parameters from it. Attaching is left false
    // because the inflater would otherwise return the parent, not the inflated root that bind must
    // receive.
    View root = inflater.inflate(R.layout.fragment_vip_stream, parent, false);
    if (attachToParent) {
      // Attaching is done by hand here, which requires parent to be non-null whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipStreamBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // Lookup order decides which ID is reported. If both ll_adjustment and rcv are absent, the
      // block exits at ll_adjustment and rcv is never searched.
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

      // The cast requires the layout's root to be a LinearLayout. Any other root type fails here
      // with a ClassCastException instead of the missing-view error.
      return new FragmentVipStreamBinding((LinearLayout) rootView, llAdjustment, llMemberBalance,
          llRecharge, llRechargeRefund, rcv, refreshLayout, relativeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
