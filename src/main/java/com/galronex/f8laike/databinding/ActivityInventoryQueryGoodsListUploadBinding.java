/*
 * Binds the views of the activity_inventory_query_goods_list_upload layout to typed final fields.
 * inflate builds the tree from that layout and hands the root to bind, which finds thirteen child
 * views by id in a fixed order. The private constructor runs only when every lookup succeeds;
 * otherwise bind throws a NullPointerException carrying the first absent id's resource name.
 * getRoot returns the LinearLayout at the top, and the public fields give direct access to the
 * children without further lookups.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 盘点查询商品列表上传
 */
public final class ActivityInventoryQueryGoodsListUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView ivSearchBtn;

  @NonNull
  public final ImageView ivSearchCancel;

  /**
   * Typed RelativeLayout: the view with id ll_menu must be one, or the typed assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llMenu;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rcvHistoryCarType;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Typed ConstraintLayout, so the view with id relativeLayout must be a ConstraintLayout in this
   * layout. ActivityInventoryQueryGoodsListTaskBinding expects a RelativeLayout under the same id.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final TextView tvMenuBase;

  @NonNull
  public final TextView tvMenuQmqk;

  /**
   * bind requires the views with ids tv_queryconditions and tv_scan to be ImageView instances, not
   * TextViews.
   */
  @NonNull
  public final ImageView tvQueryconditions;

  @NonNull
  public final ImageView tvScan;

  @NonNull
  public final TextView tvSearchMore;

  private ActivityInventoryQueryGoodsListUploadBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtSearch, @NonNull ImageView ivSearchBtn,
      @NonNull ImageView ivSearchCancel, @NonNull RelativeLayout llMenu,
      @NonNull LinearLayout llSearch, @NonNull RecyclerView rcvHistoryCarType,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ConstraintLayout relativeLayout,
      @NonNull TextView tvMenuBase, @NonNull TextView tvMenuQmqk,
      @NonNull ImageView tvQueryconditions, @NonNull ImageView tvScan,
      @NonNull TextView tvSearchMore) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.ivSearchBtn = ivSearchBtn;
    this.ivSearchCancel = ivSearchCancel;
    this.llMenu = llMenu;
    this.llSearch = llSearch;
    this.rcvHistoryCarType = rcvHistoryCarType;
    this.refreshLayout = refreshLayout;
    this.relativeLayout = relativeLayout;
    this.tvMenuBase = tvMenuBase;
    this.tvMenuQmqk = tvMenuQmqk;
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
  public static ActivityInventoryQueryGoodsListUploadBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned root has no parent until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInventoryQueryGoodsListUploadBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root. The parent only supplies
    // layout params, and the branch below does any attaching.
    View root = inflater.inflate(R.layout.activity_inventory_query_goods_list_upload, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInventoryQueryGoodsListUploadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookup order decides which id is reported. If tv_menu_base and tv_scan are both absent, id
    // still holds tv_menu_base when the block is left, because the break happens at the first
    // null.
    missingId: {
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

      id = R.id.ll_menu;
      RelativeLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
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
      ConstraintLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.tv_menu_base;
      TextView tvMenuBase = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuBase == null) {
        break missingId;
      }

      id = R.id.tv_menu_qmqk;
      TextView tvMenuQmqk = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuQmqk == null) {
        break missingId;
      }

      id = R.id.tv_queryconditions;
      // A view with id tv_queryconditions that is not an ImageView fails here with
      // ClassCastException. The generic result is cast on assignment, before the null check runs.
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

      // The root cast runs only after every child was found, so a root that is not a LinearLayout
      // surfaces here as ClassCastException, not as the missing-view exception.
      return new ActivityInventoryQueryGoodsListUploadBinding((LinearLayout) rootView, edtSearch,
          ivSearchBtn, ivSearchCancel, llMenu, llSearch, rcvHistoryCarType, refreshLayout,
          relativeLayout, tvMenuBase, tvMenuQmqk, tvQueryconditions, tvScan, tvSearchMore);
    }
    // e.g. "com.galronex.f8laike:id/tv_search_more" when that view is absent. The exception is a
    // NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
