/*
 * Binds the 31 views of the header_ckpd_add layout to public final fields. They are one ImageView,
 * fifteen LinearLayouts, two RelativeLayouts and thirteen TextViews under a LinearLayout root. The
 * inflate methods build the tree, optionally attach it to a parent and call bind. bind fetches
 * each view by id under the root, in alphabetical order of id, and builds the object only when
 * every one is found. The first absent id stops binding with an exception naming it, so no built
 * instance holds a null field.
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

import java.lang.String;

public final class HeaderCkpdAddBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot as a LinearLayout so callers need no cast to use it as a
   * layout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names match their ids in snake_case, e.g. llTaskNumber is found by R.id.ll_task_number;
   * each is final and set once by the constructor.
   */
  @NonNull
  public final ImageView ivSwitchBtn;

  @NonNull
  public final LinearLayout llAddGoods;

  @NonNull
  public final LinearLayout llCk;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llGoodsSwitch;

  @NonNull
  public final LinearLayout llInventoryType;

  @NonNull
  public final LinearLayout llJgxd;

  @NonNull
  public final LinearLayout llNote;

  @NonNull
  public final LinearLayout llQd;

  @NonNull
  public final LinearLayout llScan;

  @NonNull
  public final LinearLayout llScanMore;

  @NonNull
  public final LinearLayout llStoreTotal;

  @NonNull
  public final LinearLayout llTaskNumber;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llYwy;

  /**
   * Typed RelativeLayout, so the view with this id must be a RelativeLayout or a subclass, or bind
   * throws ClassCastException.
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
  public final TextView tvInventoryType;

  @NonNull
  public final TextView tvJgxd;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvQd;

  @NonNull
  public final TextView tvStoreJe;

  @NonNull
  public final TextView tvStoreKs;

  @NonNull
  public final TextView tvStoreSl;

  @NonNull
  public final TextView tvTaskNumber;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvYwy;

  /**
   * Private, so bind is the only caller. The fifteen LinearLayout and thirteen TextView parameters
   * can be swapped without a compile error, so this list, the field order, the lookups and bind's
   * final call must stay in the same order.
   */
  private HeaderCkpdAddBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSwitchBtn, @NonNull LinearLayout llAddGoods, @NonNull LinearLayout llCk, @NonNull LinearLayout llDiscount, @NonNull LinearLayout llEdit, @NonNull LinearLayout llGoodsSwitch, @NonNull LinearLayout llInventoryType, @NonNull LinearLayout llJgxd, @NonNull LinearLayout llNote, @NonNull LinearLayout llQd, @NonNull LinearLayout llScan, @NonNull LinearLayout llScanMore, @NonNull LinearLayout llStoreTotal, @NonNull LinearLayout llTaskNumber, @NonNull LinearLayout llTime, @NonNull LinearLayout llYwy, @NonNull RelativeLayout rlDocStatus, @NonNull RelativeLayout rlSwitch, @NonNull TextView tvCk, @NonNull TextView tvDiscount, @NonNull TextView tvDocStatus, @NonNull TextView tvInventoryType, @NonNull TextView tvJgxd, @NonNull TextView tvNote, @NonNull TextView tvQd, @NonNull TextView tvStoreJe, @NonNull TextView tvStoreKs, @NonNull TextView tvStoreSl, @NonNull TextView tvTaskNumber, @NonNull TextView tvTime, @NonNull TextView tvYwy) {
    this.rootView = rootView;
    this.ivSwitchBtn = ivSwitchBtn;
    this.llAddGoods = llAddGoods;
    this.llCk = llCk;
    this.llDiscount = llDiscount;
    this.llEdit = llEdit;
    this.llGoodsSwitch = llGoodsSwitch;
    this.llInventoryType = llInventoryType;
    this.llJgxd = llJgxd;
    this.llNote = llNote;
    this.llQd = llQd;
    this.llScan = llScan;
    this.llScanMore = llScanMore;
    this.llStoreTotal = llStoreTotal;
    this.llTaskNumber = llTaskNumber;
    this.llTime = llTime;
    this.llYwy = llYwy;
    this.rlDocStatus = rlDocStatus;
    this.rlSwitch = rlSwitch;
    this.tvCk = tvCk;
    this.tvDiscount = tvDiscount;
    this.tvDocStatus = tvDocStatus;
    this.tvInventoryType = tvInventoryType;
    this.tvJgxd = tvJgxd;
    this.tvNote = tvNote;
    this.tvQd = tvQd;
    this.tvStoreJe = tvStoreJe;
    this.tvStoreKs = tvStoreKs;
    this.tvStoreSl = tvStoreSl;
    this.tvTaskNumber = tvTaskNumber;
    this.tvTime = tvTime;
    this.tvYwy = tvYwy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderCkpdAddBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are built for the root, so its layout_ attributes from
    // the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderCkpdAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; parent only lets the inflater build matching layout params,
    // and attaching happens separately below.
    View root = inflater.inflate(R.layout.header_ckpd_add, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; a null one throws NullPointerException
      // before bind runs.
      parent.addView(root);
    }
    // bind runs on the new tree in both cases; if it throws after addView, the view stays attached
    // to parent.
    return bind(root);
  }

  @NonNull
  public static HeaderCkpdAddBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id set to the view that is absent; the
    // block's only normal exit is the return at its end.
    missingId: {
      // findChildViewById returns null when nothing under rootView has this id. Its result is cast
      // to the variable's type, so a view of another class under this id throws ClassCastException
      // here.
      id = R.id.iv_switch_btn;
      ImageView ivSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchBtn == null) {
        break missingId;
      }

      id = R.id.ll_add_goods;
      LinearLayout llAddGoods = ViewBindings.findChildViewById(rootView, id);
      if (llAddGoods == null) {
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

      id = R.id.ll_goods_switch;
      LinearLayout llGoodsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsSwitch == null) {
        break missingId;
      }

      id = R.id.ll_inventory_type;
      LinearLayout llInventoryType = ViewBindings.findChildViewById(rootView, id);
      if (llInventoryType == null) {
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

      id = R.id.ll_store_total;
      LinearLayout llStoreTotal = ViewBindings.findChildViewById(rootView, id);
      if (llStoreTotal == null) {
        break missingId;
      }

      id = R.id.ll_task_number;
      LinearLayout llTaskNumber = ViewBindings.findChildViewById(rootView, id);
      if (llTaskNumber == null) {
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

      // After the LinearLayouts the chain moves to the RelativeLayouts and then the TextViews,
      // keeping alphabetical order of id.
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

      id = R.id.tv_inventory_type;
      TextView tvInventoryType = ViewBindings.findChildViewById(rootView, id);
      if (tvInventoryType == null) {
        break missingId;
      }

      id = R.id.tv_jgxd;
      TextView tvJgxd = ViewBindings.findChildViewById(rootView, id);
      if (tvJgxd == null) {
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

      id = R.id.tv_task_number;
      TextView tvTaskNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskNumber == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // This is the last lookup; passing it means all 31 views exist under rootView.
      id = R.id.tv_ywy;
      TextView tvYwy = ViewBindings.findChildViewById(rootView, id);
      if (tvYwy == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; another root type fails here
      // with ClassCastException after all lookups have passed.
      return new HeaderCkpdAddBinding((LinearLayout) rootView, ivSwitchBtn, llAddGoods, llCk, llDiscount, llEdit, llGoodsSwitch, llInventoryType, llJgxd, llNote, llQd, llScan, llScanMore, llStoreTotal, llTaskNumber, llTime, llYwy, rlDocStatus, rlSwitch, tvCk, tvDiscount, tvDocStatus, tvInventoryType, tvJgxd, tvNote, tvQd, tvStoreJe, tvStoreKs, tvStoreSl, tvTaskNumber, tvTime, tvYwy);
    }
    // getResourceName maps the stored id back to its package:type/name form, e.g. ending in
    // id/tv_task_number when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it escapes both inflate methods; a layout lacking any of the
    // 31 ids fails at binding time instead of leaving a null field for later code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
