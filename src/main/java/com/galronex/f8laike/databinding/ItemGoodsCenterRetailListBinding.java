/*
 * Wraps the item_goods_center_retail_list layout and keeps each of its children in a public final
 * field. Its LinearLayout root holds two ImageViews, a LineChart, two nested LinearLayouts, a
 * CustomHorizontalScrollView and ten TextViews. The inflate overloads produce the root and hand it
 * to bind, which looks up all sixteen children by id in declaration order. If any child is absent,
 * bind throws instead of returning, so holders of an instance can use every field without null
 * checks.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;
import com.github.mikephil.charting.charts.LineChart;
import com.rmondjone.locktableview.CustomHorizontalScrollView;

public final class ItemGoodsCenterRetailListBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgJiangzhang;

  @NonNull
  public final ImageView imgNoData;

  /**
   * A chart view from the MPAndroidChart library. This class only stores the reference and sets
   * none of its data or styling.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LinearLayout lineChartLayout;

  @NonNull
  public final CustomHorizontalScrollView lineChartScrollview;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final TextView tvValue2;

  @NonNull
  public final TextView tvValue3;

  @NonNull
  public final TextView tvValue4;

  @NonNull
  public final TextView tvValue5;

  @NonNull
  public final TextView tvValue6;

  @NonNull
  public final TextView tvValue7;

  @NonNull
  public final TextView tvValue8;

  /**
   * Only bind calls this, with every argument already checked for null.
   */
  private ItemGoodsCenterRetailListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgJiangzhang, @NonNull ImageView imgNoData, @NonNull LineChart lineChart,
      @NonNull LinearLayout lineChartLayout,
      @NonNull CustomHorizontalScrollView lineChartScrollview, @NonNull LinearLayout llDetail,
      @NonNull TextView tvLine, @NonNull TextView tvName, @NonNull TextView tvValue1,
      @NonNull TextView tvValue2, @NonNull TextView tvValue3, @NonNull TextView tvValue4,
      @NonNull TextView tvValue5, @NonNull TextView tvValue6, @NonNull TextView tvValue7,
      @NonNull TextView tvValue8) {
    this.rootView = rootView;
    this.imgJiangzhang = imgJiangzhang;
    this.imgNoData = imgNoData;
    this.lineChart = lineChart;
    this.lineChartLayout = lineChartLayout;
    this.lineChartScrollview = lineChartScrollview;
    this.llDetail = llDetail;
    this.tvLine = tvLine;
    this.tvName = tvName;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
    this.tvValue4 = tvValue4;
    this.tvValue5 = tvValue5;
    this.tvValue6 = tvValue6;
    this.tvValue7 = tvValue7;
    this.tvValue8 = tvValue8;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attachment, so the root's layout_
   * attributes have no container to produce layout params.
   */
  @NonNull
  public static ItemGoodsCenterRetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsCenterRetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false gives the root layout params suited to
    // parent, yet still returns the root itself for bind.
    View root = inflater.inflate(R.layout.item_goods_center_retail_list, parent, false);
    // When this is true, parent must be non-null, since addView is called on it. The view is
    // attached before bind runs, so a failed bind leaves it inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsCenterRetailListBinding bind(@NonNull View rootView) {
    // Look up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // A break from this block skips the constructor and lands on the error path, with id set to
    // the lookup that failed.
    missingId: {
      id = R.id.img_jiangzhang;
      ImageView imgJiangzhang = ViewBindings.findChildViewById(rootView, id);
      if (imgJiangzhang == null) {
        break missingId;
      }

      id = R.id.img_no_data;
      ImageView imgNoData = ViewBindings.findChildViewById(rootView, id);
      if (imgNoData == null) {
        break missingId;
      }

      // findChildViewById is generic, so the cast to LineChart happens at this assignment. A view
      // with this id but of another type throws ClassCastException here rather than returning
      // null.
      id = R.id.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.line_chart_layout;
      LinearLayout lineChartLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineChartLayout == null) {
        break missingId;
      }

      // Likewise, the view found under this id must be a CustomHorizontalScrollView, or the
      // implicit cast fails.
      id = R.id.line_chart_scrollview;
      CustomHorizontalScrollView lineChartScrollview = ViewBindings.findChildViewById(rootView, id);
      if (lineChartScrollview == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_value1;
      TextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tv_value2;
      TextView tvValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue2 == null) {
        break missingId;
      }

      id = R.id.tv_value3;
      TextView tvValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue3 == null) {
        break missingId;
      }

      id = R.id.tv_value4;
      TextView tvValue4 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue4 == null) {
        break missingId;
      }

      id = R.id.tv_value5;
      TextView tvValue5 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue5 == null) {
        break missingId;
      }

      id = R.id.tv_value6;
      TextView tvValue6 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue6 == null) {
        break missingId;
      }

      id = R.id.tv_value7;
      TextView tvValue7 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue7 == null) {
        break missingId;
      }

      id = R.id.tv_value8;
      TextView tvValue8 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue8 == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the root must also be a LinearLayout, or
      // this cast throws ClassCastException.
      return new ItemGoodsCenterRetailListBinding((LinearLayout) rootView, imgJiangzhang,
          imgNoData, lineChart, lineChartLayout, lineChartScrollview, llDetail, tvLine, tvName,
          tvValue1, tvValue2, tvValue3, tvValue4, tvValue5, tvValue6, tvValue7, tvValue8);
    }
    // Example: if the first four children resolve but line_chart_scrollview does not, id holds
    // that id and the message ends with package:id/line_chart_scrollview. getResourceName itself
    // throws if the resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
