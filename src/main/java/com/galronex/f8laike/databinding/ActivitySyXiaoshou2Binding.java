/*
 * Binds the layout activity_sy_xiaoshou2 to a fixed set of typed fields for one LinearLayout root.
 * The inflate overloads create the hierarchy from that layout resource and then call bind on its
 * root. bind looks up twenty-one required views by id, in the same order as the constructor
 * parameters, before it builds the object. Because lookup stops at the first missing view, that
 * order decides which id the exception reports when more than one is absent. Once built, the
 * object only holds references and does no further lookup.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

/**
 * Its getRoot returns the concrete LinearLayout type, so callers need no cast.
 */
public final class ActivitySyXiaoshou2Binding implements ViewBinding {
  /**
   * Root held privately, so it can only be read through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout centerRl;

  @NonNull
  public final ImageView ivTitleMore;

  @NonNull
  public final LinearLayout llClear;

  @NonNull
  public final LinearLayout llGuadanHistory;

  @NonNull
  public final LinearLayout llTitleMore;

  /**
   * The RecyclerView found under id rcv_goods, bound without any adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rcvGoods;

  /**
   * The lookup uses the id statusBarView as the layout spells it, in camelCase, unlike the
   * snake_case ids beside it.
   */
  @NonNull
  public final LinearLayout statusBarView;

  @NonNull
  public final LinearLayout titleBack;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final ImageView topRightIv;

  @NonNull
  public final TextView topRightTv;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvEdt;

  @NonNull
  public final TextView tvGetGood;

  @NonNull
  public final TextView tvJiesuan;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPenderOrder;

  @NonNull
  public final TextView tvSyEditDiscount;

  @NonNull
  public final TextView tvSyEditPrice;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Reached only from bind, after all twenty-one lookups have succeeded, so no field is ever null.
   */
  private ActivitySyXiaoshou2Binding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout centerRl, @NonNull ImageView ivTitleMore,
      @NonNull LinearLayout llClear, @NonNull LinearLayout llGuadanHistory,
      @NonNull LinearLayout llTitleMore, @NonNull RecyclerView rcvGoods,
      @NonNull LinearLayout statusBarView, @NonNull LinearLayout titleBack,
      @NonNull TextView titleName, @NonNull ImageView topRightIv, @NonNull TextView topRightTv,
      @NonNull TextView tvCount, @NonNull TextView tvEdt, @NonNull TextView tvGetGood,
      @NonNull TextView tvJiesuan, @NonNull TextView tvNum, @NonNull TextView tvPenderOrder,
      @NonNull TextView tvSyEditDiscount, @NonNull TextView tvSyEditPrice, @NonNull TextView tvTime,
      @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.centerRl = centerRl;
    this.ivTitleMore = ivTitleMore;
    this.llClear = llClear;
    this.llGuadanHistory = llGuadanHistory;
    this.llTitleMore = llTitleMore;
    this.rcvGoods = rcvGoods;
    this.statusBarView = statusBarView;
    this.titleBack = titleBack;
    this.titleName = titleName;
    this.topRightIv = topRightIv;
    this.topRightTv = topRightTv;
    this.tvCount = tvCount;
    this.tvEdt = tvEdt;
    this.tvGetGood = tvGetGood;
    this.tvJiesuan = tvJiesuan;
    this.tvNum = tvNum;
    this.tvPenderOrder = tvPenderOrder;
    this.tvSyEditDiscount = tvSyEditDiscount;
    this.tvSyEditPrice = tvSyEditPrice;
    this.tvTime = tvTime;
    this.tvTotalPrice = tvTotalPrice;
  }

  /**
   * Returns the LinearLayout that bind cast and stored.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling inflate with a null parent and attachToParent false, which yields a root with
   * no parent.
   */
  @NonNull
  public static ActivitySyXiaoshou2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent is only needed when attachToParent is true or when the root's layout params should
   * match that container.
   */
  @NonNull
  public static ActivitySyXiaoshou2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root here, so adding it to the parent happens in exactly one
    // place, the step below.
    View root = inflater.inflate(R.layout.activity_sy_xiaoshou2, parent, false);
    // When true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Hands the new root to bind, so views built here and views built elsewhere are checked by the
    // same code.
    return bind(root);
  }

  /**
   * Works on any view tree that contains all the listed ids, for example one inflated by another
   * component.
   */
  @NonNull
  public static ActivitySyXiaoshou2Binding bind(@NonNull View rootView) {
    // Each lookup records its id; the first missing view breaks out and is reported by name.
    int id;
    // id is assigned before each lookup and stays set when a break leaves the block, so the
    // reporting lines after it use the id that failed.
    missingId: {
      // The first lookup, so a tree that lacks center_rl is reported under that id even if later
      // views are also absent.
      id = R.id.center_rl;
      RelativeLayout centerRl = ViewBindings.findChildViewById(rootView, id);
      if (centerRl == null) {
        break missingId;
      }

      id = R.id.iv_title_more;
      ImageView ivTitleMore = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleMore == null) {
        break missingId;
      }

      id = R.id.ll_clear;
      LinearLayout llClear = ViewBindings.findChildViewById(rootView, id);
      if (llClear == null) {
        break missingId;
      }

      id = R.id.ll_guadan_history;
      LinearLayout llGuadanHistory = ViewBindings.findChildViewById(rootView, id);
      if (llGuadanHistory == null) {
        break missingId;
      }

      id = R.id.ll_title_more;
      LinearLayout llTitleMore = ViewBindings.findChildViewById(rootView, id);
      if (llTitleMore == null) {
        break missingId;
      }

      id = R.id.rcv_goods;
      RecyclerView rcvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rcvGoods == null) {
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

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_edt;
      TextView tvEdt = ViewBindings.findChildViewById(rootView, id);
      if (tvEdt == null) {
        break missingId;
      }

      id = R.id.tv_get_good;
      TextView tvGetGood = ViewBindings.findChildViewById(rootView, id);
      if (tvGetGood == null) {
        break missingId;
      }

      id = R.id.tv_jiesuan;
      TextView tvJiesuan = ViewBindings.findChildViewById(rootView, id);
      if (tvJiesuan == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_pender_order;
      TextView tvPenderOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvPenderOrder == null) {
        break missingId;
      }

      id = R.id.tv_sy_edit_discount;
      TextView tvSyEditDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvSyEditDiscount == null) {
        break missingId;
      }

      id = R.id.tv_sy_edit_price;
      TextView tvSyEditPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSyEditPrice == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after all the lookups succeed, so a root of another type
      // still gets every lookup before a ClassCastException is thrown.
      return new ActivitySyXiaoshou2Binding((LinearLayout) rootView, centerRl, ivTitleMore,
          llClear, llGuadanHistory, llTitleMore, rcvGoods, statusBarView, titleBack, titleName,
          topRightIv, topRightTv, tvCount, tvEdt, tvGetGood, tvJiesuan, tvNum, tvPenderOrder,
          tvSyEditDiscount, tvSyEditPrice, tvTime, tvTotalPrice);
    }
    // Turns the numeric id into its package:type/entry name, such as
    // com.galronex.f8laike:id/tv_total_price, so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with that resource name after the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
