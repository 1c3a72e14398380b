package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The type Activity today sales volume binding.
 */
public final class ActivityTodaySalesVolumeBinding implements ViewBinding {
  private final LinearLayout rootView;
  
  /**
   * The Center rl.
   */
  public final RelativeLayout centerRl;
  
  /**
   * The Refresh layout.
   */
  public final SmartRefreshLayout refreshLayout;
  
  /**
   * The Rv today sales.
   */
  public final RecyclerView rvTodaySales;
  
  /**
   * The Status bar view.
   */
  public final LinearLayout statusBarView;
  
  /**
   * The Title back.
   */
  public final LinearLayout titleBack;
  
  /**
   * The Title name.
   */
  public final TextView titleName;
  
  /**
   * The Top right iv.
   */
  public final ImageView topRightIv;
  
  /**
   * The Top right tv.
   */
  public final TextView topRightTv;
  
  /**
   * The Tv time.
   */
  public final TextView tvTime;
  
  /**
   * Private so every instance comes from bind, with all nine views already found.
   */
  private ActivityTodaySalesVolumeBinding(LinearLayout rootView, RelativeLayout centerRl,
      SmartRefreshLayout refreshLayout, RecyclerView rvTodaySales, LinearLayout statusBarView,
      LinearLayout titleBack, TextView titleName, ImageView topRightIv, TextView topRightTv,
      TextView tvTime) {
    this.rootView = rootView;
    this.centerRl = centerRl;
    this.refreshLayout = refreshLayout;
    this.rvTodaySales = rvTodaySales;
    this.statusBarView = statusBarView;
    this.titleBack = titleBack;
    this.titleName = titleName;
    this.topRightIv = topRightIv;
    this.topRightTv = topRightTv;
    this.tvTime = tvTime;
  }
  
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
  
  /**
   * Inflate activity today sales volume binding.
   *
   * @param inflater the inflater
   * @return the activity today sales volume binding
   */
  public static ActivityTodaySalesVolumeBinding inflate(LayoutInflater inflater) {
    // The null parent means the root's layout_* attributes from XML are not applied.
    return inflate(inflater, null, false);
  }
  
  /**
   * Inflate activity today sales volume binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the activity today sales volume binding
   */
  public static ActivityTodaySalesVolumeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached so the parent can still provide LayoutParams; the attach is a separate
    // step.
    View root = inflater.inflate(R.layout.activity_today_sales_volume, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
  
  /**
   * Bind activity today sales volume binding.
   *
   * @param rootView the root view
   * @return the activity today sales volume binding
   */
  public static ActivityTodaySalesVolumeBinding bind(View rootView) {
    int id;
    missingId: {
      // Ids here mix snake case (center_rl) and camel case (titleBack, tvTime). Each must match
      // the layout exactly. id tracks the current lookup so that a break leaves it on the first
      // missing view.
      id = R.id.center_rl;
      RelativeLayout centerRl = ViewBindings.findChildViewById(rootView, id);
      if (centerRl == null) {
        break missingId;
      }
      
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      
      id = R.id.rv_today_sales;
      RecyclerView rvTodaySales = ViewBindings.findChildViewById(rootView, id);
      if (rvTodaySales == null) {
        break missingId;
      }
      
      // The views with ids statusBarView and titleBack must be LinearLayouts; another view type
      // fails with ClassCastException on assignment.
      id = R.id.statusBarView;
      LinearLayout statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }
      
      id = R.id.titleBack;
      LinearLayout titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }
      
      id = R.id.titleName;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }
      
      id = R.id.top_right_iv;
      ImageView topRightIv = ViewBindings.findChildViewById(rootView, id);
      if (topRightIv == null) {
        break missingId;
      }
      
      id = R.id.top_right_tv;
      TextView topRightTv = ViewBindings.findChildViewById(rootView, id);
      if (topRightTv == null) {
        break missingId;
      }
      
      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }
      
      // Throws ClassCastException unless the root of activity_today_sales_volume is a
      // LinearLayout.
      return new ActivityTodaySalesVolumeBinding((LinearLayout) rootView, centerRl, refreshLayout,
          rvTodaySales, statusBarView, titleBack, titleName, topRightIv, topRightTv, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the failing int id back into its name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
