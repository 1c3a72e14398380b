/*
 * Binds the views of layout activity_sy_select_viplist into one object holding final, typed
 * references to twenty-five child views plus the root. Many of the views come in pairs, one with a
 * plain id and one whose id ends in _choose, and both members of each pair are required. The
 * inflate methods only create the view tree and pass it to bind, which checks every id in a fixed
 * order and throws on the first one that is absent. A binding therefore exists only when the whole
 * layout matched, and its references never change after construction.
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

public final class ActivitySySelectViplistBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout centerRl;

  @NonNull
  public final RelativeLayout centerRlChoose;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView imgTiaojian;

  @NonNull
  public final ImageView ivSearchBtn;

  @NonNull
  public final ImageView ivSearchCancel;

  @NonNull
  public final LinearLayout llAddVip;

  @NonNull
  public final LinearLayout llAddVipChoose;

  @NonNull
  public final LinearLayout llCloseChoose;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llVipSaixuan;

  @NonNull
  public final RecyclerView rcvVip;

  /**
   * Typed as SmartRefreshLayout, so the view with id refreshLayout must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final LinearLayout statusBarView;

  @NonNull
  public final LinearLayout titleBack;

  @NonNull
  public final LinearLayout titleBackChoose;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView titleNameChoose;

  @NonNull
  public final ImageView topRightIv;

  @NonNull
  public final ImageView topRightIvChoose;

  @NonNull
  public final TextView topRightTv;

  @NonNull
  public final TextView topRightTvChoose;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeChoose;

  /**
   * Private, so instances come only from bind once all twenty-five lookups have succeeded; since
   * many neighbouring parameters share a type, the argument order in bind must match this list
   * exactly, or views would land in the wrong fields without a compile error.
   */
  private ActivitySySelectViplistBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout centerRl, @NonNull RelativeLayout centerRlChoose,
      @NonNull EditText edtSearch, @NonNull ImageView imgTiaojian, @NonNull ImageView ivSearchBtn,
      @NonNull ImageView ivSearchCancel, @NonNull LinearLayout llAddVip,
      @NonNull LinearLayout llAddVipChoose, @NonNull LinearLayout llCloseChoose,
      @NonNull LinearLayout llSearch, @NonNull LinearLayout llVipSaixuan,
      @NonNull RecyclerView rcvVip, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout relativeLayout, @NonNull LinearLayout statusBarView,
      @NonNull LinearLayout titleBack, @NonNull LinearLayout titleBackChoose,
      @NonNull TextView titleName, @NonNull TextView titleNameChoose,
      @NonNull ImageView topRightIv, @NonNull ImageView topRightIvChoose,
      @NonNull TextView topRightTv, @NonNull TextView topRightTvChoose, @NonNull TextView tvTime,
      @NonNull TextView tvTimeChoose) {
    this.rootView = rootView;
    this.centerRl = centerRl;
    this.centerRlChoose = centerRlChoose;
    this.edtSearch = edtSearch;
    this.imgTiaojian = imgTiaojian;
    this.ivSearchBtn = ivSearchBtn;
    this.ivSearchCancel = ivSearchCancel;
    this.llAddVip = llAddVip;
    this.llAddVipChoose = llAddVipChoose;
    this.llCloseChoose = llCloseChoose;
    this.llSearch = llSearch;
    this.llVipSaixuan = llVipSaixuan;
    this.rcvVip = rcvVip;
    this.refreshLayout = refreshLayout;
    this.relativeLayout = relativeLayout;
    this.statusBarView = statusBarView;
    this.titleBack = titleBack;
    this.titleBackChoose = titleBackChoose;
    this.titleName = titleName;
    this.titleNameChoose = titleNameChoose;
    this.topRightIv = topRightIv;
    this.topRightIvChoose = topRightIvChoose;
    this.topRightTv = topRightTv;
    this.topRightTvChoose = topRightTvChoose;
    this.tvTime = tvTime;
    this.tvTimeChoose = tvTimeChoose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySySelectViplistBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySySelectViplistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value equal to the inflated root even when a parent is given,
    // while the parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_sy_select_viplist, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflating keeps root pointing at the new view; attachToParent set
      // to true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySySelectViplistBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The id variable always names the lookup in progress, so a break leaves it set to the id that
    // failed; because plain ids and their _choose partners are checked in this interleaved order,
    // when several views are missing only the earliest in this order is reported.
    missingId: {
      id = R.id.center_rl;
      RelativeLayout centerRl = ViewBindings.findChildViewById(rootView, id);
      if (centerRl == null) {
        break missingId;
      }

      id = R.id.center_rl_choose;
      // The _choose views are looked up independently of their plain partners, so finding
      // center_rl says nothing about whether center_rl_choose exists.
      RelativeLayout centerRlChoose = ViewBindings.findChildViewById(rootView, id);
      if (centerRlChoose == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.img_tiaojian;
      ImageView imgTiaojian = ViewBindings.findChildViewById(rootView, id);
      if (imgTiaojian == null) {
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

      id = R.id.ll_add_vip;
      LinearLayout llAddVip = ViewBindings.findChildViewById(rootView, id);
      if (llAddVip == null) {
        break missingId;
      }

      id = R.id.ll_add_vip_choose;
      LinearLayout llAddVipChoose = ViewBindings.findChildViewById(rootView, id);
      if (llAddVipChoose == null) {
        break missingId;
      }

      id = R.id.ll_close_choose;
      LinearLayout llCloseChoose = ViewBindings.findChildViewById(rootView, id);
      if (llCloseChoose == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_vip_saixuan;
      LinearLayout llVipSaixuan = ViewBindings.findChildViewById(rootView, id);
      if (llVipSaixuan == null) {
        break missingId;
      }

      id = R.id.rcv_vip;
      RecyclerView rcvVip = ViewBindings.findChildViewById(rootView, id);
      if (rcvVip == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // findChildViewById returns its result through a generic cast, so a view with this id that
      // is not a SmartRefreshLayout fails at this assignment with ClassCastException rather than
      // reaching the null check.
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

      id = R.id.titleBack_choose;
      LinearLayout titleBackChoose = ViewBindings.findChildViewById(rootView, id);
      if (titleBackChoose == null) {
        break missingId;
      }

      id = R.id.titleName;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.titleName_choose;
      TextView titleNameChoose = ViewBindings.findChildViewById(rootView, id);
      if (titleNameChoose == null) {
        break missingId;
      }

      id = R.id.top_right_iv;
      ImageView topRightIv = ViewBindings.findChildViewById(rootView, id);
      if (topRightIv == null) {
        break missingId;
      }

      id = R.id.top_right_iv_choose;
      ImageView topRightIvChoose = ViewBindings.findChildViewById(rootView, id);
      if (topRightIvChoose == null) {
        break missingId;
      }

      id = R.id.top_right_tv;
      TextView topRightTv = ViewBindings.findChildViewById(rootView, id);
      if (topRightTv == null) {
        break missingId;
      }

      id = R.id.top_right_tv_choose;
      TextView topRightTvChoose = ViewBindings.findChildViewById(rootView, id);
      if (topRightTvChoose == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTime_choose;
      // Last of the twenty-five lookups; getting past it means every required view was found.
      TextView tvTimeChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeChoose == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new ActivitySySelectViplistBinding((LinearLayout) rootView, centerRl, centerRlChoose,
          edtSearch, imgTiaojian, ivSearchBtn, ivSearchCancel, llAddVip, llAddVipChoose,
          llCloseChoose, llSearch, llVipSaixuan, rcvVip, refreshLayout, relativeLayout,
          statusBarView, titleBack, titleBackChoose, titleName, titleNameChoose, topRightIv,
          topRightIvChoose, topRightTv, topRightTvChoose, tvTime, tvTimeChoose);
    }
    // Example: if every view is present except tvTime_choose, id still holds R.id.tvTime_choose
    // after the break, getResourceName returns a name of the form package:id/tvTime_choose, and
    // the NullPointerException message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
