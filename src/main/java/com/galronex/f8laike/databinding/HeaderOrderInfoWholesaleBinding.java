/*
 * Binds the header_order_info_wholesale layout: a LinearLayout root plus two ImageViews, eighteen
 * LinearLayouts, two RelativeLayouts and seventeen TextViews, each exposed as a final public
 * field. The inflate overloads inflate the layout and hand the result to bind, and bind can also
 * be called on a view inflated elsewhere. bind resolves all thirty-nine required ids against the
 * root. The private constructor runs only after every lookup succeeds, so a binding never holds a
 * null view. A missing id aborts with an exception naming that id instead of returning a partial
 * binding.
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

public final class HeaderOrderInfoWholesaleBinding implements ViewBinding {
  /**
   * Reachable only through getRoot, which narrows the ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSwitchBtn;

  /**
   * Resolved from R.id.iv_wholesale_switch_main, an id that HeaderStockTakingInfoBinding also
   * looks up. Each binding searches only below its own root, so the two lookups are independent.
   */
  @NonNull
  public final ImageView ivWholesaleSwitchMain;

  /**
   * llAddGoods and llAddGoodsMode come from separate ids, ll_add_goods and ll_add_goods_mode. If
   * either id is renamed in the layout, bind throws for the view it no longer finds.
   */
  @NonNull
  public final LinearLayout llAddGoods;

  @NonNull
  public final LinearLayout llAddGoodsMode;

  /**
   * Each LinearLayout field through llWarehouse is looked up by the snake_case form of its name,
   * for example llTimeZdrq by R.id.ll_time_zdrq.
   */
  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llGoodsSwitch;

  @NonNull
  public final LinearLayout llJgxd;

  @NonNull
  public final LinearLayout llKh;

  @NonNull
  public final LinearLayout llKhck;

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
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llTimeZdrq;

  @NonNull
  public final LinearLayout llWarehouse;

  /**
   * The two RelativeLayout fields must be RelativeLayouts, or subclasses, in the layout. The
   * lookup result is assigned to a typed local, so a view of another class with the same id fails
   * with ClassCastException inside bind.
   */
  @NonNull
  public final RelativeLayout rlDocStatus;

  @NonNull
  public final RelativeLayout rlSwitch;

  /**
   * TextView fields are located the same way. tvStoreJe, tvStoreKs and tvStoreSl map to
   * tv_store_je, tv_store_ks and tv_store_sl, and each is checked separately from llStoreTotal.
   */
  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDocStatus;

  @NonNull
  public final TextView tvEdt;

  @NonNull
  public final TextView tvJgxd;

  @NonNull
  public final TextView tvKh;

  @NonNull
  public final TextView tvKhck;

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
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeZdrq;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWarehouse;

  /**
   * Stores the views exactly as bind found them. The argument order must match the call in bind:
   * many parameters share a type, so swapping two of them would still compile and silently put the
   * wrong view in a field.
   */
  private HeaderOrderInfoWholesaleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSwitchBtn, @NonNull ImageView ivWholesaleSwitchMain, @NonNull LinearLayout llAddGoods, @NonNull LinearLayout llAddGoodsMode, @NonNull LinearLayout llDiscount, @NonNull LinearLayout llEdit, @NonNull LinearLayout llGoodsSwitch, @NonNull LinearLayout llJgxd, @NonNull LinearLayout llKh, @NonNull LinearLayout llKhck, @NonNull LinearLayout llNote, @NonNull LinearLayout llOrderType, @NonNull LinearLayout llQd, @NonNull LinearLayout llSalesman, @NonNull LinearLayout llScan, @NonNull LinearLayout llScanMore, @NonNull LinearLayout llStoreTotal, @NonNull LinearLayout llTime, @NonNull LinearLayout llTimeZdrq, @NonNull LinearLayout llWarehouse, @NonNull RelativeLayout rlDocStatus, @NonNull RelativeLayout rlSwitch, @NonNull TextView tvDiscount, @NonNull TextView tvDocStatus, @NonNull TextView tvEdt, @NonNull TextView tvJgxd, @NonNull TextView tvKh, @NonNull TextView tvKhck, @NonNull TextView tvNote, @NonNull TextView tvOrderType, @NonNull TextView tvQd, @NonNull TextView tvSalesman, @NonNull TextView tvStoreJe, @NonNull TextView tvStoreKs, @NonNull TextView tvStoreSl, @NonNull TextView tvTime, @NonNull TextView tvTimeZdrq, @NonNull TextView tvType, @NonNull TextView tvWarehouse) {
    this.rootView = rootView;
    this.ivSwitchBtn = ivSwitchBtn;
    this.ivWholesaleSwitchMain = ivWholesaleSwitchMain;
    this.llAddGoods = llAddGoods;
    this.llAddGoodsMode = llAddGoodsMode;
    this.llDiscount = llDiscount;
    this.llEdit = llEdit;
    this.llGoodsSwitch = llGoodsSwitch;
    this.llJgxd = llJgxd;
    this.llKh = llKh;
    this.llKhck = llKhck;
    this.llNote = llNote;
    this.llOrderType = llOrderType;
    this.llQd = llQd;
    this.llSalesman = llSalesman;
    this.llScan = llScan;
    this.llScanMore = llScanMore;
    this.llStoreTotal = llStoreTotal;
    this.llTime = llTime;
    this.llTimeZdrq = llTimeZdrq;
    this.llWarehouse = llWarehouse;
    this.rlDocStatus = rlDocStatus;
    this.rlSwitch = rlSwitch;
    this.tvDiscount = tvDiscount;
    this.tvDocStatus = tvDocStatus;
    this.tvEdt = tvEdt;
    this.tvJgxd = tvJgxd;
    this.tvKh = tvKh;
    this.tvKhck = tvKhck;
    this.tvNote = tvNote;
    this.tvOrderType = tvOrderType;
    this.tvQd = tvQd;
    this.tvSalesman = tvSalesman;
    this.tvStoreJe = tvStoreJe;
    this.tvStoreKs = tvStoreKs;
    this.tvStoreSl = tvStoreSl;
    this.tvTime = tvTime;
    this.tvTimeZdrq = tvTimeZdrq;
    this.tvType = tvType;
    this.tvWarehouse = tvWarehouse;
  }

  /**
   * Satisfies ViewBinding with a covariant LinearLayout return, so callers can use LinearLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from its XML layout attributes until
   * a container assigns them.
   */
  @NonNull
  public static HeaderOrderInfoWholesaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderOrderInfoWholesaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for the root
    // from the parent, while attachment is left to the explicit check below.
    View root = inflater.inflate(R.layout.header_order_info_wholesale, parent, false);
    // parent must be non-null when attachToParent is true. The root is added before bind runs, so
    // it stays attached to parent even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderOrderInfoWholesaleBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last assigned value survives the break and can
    // name the missing view.
    int id;
    // Lookups run in a fixed order (ImageViews, LinearLayouts, RelativeLayouts, then TextViews,
    // each group by name) and stop at the first null. Later ids are never searched, so a layout
    // missing several views reports only the first. For example, if ll_kh and tv_note are both
    // absent, the exception names ll_kh.
    missingId: {
      id = R.id.iv_switch_btn;
      // findChildViewById searches the root's descendants rather than the root itself, so a
      // required id placed on the root view would not be found.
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

      id = R.id.ll_kh;
      LinearLayout llKh = ViewBindings.findChildViewById(rootView, id);
      if (llKh == null) {
        break missingId;
      }

      id = R.id.ll_khck;
      LinearLayout llKhck = ViewBindings.findChildViewById(rootView, id);
      if (llKhck == null) {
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

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ll_time_zdrq;
      LinearLayout llTimeZdrq = ViewBindings.findChildViewById(rootView, id);
      if (llTimeZdrq == null) {
        break missingId;
      }

      id = R.id.ll_warehouse;
      LinearLayout llWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (llWarehouse == null) {
        break missingId;
      }

      // The lookups switch to RelativeLayout here. The declared type of each local decides the
      // cast applied to the view that was found.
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

      // The TextView lookups follow. Every one is required, including tv_store_je, tv_store_ks and
      // tv_store_sl, so removing any of them from the layout makes bind throw.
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

      id = R.id.tv_kh;
      TextView tvKh = ViewBindings.findChildViewById(rootView, id);
      if (tvKh == null) {
        break missingId;
      }

      id = R.id.tv_khck;
      TextView tvKhck = ViewBindings.findChildViewById(rootView, id);
      if (tvKhck == null) {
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

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_zdrq;
      TextView tvTimeZdrq = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeZdrq == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all thirty-nine views were found.
      id = R.id.tv_warehouse;
      TextView tvWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouse == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top-level view is not a
      // LinearLayout. That cast happens only after every child lookup has succeeded.
      return new HeaderOrderInfoWholesaleBinding((LinearLayout) rootView, ivSwitchBtn, ivWholesaleSwitchMain, llAddGoods, llAddGoodsMode, llDiscount, llEdit, llGoodsSwitch, llJgxd, llKh, llKhck, llNote, llOrderType, llQd, llSalesman, llScan, llScanMore, llStoreTotal, llTime, llTimeZdrq, llWarehouse, rlDocStatus, rlSwitch, tvDiscount, tvDocStatus, tvEdt, tvJgxd, tvKh, tvKhck, tvNote, tvOrderType, tvQd, tvSalesman, tvStoreJe, tvStoreKs, tvStoreSl, tvTime, tvTimeZdrq, tvType, tvWarehouse);
    }
    // getResourceName turns the numeric id into its package:type/entry form, ending in id/ll_kh in
    // the example above, so the message is readable without consulting R.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind. Callers therefore
    // see the failure at bind time rather than on first field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
