/*
 * Wraps one inflated header_hdck_add layout and exposes 38 views found under its root as typed,
 * non-null fields, so callers need no findViewById calls of their own. Both inflate overloads
 * funnel into bind, which looks up every required id under the root in a fixed order and only then
 * calls the private constructor. If an id is absent, bind stops at the first such id and throws a
 * NullPointerException naming it, so a half-filled binding never exists. Instances hold nothing
 * but these references, which are set once and never reassigned.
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
 * Implements ViewBinding, so code that handles bindings generically can reach the header's root
 * through getRoot without knowing the concrete class.
 */
public final class HeaderHdckAddBinding implements ViewBinding {
  /**
   * Private and returned through getRoot; it is the same View object that was passed to bind, cast
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below refers to a view inside the root and is non-null because bind builds
   * the object only after every lookup succeeds; the fields are final, so the same view objects
   * stay bound for the life of the binding.
   */
  @NonNull
  public final ImageView ivSwitchBtn;

  @NonNull
  public final ImageView ivWholesaleSwitchMain;

  @NonNull
  public final LinearLayout llAddGoods;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llDrf;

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
  public final LinearLayout llStoreTotal;

  @NonNull
  public final LinearLayout llThType;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llYwy;

  @NonNull
  public final LinearLayout llZzCk;

  @NonNull
  public final RelativeLayout rlDocStatus;

  @NonNull
  public final RelativeLayout rlSwitch;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDocStatus;

  @NonNull
  public final TextView tvDrf;

  @NonNull
  public final TextView tvEdt;

  @NonNull
  public final TextView tvFzxxValue;

  @NonNull
  public final TextView tvJgxd;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvQd;

  @NonNull
  public final TextView tvStoreJe;

  @NonNull
  public final TextView tvStoreKs;

  @NonNull
  public final TextView tvStoreSl;

  @NonNull
  public final TextView tvThType;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvYwy;

  @NonNull
  public final TextView tvZzCk;

  /**
   * Private so that bind is the only way to build an instance, which keeps the non-null promise on
   * every field; it stores each argument, in the same order as the call in bind.
   */
  private HeaderHdckAddBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSwitchBtn,
      @NonNull ImageView ivWholesaleSwitchMain, @NonNull LinearLayout llAddGoods,
      @NonNull LinearLayout llDiscount, @NonNull LinearLayout llDrf, @NonNull LinearLayout llEdit,
      @NonNull LinearLayout llFzxx, @NonNull LinearLayout llGoodsSwitch,
      @NonNull LinearLayout llJgxd, @NonNull LinearLayout llNote, @NonNull LinearLayout llOrderType,
      @NonNull LinearLayout llQd, @NonNull LinearLayout llScan, @NonNull LinearLayout llScanMore,
      @NonNull LinearLayout llStoreTotal, @NonNull LinearLayout llThType,
      @NonNull LinearLayout llTime, @NonNull LinearLayout llYwy, @NonNull LinearLayout llZzCk,
      @NonNull RelativeLayout rlDocStatus, @NonNull RelativeLayout rlSwitch,
      @NonNull TextView tvDiscount, @NonNull TextView tvDocStatus, @NonNull TextView tvDrf,
      @NonNull TextView tvEdt, @NonNull TextView tvFzxxValue, @NonNull TextView tvJgxd,
      @NonNull TextView tvNote, @NonNull TextView tvOrderType, @NonNull TextView tvQd,
      @NonNull TextView tvStoreJe, @NonNull TextView tvStoreKs, @NonNull TextView tvStoreSl,
      @NonNull TextView tvThType, @NonNull TextView tvTime, @NonNull TextView tvType,
      @NonNull TextView tvYwy, @NonNull TextView tvZzCk) {
    this.rootView = rootView;
    this.ivSwitchBtn = ivSwitchBtn;
    this.ivWholesaleSwitchMain = ivWholesaleSwitchMain;
    this.llAddGoods = llAddGoods;
    this.llDiscount = llDiscount;
    this.llDrf = llDrf;
    this.llEdit = llEdit;
    this.llFzxx = llFzxx;
    this.llGoodsSwitch = llGoodsSwitch;
    this.llJgxd = llJgxd;
    this.llNote = llNote;
    this.llOrderType = llOrderType;
    this.llQd = llQd;
    this.llScan = llScan;
    this.llScanMore = llScanMore;
    this.llStoreTotal = llStoreTotal;
    this.llThType = llThType;
    this.llTime = llTime;
    this.llYwy = llYwy;
    this.llZzCk = llZzCk;
    this.rlDocStatus = rlDocStatus;
    this.rlSwitch = rlSwitch;
    this.tvDiscount = tvDiscount;
    this.tvDocStatus = tvDocStatus;
    this.tvDrf = tvDrf;
    this.tvEdt = tvEdt;
    this.tvFzxxValue = tvFzxxValue;
    this.tvJgxd = tvJgxd;
    this.tvNote = tvNote;
    this.tvOrderType = tvOrderType;
    this.tvQd = tvQd;
    this.tvStoreJe = tvStoreJe;
    this.tvStoreKs = tvStoreKs;
    this.tvStoreSl = tvStoreSl;
    this.tvThType = tvThType;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.tvYwy = tvYwy;
    this.tvZzCk = tvZzCk;
  }

  /**
   * Narrows the return type from View to RelativeLayout, so callers can use RelativeLayout methods
   * on the header root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a parent and is not attached anywhere, so
   * the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static HeaderHdckAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the addView call below would
   * then throw a NullPointerException.
   */
  @NonNull
  public static HeaderHdckAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params for the root
    // that suit parent, while the returned View stays the layout's own root rather than parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.header_hdck_add, parent, false);
    // Attaching here, after a detached inflate, keeps root as the view that gets bound; inflating
    // with attachToRoot true would instead return parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere from the same layout; rootView must be a
   * RelativeLayout, or the cast in the final constructor call throws ClassCastException after all
   * lookups pass.
   */
  @NonNull
  public static HeaderHdckAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is a shared failure exit: each null check breaks out of it, skipping the
    // return, and falls through to the error code with id still holding the id that failed.
    missingId: {
      // id is assigned before each lookup, not after, so that on a break it names the view that
      // was not found. For example, if ll_scan is the first id absent, the twelve lookups before
      // it succeed, the break leaves id equal to R.id.ll_scan, and the error names that view.
      id = R.id.iv_switch_btn;
      // The typed local makes the generic result cast to ImageView here, so a view with this id
      // but of another type fails with ClassCastException rather than at the null check.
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

      id = R.id.ll_drf;
      LinearLayout llDrf = ViewBindings.findChildViewById(rootView, id);
      if (llDrf == null) {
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

      id = R.id.ll_store_total;
      LinearLayout llStoreTotal = ViewBindings.findChildViewById(rootView, id);
      if (llStoreTotal == null) {
        break missingId;
      }

      id = R.id.ll_th_type;
      LinearLayout llThType = ViewBindings.findChildViewById(rootView, id);
      if (llThType == null) {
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

      id = R.id.ll_zz_ck;
      LinearLayout llZzCk = ViewBindings.findChildViewById(rootView, id);
      if (llZzCk == null) {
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

      id = R.id.tv_drf;
      TextView tvDrf = ViewBindings.findChildViewById(rootView, id);
      if (tvDrf == null) {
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

      id = R.id.tv_th_type;
      TextView tvThType = ViewBindings.findChildViewById(rootView, id);
      if (tvThType == null) {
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

      id = R.id.tv_ywy;
      TextView tvYwy = ViewBindings.findChildViewById(rootView, id);
      if (tvYwy == null) {
        break missingId;
      }

      id = R.id.tv_zz_ck;
      TextView tvZzCk = ViewBindings.findChildViewById(rootView, id);
      if (tvZzCk == null) {
        break missingId;
      }

      // Reached only when all 38 lookups returned views; the argument order must match the
      // constructor's parameter list exactly, since many parameters share a type and a swap would
      // still compile.
      return new HeaderHdckAddBinding((RelativeLayout) rootView, ivSwitchBtn, ivWholesaleSwitchMain,
          llAddGoods, llDiscount, llDrf, llEdit, llFzxx, llGoodsSwitch, llJgxd, llNote,
          llOrderType, llQd, llScan, llScanMore, llStoreTotal, llThType, llTime, llYwy, llZzCk,
          rlDocStatus, rlSwitch, tvDiscount, tvDocStatus, tvDrf, tvEdt, tvFzxxValue, tvJgxd,
          tvNote, tvOrderType, tvQd, tvStoreJe, tvStoreKs, tvStoreSl, tvThType, tvTime, tvType,
          tvYwy, tvZzCk);
    }
    // Turns the numeric id into its full resource name, e.g. "com.galronex.f8laike:id/ll_scan", so
    // the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported; later ids are never looked up, so adding one
    // missing id to the layout may reveal another on the next run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
