/*
 * Gives typed access to the views of the activity_goods_recommend_detail layout: seven TextViews
 * and a ViewPager under a LinearLayout root. Both inflate overloads build the view tree and pass
 * it to bind. bind looks up every required child by id, then either builds the binding or throws
 * for the first child it cannot find. The private constructor runs only from bind, after all
 * lookups have succeeded, so each final field holds a non-null view.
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
import androidx.viewpager.widget.ViewPager;

import com.galronex.f8laike.R;

public final class ActivityGoodsRecommendDetailBinding implements ViewBinding {
/**
 * bind casts the view it receives to LinearLayout, so a root of any other type fails there with a
 * ClassCastException before the constructor runs.
 */
@NonNull
private final LinearLayout rootView;

@NonNull
public final TextView tvGoodsContent;

@NonNull
public final TextView tvGoodsDetail;

@NonNull
public final TextView tvGoodsName;

@NonNull
public final TextView tvGoodsPrice;

@NonNull
public final TextView tvGoodsPriceDw;

@NonNull
public final TextView tvGoodsPriceOld;

@NonNull
public final TextView tvGoodsSend;

@NonNull
public final ViewPager viewPager;

private ActivityGoodsRecommendDetailBinding(@NonNull LinearLayout rootView,
    @NonNull TextView tvGoodsContent, @NonNull TextView tvGoodsDetail,
    @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsPrice,
    @NonNull TextView tvGoodsPriceDw, @NonNull TextView tvGoodsPriceOld,
    @NonNull TextView tvGoodsSend, @NonNull ViewPager viewPager) {
  this.rootView = rootView;
  this.tvGoodsContent = tvGoodsContent;
  this.tvGoodsDetail = tvGoodsDetail;
  this.tvGoodsName = tvGoodsName;
  this.tvGoodsPrice = tvGoodsPrice;
  this.tvGoodsPriceDw = tvGoodsPriceDw;
  this.tvGoodsPriceOld = tvGoodsPriceOld;
  this.tvGoodsSend = tvGoodsSend;
  this.viewPager = viewPager;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityGoodsRecommendDetailBinding inflate(@NonNull LayoutInflater inflater) {
  // With a null parent the inflater has no container to build layout params from, so the root's
  // XML layout_width and layout_height are not applied and nothing is attached.
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityGoodsRecommendDetailBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflating with attach false returns the inflated root rather than the parent. A non-null
  // parent still supplies matching layout params, and attaching, when asked for, is done by hand
  // below.
  View root = inflater.inflate(R.layout.activity_goods_recommend_detail, parent, false);
  // When attachToParent is true, parent must be non-null, since addView is called on it.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityGoodsRecommendDetailBinding bind(@NonNull View rootView) {
  // On the first missing child, id holds its resource id for the error message.
  int id;
  // Lookups run in field order and stop at the first null, so later views go unchecked. If
  // tv_goods_name is absent, the content and detail lookups pass and the third one breaks to the
  // throw.
  missingId: {
    id = R.id.tv_goods_content;
    TextView tvGoodsContent = ViewBindings.findChildViewById(rootView, id);
    if (tvGoodsContent == null) {
      break missingId;
    }

    id = R.id.tv_goods_detail;
    TextView tvGoodsDetail = ViewBindings.findChildViewById(rootView, id);
    if (tvGoodsDetail == null) {
      break missingId;
    }

    id = R.id.tv_goods_name;
    TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
    if (tvGoodsName == null) {
      break missingId;
    }

    id = R.id.tv_goods_price;
    TextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
    if (tvGoodsPrice == null) {
      break missingId;
    }

    id = R.id.tv_goods_price_dw;
    TextView tvGoodsPriceDw = ViewBindings.findChildViewById(rootView, id);
    if (tvGoodsPriceDw == null) {
      break missingId;
    }

    id = R.id.tv_goods_price_old;
    TextView tvGoodsPriceOld = ViewBindings.findChildViewById(rootView, id);
    if (tvGoodsPriceOld == null) {
      break missingId;
    }

    id = R.id.tv_goods_send;
    TextView tvGoodsSend = ViewBindings.findChildViewById(rootView, id);
    if (tvGoodsSend == null) {
      break missingId;
    }

    id = R.id.viewPager;
    ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
    if (viewPager == null) {
      break missingId;
    }

    return new ActivityGoodsRecommendDetailBinding((LinearLayout) rootView, tvGoodsContent,
        tvGoodsDetail, tvGoodsName, tvGoodsPrice, tvGoodsPriceDw, tvGoodsPriceOld, tvGoodsSend,
        viewPager);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
