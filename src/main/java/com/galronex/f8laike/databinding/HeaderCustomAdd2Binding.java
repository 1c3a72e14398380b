/*
 * Holds typed references to the views of R.layout.header_custom_add2: one image view, six linear
 * layouts and two text views under a LinearLayout root. The inflate overloads build the view tree
 * and pass it to bind. bind looks up each id in a fixed sequence and constructs the binding only
 * once all nine are found. Every field is final and set once in the private constructor, so a
 * binding always refers to the views of a single inflated tree.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

import java.lang.String;

public final class HeaderCustomAdd2Binding implements ViewBinding {
  /**
   * Top view of the tree; getRoot returns it, and it is the view that inflate attaches to parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWholesaleSwitchMain;

  @NonNull
  public final LinearLayout llAddGoods;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llGoodsSwitch;

  @NonNull
  public final LinearLayout llScan;

  @NonNull
  public final LinearLayout llScanMore;

  @NonNull
  public final LinearLayout llStoreTotal;

  @NonNull
  public final TextView tvStoreJe;

  @NonNull
  public final TextView tvStoreSl;

  private HeaderCustomAdd2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivWholesaleSwitchMain, @NonNull LinearLayout llAddGoods, @NonNull LinearLayout llEdit, @NonNull LinearLayout llGoodsSwitch, @NonNull LinearLayout llScan, @NonNull LinearLayout llScanMore, @NonNull LinearLayout llStoreTotal, @NonNull TextView tvStoreJe, @NonNull TextView tvStoreSl) {
    this.rootView = rootView;
    this.ivWholesaleSwitchMain = ivWholesaleSwitchMain;
    this.llAddGoods = llAddGoods;
    this.llEdit = llEdit;
    this.llGoodsSwitch = llGoodsSwitch;
    this.llScan = llScan;
    this.llScanMore = llScanMore;
    this.llStoreTotal = llStoreTotal;
    this.tvStoreJe = tvStoreJe;
    this.tvStoreSl = tvStoreSl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderCustomAdd2Binding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with no parent, so the root gets no parent-derived layout parameters and
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderCustomAdd2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_custom_add2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCustomAdd2Binding bind(@NonNull View rootView) {
    // id records the lookup in progress. When a lookup returns null, the break leaves the block
    // with id still holding that lookup's id, and the code after the block reports it.
    int id;
    missingId: {
      id = R.id.iv_wholesale_switch_main;
      // findChildViewById is generic, so the assignment casts its result. A view of another class
      // under this id raises ClassCastException instead of reaching the null check.
      ImageView ivWholesaleSwitchMain = ViewBindings.findChildViewById(rootView, id);
      if (ivWholesaleSwitchMain == null) {
        break missingId;
      }

      id = R.id.ll_add_goods;
      LinearLayout llAddGoods = ViewBindings.findChildViewById(rootView, id);
      if (llAddGoods == null) {
        break missingId;
      }

      // Example: if the layout lacks ll_edit, id equals R.id.ll_edit at the break and the message
      // names that resource. The later lookups, ll_goods_switch through tv_store_sl, never run.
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

      id = R.id.tv_store_je;
      TextView tvStoreJe = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreJe == null) {
        break missingId;
      }

      id = R.id.tv_store_sl;
      TextView tvStoreSl = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreSl == null) {
        break missingId;
      }

      return new HeaderCustomAdd2Binding((LinearLayout) rootView, ivWholesaleSwitchMain, llAddGoods, llEdit, llGoodsSwitch, llScan, llScanMore, llStoreTotal, tvStoreJe, tvStoreSl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
