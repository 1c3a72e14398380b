/*
 * Binds the fragment_home_info layout, whose root is a LinearLayout, to sixteen typed children:
 * image views, linear and constraint layouts, two RecyclerViews, a SmartRefreshLayout, text views
 * and two plain Views. The inflate overloads build the tree from the layout and delegate to bind,
 * which can also wrap an existing tree. bind checks the IDs in alphabetical order of their names
 * and calls the private constructor only after all sixteen are found; otherwise it throws, naming
 * the first missing one. All fields are final and set once.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeInfoBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so a root of another class throws ClassCastException
   * after every lookup has passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView ivHomeNotice;

  @NonNull
  public final LinearLayout llFormHistory;

  @NonNull
  public final LinearLayout llHomeIndinctor;

  @NonNull
  public final LinearLayout llKccx;

  /**
   * Typed ConstraintLayout here, while FragmentHomeOneBinding types its llXs as LinearLayout, so
   * each binding only matches its own layout file. If the class under this ID differed, the
   * assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llXs;

  @NonNull
  public final RecyclerView rcvMenu;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvHomeInfo;

  @NonNull
  public final LinearLayout statusBarView;

  @NonNull
  public final TextView tvNoticeReadTotal;

  @NonNull
  public final TextView tvShop;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeek;

  /**
   * Typed as plain View, so any view class under this ID is accepted and only its presence is
   * checked.
   */
  @NonNull
  public final View viewInd1;

  @NonNull
  public final View viewInd2;

  /**
   * Private, so instances only come from bind, after all sixteen lookups have returned non-null.
   */
  private FragmentHomeInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAdd,
      @NonNull ImageView ivHomeNotice, @NonNull LinearLayout llFormHistory,
      @NonNull LinearLayout llHomeIndinctor, @NonNull LinearLayout llKccx,
      @NonNull ConstraintLayout llXs, @NonNull RecyclerView rcvMenu,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvHomeInfo,
      @NonNull LinearLayout statusBarView, @NonNull TextView tvNoticeReadTotal,
      @NonNull TextView tvShop, @NonNull TextView tvTime, @NonNull TextView tvWeek,
      @NonNull View viewInd1, @NonNull View viewInd2) {
    this.rootView = rootView;
    this.imgAdd = imgAdd;
    this.ivHomeNotice = ivHomeNotice;
    this.llFormHistory = llFormHistory;
    this.llHomeIndinctor = llHomeIndinctor;
    this.llKccx = llKccx;
    this.llXs = llXs;
    this.rcvMenu = rcvMenu;
    this.refreshLayout = refreshLayout;
    this.rvHomeInfo = rvHomeInfo;
    this.statusBarView = statusBarView;
    this.tvNoticeReadTotal = tvNoticeReadTotal;
    this.tvShop = tvShop;
    this.tvTime = tvTime;
    this.tvWeek = tvWeek;
    this.viewInd1 = viewInd1;
    this.viewInd2 = viewInd2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the root detached and its layout_ attributes
    // unresolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the parent only supplies layout parameters. Attaching
    // happens through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out and its ID is reported.
    int id;
    // Falling out of this block is the only way to reach the throw, and id then holds the ID of
    // the first lookup that returned null. If both tv_shop and view_ind2 were missing, tv_shop
    // would be reported because it is checked first.
    missingId: {
      id = R.id.img_add;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.iv_home_notice;
      ImageView ivHomeNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeNotice == null) {
        break missingId;
      }

      id = R.id.ll_form_history;
      LinearLayout llFormHistory = ViewBindings.findChildViewById(rootView, id);
      if (llFormHistory == null) {
        break missingId;
      }

      id = R.id.ll_home_indinctor;
      LinearLayout llHomeIndinctor = ViewBindings.findChildViewById(rootView, id);
      if (llHomeIndinctor == null) {
        break missingId;
      }

      id = R.id.ll_kccx;
      LinearLayout llKccx = ViewBindings.findChildViewById(rootView, id);
      if (llKccx == null) {
        break missingId;
      }

      id = R.id.ll_xs;
      ConstraintLayout llXs = ViewBindings.findChildViewById(rootView, id);
      if (llXs == null) {
        break missingId;
      }

      id = R.id.rcv_menu;
      RecyclerView rcvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rcvMenu == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_home_info;
      RecyclerView rvHomeInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeInfo == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      LinearLayout statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tv_notice_read_total;
      TextView tvNoticeReadTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeReadTotal == null) {
        break missingId;
      }

      id = R.id.tv_shop;
      TextView tvShop = ViewBindings.findChildViewById(rootView, id);
      if (tvShop == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.view_ind1;
      View viewInd1 = ViewBindings.findChildViewById(rootView, id);
      if (viewInd1 == null) {
        break missingId;
      }

      id = R.id.view_ind2;
      View viewInd2 = ViewBindings.findChildViewById(rootView, id);
      if (viewInd2 == null) {
        break missingId;
      }

      return new FragmentHomeInfoBinding((LinearLayout) rootView, imgAdd, ivHomeNotice,
          llFormHistory, llHomeIndinctor, llKccx, llXs, rcvMenu, refreshLayout, rvHomeInfo,
          statusBarView, tvNoticeReadTotal, tvShop, tvTime, tvWeek, viewInd1, viewInd2);
    }
    // For example, "com.galronex.f8laike:id/img_add" when img_add is the first lookup to fail.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries only the first missing ID, so fixing a layout may reveal further
    // missing views one run at a time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
