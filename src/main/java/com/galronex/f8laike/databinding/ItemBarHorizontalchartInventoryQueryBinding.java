/*
 * Binds an item layout made of a horizontal bar chart, a RecyclerView and one text view under a
 * LinearLayout root. The inflate overloads create the root and delegate to bind, which looks up
 * the three children by id and stores them in final fields.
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
import com.github.mikephil.charting.charts.HorizontalBarChart;

public final class ItemBarHorizontalchartInventoryQueryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalBarChart horizontalbarchart;

  /**
   * Only the RecyclerView itself is bound here; its adapter and layout manager are not set by this
   * class.
   */
  @NonNull
  public final RecyclerView rcvDetail;

  @NonNull
  public final TextView tvName2;

  private ItemBarHorizontalchartInventoryQueryBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalBarChart horizontalbarchart, @NonNull RecyclerView rcvDetail,
      @NonNull TextView tvName2) {
    this.rootView = rootView;
    this.horizontalbarchart = horizontalbarchart;
    this.rcvDetail = rcvDetail;
    this.tvName2 = tvName2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBarHorizontalchartInventoryQueryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be present, since addView is called on it directly
   * after inflation.
   */
  @NonNull
  public static ItemBarHorizontalchartInventoryQueryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bar_horizontalchart_inventory_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If tv_name2 alone were absent, the chart and RecyclerView lookups would succeed first and the
   * exception would name tv_name2.
   */
  @NonNull
  public static ItemBarHorizontalchartInventoryQueryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.horizontalbarchart;
      HorizontalBarChart horizontalbarchart = ViewBindings.findChildViewById(rootView, id);
      if (horizontalbarchart == null) {
        break missingId;
      }

      id = R.id.rcv_detail;
      RecyclerView rcvDetail = ViewBindings.findChildViewById(rootView, id);
      if (rcvDetail == null) {
        break missingId;
      }

      id = R.id.tv_name2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      return new ItemBarHorizontalchartInventoryQueryBinding((LinearLayout) rootView,
          horizontalbarchart, rcvDetail, tvName2);
    }
    // id here is the one whose lookup returned null, so the message points at the exact absent
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
