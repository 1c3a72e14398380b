/*
 * Holds typed references to the fifteen child views of the item_sales_detail_goods layout, which
 * has a LinearLayout root, so callers read views from fields instead of looking them up by id.
 * Either inflate overload creates the view tree and hands it to bind. bind resolves every child id
 * in a fixed order and builds the instance only when all of them are found. bind can also be
 * called on a tree inflated elsewhere. Every field is final and is set once in the private
 * constructor.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ItemSalesDetailGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageFilterView imgGoods;

  @NonNull
  public final RecyclerView rvSalesChange;

  @NonNull
  public final TextView tvCkj;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvDgName;

  @NonNull
  public final TextView tvDj;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvGoodsBz;

  @NonNull
  public final TextView tvKw;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvSalesChange;

  @NonNull
  public final TextView tvSalesExit;

  @NonNull
  public final TextView tvSl;

  @NonNull
  public final TextView tvWym;

  @NonNull
  public final TextView tvZk;

  private ItemSalesDetailGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageFilterView imgGoods, @NonNull RecyclerView rvSalesChange,
      @NonNull TextView tvCkj, @NonNull TextView tvColor, @NonNull TextView tvDgName,
      @NonNull TextView tvDj, @NonNull TextView tvGoodName, @NonNull TextView tvGoodsBz,
      @NonNull TextView tvKw, @NonNull TextView tvMoney, @NonNull TextView tvSalesChange,
      @NonNull TextView tvSalesExit, @NonNull TextView tvSl, @NonNull TextView tvWym,
      @NonNull TextView tvZk) {
    this.rootView = rootView;
    this.imgGoods = imgGoods;
    this.rvSalesChange = rvSalesChange;
    this.tvCkj = tvCkj;
    this.tvColor = tvColor;
    this.tvDgName = tvDgName;
    this.tvDj = tvDj;
    this.tvGoodName = tvGoodName;
    this.tvGoodsBz = tvGoodsBz;
    this.tvKw = tvKw;
    this.tvMoney = tvMoney;
    this.tvSalesChange = tvSalesChange;
    this.tvSalesExit = tvSalesExit;
    this.tvSl = tvSl;
    this.tvWym = tvWym;
    this.tvZk = tvZk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSalesDetailGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_* attributes have no parent to turn them into
    // LayoutParams; use the three-argument form when the row goes into a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSalesDetailGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because with true LayoutInflater returns the parent instead of
    // the new row, and bind would then search and cast the wrong view; parent still supplies
    // LayoutParams for the root.
    View root = inflater.inflate(R.layout.item_sales_detail_goods, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSalesDetailGoodsBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that was not found.
    int id;
    // Breaking out of this labeled block is the only route to the exception below, because the
    // block itself ends in a return.
    missingId: {
      id = R.id.img_goods;
      ImageFilterView imgGoods = ViewBindings.findChildViewById(rootView, id);
      if (imgGoods == null) {
        break missingId;
      }

      id = R.id.rv_sales_change;
      RecyclerView rvSalesChange = ViewBindings.findChildViewById(rootView, id);
      if (rvSalesChange == null) {
        break missingId;
      }

      id = R.id.tv_ckj;
      TextView tvCkj = ViewBindings.findChildViewById(rootView, id);
      if (tvCkj == null) {
        break missingId;
      }

      id = R.id.tv_color;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      // Example: if tv_dg_name is absent, the first four lookups succeed, this one sets id to
      // R.id.tv_dg_name and breaks, and the ten later ids are never searched, so only the first
      // missing view in this order is reported.
      id = R.id.tv_dg_name;
      TextView tvDgName = ViewBindings.findChildViewById(rootView, id);
      if (tvDgName == null) {
        break missingId;
      }

      id = R.id.tv_dj;
      TextView tvDj = ViewBindings.findChildViewById(rootView, id);
      if (tvDj == null) {
        break missingId;
      }

      id = R.id.tv_good_name;
      TextView tvGoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodName == null) {
        break missingId;
      }

      id = R.id.tv_goods_bz;
      TextView tvGoodsBz = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsBz == null) {
        break missingId;
      }

      id = R.id.tv_kw;
      TextView tvKw = ViewBindings.findChildViewById(rootView, id);
      if (tvKw == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_sales_change;
      TextView tvSalesChange = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesChange == null) {
        break missingId;
      }

      id = R.id.tv_sales_exit;
      TextView tvSalesExit = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesExit == null) {
        break missingId;
      }

      id = R.id.tv_sl;
      TextView tvSl = ViewBindings.findChildViewById(rootView, id);
      if (tvSl == null) {
        break missingId;
      }

      id = R.id.tv_wym;
      TextView tvWym = ViewBindings.findChildViewById(rootView, id);
      if (tvWym == null) {
        break missingId;
      }

      id = R.id.tv_zk;
      TextView tvZk = ViewBindings.findChildViewById(rootView, id);
      if (tvZk == null) {
        break missingId;
      }

      // Runs only when all fifteen lookups succeeded; the cast throws ClassCastException if the
      // tree's root is not a LinearLayout, for example when bind is given a view from another
      // layout.
      return new ItemSalesDetailGoodsBinding((LinearLayout) rootView, imgGoods, rvSalesChange,
          tvCkj, tvColor, tvDgName, tvDj, tvGoodName, tvGoodsBz, tvKw, tvMoney, tvSalesChange,
          tvSalesExit, tvSl, tvWym, tvZk);
    }
    // Turns the id into a name such as "com.galronex.f8laike:id/tv_zk" for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull result of bind and of both inflate
    // methods true on every path that returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
