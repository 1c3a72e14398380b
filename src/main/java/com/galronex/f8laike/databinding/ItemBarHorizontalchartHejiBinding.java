/*
 * Binds one chart item layout whose root is a LinearLayout, giving callers direct fields for its
 * horizontal bar chart, a nested LinearLayout named tvDaogouDetail and four text views. Each
 * inflate overload produces the root view and passes it to bind. bind resolves the six children by
 * id and builds the instance through the private constructor.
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

public final class ItemBarHorizontalchartHejiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalBarChart horizontalbarchart;

  /**
   * Typed and looked up as a LinearLayout, so callers get LinearLayout methods on it, not TextView
   * ones.
   */
  @NonNull
  public final LinearLayout tvDaogouDetail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvRetailJunkedanjia;

  @NonNull
  public final TextView tvRetailMendianzongshu;

  private ItemBarHorizontalchartHejiBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalBarChart horizontalbarchart, @NonNull LinearLayout tvDaogouDetail,
      @NonNull TextView tvName, @NonNull TextView tvName2, @NonNull TextView tvRetailJunkedanjia,
      @NonNull TextView tvRetailMendianzongshu) {
    this.rootView = rootView;
    this.horizontalbarchart = horizontalbarchart;
    this.tvDaogouDetail = tvDaogouDetail;
    this.tvName = tvName;
    this.tvName2 = tvName2;
    this.tvRetailJunkedanjia = tvRetailJunkedanjia;
    this.tvRetailMendianzongshu = tvRetailMendianzongshu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root receives no layout params from any container until it
   * is added somewhere.
   */
  @NonNull
  public static ItemBarHorizontalchartHejiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is never left to the inflater: it always gets false, which keeps its return value
   * the inflated root, and addView is called separately when attachToParent asks for it.
   */
  @NonNull
  public static ItemBarHorizontalchartHejiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bar_horizontalchart_heji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the six ids in declaration order and breaks out at the first child not found, keeping
   * that id; later ids are not looked up at all.
   */
  @NonNull
  public static ItemBarHorizontalchartHejiBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.horizontalbarchart;
      HorizontalBarChart horizontalbarchart = ViewBindings.findChildViewById(rootView, id);
      if (horizontalbarchart == null) {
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

      id = R.id.tv_name2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_retail_junkedanjia;
      TextView tvRetailJunkedanjia = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailJunkedanjia == null) {
        break missingId;
      }

      id = R.id.tv_retail_mendianzongshu;
      TextView tvRetailMendianzongshu = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailMendianzongshu == null) {
        break missingId;
      }

      // All six children exist at this point; the cast then requires rootView itself to be a
      // LinearLayout.
      return new ItemBarHorizontalchartHejiBinding((LinearLayout) rootView, horizontalbarchart,
          tvDaogouDetail, tvName, tvName2, tvRetailJunkedanjia, tvRetailMendianzongshu);
    }
    // The error text carries the resource name of the failed id, for example the entry for tv_name
    // when that TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
