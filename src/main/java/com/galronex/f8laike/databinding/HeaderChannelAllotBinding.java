/*
 * Binds the 19 views of the header_channel_allot layout to public final fields. They are three
 * ImageViews, seven LinearLayouts, two RelativeLayouts, a RecyclerView and six TextViews under a
 * LinearLayout root. inflate builds the tree and optionally attaches it, then calls bind. bind
 * finds each view by id under that root, in alphabetical order of id, and passes all of them to
 * the private constructor. Any missing id ends binding with an exception naming it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

import java.lang.String;

public final class HeaderChannelAllotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNoteCalendar;

  @NonNull
  public final ImageView ivSwitchBtn;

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
  public final LinearLayout llScan;

  @NonNull
  public final LinearLayout llScanMore;

  @NonNull
  public final LinearLayout llStoreTotal;

  @NonNull
  public final RelativeLayout rlDocStatus;

  @NonNull
  public final RelativeLayout rlSwitch;

  @NonNull
  public final RecyclerView rvAllotMain;

  @NonNull
  public final TextView tvDocStatus;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvStoreDcje;

  @NonNull
  public final TextView tvStoreJe;

  @NonNull
  public final TextView tvStoreKs;

  @NonNull
  public final TextView tvStoreSl;

  /**
   * Private and called only from bind, with arguments in the same order as the lookups. The seven
   * LinearLayout parameters and six TextView parameters can be swapped without a compile error, so
   * keep this list and bind's final call aligned.
   */
  private HeaderChannelAllotBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNoteCalendar, @NonNull ImageView ivSwitchBtn, @NonNull ImageView ivWholesaleSwitchMain, @NonNull LinearLayout llAddGoods, @NonNull LinearLayout llEdit, @NonNull LinearLayout llGoodsSwitch, @NonNull LinearLayout llNote, @NonNull LinearLayout llScan, @NonNull LinearLayout llScanMore, @NonNull LinearLayout llStoreTotal, @NonNull RelativeLayout rlDocStatus, @NonNull RelativeLayout rlSwitch, @NonNull RecyclerView rvAllotMain, @NonNull TextView tvDocStatus, @NonNull TextView tvNote, @NonNull TextView tvStoreDcje, @NonNull TextView tvStoreJe, @NonNull TextView tvStoreKs, @NonNull TextView tvStoreSl) {
    this.rootView = rootView;
    this.ivNoteCalendar = ivNoteCalendar;
    this.ivSwitchBtn = ivSwitchBtn;
    this.ivWholesaleSwitchMain = ivWholesaleSwitchMain;
    this.llAddGoods = llAddGoods;
    this.llEdit = llEdit;
    this.llGoodsSwitch = llGoodsSwitch;
    this.llNote = llNote;
    this.llScan = llScan;
    this.llScanMore = llScanMore;
    this.llStoreTotal = llStoreTotal;
    this.rlDocStatus = rlDocStatus;
    this.rlSwitch = rlSwitch;
    this.rvAllotMain = rvAllotMain;
    this.tvDocStatus = tvDocStatus;
    this.tvNote = tvNote;
    this.tvStoreDcje = tvStoreDcje;
    this.tvStoreJe = tvStoreJe;
    this.tvStoreKs = tvStoreKs;
    this.tvStoreSl = tvStoreSl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderChannelAllotBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root, so the root's layout_
    // attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderChannelAllotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; a non-null parent only shapes the root's layout params, and
    // attaching is done by addView just below.
    View root = inflater.inflate(R.layout.header_channel_allot, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderChannelAllotBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, so a break carries the failing id to the code after
    // the block; lookups stop at the first missing view.
    missingId: {
      // Several of these ids, such as iv_switch_btn and ll_add_goods, are also used by other
      // header layouts. The search is limited to views under rootView, so those layouts' views are
      // never picked up here.
      id = R.id.iv_note_calendar;
      ImageView ivNoteCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivNoteCalendar == null) {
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

      // rvAllotMain must be a RecyclerView or a subclass in the layout; another class under this
      // id throws ClassCastException on assignment instead of breaking out.
      id = R.id.rv_allot_main;
      RecyclerView rvAllotMain = ViewBindings.findChildViewById(rootView, id);
      if (rvAllotMain == null) {
        break missingId;
      }

      id = R.id.tv_doc_status;
      TextView tvDocStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDocStatus == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_store_dcje;
      TextView tvStoreDcje = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreDcje == null) {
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

      // The cast requires the root of header_channel_allot to be a LinearLayout; reaching here
      // means all 19 lookups returned a view.
      return new HeaderChannelAllotBinding((LinearLayout) rootView, ivNoteCalendar, ivSwitchBtn, ivWholesaleSwitchMain, llAddGoods, llEdit, llGoodsSwitch, llNote, llScan, llScanMore, llStoreTotal, rlDocStatus, rlSwitch, rvAllotMain, tvDocStatus, tvNote, tvStoreDcje, tvStoreJe, tvStoreKs, tvStoreSl);
    }
    // getResourceName gives the package:type/name form of the failing id, e.g. ending in
    // id/tv_store_dcje when that TextView is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it also escapes both inflate methods; by then addView may
    // already have attached the view when attachToParent was true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
