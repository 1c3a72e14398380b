/*
 * Gives typed access to the header_distribution_info layout, whose root is a RelativeLayout
 * holding one ImageView, ten LinearLayouts, a nested RelativeLayout and eleven TextViews. Either
 * inflate overload inflates the layout and passes its root to bind, and bind can also be called on
 * a view inflated elsewhere. bind checks the twenty-three IDs one after another, builds the
 * binding only when all are present, and otherwise throws with the resource name of the first one
 * it could not find. A finished binding therefore has every public field non-null and fixed for
 * its lifetime.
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
 * The private constructor means bind is the only way to obtain an instance, so no binding exists
 * with a missing view.
 */
public final class HeaderDistributionInfoBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the inflated root to that class; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivWholesaleSwitchMain;

  @NonNull
  public final LinearLayout llAddGoods;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llGoodsSwitch;

  @NonNull
  public final LinearLayout llNote;

  @NonNull
  public final LinearLayout llReturnType;

  @NonNull
  public final LinearLayout llScan;

  @NonNull
  public final LinearLayout llScanMore;

  @NonNull
  public final LinearLayout llStoreHouse;

  @NonNull
  public final LinearLayout llStoreTotal;

  @NonNull
  public final LinearLayout llTime;

  /**
   * rlDocStatus and tvDocStatus are looked up separately from the root, so tvDocStatus is found
   * wherever it sits under the root, whether or not it is inside rlDocStatus.
   */
  @NonNull
  public final RelativeLayout rlDocStatus;

  @NonNull
  public final TextView tvDocStatus;

  @NonNull
  public final TextView tvEdt;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvReturnType;

  @NonNull
  public final TextView tvReturnTypeTitle;

  @NonNull
  public final TextView tvStoreHouse;

  @NonNull
  public final TextView tvStoreHouseTitle;

  @NonNull
  public final TextView tvStoreJe;

  @NonNull
  public final TextView tvStoreKs;

  @NonNull
  public final TextView tvStoreSl;

  @NonNull
  public final TextView tvTime;

  /**
   * Assigns the resolved views without checking them; callers outside bind cannot reach it, which
   * keeps the non-null contract in one place.
   */
  private HeaderDistributionInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivWholesaleSwitchMain, @NonNull LinearLayout llAddGoods,
      @NonNull LinearLayout llEdit, @NonNull LinearLayout llGoodsSwitch,
      @NonNull LinearLayout llNote, @NonNull LinearLayout llReturnType,
      @NonNull LinearLayout llScan, @NonNull LinearLayout llScanMore,
      @NonNull LinearLayout llStoreHouse, @NonNull LinearLayout llStoreTotal,
      @NonNull LinearLayout llTime, @NonNull RelativeLayout rlDocStatus,
      @NonNull TextView tvDocStatus, @NonNull TextView tvEdt, @NonNull TextView tvNote,
      @NonNull TextView tvReturnType, @NonNull TextView tvReturnTypeTitle,
      @NonNull TextView tvStoreHouse, @NonNull TextView tvStoreHouseTitle,
      @NonNull TextView tvStoreJe, @NonNull TextView tvStoreKs, @NonNull TextView tvStoreSl,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivWholesaleSwitchMain = ivWholesaleSwitchMain;
    this.llAddGoods = llAddGoods;
    this.llEdit = llEdit;
    this.llGoodsSwitch = llGoodsSwitch;
    this.llNote = llNote;
    this.llReturnType = llReturnType;
    this.llScan = llScan;
    this.llScanMore = llScanMore;
    this.llStoreHouse = llStoreHouse;
    this.llStoreTotal = llStoreTotal;
    this.llTime = llTime;
    this.rlDocStatus = rlDocStatus;
    this.tvDocStatus = tvDocStatus;
    this.tvEdt = tvEdt;
    this.tvNote = tvNote;
    this.tvReturnType = tvReturnType;
    this.tvReturnTypeTitle = tvReturnTypeTitle;
    this.tvStoreHouse = tvStoreHouse;
    this.tvStoreHouseTitle = tvStoreHouseTitle;
    this.tvStoreJe = tvStoreJe;
    this.tvStoreKs = tvStoreKs;
    this.tvStoreSl = tvStoreSl;
    this.tvTime = tvTime;
  }

  /**
   * Returns the view bind received, which for the inflate overloads is the root of the freshly
   * inflated layout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the caller has to add getRoot() to a container
   * itself.
   */
  @NonNull
  public static HeaderDistributionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null because parent.addView is called on it;
   * when false, parent only provides layout parameters for the root.
   */
  @NonNull
  public static HeaderDistributionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is false so this call returns the layout root itself; if it attached,
    // inflate would return parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.header_distribution_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout missing any required ID makes this throw, possibly after the root was already added
    // to parent.
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the views below rootView, and its result is cast to
   * each variable's declared type, so a view with the right ID but the wrong class fails with
   * ClassCastException rather than returning null.
   */
  @NonNull
  public static HeaderDistributionInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its ID in "id" so it can be reported.
    int id;
    missingId: {
      // IDs are checked in this order and only the first missing one is reported: if both ll_scan
      // and tv_time were absent, the message would name ll_scan and tv_time would never be looked
      // up.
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

      id = R.id.ll_note;
      LinearLayout llNote = ViewBindings.findChildViewById(rootView, id);
      if (llNote == null) {
        break missingId;
      }

      id = R.id.ll_return_type;
      LinearLayout llReturnType = ViewBindings.findChildViewById(rootView, id);
      if (llReturnType == null) {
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

      id = R.id.ll_store_house;
      LinearLayout llStoreHouse = ViewBindings.findChildViewById(rootView, id);
      if (llStoreHouse == null) {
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

      id = R.id.rl_doc_status;
      RelativeLayout rlDocStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlDocStatus == null) {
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

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_return_type;
      TextView tvReturnType = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnType == null) {
        break missingId;
      }

      id = R.id.tv_return_type_title;
      TextView tvReturnTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_store_house;
      TextView tvStoreHouse = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreHouse == null) {
        break missingId;
      }

      id = R.id.tv_store_house_title;
      TextView tvStoreHouseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreHouseTitle == null) {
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

      // Reached only when all twenty-three lookups succeed; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new HeaderDistributionInfoBinding((RelativeLayout) rootView, ivWholesaleSwitchMain,
          llAddGoods, llEdit, llGoodsSwitch, llNote, llReturnType, llScan, llScanMore, llStoreHouse,
          llStoreTotal, llTime, rlDocStatus, tvDocStatus, tvEdt, tvNote, tvReturnType,
          tvReturnTypeTitle, tvStoreHouse, tvStoreHouseTitle, tvStoreJe, tvStoreKs, tvStoreSl,
          tvTime);
    }
    // Converts the ID left by the failed lookup into its package:id/name form so the message
    // identifies the view, for example one ending in id/ll_scan.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as a NullPointerException that is not caught here, so it reaches
    // the caller of bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
