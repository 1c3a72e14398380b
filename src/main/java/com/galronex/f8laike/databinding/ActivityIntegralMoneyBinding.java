/*
 * Binds the activity_integral_money layout under a LinearLayout root, exposing a RecyclerView, a
 * SmartRefreshLayout, a RelativeLayout, a LinearLayout and two TextViews through final fields.
 * Callers either inflate the layout or bind a tree that already exists. bind resolves the six ids
 * in the order the fields are declared, then either constructs the binding with all of them or
 * throws a NullPointerException naming the first missing id. No listeners, adapters or other state
 * are set here; the class only collects references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityIntegralMoneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Typed as LinearLayout. The assignment in bind casts whatever view has the id tv_daogou_detail,
   * so a view of another type under that id throws ClassCastException at that lookup.
   */
  @NonNull
  public final LinearLayout tvDaogouDetail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTotal;

  private ActivityIntegralMoneyBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcv,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout relativeLayout,
      @NonNull LinearLayout tvDaogouDetail, @NonNull TextView tvName, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.rcv = rcv;
    this.refreshLayout = refreshLayout;
    this.relativeLayout = relativeLayout;
    this.tvDaogouDetail = tvDaogouDetail;
    this.tvName = tvName;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntegralMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegralMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the root's layout params. attachToParent true with a null parent
    // throws a NullPointerException from addView.
    View root = inflater.inflate(R.layout.activity_integral_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntegralMoneyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception below.
    int id;
    missingId: {
      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // findChildViewById walks the whole subtree under the root, so each id is found however
      // deeply it is nested. Failures are reported in lookup order, not in nesting order.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.tv_daogou_detail;
      LinearLayout tvDaogouDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDaogouDetail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The LinearLayout cast is the last point of failure. It throws ClassCastException rather
      // than the missing-view error.
      return new ActivityIntegralMoneyBinding((LinearLayout) rootView, rcv, refreshLayout,
          relativeLayout, tvDaogouDetail, tvName, tvTotal);
    }
    // Example: a tree lacking both tv_name and tv_total reports tv_name, because the block breaks
    // at the first failure and id never advances past it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
