/*
 * Gives typed access to the views of the activity_inventory_query_goods_list layout, whose root is
 * a LinearLayout. The inflate overloads create the tree and pass its root to bind. bind finds each
 * required child by id and throws on the first missing one; if none is missing, the private
 * constructor stores the found views. The binding keeps no state beyond these references into one
 * tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Built only by bind through its private constructor, so each field is non-null in any instance a
 * caller receives.
 */
public final class ActivityInventoryQueryGoodsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView ivSearchBtn;

  @NonNull
  public final ImageView ivSearchCancel;

  @NonNull
  public final ImageView ivSortBase;

  @NonNull
  public final ImageView ivSortSl;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rcvHistoryCarType;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout rlSortLayout;

  /**
   * tvQueryconditions and tvScan are ImageViews despite their tv prefix; the field type, the local
   * in bind and the layout widget must agree.
   */
  @NonNull
  public final ImageView tvQueryconditions;

  @NonNull
  public final ImageView tvScan;

  @NonNull
  public final TextView tvSearchMore;

  private ActivityInventoryQueryGoodsListBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtSearch, @NonNull ImageView ivSearchBtn,
      @NonNull ImageView ivSearchCancel, @NonNull ImageView ivSortBase,
      @NonNull ImageView ivSortSl, @NonNull LinearLayout llSearch,
      @NonNull RecyclerView rcvHistoryCarType, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout rlSortLayout,
      @NonNull ImageView tvQueryconditions, @NonNull ImageView tvScan,
      @NonNull TextView tvSearchMore) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.ivSearchBtn = ivSearchBtn;
    this.ivSearchCancel = ivSearchCancel;
    this.ivSortBase = ivSortBase;
    this.ivSortSl = ivSortSl;
    this.llSearch = llSearch;
    this.rcvHistoryCarType = rcvHistoryCarType;
    this.refreshLayout = refreshLayout;
    this.relativeLayout = relativeLayout;
    this.rlSortLayout = rlSortLayout;
    this.tvQueryconditions = tvQueryconditions;
    this.tvScan = tvScan;
    this.tvSearchMore = tvSearchMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInventoryQueryGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInventoryQueryGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the returned view, while the parent still supplies
    // LayoutParams; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_inventory_query_goods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInventoryQueryGoodsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The root type is not checked up front here: all thirteen lookups run first, and the cast to
    // LinearLayout happens only in the return.
    missingId: {
      // Assigning id before each lookup leaves the failing id in place when break exits the block.
      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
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

      id = R.id.iv_sort_base;
      ImageView ivSortBase = ViewBindings.findChildViewById(rootView, id);
      if (ivSortBase == null) {
        break missingId;
      }

      id = R.id.iv_sort_sl;
      ImageView ivSortSl = ViewBindings.findChildViewById(rootView, id);
      if (ivSortSl == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rcv_history_car_type;
      RecyclerView rcvHistoryCarType = ViewBindings.findChildViewById(rootView, id);
      if (rcvHistoryCarType == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.rl_sort_layout;
      RelativeLayout rlSortLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlSortLayout == null) {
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

      // Reached only when every lookup found its view; a root that is not a LinearLayout fails
      // here with a ClassCastException. Views of the same type, such as the six ImageViews, must
      // stay in constructor order, because swapping two would still compile.
      return new ActivityInventoryQueryGoodsListBinding((LinearLayout) rootView, edtSearch,
          ivSearchBtn, ivSearchCancel, ivSortBase, ivSortSl, llSearch, rcvHistoryCarType,
          refreshLayout, relativeLayout, rlSortLayout, tvQueryconditions, tvScan, tvSearchMore);
    }
    // The id left by the failed step becomes its resource name, so the message names the missing
    // view; for example, it ends in id/refreshLayout if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
