/*
 * Holds typed references to the children of one inflated chart item layout: a horizontal bar
 * chart, two image views, a nested LinearLayout and seven text views. Callers can then set these
 * views without repeated id lookups. Both inflate overloads end in bind, which finds each child by
 * id and hands them to the private constructor. bind can also be used on its own with a root
 * inflated elsewhere. An absent id ends the process with an exception rather than a partly filled
 * binding.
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
import com.github.mikephil.charting.charts.HorizontalBarChart;

public final class ItemBarHorizontalchartGoodsCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalBarChart horizontalbarchart;

  @NonNull
  public final ImageView imgNoData;

  @NonNull
  public final ImageView ivDetailDisplay;

  @NonNull
  public final LinearLayout llGoodsJe;

  @NonNull
  public final TextView tvGoodsAmount;

  @NonNull
  public final TextView tvGoodsCount;

  @NonNull
  public final TextView tvGoodsSlow;

  @NonNull
  public final TextView tvJf;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after all ten lookups have succeeded, so every final field is non-null
   * for the life of the object.
   */
  private ItemBarHorizontalchartGoodsCenterBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalBarChart horizontalbarchart, @NonNull ImageView imgNoData,
      @NonNull ImageView ivDetailDisplay, @NonNull LinearLayout llGoodsJe,
      @NonNull TextView tvGoodsAmount, @NonNull TextView tvGoodsCount, @NonNull TextView tvGoodsSlow,
      @NonNull TextView tvJf, @NonNull TextView tvName2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.horizontalbarchart = horizontalbarchart;
    this.imgNoData = imgNoData;
    this.ivDetailDisplay = ivDetailDisplay;
    this.llGoodsJe = llGoodsJe;
    this.tvGoodsAmount = tvGoodsAmount;
    this.tvGoodsCount = tvGoodsCount;
    this.tvGoodsSlow = tvGoodsSlow;
    this.tvJf = tvJf;
    this.tvName2 = tvName2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBarHorizontalchartGoodsCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater so the root's XML layout params are built for it.
   * attachToRoot is always false, so the call returns the new root rather than the parent, and
   * addView then attaches it only when attachToParent is true.
   */
  @NonNull
  public static ItemBarHorizontalchartGoodsCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bar_horizontalchart_goods_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in a fixed order, from horizontalbarchart to tv_title. If both
   * img_no_data and tv_title were absent, only img_no_data would be reported, because the search
   * stops at the first gap.
   */
  @NonNull
  public static ItemBarHorizontalchartGoodsCenterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.horizontalbarchart;
      HorizontalBarChart horizontalbarchart = ViewBindings.findChildViewById(rootView, id);
      if (horizontalbarchart == null) {
        break missingId;
      }

      id = R.id.img_no_data;
      ImageView imgNoData = ViewBindings.findChildViewById(rootView, id);
      if (imgNoData == null) {
        break missingId;
      }

      id = R.id.iv_detail_display;
      ImageView ivDetailDisplay = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailDisplay == null) {
        break missingId;
      }

      id = R.id.ll_goods_je;
      LinearLayout llGoodsJe = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsJe == null) {
        break missingId;
      }

      id = R.id.tv_goods_amount;
      TextView tvGoodsAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsAmount == null) {
        break missingId;
      }

      id = R.id.tv_goods_count;
      TextView tvGoodsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsCount == null) {
        break missingId;
      }

      id = R.id.tv_goods_slow;
      TextView tvGoodsSlow = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsSlow == null) {
        break missingId;
      }

      id = R.id.tv_jf;
      TextView tvJf = ViewBindings.findChildViewById(rootView, id);
      if (tvJf == null) {
        break missingId;
      }

      id = R.id.tv_name2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException even though every child was found.
      return new ItemBarHorizontalchartGoodsCenterBinding((LinearLayout) rootView,
          horizontalbarchart, imgNoData, ivDetailDisplay, llGoodsJe, tvGoodsAmount, tvGoodsCount,
          tvGoodsSlow, tvJf, tvName2, tvTitle);
    }
    // Reached only by a break, with id still holding the lookup that failed; getResourceName turns
    // that integer into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
