/*
 * Pairs the item_bar_horizontalchart layout's HorizontalBarChart, from the charting library, with
 * its TextView inside a LinearLayout root. bind finds both by ID, throwing a NullPointerException
 * named after the first missing ID, and the inflate overloads inflate the layout before calling
 * bind.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;
import com.github.mikephil.charting.charts.HorizontalBarChart;

public final class ItemBarHorizontalchartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalBarChart horizontalbarchart;

  @NonNull
  public final TextView tvName2;

  private ItemBarHorizontalchartBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalBarChart horizontalbarchart, @NonNull TextView tvName2) {
    this.rootView = rootView;
    this.horizontalbarchart = horizontalbarchart;
    this.tvName2 = tvName2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBarHorizontalchartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; the view is added to parent only when attachToParent is true, so
   * parent must be non-null then.
   */
  @NonNull
  public static ItemBarHorizontalchartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bar_horizontalchart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBarHorizontalchartBinding bind(@NonNull View rootView) {
    // Records each ID before it is looked up; with horizontalbarchart missing, the method throws
    // at once and tv_name2 is never checked.
    int id;
    missingId: {
      id = R.id.horizontalbarchart;
      HorizontalBarChart horizontalbarchart = ViewBindings.findChildViewById(rootView, id);
      if (horizontalbarchart == null) {
        break missingId;
      }

      id = R.id.tv_name2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root, otherwise ClassCastException.
      return new ItemBarHorizontalchartBinding((LinearLayout) rootView, horizontalbarchart, tvName2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
