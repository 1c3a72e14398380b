/*
 * Binds the layout activity_goods_center_wu_han to its LinearLayout root and 11 typed children.
 * inflate builds the tree, optionally adds it to a parent, then calls bind. bind finds each child
 * beneath the root in a fixed order and, at the first null, throws a NullPointerException naming
 * that id instead of returning a partial binding. Every field is final and set once by the private
 * constructor.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityGoodsCenterWuHanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EditText, so bind's generic lookup casts to it; a different widget under edt_search
   * throws ClassCastException rather than returning null.
   */
  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView ivGoodsSort;

  @NonNull
  public final ImageView ivSearchBtn;

  @NonNull
  public final ImageView ivSearchCancel;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ImageView tvQueryconditions;

  @NonNull
  public final ImageView tvScan;

  @NonNull
  public final TextView tvSearchMore;

  /**
   * CustomViewPager comes from an outside library, and is found and null-checked exactly like the
   * platform widgets above.
   */
  @NonNull
  public final CustomViewPager viewpager;

  private ActivityGoodsCenterWuHanBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtSearch, @NonNull ImageView ivGoodsSort, @NonNull ImageView ivSearchBtn,
      @NonNull ImageView ivSearchCancel, @NonNull LinearLayout llSearch,
      @NonNull MagicIndicator magicIndicator, @NonNull RelativeLayout relativeLayout,
      @NonNull ImageView tvQueryconditions, @NonNull ImageView tvScan, @NonNull TextView tvSearchMore,
      @NonNull CustomViewPager viewpager) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.ivGoodsSort = ivGoodsSort;
    this.ivSearchBtn = ivSearchBtn;
    this.ivSearchCancel = ivSearchCancel;
    this.llSearch = llSearch;
    this.magicIndicator = magicIndicator;
    this.relativeLayout = relativeLayout;
    this.tvQueryconditions = tvQueryconditions;
    this.tvScan = tvScan;
    this.tvSearchMore = tvSearchMore;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsCenterWuHanBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attach, so the root gets no
    // parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsCenterWuHanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, leaving that step to the explicit addView
    // so it happens at most once.
    View root = inflater.inflate(R.layout.activity_goods_center_wu_han, parent, false);
    // A true flag with a null parent throws NullPointerException here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsCenterWuHanBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // First of 11 checks; if edt_search is absent, no other id is searched and the message names
      // edt_search.
      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.iv_goods_sort;
      ImageView ivGoodsSort = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsSort == null) {
        break missingId;
      }

      id = R.id.iv_search_btn;
      ImageView ivSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchBtn == null) {
        break missingId;
      }

      id = R.id.iv_search_cancel;
      ImageView ivSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchCancel == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      // The id relativeLayout also appears in other layouts; each lookup searches only this root's
      // tree, so the same id in another screen does not interfere.
      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.tv_queryconditions;
      ImageView tvQueryconditions = ViewBindings.findChildViewById(rootView, id);
      if (tvQueryconditions == null) {
        break missingId;
      }

      id = R.id.tv_scan;
      ImageView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      id = R.id.tv_search_more;
      TextView tvSearchMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchMore == null) {
        break missingId;
      }

      id = R.id.viewpager;
      CustomViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; several parameters share the
      // type ImageView, so a swap would still compile but wire the wrong view.
      return new ActivityGoodsCenterWuHanBinding((LinearLayout) rootView, edtSearch, ivGoodsSort,
          ivSearchBtn, ivSearchCancel, llSearch, magicIndicator, relativeLayout, tvQueryconditions,
          tvScan, tvSearchMore, viewpager);
    }
    // id holds whichever lookup broke out, so the name reported is exactly the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
