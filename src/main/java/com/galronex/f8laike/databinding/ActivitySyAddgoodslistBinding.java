/*
 * Wraps the activity_sy_addgoodslist layout: a LinearLayout root holding a title bar, a search row
 * with an EditText and image buttons, two RecyclerViews, a SmartRefreshLayout, and a set of
 * TextViews and containers. inflate builds the view tree and passes it to bind; bind may also be
 * called on a tree inflated elsewhere. bind resolves all thirty children by ID in a fixed order
 * and stops at the first one absent with a NullPointerException that names it, so a returned
 * instance has every field non-null. Each field is final and set once, so if a view is later
 * replaced in the tree, the field still points at the original.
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

public final class ActivitySyAddgoodslistBinding implements ViewBinding {
  /**
   * getRoot returns this unchanged; it is the view passed to bind, cast to LinearLayout there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout centerRl;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final RecyclerView hRcyclerview;

  @NonNull
  public final ImageView ivGoodsSwitch;

  @NonNull
  public final ImageView ivSearchBtn;

  @NonNull
  public final ImageView ivSearchCancel;

  @NonNull
  public final LinearLayout llGoodsCar;

  @NonNull
  public final LinearLayout llGoodsSort;

  @NonNull
  public final LinearLayout llGoodsSwitch;

  @NonNull
  public final LinearLayout llNewGoods;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rcvGoods;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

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
  public final TextView tvAllCount;

  @NonNull
  public final TextView tvAllCountDw;

  @NonNull
  public final TextView tvAllJe;

  @NonNull
  public final TextView tvAllJeBt;

  @NonNull
  public final TextView tvAllJeDw;

  @NonNull
  public final TextView tvAllKuan;

  @NonNull
  public final TextView tvAllKuanDw;

  @NonNull
  public final TextView tvFinish;

  /**
   * Typed ImageView even though the name starts with tv, matching the type it is looked up as in
   * bind; callers must treat it as an image, not text.
   */
  @NonNull
  public final ImageView tvScan;

  @NonNull
  public final TextView tvSearchMore;

  @NonNull
  public final TextView tvTime;

  /**
   * Takes all thirty views by position; bind must pass them in exactly this order, because many
   * neighbouring parameters share a type and a swap would still compile.
   */
  private ActivitySyAddgoodslistBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout centerRl, @NonNull EditText edtSearch,
      @NonNull RecyclerView hRcyclerview, @NonNull ImageView ivGoodsSwitch,
      @NonNull ImageView ivSearchBtn, @NonNull ImageView ivSearchCancel,
      @NonNull LinearLayout llGoodsCar, @NonNull LinearLayout llGoodsSort,
      @NonNull LinearLayout llGoodsSwitch, @NonNull LinearLayout llNewGoods,
      @NonNull LinearLayout llSearch, @NonNull RecyclerView rcvGoods,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout relativeLayout,
      @NonNull LinearLayout statusBarView, @NonNull LinearLayout titleBack,
      @NonNull TextView titleName, @NonNull ImageView topRightIv, @NonNull TextView topRightTv,
      @NonNull TextView tvAllCount, @NonNull TextView tvAllCountDw, @NonNull TextView tvAllJe,
      @NonNull TextView tvAllJeBt, @NonNull TextView tvAllJeDw, @NonNull TextView tvAllKuan,
      @NonNull TextView tvAllKuanDw, @NonNull TextView tvFinish, @NonNull ImageView tvScan,
      @NonNull TextView tvSearchMore, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.centerRl = centerRl;
    this.edtSearch = edtSearch;
    this.hRcyclerview = hRcyclerview;
    this.ivGoodsSwitch = ivGoodsSwitch;
    this.ivSearchBtn = ivSearchBtn;
    this.ivSearchCancel = ivSearchCancel;
    this.llGoodsCar = llGoodsCar;
    this.llGoodsSort = llGoodsSort;
    this.llGoodsSwitch = llGoodsSwitch;
    this.llNewGoods = llNewGoods;
    this.llSearch = llSearch;
    this.rcvGoods = rcvGoods;
    this.refreshLayout = refreshLayout;
    this.relativeLayout = relativeLayout;
    this.statusBarView = statusBarView;
    this.titleBack = titleBack;
    this.titleName = titleName;
    this.topRightIv = topRightIv;
    this.topRightTv = topRightTv;
    this.tvAllCount = tvAllCount;
    this.tvAllCountDw = tvAllCountDw;
    this.tvAllJe = tvAllJe;
    this.tvAllJeBt = tvAllJeBt;
    this.tvAllJeDw = tvAllJeDw;
    this.tvAllKuan = tvAllKuan;
    this.tvAllKuanDw = tvAllKuanDw;
    this.tvFinish = tvFinish;
    this.tvScan = tvScan;
    this.tvSearchMore = tvSearchMore;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySyAddgoodslistBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is created detached, without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySyAddgoodslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself, with layout params taken
    // from parent when one is given; addView below then attaches it. With attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_sy_addgoodslist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySyAddgoodslistBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id lives outside the labeled block so that, after any break, it still holds the ID of the
    // lookup that failed.
    missingId: {
      // The lookup order decides which ID is reported: if center_rl and tvTime are both missing,
      // only center_rl is named, and tvTime's absence only shows once center_rl is restored.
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

      id = R.id.h_rcyclerview;
      RecyclerView hRcyclerview = ViewBindings.findChildViewById(rootView, id);
      if (hRcyclerview == null) {
        break missingId;
      }

      id = R.id.iv_goods_switch;
      ImageView ivGoodsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsSwitch == null) {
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

      id = R.id.ll_goods_car;
      LinearLayout llGoodsCar = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsCar == null) {
        break missingId;
      }

      id = R.id.ll_goods_sort;
      LinearLayout llGoodsSort = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsSort == null) {
        break missingId;
      }

      id = R.id.ll_goods_switch;
      LinearLayout llGoodsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsSwitch == null) {
        break missingId;
      }

      id = R.id.ll_new_goods;
      LinearLayout llNewGoods = ViewBindings.findChildViewById(rootView, id);
      if (llNewGoods == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rcv_goods;
      RecyclerView rcvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rcvGoods == null) {
        break missingId;
      }

      // IDs here mix naming styles (refreshLayout, statusBarView, titleBack and tvTime beside
      // snake_case ones); each R.id constant must match the layout's ID exactly as written, or the
      // lookup returns null and bind throws.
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

      id = R.id.tv_all_count;
      TextView tvAllCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCount == null) {
        break missingId;
      }

      id = R.id.tv_all_count_dw;
      TextView tvAllCountDw = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCountDw == null) {
        break missingId;
      }

      id = R.id.tv_all_je;
      TextView tvAllJe = ViewBindings.findChildViewById(rootView, id);
      if (tvAllJe == null) {
        break missingId;
      }

      id = R.id.tv_all_je_bt;
      TextView tvAllJeBt = ViewBindings.findChildViewById(rootView, id);
      if (tvAllJeBt == null) {
        break missingId;
      }

      id = R.id.tv_all_je_dw;
      TextView tvAllJeDw = ViewBindings.findChildViewById(rootView, id);
      if (tvAllJeDw == null) {
        break missingId;
      }

      id = R.id.tv_all_kuan;
      TextView tvAllKuan = ViewBindings.findChildViewById(rootView, id);
      if (tvAllKuan == null) {
        break missingId;
      }

      id = R.id.tv_all_kuan_dw;
      TextView tvAllKuanDw = ViewBindings.findChildViewById(rootView, id);
      if (tvAllKuanDw == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById is generic and the cast happens at this assignment, so if
      // the layout's tv_scan element stopped being an ImageView, this would fail with
      // ClassCastException rather than a missing-ID error.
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

      // This is the last check; if it fails, control still reaches the throw below with id set to
      // R.id.tvTime.
      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all thirty lookups succeeded; the cast requires the root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivitySyAddgoodslistBinding((LinearLayout) rootView, centerRl, edtSearch,
          hRcyclerview, ivGoodsSwitch, ivSearchBtn, ivSearchCancel, llGoodsCar, llGoodsSort,
          llGoodsSwitch, llNewGoods, llSearch, rcvGoods, refreshLayout, relativeLayout,
          statusBarView, titleBack, titleName, topRightIv, topRightTv, tvAllCount, tvAllCountDw,
          tvAllJe, tvAllJeBt, tvAllJeDw, tvAllKuan, tvAllKuanDw, tvFinish, tvScan, tvSearchMore,
          tvTime);
    }
    // Converts the stored numeric ID to its full resource name, so a missing edt_search yields a
    // message ending in id/edt_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
