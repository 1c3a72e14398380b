/*
 * Gives typed access to the twenty child views of the activity_goods_select layout under a
 * LinearLayout root, among them an EditText, two RecyclerViews, a SmartRefreshLayout and two
 * RelativeLayouts. inflate builds the tree from that layout. bind then resolves each child by id
 * in the order the fields are declared, throwing a NullPointerException that names the first id it
 * cannot find. Only when all twenty are found does bind call the private constructor, which copies
 * each view into a final field. The binding keeps no other state.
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

public final class ActivityGoodsSelectBinding implements ViewBinding {
/**
 * Always the view passed to bind, cast to LinearLayout; getRoot hands out this same instance.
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
public final LinearLayout llGoodsSort;

@NonNull
public final LinearLayout llGoodsSwitch;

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

/**
 * Typed as ImageView, not TextView. bind assigns the tv_scan lookup to an ImageView local, so a
 * view of another type under that id fails there with a ClassCastException.
 */
@NonNull
public final ImageView tvScan;

@NonNull
public final TextView tvSearchMore;

@NonNull
public final TextView tvTime;

/**
 * The argument order must match the call at the end of bind. The parameters include five
 * LinearLayout children, four TextViews and five ImageViews, so two swapped arguments of one type
 * still compile but bind the wrong views.
 */
private ActivityGoodsSelectBinding(@NonNull LinearLayout rootView,
    @NonNull RelativeLayout centerRl, @NonNull EditText edtSearch,
    @NonNull RecyclerView hRcyclerview, @NonNull ImageView ivGoodsSwitch,
    @NonNull ImageView ivSearchBtn, @NonNull ImageView ivSearchCancel,
    @NonNull LinearLayout llGoodsSort, @NonNull LinearLayout llGoodsSwitch,
    @NonNull LinearLayout llSearch, @NonNull RecyclerView rcvGoods,
    @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout relativeLayout,
    @NonNull LinearLayout statusBarView, @NonNull LinearLayout titleBack,
    @NonNull TextView titleName, @NonNull ImageView topRightIv, @NonNull TextView topRightTv,
    @NonNull ImageView tvScan, @NonNull TextView tvSearchMore, @NonNull TextView tvTime) {
  this.rootView = rootView;
  this.centerRl = centerRl;
  this.edtSearch = edtSearch;
  this.hRcyclerview = hRcyclerview;
  this.ivGoodsSwitch = ivGoodsSwitch;
  this.ivSearchBtn = ivSearchBtn;
  this.ivSearchCancel = ivSearchCancel;
  this.llGoodsSort = llGoodsSort;
  this.llGoodsSwitch = llGoodsSwitch;
  this.llSearch = llSearch;
  this.rcvGoods = rcvGoods;
  this.refreshLayout = refreshLayout;
  this.relativeLayout = relativeLayout;
  this.statusBarView = statusBarView;
  this.titleBack = titleBack;
  this.titleName = titleName;
  this.topRightIv = topRightIv;
  this.topRightTv = topRightTv;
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
public static ActivityGoodsSelectBinding inflate(@NonNull LayoutInflater inflater) {
  // Inflates with no container and no attachment; the caller decides where the root goes.
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityGoodsSelectBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // A non-null parent lets the inflater derive layout params for the root, while attach false
  // keeps the returned view as the root itself. Adding it to parent is left to the check below.
  View root = inflater.inflate(R.layout.activity_goods_select, parent, false);
  // parent has to be non-null when attachToParent is true, since addView is called on it.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityGoodsSelectBinding bind(@NonNull View rootView) {
  // On the first missing child, id holds its resource id for the error message.
  int id;
  // Because the steps run in field order, when both ll_search and tvTime are absent the ninth step
  // breaks and only ll_search is reported; the other eleven lookups never happen.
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

    id = R.id.refreshLayout;
    // The assignment into a SmartRefreshLayout local checks the view's type, so a plain layout
    // under refreshLayout fails here with a ClassCastException rather than reaching the
    // constructor.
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

    id = R.id.tvTime;
    TextView tvTime = ViewBindings.findChildViewById(rootView, id);
    if (tvTime == null) {
      break missingId;
    }

    return new ActivityGoodsSelectBinding((LinearLayout) rootView, centerRl, edtSearch,
        hRcyclerview, ivGoodsSwitch, ivSearchBtn, ivSearchCancel, llGoodsSort, llGoodsSwitch,
        llSearch, rcvGoods, refreshLayout, relativeLayout, statusBarView, titleBack, titleName,
        topRightIv, topRightTv, tvScan, tvSearchMore, tvTime);
  }
  // getResourceName turns the int id back into package:type/entry form, so the message reads like
  // Missing required view with ID: <package>:id/ll_search.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
