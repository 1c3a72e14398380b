/*
 * Gives typed access to the views of the activity_lsxhd_layout layout, whose root is a
 * DrawerLayout. Callers get an instance from one of the inflate methods, which inflate the layout
 * and pass its root to bind, or they call bind directly on a tree that is already inflated. bind
 * looks up each required child by resource ID in a fixed order. It reaches the private constructor
 * only when every lookup succeeds; otherwise it throws, naming the first ID that was not found.
 * After construction the binding holds only final references, so each field keeps pointing at the
 * same view for the life of the object.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * Implements ViewBinding so that code written against any binding can reach the root through
 * getRoot. Instances come only from bind, because the constructor is private.
 */
public final class ActivityLsxhdLayoutBinding implements ViewBinding {
  /**
   * The root of the inflated tree, returned by getRoot. bind passes the same object for this field
   * and for drawerLayout, so the two always refer to one view.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * This field is not found by an ID lookup. bind takes it from the root itself by casting, so it
   * is the same instance as rootView rather than a drawer nested inside the layout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView ivSwitchBtn;

  @NonNull
  public final ImageView ivWholesaleSwitchMain;

  @NonNull
  public final LinearLayout llAddGoods;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llDy;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llGoodsSwitch;

  @NonNull
  public final LinearLayout llJgxd;

  @NonNull
  public final LinearLayout llMember;

  @NonNull
  public final LinearLayout llNote;

  @NonNull
  public final LinearLayout llQd;

  @NonNull
  public final LinearLayout llScan;

  @NonNull
  public final LinearLayout llScanMore;

  @NonNull
  public final LinearLayout llSd;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llStoreTotal;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llYwy;

  @NonNull
  public final RadioButton questionCategory;

  @NonNull
  public final RadioButton questionHot;

  @NonNull
  public final RadioButton radioOne;

  @NonNull
  public final RadioButton radioTwo;

  @NonNull
  public final RadioGroup radiogroup;

  @NonNull
  public final RecyclerView rcvResult;

  /**
   * This is one of two SmartRefreshLayout fields. It and srCondition are looked up under separate
   * IDs, refreshLayout and sr_condition.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout rlDocStatus;

  @NonNull
  public final RelativeLayout rlSwitch;

  @NonNull
  public final RecyclerView rvChannelGoods;

  @NonNull
  public final RecyclerView rvLsxhJs;

  @NonNull
  public final SegmentedGroup segmented2;

  @NonNull
  public final SmartRefreshLayout srCondition;

  @NonNull
  public final TextView tvChooseOb;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDocStatus;

  @NonNull
  public final TextView tvDrawCancel;

  @NonNull
  public final TextView tvDrawEnsure;

  @NonNull
  public final TextView tvDy;

  @NonNull
  public final TextView tvJgxd;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvQd;

  @NonNull
  public final TextView tvSd;

  /**
   * This field is typed ImageView, unlike the TextView fields around it. bind assigns the
   * tv_search lookup to an ImageView variable, so the layout element with that ID must be an
   * ImageView or a subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final ImageView tvSearch;

  @NonNull
  public final TextView tvStoreJe;

  @NonNull
  public final TextView tvStoreKs;

  @NonNull
  public final TextView tvStoreSl;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYwy;

  /**
   * Takes the root and then each child in the same order as the fields are declared. bind is the
   * only caller, and it passes the root cast to DrawerLayout twice: once as rootView and again as
   * drawerLayout.
   */
  private ActivityLsxhdLayoutBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull EditText edtSearch,
      @NonNull ImageView ivSwitchBtn, @NonNull ImageView ivWholesaleSwitchMain,
      @NonNull LinearLayout llAddGoods, @NonNull LinearLayout llDiscount, @NonNull LinearLayout llDy,
      @NonNull LinearLayout llEdit, @NonNull LinearLayout llGoodsSwitch,
      @NonNull LinearLayout llJgxd, @NonNull LinearLayout llMember, @NonNull LinearLayout llNote,
      @NonNull LinearLayout llQd, @NonNull LinearLayout llScan, @NonNull LinearLayout llScanMore,
      @NonNull LinearLayout llSd, @NonNull LinearLayout llSearch, @NonNull LinearLayout llStoreTotal,
      @NonNull LinearLayout llTime, @NonNull LinearLayout llYwy,
      @NonNull RadioButton questionCategory, @NonNull RadioButton questionHot,
      @NonNull RadioButton radioOne, @NonNull RadioButton radioTwo, @NonNull RadioGroup radiogroup,
      @NonNull RecyclerView rcvResult, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout rlDocStatus,
      @NonNull RelativeLayout rlSwitch, @NonNull RecyclerView rvChannelGoods,
      @NonNull RecyclerView rvLsxhJs, @NonNull SegmentedGroup segmented2,
      @NonNull SmartRefreshLayout srCondition, @NonNull TextView tvChooseOb,
      @NonNull TextView tvDiscount, @NonNull TextView tvDocStatus, @NonNull TextView tvDrawCancel,
      @NonNull TextView tvDrawEnsure, @NonNull TextView tvDy, @NonNull TextView tvJgxd,
      @NonNull TextView tvLine, @NonNull TextView tvMember, @NonNull TextView tvNote,
      @NonNull TextView tvQd, @NonNull TextView tvSd, @NonNull ImageView tvSearch,
      @NonNull TextView tvStoreJe, @NonNull TextView tvStoreKs, @NonNull TextView tvStoreSl,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvYwy) {
    // These are plain assignments with no null checks. The non-null guarantee comes from bind,
    // which throws before calling the constructor if any lookup returned null.
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.edtSearch = edtSearch;
    this.ivSwitchBtn = ivSwitchBtn;
    this.ivWholesaleSwitchMain = ivWholesaleSwitchMain;
    this.llAddGoods = llAddGoods;
    this.llDiscount = llDiscount;
    this.llDy = llDy;
    this.llEdit = llEdit;
    this.llGoodsSwitch = llGoodsSwitch;
    this.llJgxd = llJgxd;
    this.llMember = llMember;
    this.llNote = llNote;
    this.llQd = llQd;
    this.llScan = llScan;
    this.llScanMore = llScanMore;
    this.llSd = llSd;
    this.llSearch = llSearch;
    this.llStoreTotal = llStoreTotal;
    this.llTime = llTime;
    this.llYwy = llYwy;
    this.questionCategory = questionCategory;
    this.questionHot = questionHot;
    this.radioOne = radioOne;
    this.radioTwo = radioTwo;
    this.radiogroup = radiogroup;
    this.rcvResult = rcvResult;
    this.refreshLayout = refreshLayout;
    this.relativeLayout = relativeLayout;
    this.rlDocStatus = rlDocStatus;
    this.rlSwitch = rlSwitch;
    this.rvChannelGoods = rvChannelGoods;
    this.rvLsxhJs = rvLsxhJs;
    this.segmented2 = segmented2;
    this.srCondition = srCondition;
    this.tvChooseOb = tvChooseOb;
    this.tvDiscount = tvDiscount;
    this.tvDocStatus = tvDocStatus;
    this.tvDrawCancel = tvDrawCancel;
    this.tvDrawEnsure = tvDrawEnsure;
    this.tvDy = tvDy;
    this.tvJgxd = tvJgxd;
    this.tvLine = tvLine;
    this.tvMember = tvMember;
    this.tvNote = tvNote;
    this.tvQd = tvQd;
    this.tvSd = tvSd;
    this.tvSearch = tvSearch;
    this.tvStoreJe = tvStoreJe;
    this.tvStoreKs = tvStoreKs;
    this.tvStoreSl = tvStoreSl;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvYwy = tvYwy;
  }

  /**
   * The covariant return type DrawerLayout narrows ViewBinding's View, so callers can use drawer
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a container. It passes null and false, so the root gets no
   * layout parameters from a parent and is not added anywhere; the caller must attach it, for
   * example as an activity's content view.
   */
  @NonNull
  public static ActivityLsxhdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_lsxhd_layout and returns the bound result. When attachToParent is true,
   * parent must not be null, because addView is then called on it; with a null parent that call
   * throws NullPointerException.
   */
  @NonNull
  public static ActivityLsxhdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller wants the view attached. A
    // non-null parent still supplies layout parameters for the root. The returned view is the
    // layout's own root rather than the parent, and bind needs that root to cast it to
    // DrawerLayout.
    View root = inflater.inflate(R.layout.activity_lsxhd_layout, parent, false);
    if (attachToParent) {
      // Adding the view by hand after inflation gives the same end result as attachToRoot true,
      // while keeping a reference to the inflated root for bind.
      parent.addView(root);
    }
    // If a required child is missing, bind throws here. When attachToParent was true, this happens
    // after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Expects the root of this layout, not a container above it or a child inside it. It returns
   * only when every one of its 52 ID lookups finds a view.
   */
  @NonNull
  public static ActivityLsxhdLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // The labeled block gives every failed lookup a single exit. break missingId skips the return
    // and lands on the throw below, with id still holding the ID that failed.
    missingId: {
      // The cast runs before any lookup. A root of another type therefore fails with
      // ClassCastException rather than a missing-view error.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // Lookups run in a fixed order and stop at the first null, so when several views are absent
      // only the earliest in this sequence is reported. For example, if both ll_dy and tv_ywy are
      // missing, the exception names ll_dy.
      id = R.id.edt_search;
      // findChildViewById is generic, so its result is cast to the variable's declared type on
      // assignment. A view that has this ID but a different class throws ClassCastException here
      // instead of producing null.
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.iv_switch_btn;
      ImageView ivSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchBtn == null) {
        break missingId;
      }

      id = R.id.iv_wholesale_switch_main;
      ImageView ivWholesaleSwitchMain = ViewBindings.findChildViewById(rootView, id);
      if (ivWholesaleSwitchMain == null) {
        break missingId;
      }

      id = R.id.ll_add_goods;
      LinearLayout llAddGoods = ViewBindings.findChildViewById(rootView, id);
      if (llAddGoods == null) {
        break missingId;
      }

      id = R.id.ll_discount;
      LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.ll_dy;
      LinearLayout llDy = ViewBindings.findChildViewById(rootView, id);
      if (llDy == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.ll_goods_switch;
      LinearLayout llGoodsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsSwitch == null) {
        break missingId;
      }

      id = R.id.ll_jgxd;
      LinearLayout llJgxd = ViewBindings.findChildViewById(rootView, id);
      if (llJgxd == null) {
        break missingId;
      }

      id = R.id.ll_member;
      LinearLayout llMember = ViewBindings.findChildViewById(rootView, id);
      if (llMember == null) {
        break missingId;
      }

      id = R.id.ll_note;
      LinearLayout llNote = ViewBindings.findChildViewById(rootView, id);
      if (llNote == null) {
        break missingId;
      }

      id = R.id.ll_qd;
      LinearLayout llQd = ViewBindings.findChildViewById(rootView, id);
      if (llQd == null) {
        break missingId;
      }

      id = R.id.ll_scan;
      LinearLayout llScan = ViewBindings.findChildViewById(rootView, id);
      if (llScan == null) {
        break missingId;
      }

      id = R.id.ll_scan_more;
      LinearLayout llScanMore = ViewBindings.findChildViewById(rootView, id);
      if (llScanMore == null) {
        break missingId;
      }

      id = R.id.ll_sd;
      LinearLayout llSd = ViewBindings.findChildViewById(rootView, id);
      if (llSd == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_store_total;
      LinearLayout llStoreTotal = ViewBindings.findChildViewById(rootView, id);
      if (llStoreTotal == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ll_ywy;
      LinearLayout llYwy = ViewBindings.findChildViewById(rootView, id);
      if (llYwy == null) {
        break missingId;
      }

      id = R.id.question_category;
      RadioButton questionCategory = ViewBindings.findChildViewById(rootView, id);
      if (questionCategory == null) {
        break missingId;
      }

      id = R.id.question_hot;
      RadioButton questionHot = ViewBindings.findChildViewById(rootView, id);
      if (questionHot == null) {
        break missingId;
      }

      id = R.id.radio_one;
      RadioButton radioOne = ViewBindings.findChildViewById(rootView, id);
      if (radioOne == null) {
        break missingId;
      }

      id = R.id.radio_two;
      RadioButton radioTwo = ViewBindings.findChildViewById(rootView, id);
      if (radioTwo == null) {
        break missingId;
      }

      id = R.id.radiogroup;
      RadioGroup radiogroup = ViewBindings.findChildViewById(rootView, id);
      if (radiogroup == null) {
        break missingId;
      }

      id = R.id.rcv_result;
      RecyclerView rcvResult = ViewBindings.findChildViewById(rootView, id);
      if (rcvResult == null) {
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

      id = R.id.rl_doc_status;
      RelativeLayout rlDocStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlDocStatus == null) {
        break missingId;
      }

      id = R.id.rl_switch;
      RelativeLayout rlSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rlSwitch == null) {
        break missingId;
      }

      id = R.id.rv_channel_goods;
      RecyclerView rvChannelGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvChannelGoods == null) {
        break missingId;
      }

      id = R.id.rv_lsxh_js;
      RecyclerView rvLsxhJs = ViewBindings.findChildViewById(rootView, id);
      if (rvLsxhJs == null) {
        break missingId;
      }

      id = R.id.segmented2;
      SegmentedGroup segmented2 = ViewBindings.findChildViewById(rootView, id);
      if (segmented2 == null) {
        break missingId;
      }

      id = R.id.sr_condition;
      SmartRefreshLayout srCondition = ViewBindings.findChildViewById(rootView, id);
      if (srCondition == null) {
        break missingId;
      }

      id = R.id.tv_choose_ob;
      TextView tvChooseOb = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseOb == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_doc_status;
      TextView tvDocStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDocStatus == null) {
        break missingId;
      }

      id = R.id.tv_draw_cancel;
      TextView tvDrawCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawCancel == null) {
        break missingId;
      }

      id = R.id.tv_draw_ensure;
      TextView tvDrawEnsure = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawEnsure == null) {
        break missingId;
      }

      id = R.id.tv_dy;
      TextView tvDy = ViewBindings.findChildViewById(rootView, id);
      if (tvDy == null) {
        break missingId;
      }

      id = R.id.tv_jgxd;
      TextView tvJgxd = ViewBindings.findChildViewById(rootView, id);
      if (tvJgxd == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_member;
      TextView tvMember = ViewBindings.findChildViewById(rootView, id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_qd;
      TextView tvQd = ViewBindings.findChildViewById(rootView, id);
      if (tvQd == null) {
        break missingId;
      }

      id = R.id.tv_sd;
      TextView tvSd = ViewBindings.findChildViewById(rootView, id);
      if (tvSd == null) {
        break missingId;
      }

      id = R.id.tv_search;
      ImageView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_store_je;
      TextView tvStoreJe = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreJe == null) {
        break missingId;
      }

      id = R.id.tv_store_ks;
      TextView tvStoreKs = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreKs == null) {
        break missingId;
      }

      id = R.id.tv_store_sl;
      TextView tvStoreSl = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreSl == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_ywy;
      TextView tvYwy = ViewBindings.findChildViewById(rootView, id);
      if (tvYwy == null) {
        break missingId;
      }

      // Reached only when all 52 lookups returned views. The root is passed twice, cast again for
      // rootView and as the already cast drawerLayout, so both fields hold the same object.
      return new ActivityLsxhdLayoutBinding((DrawerLayout) rootView, drawerLayout, edtSearch,
          ivSwitchBtn, ivWholesaleSwitchMain, llAddGoods, llDiscount, llDy, llEdit, llGoodsSwitch,
          llJgxd, llMember, llNote, llQd, llScan, llScanMore, llSd, llSearch, llStoreTotal, llTime,
          llYwy, questionCategory, questionHot, radioOne, radioTwo, radiogroup, rcvResult,
          refreshLayout, relativeLayout, rlDocStatus, rlSwitch, rvChannelGoods, rvLsxhJs,
          segmented2, srCondition, tvChooseOb, tvDiscount, tvDocStatus, tvDrawCancel, tvDrawEnsure,
          tvDy, tvJgxd, tvLine, tvMember, tvNote, tvQd, tvSd, tvSearch, tvStoreJe, tvStoreKs,
          tvStoreSl, tvTime, tvTitle, tvYwy);
    }
    // Converts the numeric ID into its resource name, of the form package:id/entry, so the message
    // can be read. For example, a missing tv_dy gives "Missing required view with ID: " followed
    // by a name ending in ":id/tv_dy".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller that must handle a layout lacking one of these
    // views has to catch that type. bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
