/*
 * Binds the activity_wholesale_read layout: it looks up a RecyclerView, a SmartRefreshLayout and a
 * RelativeLayout under a LinearLayout root, and keeps them as final fields. Either inflate
 * overload passes the inflated root to bind, and bind builds the instance only when every lookup
 * is non-null. Otherwise it throws a NullPointerException naming the first missing id in lookup
 * order.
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

public final class ActivityWholesaleReadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the RecyclerView under R.id.rcv_history_car_type; callers attach its adapter and layout
   * manager.
   */
  @NonNull
  public final RecyclerView rcvHistoryCarType;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Private; bind calls it only after checking each view for null.
   */
  private ActivityWholesaleReadBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvHistoryCarType, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.rcvHistoryCarType = rcvHistoryCarType;
    this.refreshLayout = refreshLayout;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWholesaleReadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and the root is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWholesaleReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A true attachToParent needs a non-null parent,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_wholesale_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWholesaleReadBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes id, so a break carries the failing id to the throw. An empty lookup
    // ends binding immediately, without trying the later ids.
    missingId: {
      id = R.id.rcv_history_car_type;
      RecyclerView rcvHistoryCarType = ViewBindings.findChildViewById(rootView, id);
      if (rcvHistoryCarType == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // R.id.refreshLayout and R.id.relativeLayout below are camel-case ids. The names must match
      // the layout exactly.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // All three views are present here. The cast throws ClassCastException unless the root is a
      // LinearLayout.
      return new ActivityWholesaleReadBinding((LinearLayout) rootView, rcvHistoryCarType,
          refreshLayout, relativeLayout);
    }
    // If refreshLayout is absent, the RecyclerView lookup has already passed and id is
    // R.id.refreshLayout. The message then ends with package:id/refreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
