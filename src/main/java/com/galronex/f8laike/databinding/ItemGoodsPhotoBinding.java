/*
 * Gives typed access to the item_goods_photo layout: an ImageFilterView and six TextViews under a
 * LinearLayout root. Each inflate overload inflates the layout and hands the root to bind. bind
 * resolves the seven children by id and returns a binding only when all of them exist; otherwise
 * it throws an exception naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

/**
 * The binding is immutable once built, and the private constructor is reachable only through bind.
 */
public final class ItemGoodsPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageFilterView imgGoods;

  @NonNull
  public final TextView tvKcs;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlayNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSelectNum;

  @NonNull
  public final TextView tvZjfInfo;

  private ItemGoodsPhotoBinding(@NonNull LinearLayout rootView, @NonNull ImageFilterView imgGoods,
      @NonNull TextView tvKcs, @NonNull TextView tvName, @NonNull TextView tvPlayNum,
      @NonNull TextView tvPrice, @NonNull TextView tvSelectNum, @NonNull TextView tvZjfInfo) {
    this.rootView = rootView;
    this.imgGoods = imgGoods;
    this.tvKcs = tvKcs;
    this.tvName = tvName;
    this.tvPlayNum = tvPlayNum;
    this.tvPrice = tvPrice;
    this.tvSelectNum = tvSelectNum;
    this.tvZjfInfo = tvZjfInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the item's own root rather
    // than the parent. The parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.item_goods_photo, parent, false);
    // Attaching is done separately with addView, so a parent must be supplied whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Children are checked in the order img_goods, tv_kcs, tv_name, tv_play_num, tv_price,
      // tv_select_num, tv_zjf_info. The first absent one decides the error message.
      id = R.id.img_goods;
      ImageFilterView imgGoods = ViewBindings.findChildViewById(rootView, id);
      if (imgGoods == null) {
        break missingId;
      }

      id = R.id.tv_kcs;
      TextView tvKcs = ViewBindings.findChildViewById(rootView, id);
      if (tvKcs == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_play_num;
      TextView tvPlayNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayNum == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_select_num;
      TextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNum == null) {
        break missingId;
      }

      id = R.id.tv_zjf_info;
      TextView tvZjfInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvZjfInfo == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views. The root must be a LinearLayout, or
      // the cast throws ClassCastException.
      return new ItemGoodsPhotoBinding((LinearLayout) rootView, imgGoods, tvKcs, tvName,
          tvPlayNum, tvPrice, tvSelectNum, tvZjfInfo);
    }
    // Reached only through a break, so id holds the lookup that returned null. For example, if
    // tv_price is absent, id was set to R.id.tv_price just before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
