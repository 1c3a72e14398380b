/*
 * Wraps one inflated item_inventory_pfdz_sku layout and keeps direct references to its fourteen
 * named child views, so callers can read and set them without repeated lookups. Both inflate
 * overloads lead to bind, which finds each child by ID and checks it before anything is built.
 * Only after every check passes does bind call the private constructor, so every instance that
 * exists has all of its fields non-null. The root view is held privately and handed out through
 * getRoot as a LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ItemInventoryPfdzSkuBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is private so callers reach it only through getRoot, which meets
   * the ViewBinding contract with the narrower LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageFilterView imgGoods;

  @NonNull
  public final ImageView imgJiangzhang;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPfdzColor;

  @NonNull
  public final TextView tvPfdzDate;

  @NonNull
  public final TextView tvPfdzDj;

  @NonNull
  public final TextView tvPfdzJe;

  @NonNull
  public final TextView tvPfdzKh;

  @NonNull
  public final TextView tvPfdzSize;

  @NonNull
  public final TextView tvPfdzSl;

  @NonNull
  public final TextView tvPfdzZjf;

  /**
   * Only bind calls this, after every view has been found. Arguments map to fields by position,
   * and eleven of them share the TextView type, so swapping two in the call would still compile
   * but would attach the wrong widget to a field.
   */
  private ItemInventoryPfdzSkuBinding(@NonNull LinearLayout rootView,
      @NonNull ImageFilterView imgGoods, @NonNull ImageView imgJiangzhang,
      @NonNull LinearLayout llDetail, @NonNull TextView tvGoodName, @NonNull TextView tvLine,
      @NonNull TextView tvName, @NonNull TextView tvPfdzColor, @NonNull TextView tvPfdzDate,
      @NonNull TextView tvPfdzDj, @NonNull TextView tvPfdzJe, @NonNull TextView tvPfdzKh,
      @NonNull TextView tvPfdzSize, @NonNull TextView tvPfdzSl, @NonNull TextView tvPfdzZjf) {
    this.rootView = rootView;
    this.imgGoods = imgGoods;
    this.imgJiangzhang = imgJiangzhang;
    this.llDetail = llDetail;
    this.tvGoodName = tvGoodName;
    this.tvLine = tvLine;
    this.tvName = tvName;
    this.tvPfdzColor = tvPfdzColor;
    this.tvPfdzDate = tvPfdzDate;
    this.tvPfdzDj = tvPfdzDj;
    this.tvPfdzJe = tvPfdzJe;
    this.tvPfdzKh = tvPfdzKh;
    this.tvPfdzSize = tvPfdzSize;
    this.tvPfdzSl = tvPfdzSl;
    this.tvPfdzZjf = tvPfdzZjf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInventoryPfdzSkuBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root gets no LayoutParams from a container and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInventoryPfdzSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater turn the root's layout_ attributes into matching
    // LayoutParams. attachToRoot stays false so the call returns the layout's own root rather than
    // parent, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_inventory_pfdz_sku, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInventoryPfdzSkuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break out of this block leaves id
    // naming the first view that was not found. Lookups run in the order shown: if tv_pfdz_dj and
    // tv_pfdz_sl are both absent, only tv_pfdz_dj is reported.
    missingId: {
      id = R.id.img_goods;
      // findChildViewById searches the views beneath rootView and returns null instead of throwing
      // when nothing matches, which is what the null checks below rely on.
      ImageFilterView imgGoods = ViewBindings.findChildViewById(rootView, id);
      if (imgGoods == null) {
        break missingId;
      }

      id = R.id.img_jiangzhang;
      ImageView imgJiangzhang = ViewBindings.findChildViewById(rootView, id);
      if (imgJiangzhang == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.tv_good_name;
      TextView tvGoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodName == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pfdz_color;
      TextView tvPfdzColor = ViewBindings.findChildViewById(rootView, id);
      if (tvPfdzColor == null) {
        break missingId;
      }

      id = R.id.tv_pfdz_date;
      TextView tvPfdzDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPfdzDate == null) {
        break missingId;
      }

      id = R.id.tv_pfdz_dj;
      TextView tvPfdzDj = ViewBindings.findChildViewById(rootView, id);
      if (tvPfdzDj == null) {
        break missingId;
      }

      id = R.id.tv_pfdz_je;
      TextView tvPfdzJe = ViewBindings.findChildViewById(rootView, id);
      if (tvPfdzJe == null) {
        break missingId;
      }

      id = R.id.tv_pfdz_kh;
      TextView tvPfdzKh = ViewBindings.findChildViewById(rootView, id);
      if (tvPfdzKh == null) {
        break missingId;
      }

      id = R.id.tv_pfdz_size;
      TextView tvPfdzSize = ViewBindings.findChildViewById(rootView, id);
      if (tvPfdzSize == null) {
        break missingId;
      }

      id = R.id.tv_pfdz_sl;
      TextView tvPfdzSl = ViewBindings.findChildViewById(rootView, id);
      if (tvPfdzSl == null) {
        break missingId;
      }

      id = R.id.tv_pfdz_zjf;
      TextView tvPfdzZjf = ViewBindings.findChildViewById(rootView, id);
      if (tvPfdzZjf == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The cast assumes the layout's root is a
      // LinearLayout and throws ClassCastException if it is not.
      return new ItemInventoryPfdzSkuBinding((LinearLayout) rootView, imgGoods, imgJiangzhang,
          llDetail, tvGoodName, tvLine, tvName, tvPfdzColor, tvPfdzDate, tvPfdzDj, tvPfdzJe,
          tvPfdzKh, tvPfdzSize, tvPfdzSl, tvPfdzZjf);
    }
    // Turns the numeric ID into its full resource name, for example one ending in id/tv_pfdz_zjf,
    // so the exception message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
