/*
 * Binds the header_stock_taking_info layout: a LinearLayout root with one ImageView, twelve
 * LinearLayouts, one RelativeLayout and eleven TextViews. The inflate overloads inflate the layout
 * and pass it to bind, and bind may also be used on a view inflated elsewhere. bind resolves all
 * twenty-five required ids in a fixed order. It builds the binding only when every id is found and
 * otherwise throws an exception naming the first missing id, so no field of a returned binding is
 * null.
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

public final class HeaderStockTakingInfoBinding implements ViewBinding {
  /**
   * Reachable only through getRoot. It is typed as LinearLayout because bind casts the inflated
   * root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under R.id.iv_wholesale_switch_main, an id that HeaderOrderInfoWholesaleBinding also
   * resolves. Each binding searches only below its own root, so the two lookups do not interfere.
   */
  @NonNull
  public final ImageView ivWholesaleSwitchMain;

  /**
   * Each LinearLayout field maps to the snake_case form of its name, for example llTaskNumber to
   * R.id.ll_task_number. If an id is renamed in the layout, bind throws for that view.
   */
  @NonNull
  public final LinearLayout llAddGoods;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llGoodsSwitch;

  @NonNull
  public final LinearLayout llInventoryType;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llNote;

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
  public final LinearLayout llTimeZdrq;

  /**
   * rlDocStatus and tvDocStatus are separate required views; both ids must exist or bind throws.
   */
  @NonNull
  public final RelativeLayout rlDocStatus;

  /**
   * TextView fields follow the same naming. tvTime and tvTimeZdrq map to different ids, tv_time
   * and tv_time_zdrq, and are checked independently of llTime and llTimeZdrq.
   */
  @NonNull
  public final TextView tvDocStatus;

  @NonNull
  public final TextView tvEdt;

  @NonNull
  public final TextView tvInventoryType;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNote;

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
  public final TextView tvTimeZdrq;

  /**
   * Parameters arrive in the order bind passes them. Most share a type, so reordering one side
   * without the other still compiles but binds views to the wrong fields.
   */
  private HeaderStockTakingInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivWholesaleSwitchMain, @NonNull LinearLayout llAddGoods, @NonNull LinearLayout llEdit, @NonNull LinearLayout llGoodsSwitch, @NonNull LinearLayout llInventoryType, @NonNull LinearLayout llLocation, @NonNull LinearLayout llNote, @NonNull LinearLayout llScan, @NonNull LinearLayout llScanMore, @NonNull LinearLayout llStoreTotal, @NonNull LinearLayout llTaskNumber, @NonNull LinearLayout llTime, @NonNull LinearLayout llTimeZdrq, @NonNull RelativeLayout rlDocStatus, @NonNull TextView tvDocStatus, @NonNull TextView tvEdt, @NonNull TextView tvInventoryType, @NonNull TextView tvLocation, @NonNull TextView tvNote, @NonNull TextView tvStoreJe, @NonNull TextView tvStoreKs, @NonNull TextView tvStoreSl, @NonNull TextView tvTaskNumber, @NonNull TextView tvTime, @NonNull TextView tvTimeZdrq) {
    this.rootView = rootView;
    this.ivWholesaleSwitchMain = ivWholesaleSwitchMain;
    this.llAddGoods = llAddGoods;
    this.llEdit = llEdit;
    this.llGoodsSwitch = llGoodsSwitch;
    this.llInventoryType = llInventoryType;
    this.llLocation = llLocation;
    this.llNote = llNote;
    this.llScan = llScan;
    this.llScanMore = llScanMore;
    this.llStoreTotal = llStoreTotal;
    this.llTaskNumber = llTaskNumber;
    this.llTime = llTime;
    this.llTimeZdrq = llTimeZdrq;
    this.rlDocStatus = rlDocStatus;
    this.tvDocStatus = tvDocStatus;
    this.tvEdt = tvEdt;
    this.tvInventoryType = tvInventoryType;
    this.tvLocation = tvLocation;
    this.tvNote = tvNote;
    this.tvStoreJe = tvStoreJe;
    this.tvStoreKs = tvStoreKs;
    this.tvStoreSl = tvStoreSl;
    this.tvTaskNumber = tvTaskNumber;
    this.tvTime = tvTime;
    this.tvTimeZdrq = tvTimeZdrq;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderStockTakingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment. The returned root has no LayoutParams
    // until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderStockTakingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToRoot false so the inflater can derive LayoutParams for the
    // root, while attachment is left to the explicit check below.
    View root = inflater.inflate(R.layout.header_stock_taking_info, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true. The root is added before bind, so
      // it stays attached even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderStockTakingInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the id of the failed lookup is still available after
    // the break.
    int id;
    // Lookups stop at the first null. For example, if ll_location and tv_note are both absent, the
    // chain breaks at ll_location, the message names ll_location, and tv_note is never checked.
    missingId: {
      id = R.id.iv_wholesale_switch_main;
      // findChildViewById searches the root's descendants, not the root itself. Its result is cast
      // to the local's type, so an id on a view of another class raises ClassCastException.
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

      id = R.id.ll_inventory_type;
      LinearLayout llInventoryType = ViewBindings.findChildViewById(rootView, id);
      if (llInventoryType == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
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

      id = R.id.ll_time_zdrq;
      LinearLayout llTimeZdrq = ViewBindings.findChildViewById(rootView, id);
      if (llTimeZdrq == null) {
        break missingId;
      }

      // The only RelativeLayout lookup; the eleven TextView lookups come after it.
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

      id = R.id.tv_inventory_type;
      TextView tvInventoryType = ViewBindings.findChildViewById(rootView, id);
      if (tvInventoryType == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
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

      id = R.id.tv_time_zdrq;
      TextView tvTimeZdrq = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeZdrq == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups have succeeded. The root is then cast to
      // LinearLayout, which throws ClassCastException for any other root type.
      return new HeaderStockTakingInfoBinding((LinearLayout) rootView, ivWholesaleSwitchMain, llAddGoods, llEdit, llGoodsSwitch, llInventoryType, llLocation, llNote, llScan, llScanMore, llStoreTotal, llTaskNumber, llTime, llTimeZdrq, rlDocStatus, tvDocStatus, tvEdt, tvInventoryType, tvLocation, tvNote, tvStoreJe, tvStoreKs, tvStoreSl, tvTaskNumber, tvTime, tvTimeZdrq);
    }
    // getResourceName gives the full package:type/entry name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so bind never returns null and its @NonNull contract holds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
