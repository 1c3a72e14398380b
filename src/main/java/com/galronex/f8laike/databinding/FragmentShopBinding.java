/*
 * Maps the fragment_shop layout's sixteen required child views, plus its LinearLayout root, onto
 * public final fields. The inflate overloads create the view tree and pass its root to bind, and
 * callers that already hold an inflated tree call bind directly. bind resolves each id in
 * declaration order under a labelled block. Only when every lookup succeeds does it reach the
 * private constructor, so an existing binding holds no null field. The first failed lookup instead
 * ends the block and becomes a NullPointerException naming that id.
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

public final class FragmentShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout centerRl;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView imgQueryconditions;

  @NonNull
  public final ImageView imgScan;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final LinearLayout statusBarView;

  @NonNull
  public final LinearLayout titleBack;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final ImageView topIvAdd;

  @NonNull
  public final ImageView topRightIv;

  @NonNull
  public final TextView topRightTv;

  @NonNull
  public final LinearLayout topShopLayout;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final CustomViewPager viewpager;

  private FragmentShopBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout centerRl,
      @NonNull EditText edtSearch, @NonNull ImageView imgQueryconditions,
      @NonNull ImageView imgScan, @NonNull LinearLayout llSearch,
      @NonNull MagicIndicator magicIndicator, @NonNull RelativeLayout relativeLayout,
      @NonNull LinearLayout statusBarView, @NonNull LinearLayout titleBack,
      @NonNull TextView titleName, @NonNull ImageView topIvAdd, @NonNull ImageView topRightIv,
      @NonNull TextView topRightTv, @NonNull LinearLayout topShopLayout, @NonNull TextView tvTime,
      @NonNull CustomViewPager viewpager) {
    // Only bind calls this constructor, and only after all sixteen lookups returned non-null,
    // which is what makes the @NonNull markings on the fields hold.
    this.rootView = rootView;
    this.centerRl = centerRl;
    this.edtSearch = edtSearch;
    this.imgQueryconditions = imgQueryconditions;
    this.imgScan = imgScan;
    this.llSearch = llSearch;
    this.magicIndicator = magicIndicator;
    this.relativeLayout = relativeLayout;
    this.statusBarView = statusBarView;
    this.titleBack = titleBack;
    this.titleName = titleName;
    this.topIvAdd = topIvAdd;
    this.topRightIv = topRightIv;
    this.topRightTv = topRightTv;
    this.topShopLayout = topShopLayout;
    this.tvTime = tvTime;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is left detached and gets no layout parameters
    // from any parent, so a caller that adds it somewhere later must size it there.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the returned root equal to
    // the layout's own root view; the inflater would otherwise return the parent, and bind would
    // look in the wrong tree.
    View root = inflater.inflate(R.layout.fragment_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order of the checks below decides which id is reported. For example, if edt_search and
    // ll_search are both absent, edt_search is checked first, so the message names edt_search and
    // ll_search is never looked up.
    missingId: {
      id = R.id.center_rl;
      RelativeLayout centerRl = ViewBindings.findChildViewById(rootView, id);
      if (centerRl == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.img_queryconditions;
      ImageView imgQueryconditions = ViewBindings.findChildViewById(rootView, id);
      if (imgQueryconditions == null) {
        break missingId;
      }

      id = R.id.img_scan;
      ImageView imgScan = ViewBindings.findChildViewById(rootView, id);
      if (imgScan == null) {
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

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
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

      id = R.id.top_iv_add;
      ImageView topIvAdd = ViewBindings.findChildViewById(rootView, id);
      if (topIvAdd == null) {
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

      id = R.id.top_shop_layout;
      LinearLayout topShopLayout = ViewBindings.findChildViewById(rootView, id);
      if (topShopLayout == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewpager;
      CustomViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; if the root were changed to
      // another view type, bind would throw ClassCastException here even though every child was
      // found.
      return new FragmentShopBinding((LinearLayout) rootView, centerRl, edtSearch,
          imgQueryconditions, imgScan, llSearch, magicIndicator, relativeLayout, statusBarView,
          titleBack, titleName, topIvAdd, topRightIv, topRightTv, topShopLayout, tvTime, viewpager);
    }
    // id is reassigned before each lookup, so after a break it is the id whose lookup failed, and
    // getResourceName gives its readable name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
