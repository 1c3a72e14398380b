/*
 * Binds the views of the header_order_info layout, which it does by finding each required child of
 * the root by its id and keeping references to them in final fields. Callers either call inflate,
 * which builds the view tree from the layout and then binds it, or call bind on a view tree that
 * already exists. Both paths go through bind, which checks every child in a fixed order before the
 * private constructor runs. The root must be a RelativeLayout, and if any child is missing,
 * binding stops with a NullPointerException that names the missing id.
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
 * Instances come only from bind, because the constructor is private, so every object of this class
 * holds a complete set of children that were all found.
 */
public final class HeaderOrderInfoBinding implements ViewBinding {
  /**
   * The root of the bound tree, kept private so callers reach it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field below it, this is set once by the constructor from a view that bind
   * has already checked is not null, so callers need no null check.
   */
  @NonNull
  public final ImageView ivWholesaleSwitchMain;

  @NonNull
  public final LinearLayout llAddGoods;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llEdit;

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
  public final LinearLayout llSalesman;

  @NonNull
  public final LinearLayout llScan;

  @NonNull
  public final LinearLayout llScanMore;

  @NonNull
  public final LinearLayout llStoreTotal;

  @NonNull
  public final LinearLayout llSupplier;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llWarehouse;

  /**
   * Unlike the ll* containers, this one is typed RelativeLayout; if the layout gave this id a
   * different view type, the assignment in bind would fail with a ClassCastException rather than
   * the missing-view error.
   */
  @NonNull
  public final RelativeLayout rlDocStatus;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDocStatus;

  @NonNull
  public final TextView tvEdt;

  @NonNull
  public final TextView tvJgxd;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvQd;

  @NonNull
  public final TextView tvSalesman;

  @NonNull
  public final TextView tvStoreJe;

  @NonNull
  public final TextView tvStoreKs;

  @NonNull
  public final TextView tvStoreSl;

  @NonNull
  public final TextView tvSupplier;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWarehouse;

  /**
   * Plain field assignment with no checks of its own; its parameter order must match the argument
   * order of the single call in bind, or same-typed views would be swapped into the wrong fields
   * without any error.
   */
  private HeaderOrderInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivWholesaleSwitchMain, @NonNull LinearLayout llAddGoods,
      @NonNull LinearLayout llDiscount, @NonNull LinearLayout llEdit,
      @NonNull LinearLayout llGoodsSwitch, @NonNull LinearLayout llJgxd, @NonNull LinearLayout llNote,
      @NonNull LinearLayout llOrderType, @NonNull LinearLayout llQd, @NonNull LinearLayout llSalesman,
      @NonNull LinearLayout llScan, @NonNull LinearLayout llScanMore,
      @NonNull LinearLayout llStoreTotal, @NonNull LinearLayout llSupplier,
      @NonNull LinearLayout llTime, @NonNull LinearLayout llWarehouse,
      @NonNull RelativeLayout rlDocStatus, @NonNull TextView tvDiscount,
      @NonNull TextView tvDocStatus, @NonNull TextView tvEdt, @NonNull TextView tvJgxd,
      @NonNull TextView tvNote, @NonNull TextView tvOrderType, @NonNull TextView tvQd,
      @NonNull TextView tvSalesman, @NonNull TextView tvStoreJe, @NonNull TextView tvStoreKs,
      @NonNull TextView tvStoreSl, @NonNull TextView tvSupplier, @NonNull TextView tvTime,
      @NonNull TextView tvType, @NonNull TextView tvWarehouse) {
    this.rootView = rootView;
    this.ivWholesaleSwitchMain = ivWholesaleSwitchMain;
    this.llAddGoods = llAddGoods;
    this.llDiscount = llDiscount;
    this.llEdit = llEdit;
    this.llGoodsSwitch = llGoodsSwitch;
    this.llJgxd = llJgxd;
    this.llNote = llNote;
    this.llOrderType = llOrderType;
    this.llQd = llQd;
    this.llSalesman = llSalesman;
    this.llScan = llScan;
    this.llScanMore = llScanMore;
    this.llStoreTotal = llStoreTotal;
    this.llSupplier = llSupplier;
    this.llTime = llTime;
    this.llWarehouse = llWarehouse;
    this.rlDocStatus = rlDocStatus;
    this.tvDiscount = tvDiscount;
    this.tvDocStatus = tvDocStatus;
    this.tvEdt = tvEdt;
    this.tvJgxd = tvJgxd;
    this.tvNote = tvNote;
    this.tvOrderType = tvOrderType;
    this.tvQd = tvQd;
    this.tvSalesman = tvSalesman;
    this.tvStoreJe = tvStoreJe;
    this.tvStoreKs = tvStoreKs;
    this.tvStoreSl = tvStoreSl;
    this.tvSupplier = tvSupplier;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.tvWarehouse = tvWarehouse;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root every time and does no inflation, so repeated calls are cheap and all
    // give one view.
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller gets a detached tree and must add
   * it to a container itself.
   */
  @NonNull
  public static HeaderOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches by hand below; with attach true,
    // LayoutInflater would return the parent rather than the layout root, and bind needs the
    // layout root. A non-null parent still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.header_order_info, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The tree is attached before bind runs, so if binding throws, a partly unusable view is
    // already in the parent.
    return bind(root);
  }

  /**
   * The root must be the RelativeLayout at the top of header_order_info. Checks run in the fixed
   * order below, so if several ids are missing, only the first in this order is reported; for
   * example, with both ll_note and tv_time absent, the error names ll_note.
   */
  @NonNull
  public static HeaderOrderInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // with its id so the error below can name it.
    int id;
    // The labelled block is left in one of two ways: by a break, which skips the return and falls
    // through to the error lines, or by the return once every lookup has succeeded.
    missingId: {
      id = R.id.iv_wholesale_switch_main;
      // findChildViewById is generic, so the cast to ImageView happens at this assignment; a view
      // of another type under this id throws ClassCastException here instead of being treated as
      // missing.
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

      id = R.id.ll_salesman;
      LinearLayout llSalesman = ViewBindings.findChildViewById(rootView, id);
      if (llSalesman == null) {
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

      id = R.id.ll_supplier;
      LinearLayout llSupplier = ViewBindings.findChildViewById(rootView, id);
      if (llSupplier == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ll_warehouse;
      LinearLayout llWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (llWarehouse == null) {
        break missingId;
      }

      // The container for the doc-status views is fetched before its TextViews, but each lookup
      // searches from rootView, so finding it here does not narrow the search for tvDocStatus.
      id = R.id.rl_doc_status;
      RelativeLayout rlDocStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlDocStatus == null) {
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

      id = R.id.tv_salesman;
      TextView tvSalesman = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesman == null) {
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

      id = R.id.tv_supplier;
      TextView tvSupplier = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplier == null) {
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

      // This is the last check; reaching the next line means all required children were found.
      id = R.id.tv_warehouse;
      TextView tvWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouse == null) {
        break missingId;
      }

      // The cast is unchecked by the lookups above, so a root of another type, such as a
      // LinearLayout, fails here with a ClassCastException after every child has been found.
      return new HeaderOrderInfoBinding((RelativeLayout) rootView, ivWholesaleSwitchMain, llAddGoods,
          llDiscount, llEdit, llGoodsSwitch, llJgxd, llNote, llOrderType, llQd, llSalesman, llScan,
          llScanMore, llStoreTotal, llSupplier, llTime, llWarehouse, rlDocStatus, tvDiscount,
          tvDocStatus, tvEdt, tvJgxd, tvNote, tvOrderType, tvQd, tvSalesman, tvStoreJe, tvStoreKs,
          tvStoreSl, tvSupplier, tvTime, tvType, tvWarehouse);
    }
    // Reached only through a break, so id still holds the id whose lookup failed. getResourceName
    // turns that int into a readable name of the form package:id/entry; for example, a missing
    // tv_note produces a name ending in id/tv_note.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a partial binding and must make
    // sure the layout contains every required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
