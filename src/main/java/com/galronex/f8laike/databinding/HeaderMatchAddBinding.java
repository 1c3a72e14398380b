/*
 * Wraps the header_match_add layout by finding each required child view by ID and keeping it in a
 * typed final field, so callers reach those views without their own lookups. Both inflate
 * overloads inflate the XML and pass its root to bind. bind runs the lookups in a fixed order and
 * calls the private constructor only when every view is found. Otherwise it throws a
 * NullPointerException naming the first ID that could not be found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

/**
 * Implements ViewBinding over a view tree whose root is a RelativeLayout. An instance holds 39
 * child views plus the root, and all of them are assigned once in the constructor.
 */
public final class HeaderMatchAddBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the narrower RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a LinearLayout, and bind assigns the lookup result to that type. If the layout
   * ever gives this ID a different view class, bind fails with a ClassCastException rather than
   * returning null.
   */
  @NonNull
  public final LinearLayout clAddGoods;

  @NonNull
  public final ImageView ivSwitchBtn;

  @NonNull
  public final ImageView ivWholesaleSwitchMain;

  @NonNull
  public final LinearLayout llAddGoods;

  @NonNull
  public final LinearLayout llAddGoodsMode;

  @NonNull
  public final LinearLayout llCk;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llFzxx;

  @NonNull
  public final LinearLayout llGoodsSwitch;

  @NonNull
  public final LinearLayout llJgxd;

  @NonNull
  public final LinearLayout llNote;

  @NonNull
  public final LinearLayout llOrderType;

  @NonNull
  public final LinearLayout llQd;

  @NonNull
  public final LinearLayout llScan;

  @NonNull
  public final LinearLayout llScanMore;

  @NonNull
  public final LinearLayout llSd;

  @NonNull
  public final LinearLayout llStoreTotal;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llYwy;

  /**
   * One of the two RelativeLayout children. The lookup in bind is typed to match, so the view
   * class in the layout must agree with this field's type.
   */
  @NonNull
  public final RelativeLayout rlDocStatus;

  @NonNull
  public final RelativeLayout rlSwitch;

  @NonNull
  public final TextView tvCk;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDocStatus;

  @NonNull
  public final TextView tvEdt;

  @NonNull
  public final TextView tvFzxxValue;

  @NonNull
  public final TextView tvJgxd;

  @NonNull
  public final TextView tvMatchSd;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvQd;

  @NonNull
  public final TextView tvSd;

  @NonNull
  public final TextView tvStoreJe;

  @NonNull
  public final TextView tvStoreKs;

  @NonNull
  public final TextView tvStoreSl;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvYwy;

  /**
   * Private, so bind is the only way to get an instance. Because bind returns only after every
   * lookup has succeeded, none of these arguments can be null.
   */
  private HeaderMatchAddBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout clAddGoods, @NonNull ImageView ivSwitchBtn,
      @NonNull ImageView ivWholesaleSwitchMain, @NonNull LinearLayout llAddGoods,
      @NonNull LinearLayout llAddGoodsMode, @NonNull LinearLayout llCk,
      @NonNull LinearLayout llDiscount, @NonNull LinearLayout llEdit, @NonNull LinearLayout llFzxx,
      @NonNull LinearLayout llGoodsSwitch, @NonNull LinearLayout llJgxd, @NonNull LinearLayout llNote,
      @NonNull LinearLayout llOrderType, @NonNull LinearLayout llQd, @NonNull LinearLayout llScan,
      @NonNull LinearLayout llScanMore, @NonNull LinearLayout llSd, @NonNull LinearLayout llStoreTotal,
      @NonNull LinearLayout llTime, @NonNull LinearLayout llYwy,
      @NonNull RelativeLayout rlDocStatus, @NonNull RelativeLayout rlSwitch, @NonNull TextView tvCk,
      @NonNull TextView tvDiscount, @NonNull TextView tvDocStatus, @NonNull TextView tvEdt,
      @NonNull TextView tvFzxxValue, @NonNull TextView tvJgxd, @NonNull TextView tvMatchSd,
      @NonNull TextView tvNote, @NonNull TextView tvOrderType, @NonNull TextView tvQd,
      @NonNull TextView tvSd, @NonNull TextView tvStoreJe, @NonNull TextView tvStoreKs,
      @NonNull TextView tvStoreSl, @NonNull TextView tvTime, @NonNull TextView tvType,
      @NonNull TextView tvYwy) {
    // These are references to the views inside the inflated tree. Changing a field's view, for
    // example its text or visibility, changes what the tree displays.
    this.rootView = rootView;
    this.clAddGoods = clAddGoods;
    this.ivSwitchBtn = ivSwitchBtn;
    this.ivWholesaleSwitchMain = ivWholesaleSwitchMain;
    this.llAddGoods = llAddGoods;
    this.llAddGoodsMode = llAddGoodsMode;
    this.llCk = llCk;
    this.llDiscount = llDiscount;
    this.llEdit = llEdit;
    this.llFzxx = llFzxx;
    this.llGoodsSwitch = llGoodsSwitch;
    this.llJgxd = llJgxd;
    this.llNote = llNote;
    this.llOrderType = llOrderType;
    this.llQd = llQd;
    this.llScan = llScan;
    this.llScanMore = llScanMore;
    this.llSd = llSd;
    this.llStoreTotal = llStoreTotal;
    this.llTime = llTime;
    this.llYwy = llYwy;
    this.rlDocStatus = rlDocStatus;
    this.rlSwitch = rlSwitch;
    this.tvCk = tvCk;
    this.tvDiscount = tvDiscount;
    this.tvDocStatus = tvDocStatus;
    this.tvEdt = tvEdt;
    this.tvFzxxValue = tvFzxxValue;
    this.tvJgxd = tvJgxd;
    this.tvMatchSd = tvMatchSd;
    this.tvNote = tvNote;
    this.tvOrderType = tvOrderType;
    this.tvQd = tvQd;
    this.tvSd = tvSd;
    this.tvStoreJe = tvStoreJe;
    this.tvStoreKs = tvStoreKs;
    this.tvStoreSl = tvStoreSl;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.tvYwy = tvYwy;
  }

  /**
   * Returns the same view that was passed to bind, or the one inflate created, after the cast in
   * bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no parent from which to build LayoutParams. The layout_
   * attributes on the XML root are then not applied, and the new tree stays detached until the
   * caller adds it somewhere.
   */
  @NonNull
  public static HeaderMatchAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderMatchAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. The parent is still passed so the inflater can
    // build LayoutParams from the root's layout_ attributes, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.header_match_add, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null. addView
    // with no index appends the root after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing, the root has already been added to
    // the parent when bind throws.
    return bind(root);
  }

  /**
   * rootView must contain a descendant for each of the 39 IDs below. findChildViewById searches
   * the root's children rather than the root itself. rootView must also be a RelativeLayout, but
   * that is checked only by the cast, after all lookups succeed.
   */
  @NonNull
  public static HeaderMatchAddBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported below.
    int id;
    // Falling out of this labeled block by break skips the return, so control reaches the code
    // after the block with id still set to the lookup that failed. For example, if only ll_edit is
    // absent, the first seven lookups pass, id becomes R.id.ll_edit, the eighth finds null, and
    // the exception message names that resource.
    missingId: {
      // When several views are missing, the order of these lookups decides which one is reported:
      // the earliest one in this sequence.
      id = R.id.cl_add_goods;
      LinearLayout clAddGoods = ViewBindings.findChildViewById(rootView, id);
      if (clAddGoods == null) {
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

      id = R.id.ll_add_goods_mode;
      LinearLayout llAddGoodsMode = ViewBindings.findChildViewById(rootView, id);
      if (llAddGoodsMode == null) {
        break missingId;
      }

      id = R.id.ll_ck;
      LinearLayout llCk = ViewBindings.findChildViewById(rootView, id);
      if (llCk == null) {
        break missingId;
      }

      id = R.id.ll_discount;
      LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.ll_fzxx;
      LinearLayout llFzxx = ViewBindings.findChildViewById(rootView, id);
      if (llFzxx == null) {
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

      id = R.id.ll_note;
      LinearLayout llNote = ViewBindings.findChildViewById(rootView, id);
      if (llNote == null) {
        break missingId;
      }

      id = R.id.ll_order_type;
      LinearLayout llOrderType = ViewBindings.findChildViewById(rootView, id);
      if (llOrderType == null) {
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

      // The two RelativeLayout lookups sit between the LinearLayout group and the TextView group.
      // Each local's declared type is what the generic lookup result is cast to.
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

      id = R.id.tv_ck;
      TextView tvCk = ViewBindings.findChildViewById(rootView, id);
      if (tvCk == null) {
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

      id = R.id.tv_edt;
      TextView tvEdt = ViewBindings.findChildViewById(rootView, id);
      if (tvEdt == null) {
        break missingId;
      }

      id = R.id.tv_fzxx_value;
      TextView tvFzxxValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFzxxValue == null) {
        break missingId;
      }

      id = R.id.tv_jgxd;
      TextView tvJgxd = ViewBindings.findChildViewById(rootView, id);
      if (tvJgxd == null) {
        break missingId;
      }

      id = R.id.tv_match_sd;
      TextView tvMatchSd = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchSd == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_order_type;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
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

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // This is the last check. Reaching the end of the block means all 39 locals are non-null.
      id = R.id.tv_ywy;
      TextView tvYwy = ViewBindings.findChildViewById(rootView, id);
      if (tvYwy == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only here, so a root of another type passes every
      // lookup and then fails with a ClassCastException instead of the missing-view error.
      return new HeaderMatchAddBinding((RelativeLayout) rootView, clAddGoods, ivSwitchBtn,
          ivWholesaleSwitchMain, llAddGoods, llAddGoodsMode, llCk, llDiscount, llEdit, llFzxx,
          llGoodsSwitch, llJgxd, llNote, llOrderType, llQd, llScan, llScanMore, llSd, llStoreTotal,
          llTime, llYwy, rlDocStatus, rlSwitch, tvCk, tvDiscount, tvDocStatus, tvEdt, tvFzxxValue,
          tvJgxd, tvMatchSd, tvNote, tvOrderType, tvQd, tvSd, tvStoreJe, tvStoreKs, tvStoreSl,
          tvTime, tvType, tvYwy);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full
    // package:type/entry name, so the message is readable without looking up the number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
