/*
 * Gives typed access to the children of item_vipcomsummer_detail: a LinearLayout root holding one
 * ImageView and eleven TextViews. The inflate overloads build the tree and call bind. bind
 * resolves the twelve ids one after another and builds the holder only if all are present,
 * otherwise it throws with the name of the first missing id. Fields are final and set once, so a
 * holder always refers to the tree it was bound from.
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

public final class ItemVipcomsummerDetailBinding implements ViewBinding {
  /**
   * LinearLayout root, the same view passed into bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only non-text child; looked up as an ImageView under img_goods.
   */
  @NonNull
  public final ImageView imgGoods;

  @NonNull
  public final TextView tvCc;

  @NonNull
  public final TextView tvDg;

  @NonNull
  public final TextView tvKucun;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPm;

  @NonNull
  public final TextView tvSj;

  @NonNull
  public final TextView tvSl;

  @NonNull
  public final TextView tvZje;

  @NonNull
  public final TextView tvZjf;

  @NonNull
  public final TextView tvZjs;

  /**
   * Called only from bind once every child is known to be present, in parameter order matching the
   * lookup order.
   */
  private ItemVipcomsummerDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgGoods, @NonNull TextView tvCc, @NonNull TextView tvDg,
      @NonNull TextView tvKucun, @NonNull TextView tvMoney, @NonNull TextView tvName,
      @NonNull TextView tvPm, @NonNull TextView tvSj, @NonNull TextView tvSl,
      @NonNull TextView tvZje, @NonNull TextView tvZjf, @NonNull TextView tvZjs) {
    this.rootView = rootView;
    this.imgGoods = imgGoods;
    this.tvCc = tvCc;
    this.tvDg = tvDg;
    this.tvKucun = tvKucun;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvPm = tvPm;
    this.tvSj = tvSj;
    this.tvSl = tvSl;
    this.tvZje = tvZje;
    this.tvZjf = tvZjf;
    this.tvZjs = tvZjs;
  }

  /**
   * The return type is LinearLayout, so callers using the root directly avoid a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipcomsummerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container and without attaching, which suits callers that add the root
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipcomsummerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent only lets its layout params be generated
    // for the new root.
    View root = inflater.inflate(R.layout.item_vipcomsummer_detail, parent, false);
    if (attachToParent) {
      // Explicit attach, done before binding. parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView can come from inflate or from any existing tree that holds these twelve ids under a
   * LinearLayout root.
   */
  @NonNull
  public static ItemVipcomsummerDetailBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by id.
    int id;
    // Every lookup sets id first, so the code after the block can read which one broke out.
    missingId: {
      id = R.id.img_goods;
      ImageView imgGoods = ViewBindings.findChildViewById(rootView, id);
      if (imgGoods == null) {
        break missingId;
      }

      id = R.id.tv_cc;
      TextView tvCc = ViewBindings.findChildViewById(rootView, id);
      if (tvCc == null) {
        break missingId;
      }

      id = R.id.tv_dg;
      TextView tvDg = ViewBindings.findChildViewById(rootView, id);
      if (tvDg == null) {
        break missingId;
      }

      id = R.id.tv_kucun;
      TextView tvKucun = ViewBindings.findChildViewById(rootView, id);
      if (tvKucun == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      // tv_name is resolved only within this item's tree, so the same id in other item layouts
      // does not clash.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pm;
      TextView tvPm = ViewBindings.findChildViewById(rootView, id);
      if (tvPm == null) {
        break missingId;
      }

      id = R.id.tv_sj;
      TextView tvSj = ViewBindings.findChildViewById(rootView, id);
      if (tvSj == null) {
        break missingId;
      }

      id = R.id.tv_sl;
      TextView tvSl = ViewBindings.findChildViewById(rootView, id);
      if (tvSl == null) {
        break missingId;
      }

      id = R.id.tv_zje;
      TextView tvZje = ViewBindings.findChildViewById(rootView, id);
      if (tvZje == null) {
        break missingId;
      }

      id = R.id.tv_zjf;
      TextView tvZjf = ViewBindings.findChildViewById(rootView, id);
      if (tvZjf == null) {
        break missingId;
      }

      id = R.id.tv_zjs;
      TextView tvZjs = ViewBindings.findChildViewById(rootView, id);
      if (tvZjs == null) {
        break missingId;
      }

      // Reached only after all twelve children were found; the LinearLayout cast is the last
      // check.
      return new ItemVipcomsummerDetailBinding((LinearLayout) rootView, imgGoods, tvCc, tvDg,
          tvKucun, tvMoney, tvName, tvPm, tvSj, tvSl, tvZje, tvZjf, tvZjs);
    }
    // Maps the numeric id to its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind, so a mismatched layout fails as soon as the item is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
