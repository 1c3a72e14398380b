/*
 * Gives typed access to the 28 child views of the goods center overview layout and to its
 * RelativeLayout root. The children are an ImageView, two LinearLayouts, a LineChart, a
 * CustomHorizontalScrollView, a RecyclerView, a ScrollView and 21 TextViews. The inflate overloads
 * build the tree and hand it to bind. bind looks up every child in declaration order and either
 * passes all of them to the private constructor or throws naming the first missing id. The result
 * has no optional fields: a layout variant lacking any one of these ids cannot be bound.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;
import com.github.mikephil.charting.charts.LineChart;
import com.rmondjone.locktableview.CustomHorizontalScrollView;

public final class FragmentGoodsCenterOverviewBinding implements ViewBinding {
  /**
   * Unlike the children, the root is not looked up. It is the view passed to bind, cast, and it is
   * exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgNoData;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LinearLayout lineChartLayout;

  @NonNull
  public final CustomHorizontalScrollView lineChartScrollview;

  @NonNull
  public final LinearLayout llEmptyShow;

  @NonNull
  public final RecyclerView rvGoodsFjsx;

  @NonNull
  public final ScrollView slShowMain;

  /**
   * The three tv_goods_tm views are separate fields, with no array. Adding a fourth means a new
   * field, constructor parameter, lookup and constructor argument.
   */
  @NonNull
  public final TextView tvGoodsTm1;

  @NonNull
  public final TextView tvGoodsTm2;

  @NonNull
  public final TextView tvGoodsTm3;

  /**
   * The eight tv_one_value views, numbered 1 to 8, follow the same one-field-per-id pattern as the
   * tv_goods_tm group.
   */
  @NonNull
  public final TextView tvOneValue1;

  @NonNull
  public final TextView tvOneValue2;

  @NonNull
  public final TextView tvOneValue3;

  @NonNull
  public final TextView tvOneValue4;

  @NonNull
  public final TextView tvOneValue5;

  @NonNull
  public final TextView tvOneValue6;

  @NonNull
  public final TextView tvOneValue7;

  @NonNull
  public final TextView tvOneValue8;

  /**
   * The tv_three_value fields sort by name, so tvThreeValue10 sits between 1 and 2 here, in the
   * constructor and in bind. Argument order must match parameter order: every parameter is a
   * TextView, so a swap would still compile and silently bind the wrong view.
   */
  @NonNull
  public final TextView tvThreeValue1;

  @NonNull
  public final TextView tvThreeValue10;

  @NonNull
  public final TextView tvThreeValue2;

  @NonNull
  public final TextView tvThreeValue3;

  @NonNull
  public final TextView tvThreeValue4;

  @NonNull
  public final TextView tvThreeValue5;

  @NonNull
  public final TextView tvThreeValue6;

  @NonNull
  public final TextView tvThreeValue7;

  @NonNull
  public final TextView tvThreeValue8;

  @NonNull
  public final TextView tvThreeValue9;

  /**
   * Takes 29 views in a fixed positional order and stores each as given. Only bind calls it, and
   * only after every lookup succeeded, so no field ends up null.
   */
  private FragmentGoodsCenterOverviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgNoData, @NonNull LineChart lineChart,
      @NonNull LinearLayout lineChartLayout,
      @NonNull CustomHorizontalScrollView lineChartScrollview,
      @NonNull LinearLayout llEmptyShow, @NonNull RecyclerView rvGoodsFjsx,
      @NonNull ScrollView slShowMain, @NonNull TextView tvGoodsTm1, @NonNull TextView tvGoodsTm2,
      @NonNull TextView tvGoodsTm3, @NonNull TextView tvOneValue1, @NonNull TextView tvOneValue2,
      @NonNull TextView tvOneValue3, @NonNull TextView tvOneValue4, @NonNull TextView tvOneValue5,
      @NonNull TextView tvOneValue6, @NonNull TextView tvOneValue7, @NonNull TextView tvOneValue8,
      @NonNull TextView tvThreeValue1, @NonNull TextView tvThreeValue10,
      @NonNull TextView tvThreeValue2, @NonNull TextView tvThreeValue3,
      @NonNull TextView tvThreeValue4, @NonNull TextView tvThreeValue5,
      @NonNull TextView tvThreeValue6, @NonNull TextView tvThreeValue7,
      @NonNull TextView tvThreeValue8, @NonNull TextView tvThreeValue9) {
    this.rootView = rootView;
    this.imgNoData = imgNoData;
    this.lineChart = lineChart;
    this.lineChartLayout = lineChartLayout;
    this.lineChartScrollview = lineChartScrollview;
    this.llEmptyShow = llEmptyShow;
    this.rvGoodsFjsx = rvGoodsFjsx;
    this.slShowMain = slShowMain;
    this.tvGoodsTm1 = tvGoodsTm1;
    this.tvGoodsTm2 = tvGoodsTm2;
    this.tvGoodsTm3 = tvGoodsTm3;
    this.tvOneValue1 = tvOneValue1;
    this.tvOneValue2 = tvOneValue2;
    this.tvOneValue3 = tvOneValue3;
    this.tvOneValue4 = tvOneValue4;
    this.tvOneValue5 = tvOneValue5;
    this.tvOneValue6 = tvOneValue6;
    this.tvOneValue7 = tvOneValue7;
    this.tvOneValue8 = tvOneValue8;
    this.tvThreeValue1 = tvThreeValue1;
    this.tvThreeValue10 = tvThreeValue10;
    this.tvThreeValue2 = tvThreeValue2;
    this.tvThreeValue3 = tvThreeValue3;
    this.tvThreeValue4 = tvThreeValue4;
    this.tvThreeValue5 = tvThreeValue5;
    this.tvThreeValue6 = tvThreeValue6;
    this.tvThreeValue7 = tvThreeValue7;
    this.tvThreeValue8 = tvThreeValue8;
    this.tvThreeValue9 = tvThreeValue9;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodsCenterOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodsCenterOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here, because attachToRoot is false. addView
    // below attaches the view when requested, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_goods_center_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodsCenterOverviewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before the lookup, so a break leaves id naming the failed view. The search
    // stops at the first miss; later ids are not checked and are not reported even if they are
    // also absent.
    missingId: {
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
      // CustomHorizontalScrollView comes from the locktableview library. findChildViewById's
      // generic result is cast to it on assignment, so a view with this id but another class
      // throws ClassCastException instead of the missing-view message.
      CustomHorizontalScrollView lineChartScrollview = ViewBindings.findChildViewById(rootView, id);
      if (lineChartScrollview == null) {
        break missingId;
      }

      id = R.id.ll_empty_show;
      LinearLayout llEmptyShow = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyShow == null) {
        break missingId;
      }

      id = R.id.rv_goods_fjsx;
      RecyclerView rvGoodsFjsx = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodsFjsx == null) {
        break missingId;
      }

      id = R.id.sl_show_main;
      ScrollView slShowMain = ViewBindings.findChildViewById(rootView, id);
      if (slShowMain == null) {
        break missingId;
      }

      id = R.id.tv_goods_tm1;
      TextView tvGoodsTm1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTm1 == null) {
        break missingId;
      }

      id = R.id.tv_goods_tm2;
      TextView tvGoodsTm2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTm2 == null) {
        break missingId;
      }

      id = R.id.tv_goods_tm3;
      TextView tvGoodsTm3 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTm3 == null) {
        break missingId;
      }

      id = R.id.tv_one_value1;
      TextView tvOneValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOneValue1 == null) {
        break missingId;
      }

      id = R.id.tv_one_value2;
      TextView tvOneValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOneValue2 == null) {
        break missingId;
      }

      id = R.id.tv_one_value3;
      TextView tvOneValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvOneValue3 == null) {
        break missingId;
      }

      id = R.id.tv_one_value4;
      TextView tvOneValue4 = ViewBindings.findChildViewById(rootView, id);
      if (tvOneValue4 == null) {
        break missingId;
      }

      id = R.id.tv_one_value5;
      TextView tvOneValue5 = ViewBindings.findChildViewById(rootView, id);
      if (tvOneValue5 == null) {
        break missingId;
      }

      id = R.id.tv_one_value6;
      TextView tvOneValue6 = ViewBindings.findChildViewById(rootView, id);
      if (tvOneValue6 == null) {
        break missingId;
      }

      id = R.id.tv_one_value7;
      TextView tvOneValue7 = ViewBindings.findChildViewById(rootView, id);
      if (tvOneValue7 == null) {
        break missingId;
      }

      id = R.id.tv_one_value8;
      TextView tvOneValue8 = ViewBindings.findChildViewById(rootView, id);
      if (tvOneValue8 == null) {
        break missingId;
      }

      id = R.id.tv_three_value1;
      TextView tvThreeValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeValue1 == null) {
        break missingId;
      }

      // tv_three_value10 is checked right after tv_three_value1. If both it and tv_three_value2
      // are missing, the message names tv_three_value10.
      id = R.id.tv_three_value10;
      TextView tvThreeValue10 = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeValue10 == null) {
        break missingId;
      }

      id = R.id.tv_three_value2;
      TextView tvThreeValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeValue2 == null) {
        break missingId;
      }

      id = R.id.tv_three_value3;
      TextView tvThreeValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeValue3 == null) {
        break missingId;
      }

      id = R.id.tv_three_value4;
      TextView tvThreeValue4 = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeValue4 == null) {
        break missingId;
      }

      id = R.id.tv_three_value5;
      TextView tvThreeValue5 = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeValue5 == null) {
        break missingId;
      }

      id = R.id.tv_three_value6;
      TextView tvThreeValue6 = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeValue6 == null) {
        break missingId;
      }

      id = R.id.tv_three_value7;
      TextView tvThreeValue7 = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeValue7 == null) {
        break missingId;
      }

      id = R.id.tv_three_value8;
      TextView tvThreeValue8 = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeValue8 == null) {
        break missingId;
      }

      id = R.id.tv_three_value9;
      TextView tvThreeValue9 = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeValue9 == null) {
        break missingId;
      }

      // This is reached only after all 28 lookups succeed. The root cast requires the layout's
      // top-level view to be a RelativeLayout.
      return new FragmentGoodsCenterOverviewBinding((RelativeLayout) rootView, imgNoData, lineChart,
          lineChartLayout, lineChartScrollview, llEmptyShow, rvGoodsFjsx, slShowMain,
          tvGoodsTm1, tvGoodsTm2, tvGoodsTm3, tvOneValue1, tvOneValue2, tvOneValue3, tvOneValue4,
          tvOneValue5, tvOneValue6, tvOneValue7, tvOneValue8, tvThreeValue1, tvThreeValue10,
          tvThreeValue2, tvThreeValue3, tvThreeValue4, tvThreeValue5, tvThreeValue6, tvThreeValue7,
          tvThreeValue8, tvThreeValue9);
    }
    // getResourceName converts the numeric id into its package:type/name form. A missing
    // tv_three_value9 is therefore reported by its resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
