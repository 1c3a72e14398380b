/*
 * Gives typed access to ten child views of the activity_sale_goods_wares layout and to its
 * LinearLayout root. inflate builds the tree and passes it to bind. bind resolves the ten children
 * by id in a fixed order, and the private constructor stores them in final fields, so a returned
 * binding always has every field set. If a lookup fails, bind stops with a NullPointerException
 * that names that id. A view of the wrong class, or a root that is not a LinearLayout, fails with
 * ClassCastException instead.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySaleGoodsWaresBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only RelativeLayout in this binding.
   */
  @NonNull
  public final RelativeLayout centerRl;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Typed as SmartRefreshLayout, so the view with id sr_sale_refresh must be of that class or a
   * subclass.
   */
  @NonNull
  public final SmartRefreshLayout srSaleRefresh;

  /**
   * The field and the id share the camelCase name statusBarView, as titleBack, titleName and
   * tvTime do, while the other snake_case ids become camelCase fields. Renaming an id in the
   * layout changes the R.id constant that bind uses.
   */
  @NonNull
  public final LinearLayout statusBarView;

  @NonNull
  public final LinearLayout titleBack;

  @NonNull
  public final TextView titleName;

  /**
   * 右边图片
   */
  @NonNull
  public final ImageView topRightIv;

  /**
   * 右边文字
   */
  @NonNull
  public final TextView topRightTv;

  /**
   * 时间
   */
  @NonNull
  public final TextView tvTime;

  /**
   * 空布局
   */
  @NonNull
  public final View viewEmpty;

  /**
   * Private; only bind calls it, and only with non-null views.
   */
  private ActivitySaleGoodsWaresBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout centerRl, @NonNull LinearLayout llContent,
      @NonNull SmartRefreshLayout srSaleRefresh, @NonNull LinearLayout statusBarView,
      @NonNull LinearLayout titleBack, @NonNull TextView titleName, @NonNull ImageView topRightIv,
      @NonNull TextView topRightTv, @NonNull TextView tvTime, @NonNull View viewEmpty) {
    this.rootView = rootView;
    this.centerRl = centerRl;
    this.llContent = llContent;
    this.srSaleRefresh = srSaleRefresh;
    this.statusBarView = statusBarView;
    this.titleBack = titleBack;
    this.titleName = titleName;
    this.topRightIv = topRightIv;
    this.topRightTv = topRightTv;
    this.tvTime = tvTime;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaleGoodsWaresBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params by a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaleGoodsWaresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so root is the layout's own top view, which bind then
    // casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_sale_goods_wares, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaleGoodsWaresBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run from center_rl to view_empty. When several views are absent, the earliest in
      // this order is reported: with both titleName and tvTime missing, the message names
      // titleName.
      id = R.id.center_rl;
      RelativeLayout centerRl = ViewBindings.findChildViewById(rootView, id);
      if (centerRl == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.sr_sale_refresh;
      // The generic lookup casts on assignment, so a view with this id that is not a
      // SmartRefreshLayout throws ClassCastException here rather than the missing-view exception.
      SmartRefreshLayout srSaleRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srSaleRefresh == null) {
        break missingId;
      }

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

      id = R.id.view_empty;
      // Typed as plain View, so any view class with id view_empty is accepted, but the view is
      // still required like the other nine.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // Needs a LinearLayout root; any other root type throws ClassCastException after all ten
      // lookups have succeeded.
      return new ActivitySaleGoodsWaresBinding((LinearLayout) rootView, centerRl, llContent,
          srSaleRefresh, statusBarView, titleBack, titleName, topRightIv, topRightTv, tvTime,
          viewEmpty);
    }
    // The resource name has the form package:type/entry, so a missing tvTime is reported ending in
    // id/tvTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
