/*
 * Gives typed access to the item_goods_rec layout, whose ConstraintLayout root is exposed twice:
 * through getRoot and as the llMemberListMain field. bind finds the image, the name LinearLayout
 * and six TextViews by id. It builds the binding only when all of them exist, and otherwise throws
 * an exception naming the first missing id. The inflate overloads inflate the layout first and
 * then delegate to bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

/**
 * All fields are final and non-null once constructed, so an instance can be held by a list item
 * for as long as its views live.
 */
public final class ItemGoodsRecBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGoodsPic;

  /**
   * Refers to the same object as rootView, because bind fills it from the root itself rather than
   * from a child lookup.
   */
  @NonNull
  public final ConstraintLayout llMemberListMain;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TextView tvGoodsCode;

  @NonNull
  public final TextView tvGoodsKc;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsPriceOld;

  @NonNull
  public final TextView tvMemberEdit;

  /**
   * Receives the root twice, as rootView and as llMemberListMain, and stores both without any
   * check.
   */
  private ItemGoodsRecBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGoodsPic,
      @NonNull ConstraintLayout llMemberListMain, @NonNull LinearLayout llName,
      @NonNull TextView tvGoodsCode, @NonNull TextView tvGoodsKc, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGoodsPrice, @NonNull TextView tvGoodsPriceOld,
      @NonNull TextView tvMemberEdit) {
    this.rootView = rootView;
    this.ivGoodsPic = ivGoodsPic;
    this.llMemberListMain = llMemberListMain;
    this.llName = llName;
    this.tvGoodsCode = tvGoodsCode;
    this.tvGoodsKc = tvGoodsKc;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsPriceOld = tvGoodsPriceOld;
    this.tvMemberEdit = tvMemberEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsRecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsRecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the item root and not the
    // parent. The parent still provides layout params when present.
    View root = inflater.inflate(R.layout.item_goods_rec, parent, false);
    // addView is called directly on parent, so parent cannot be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsRecBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups follow this order, and a missing view ends them early. For example, if
      // iv_goods_pic is absent, no later child is examined and the message names iv_goods_pic.
      id = R.id.iv_goods_pic;
      ImageView ivGoodsPic = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsPic == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup, so it can never be missing and leaves id at
      // R.id.iv_goods_pic. That stays correct because each later break is preceded by its own id
      // assignment. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout llMemberListMain = (ConstraintLayout) rootView;

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.tv_goods_code;
      TextView tvGoodsCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsCode == null) {
        break missingId;
      }

      id = R.id.tv_goods_kc;
      TextView tvGoodsKc = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsKc == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      TextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_price_old;
      TextView tvGoodsPriceOld = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPriceOld == null) {
        break missingId;
      }

      id = R.id.tv_member_edit;
      TextView tvMemberEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberEdit == null) {
        break missingId;
      }

      // The same cast root is passed both as rootView and as llMemberListMain.
      return new ItemGoodsRecBinding((ConstraintLayout) rootView, ivGoodsPic, llMemberListMain,
          llName, tvGoodsCode, tvGoodsKc, tvGoodsName, tvGoodsPrice, tvGoodsPriceOld,
          tvMemberEdit);
    }
    // Reached only after a break, so id names the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
