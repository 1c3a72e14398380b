/*
 * Binds the item_member_sx layout, a ConstraintLayout root with one ImageView and four TextViews
 * beneath it. Both inflate paths and direct callers end in bind, which tries iv_vip_goods,
 * tv_vip_goods_num, tv_vip_goods_price, tv_vip_goods_title and tv_vip_ys_cm in that order. It
 * throws at the first one not found, and otherwise builds the binding with the root cast to
 * ConstraintLayout.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ItemMemberSxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVipGoods;

  @NonNull
  public final TextView tvVipGoodsNum;

  @NonNull
  public final TextView tvVipGoodsPrice;

  @NonNull
  public final TextView tvVipGoodsTitle;

  @NonNull
  public final TextView tvVipYsCm;

  /**
   * Only bind calls this, after all five lookups returned non-null views.
   */
  private ItemMemberSxBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivVipGoods,
      @NonNull TextView tvVipGoodsNum, @NonNull TextView tvVipGoodsPrice,
      @NonNull TextView tvVipGoodsTitle, @NonNull TextView tvVipYsCm) {
    this.rootView = rootView;
    this.ivVipGoods = ivVipGoods;
    this.tvVipGoodsNum = tvVipGoodsNum;
    this.tvVipGoodsPrice = tvVipGoodsPrice;
    this.tvVipGoodsTitle = tvVipGoodsTitle;
    this.tvVipYsCm = tvVipYsCm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberSxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberSxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the ConstraintLayout itself and bind searches its
    // descendants. Attaching, when requested, happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_member_sx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberSxBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the failing view. With the
    // image, number and price found but tv_vip_goods_title missing, id is R.id.tv_vip_goods_title
    // and tv_vip_ys_cm is never tried.
    missingId: {
      id = R.id.iv_vip_goods;
      ImageView ivVipGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivVipGoods == null) {
        break missingId;
      }

      id = R.id.tv_vip_goods_num;
      TextView tvVipGoodsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVipGoodsNum == null) {
        break missingId;
      }

      id = R.id.tv_vip_goods_price;
      TextView tvVipGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVipGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_vip_goods_title;
      TextView tvVipGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipGoodsTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_ys_cm;
      TextView tvVipYsCm = ViewBindings.findChildViewById(rootView, id);
      if (tvVipYsCm == null) {
        break missingId;
      }

      return new ItemMemberSxBinding((ConstraintLayout) rootView, ivVipGoods, tvVipGoodsNum,
          tvVipGoodsPrice, tvVipGoodsTitle, tvVipYsCm);
    }
    // Only reached through a break; the resource name, not the raw int, goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
