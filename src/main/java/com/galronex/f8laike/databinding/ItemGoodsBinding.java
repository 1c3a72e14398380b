/*
 * Wraps the item_goods layout, whose LinearLayout root holds one ImageFilterView and five
 * TextViews, and exposes each of them as a final field. Both inflate overloads end in bind. bind
 * builds an instance only after all six children are found, so a returned object never holds a
 * null view.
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

public final class ItemGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageFilterView imgGoods;

  @NonNull
  public final TextView tvKcs;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSelectNum;

  @NonNull
  public final TextView tvZjfInfo;

  private ItemGoodsBinding(@NonNull LinearLayout rootView, @NonNull ImageFilterView imgGoods,
      @NonNull TextView tvKcs, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull TextView tvSelectNum, @NonNull TextView tvZjfInfo) {
    this.rootView = rootView;
    this.imgGoods = imgGoods;
    this.tvKcs = tvKcs;
    this.tvName = tvName;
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
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent but never attached here. The inflater can then build
    // layout params for that parent while still returning the item root, which bind needs, rather
    // than the parent.
    View root = inflater.inflate(R.layout.item_goods, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsBinding bind(@NonNull View rootView) {
    // Look up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // Each id is assigned before its lookup, so after any break the variable still names the view
    // that failed.
    missingId: {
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

      // The root must itself be a LinearLayout; any other root type fails this cast with
      // ClassCastException.
      return new ItemGoodsBinding((LinearLayout) rootView, imgGoods, tvKcs, tvName, tvPrice,
          tvSelectNum, tvZjfInfo);
    }
    // Example: if img_goods and tv_kcs resolve but tv_name does not, id holds the tv_name id. The
    // message then ends with its resource name, in the form package:id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
