/*
 * Binds the popup_bottom_sku_select_new layout to public final fields: a LinearLayout root holding
 * an ImageFilterView, ImageView ivClose, two LinearLayouts, two RecyclerViews and six TextViews.
 * inflate produces the view tree and passes it to bind. bind resolves the twelve children by id,
 * one after another, and constructs the binding only once all twelve exist; otherwise it throws,
 * naming the first id it could not find. getRoot then hands back the root LinearLayout for the
 * caller to place.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

/**
 * 商品sku选择弹窗
 * 新版
 */
public final class PopupBottomSkuSelectNewBinding implements ViewBinding {
  /**
   * The layout's top-level view, reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageFilterView imgGoods;

  @NonNull
  public final ImageView ivClose;

  /**
   * llBzZk and llGoodsMain are typed as LinearLayout. If the layout gives those ids another view
   * type, the assignment in bind fails with ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public final LinearLayout llBzZk;

  @NonNull
  public final LinearLayout llGoodsMain;

  @NonNull
  public final RecyclerView rcvNum;

  @NonNull
  public final RecyclerView rcvTab;

  @NonNull
  public final TextView tvAllCount;

  @NonNull
  public final TextView tvCm;

  @NonNull
  public final TextView tvGoodPrice;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvKcNoMc;

  @NonNull
  public final TextView tvSave;

  private PopupBottomSkuSelectNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageFilterView imgGoods, @NonNull ImageView ivClose, @NonNull LinearLayout llBzZk,
      @NonNull LinearLayout llGoodsMain, @NonNull RecyclerView rcvNum, @NonNull RecyclerView rcvTab,
      @NonNull TextView tvAllCount, @NonNull TextView tvCm, @NonNull TextView tvGoodPrice,
      @NonNull TextView tvGoodsName, @NonNull TextView tvKcNoMc, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.imgGoods = imgGoods;
    this.ivClose = ivClose;
    this.llBzZk = llBzZk;
    this.llGoodsMain = llGoodsMain;
    this.rcvNum = rcvNum;
    this.rcvTab = rcvTab;
    this.tvAllCount = tvAllCount;
    this.tvCm = tvCm;
    this.tvGoodPrice = tvGoodPrice;
    this.tvGoodsName = tvGoodsName;
    this.tvKcNoMc = tvKcNoMc;
    this.tvSave = tvSave;
  }

  /**
   * Returns the same root instance bind received, already narrowed to LinearLayout by the cast in
   * bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent; the root is left detached and has no parent-supplied
   * layout params.
   */
  @NonNull
  public static PopupBottomSkuSelectNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBottomSkuSelectNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. When true, the addView below attaches the
    // root instead, and that call needs parent to be non-null.
    View root = inflater.inflate(R.layout.popup_bottom_sku_select_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBottomSkuSelectNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each null lookup breaks out with id set to the missing view's id. For example, if img_goods,
    // iv_close and ll_bz_zk resolve but ll_goods_main does not, id is R.id.ll_goods_main and the
    // remaining eight lookups are skipped.
    missingId: {
      id = R.id.img_goods;
      ImageFilterView imgGoods = ViewBindings.findChildViewById(rootView, id);
      if (imgGoods == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_bz_zk;
      LinearLayout llBzZk = ViewBindings.findChildViewById(rootView, id);
      if (llBzZk == null) {
        break missingId;
      }

      id = R.id.ll_goods_main;
      LinearLayout llGoodsMain = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsMain == null) {
        break missingId;
      }

      id = R.id.rcv_num;
      RecyclerView rcvNum = ViewBindings.findChildViewById(rootView, id);
      if (rcvNum == null) {
        break missingId;
      }

      id = R.id.rcv_tab;
      RecyclerView rcvTab = ViewBindings.findChildViewById(rootView, id);
      if (rcvTab == null) {
        break missingId;
      }

      id = R.id.tv_all_count;
      TextView tvAllCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCount == null) {
        break missingId;
      }

      id = R.id.tv_cm;
      TextView tvCm = ViewBindings.findChildViewById(rootView, id);
      if (tvCm == null) {
        break missingId;
      }

      id = R.id.tv_good_price;
      TextView tvGoodPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_kc_no_mc;
      TextView tvKcNoMc = ViewBindings.findChildViewById(rootView, id);
      if (tvKcNoMc == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // All twelve lookups succeeded by this point. The cast assumes the layout root is a
      // LinearLayout.
      return new PopupBottomSkuSelectNewBinding((LinearLayout) rootView, imgGoods, ivClose, llBzZk,
          llGoodsMain, rcvNum, rcvTab, tvAllCount, tvCm, tvGoodPrice, tvGoodsName, tvKcNoMc, tvSave);
    }
    // getResourceName maps the id left by the break to a readable name such as
    // package:id/ll_goods_main for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
