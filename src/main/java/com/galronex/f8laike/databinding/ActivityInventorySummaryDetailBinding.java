/*
 * Binds four children of the activity_inventory_summary_detail layout (two ImageViews, a
 * RecyclerView and a SmartRefreshLayout) to final fields under a LinearLayout root. inflate
 * creates the tree and passes it to bind. bind looks each view up by id and either builds the
 * binding or throws a NullPointerException naming the first id it could not find.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityInventorySummaryDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSortBase;

  @NonNull
  public final ImageView ivSortSl;

  @NonNull
  public final RecyclerView rcvHistoryCarType;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityInventorySummaryDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSortBase, @NonNull ImageView ivSortSl,
      @NonNull RecyclerView rcvHistoryCarType, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.ivSortBase = ivSortBase;
    this.ivSortSl = ivSortSl;
    this.rcvHistoryCarType = rcvHistoryCarType;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInventorySummaryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInventorySummaryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params only. The root is returned unattached and added by
    // hand when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_inventory_summary_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInventorySummaryDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order is iv_sort_base, iv_sort_sl, rcv_history_car_type, refreshLayout. If both sort
    // views are absent, the message names iv_sort_base.
    missingId: {
      id = R.id.iv_sort_base;
      ImageView ivSortBase = ViewBindings.findChildViewById(rootView, id);
      if (ivSortBase == null) {
        break missingId;
      }

      id = R.id.iv_sort_sl;
      ImageView ivSortSl = ViewBindings.findChildViewById(rootView, id);
      if (ivSortSl == null) {
        break missingId;
      }

      id = R.id.rcv_history_car_type;
      RecyclerView rcvHistoryCarType = ViewBindings.findChildViewById(rootView, id);
      if (rcvHistoryCarType == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The LinearLayout cast is checked after the four lookups; any other root type throws
      // ClassCastException.
      return new ActivityInventorySummaryDetailBinding((LinearLayout) rootView, ivSortBase, ivSortSl,
          rcvHistoryCarType, refreshLayout);
    }
    // Reached only when the block was left by a break, since success returns inside it. The
    // message uses the full resource name of the id from the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
