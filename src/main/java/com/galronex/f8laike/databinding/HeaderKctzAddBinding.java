/*
 * Binds the views of R.layout.header_kctz_add: a LinearLayout-rooted header with two image views,
 * fourteen linear layouts, two relative layouts and twelve text views. Callers get an instance
 * from an inflate overload, which inflates the layout and delegates to bind, or by calling bind
 * directly on a tree inflated elsewhere. bind resolves all thirty ids against the root's subtree
 * in a fixed order and constructs the binding only when every one is present. Otherwise it throws,
 * naming the first id in that order that was not found. The public fields are final and assigned
 * once in the private constructor, so they never change after bind returns.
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

public final class HeaderKctzAddBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to LinearLayout before storing it, so a layout
   * whose top element is another class fails at that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSwitchBtn;

  @NonNull
  public final ImageView ivWholesaleSwitchMain;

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
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llTzlx;

  @NonNull
  public final LinearLayout llYwy;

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
  public final TextView tvTime;

  @NonNull
  public final TextView tvTzlx;

  @NonNull
  public final TextView tvYwy;

  /**
   * Arguments are positional and many share a type. Swapping two LinearLayout or TextView
   * arguments still compiles but stores views under the wrong fields, so keep this signature and
   * the call in bind in step.
   */
  private HeaderKctzAddBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSwitchBtn, @NonNull ImageView ivWholesaleSwitchMain, @NonNull LinearLayout llAddGoods, @NonNull LinearLayout llCk, @NonNull LinearLayout llDiscount, @NonNull LinearLayout llEdit, @NonNull LinearLayout llGoodsSwitch, @NonNull LinearLayout llJgxd, @NonNull LinearLayout llNote, @NonNull LinearLayout llQd, @NonNull LinearLayout llScan, @NonNull LinearLayout llScanMore, @NonNull LinearLayout llStoreTotal, @NonNull LinearLayout llTime, @NonNull LinearLayout llTzlx, @NonNull LinearLayout llYwy, @NonNull RelativeLayout rlDocStatus, @NonNull RelativeLayout rlSwitch, @NonNull TextView tvCk, @NonNull TextView tvDiscount, @NonNull TextView tvDocStatus, @NonNull TextView tvJgxd, @NonNull TextView tvNote, @NonNull TextView tvQd, @NonNull TextView tvStoreJe, @NonNull TextView tvStoreKs, @NonNull TextView tvStoreSl, @NonNull TextView tvTime, @NonNull TextView tvTzlx, @NonNull TextView tvYwy) {
    this.rootView = rootView;
    this.ivSwitchBtn = ivSwitchBtn;
    this.ivWholesaleSwitchMain = ivWholesaleSwitchMain;
    this.llAddGoods = llAddGoods;
    this.llCk = llCk;
    this.llDiscount = llDiscount;
    this.llEdit = llEdit;
    this.llGoodsSwitch = llGoodsSwitch;
    this.llJgxd = llJgxd;
    this.llNote = llNote;
    this.llQd = llQd;
    this.llScan = llScan;
    this.llScanMore = llScanMore;
    this.llStoreTotal = llStoreTotal;
    this.llTime = llTime;
    this.llTzlx = llTzlx;
    this.llYwy = llYwy;
    this.rlDocStatus = rlDocStatus;
    this.rlSwitch = rlSwitch;
    this.tvCk = tvCk;
    this.tvDiscount = tvDiscount;
    this.tvDocStatus = tvDocStatus;
    this.tvJgxd = tvJgxd;
    this.tvNote = tvNote;
    this.tvQd = tvQd;
    this.tvStoreJe = tvStoreJe;
    this.tvStoreKs = tvStoreKs;
    this.tvStoreSl = tvStoreSl;
    this.tvTime = tvTime;
    this.tvTzlx = tvTzlx;
    this.tvYwy = tvYwy;
  }

  /**
   * The narrowed return type lets callers use the root as a LinearLayout without a cast, while
   * ViewBinding itself declares getRoot as returning View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderKctzAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderKctzAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, even when the caller asks for attachment, so the parent
    // only contributes layout parameters. The addView below then does the attaching, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.header_kctz_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderKctzAddBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is the only state carried out of the labeled
    // block, and the error path reads it to name the missing view.
    int id;
    missingId: {
      id = R.id.iv_switch_btn;
      // findChildViewById searches the views below rootView. Its return type is inferred from the
      // target, so a view under iv_switch_btn that is not an ImageView throws ClassCastException
      // here instead of taking the null branch.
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

      // ll_qd and tv_qd are looked up separately, each searched from rootView, so how they are
      // nested in the layout does not matter to bind.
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

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ll_tzlx;
      LinearLayout llTzlx = ViewBindings.findChildViewById(rootView, id);
      if (llTzlx == null) {
        break missingId;
      }

      id = R.id.ll_ywy;
      LinearLayout llYwy = ViewBindings.findChildViewById(rootView, id);
      if (llYwy == null) {
        break missingId;
      }

      // The two RelativeLayout lookups follow the LinearLayout ones. As with every type here, the
      // declared class must match the layout element's class, or the assignment throws.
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

      // Example: if both tv_ck and tv_ywy were missing, the break at tv_ck leaves the block with
      // id equal to R.id.tv_ck. Only that name appears in the exception, and the second absence
      // goes unreported until tv_ck is present.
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

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tzlx;
      TextView tvTzlx = ViewBindings.findChildViewById(rootView, id);
      if (tvTzlx == null) {
        break missingId;
      }

      id = R.id.tv_ywy;
      TextView tvYwy = ViewBindings.findChildViewById(rootView, id);
      if (tvYwy == null) {
        break missingId;
      }

      // Reached only when all thirty lookups returned non-null, so every field of the new binding
      // is non-null.
      return new HeaderKctzAddBinding((LinearLayout) rootView, ivSwitchBtn, ivWholesaleSwitchMain, llAddGoods, llCk, llDiscount, llEdit, llGoodsSwitch, llJgxd, llNote, llQd, llScan, llScanMore, llStoreTotal, llTime, llTzlx, llYwy, rlDocStatus, rlSwitch, tvCk, tvDiscount, tvDocStatus, tvJgxd, tvNote, tvQd, tvStoreJe, tvStoreKs, tvStoreSl, tvTime, tvTzlx, tvYwy);
    }
    // The lookup failure is reported as a NullPointerException whose message ends with the
    // resource name from getResourceName, for example the full entry for ll_tzlx when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
