/*
 * Binds the views of the activity_inventory_query_goods_list_task layout to typed final fields, so
 * callers can reach them without doing their own lookups. Either inflate overload builds the view
 * tree and passes its root to bind. bind looks up twelve child views by id in a fixed order and
 * calls the private constructor only when all twelve are found. Otherwise it throws a
 * NullPointerException naming the first absent id, so a returned binding holds every view.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 盘点查询商品列表
 */
public final class ActivityInventoryQueryGoodsListTaskBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot. bind casts the inflated root to
   * LinearLayout, so the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView imgQueryconditions;

  @NonNull
  public final ImageView imgScan;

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

  private ActivityInventoryQueryGoodsListTaskBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtSearch, @NonNull ImageView imgQueryconditions,
      @NonNull ImageView imgScan, @NonNull ImageView ivSearchBtn,
      @NonNull ImageView ivSearchCancel, @NonNull ImageView ivSortBase,
      @NonNull ImageView ivSortSl, @NonNull LinearLayout llSearch,
      @NonNull RecyclerView rcvHistoryCarType, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout rlSortLayout) {
    // Stores views that bind has already checked for null. The constructor does no checks of its
    // own and is private, so bind is the only path that creates a binding.
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.imgQueryconditions = imgQueryconditions;
    this.imgScan = imgScan;
    this.ivSearchBtn = ivSearchBtn;
    this.ivSearchCancel = ivSearchCancel;
    this.ivSortBase = ivSortBase;
    this.ivSortSl = ivSortSl;
    this.llSearch = llSearch;
    this.rcvHistoryCarType = rcvHistoryCarType;
    this.refreshLayout = refreshLayout;
    this.relativeLayout = relativeLayout;
    this.rlSortLayout = rlSortLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInventoryQueryGoodsListTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root, so its layout_width
    // and layout_height from the layout file are not kept until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInventoryQueryGoodsListTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. attachToRoot is
    // fixed at false, so the returned View is the layout root itself and not the parent.
    View root = inflater.inflate(R.layout.activity_inventory_query_goods_list_task, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing, the exception is thrown with the
    // root already in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityInventoryQueryGoodsListTaskBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.edt_search;
      // findChildViewById is generic, so the EditText type is checked only when the result is
      // assigned here. A view with this id of another type throws ClassCastException instead of
      // taking the missing-view path.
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

      // The root cast is checked last, after all twelve lookups, so a root that is not a
      // LinearLayout fails here with ClassCastException rather than with the missing-view message.
      return new ActivityInventoryQueryGoodsListTaskBinding((LinearLayout) rootView, edtSearch,
          imgQueryconditions, imgScan, ivSearchBtn, ivSearchCancel, ivSortBase, ivSortSl, llSearch,
          rcvHistoryCarType, refreshLayout, relativeLayout, rlSortLayout);
    }
    // getResourceName returns the full "package:type/entry" form, e.g.
    // "com.galronex.f8laike:id/edt_search", and that text ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
