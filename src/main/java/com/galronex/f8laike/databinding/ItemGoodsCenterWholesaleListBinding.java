/*
 * Gives typed access to the views of the item_goods_center_wholesale_list layout: two ImageViews,
 * a LineChart, a CustomHorizontalScrollView, three LinearLayouts and ten TextViews under a
 * LinearLayout root. Both inflate overloads pass the inflated root to bind. bind looks up each
 * child by id in a fixed order. It either builds the binding or throws an exception that names the
 * first id it could not find. The fields are final and set once in the private constructor, so a
 * binding keeps pointing at the view tree it was built from.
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

/**
 * Instances come only from bind, because the constructor is private. Callers read the 17 public
 * view fields directly to fill in one item.
 */
public final class ItemGoodsCenterWholesaleListBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgJiangzhang;

  @NonNull
  public final ImageView imgNoData;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LinearLayout lineChartLayout;

  @NonNull
  public final CustomHorizontalScrollView lineChartScrollview;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llWholesaleBtn;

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
   * Only stores references and creates, checks or changes no view. It relies on bind having
   * already resolved every argument to a non-null view.
   */
  private ItemGoodsCenterWholesaleListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgJiangzhang, @NonNull ImageView imgNoData, @NonNull LineChart lineChart,
      @NonNull LinearLayout lineChartLayout, @NonNull CustomHorizontalScrollView lineChartScrollview,
      @NonNull LinearLayout llDetail, @NonNull LinearLayout llWholesaleBtn,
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
    this.llWholesaleBtn = llWholesaleBtn;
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

  @NonNull
  public static ItemGoodsCenterWholesaleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything. The caller must add it to a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsCenterWholesaleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. With a parent supplied, the root still gets layout params
    // from it, and LayoutInflater returns the inflated root rather than the parent, which is the
    // view bind must receive.
    View root = inflater.inflate(R.layout.item_goods_center_wholesale_list, parent, false);
    // Attachment is done by hand with addView, so a non-null parent is required whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree that is already inflated, for example a recycled item view, and inflates
   * nothing itself.
   */
  @NonNull
  public static ItemGoodsCenterWholesaleListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in this fixed order, and the first null stops the search. For example, if
      // tv_name and tv_value3 are both absent, the search stops at tv_name and the message names
      // only tv_name.
      id = R.id.img_jiangzhang;
      // findChildViewById searches the descendants of rootView for a view with this id.
      ImageView imgJiangzhang = ViewBindings.findChildViewById(rootView, id);
      if (imgJiangzhang == null) {
        break missingId;
      }

      id = R.id.img_no_data;
      ImageView imgNoData = ViewBindings.findChildViewById(rootView, id);
      if (imgNoData == null) {
        break missingId;
      }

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

      id = R.id.ll_wholesale_btn;
      LinearLayout llWholesaleBtn = ViewBindings.findChildViewById(rootView, id);
      if (llWholesaleBtn == null) {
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

      // The cast requires the bound tree's root to be a LinearLayout. Any other root type fails
      // here with a ClassCastException, even though every child was found.
      return new ItemGoodsCenterWholesaleListBinding((LinearLayout) rootView, imgJiangzhang,
          imgNoData, lineChart, lineChartLayout, lineChartScrollview, llDetail, llWholesaleBtn,
          tvLine, tvName, tvValue1, tvValue2, tvValue3, tvValue4, tvValue5, tvValue6, tvValue7,
          tvValue8);
    }
    // Turns the numeric id into its resource name for the message, in the form
    // "com.galronex.f8laike:id/tv_value8".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception instead of returning null means every binding that is returned has
    // all 17 fields non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
