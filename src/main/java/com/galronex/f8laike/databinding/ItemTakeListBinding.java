/*
 * Wraps the item_take_list layout and exposes one ImageFilterView and five TextViews under a
 * LinearLayout root, each as a public final field that callers fill in directly. Creation always
 * passes through bind, which looks up the six children in a fixed order. It stops at the first one
 * not found and reports that view's resource name in a NullPointerException.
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

public final class ItemTakeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ImageFilterView comes from the ConstraintLayout library, so that dependency must stay
   * available for this binding to compile.
   */
  @NonNull
  public final ImageFilterView imgGoods;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvGoodsTotal;

  @NonNull
  public final TextView tvTakeNum;

  @NonNull
  public final TextView tvTakeTime;

  @NonNull
  public final TextView tvTakeZdr;

  private ItemTakeListBinding(@NonNull LinearLayout rootView, @NonNull ImageFilterView imgGoods,
      @NonNull TextView tvGoodName, @NonNull TextView tvGoodsTotal, @NonNull TextView tvTakeNum,
      @NonNull TextView tvTakeTime, @NonNull TextView tvTakeZdr) {
    this.rootView = rootView;
    this.imgGoods = imgGoods;
    this.tvGoodName = tvGoodName;
    this.tvGoodsTotal = tvGoodsTotal;
    this.tvTakeNum = tvTakeNum;
    this.tvTakeTime = tvTakeTime;
    this.tvTakeZdr = tvTakeZdr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTakeListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root has no layout params derived from a container until one
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTakeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_take_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTakeListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup updates id before searching, so when findChildViewById returns null the break
    // leaves id pointing at that view. For example, if tv_take_num is absent, the message names
    // tv_take_num and the two later lookups never run.
    missingId: {
      id = R.id.img_goods;
      ImageFilterView imgGoods = ViewBindings.findChildViewById(rootView, id);
      if (imgGoods == null) {
        break missingId;
      }

      id = R.id.tv_good_name;
      TextView tvGoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodName == null) {
        break missingId;
      }

      id = R.id.tv_goods_total;
      TextView tvGoodsTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTotal == null) {
        break missingId;
      }

      id = R.id.tv_take_num;
      TextView tvTakeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeNum == null) {
        break missingId;
      }

      id = R.id.tv_take_time;
      TextView tvTakeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeTime == null) {
        break missingId;
      }

      id = R.id.tv_take_zdr;
      TextView tvTakeZdr = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeZdr == null) {
        break missingId;
      }

      return new ItemTakeListBinding((LinearLayout) rootView, imgGoods, tvGoodName, tvGoodsTotal,
          tvTakeNum, tvTakeTime, tvTakeZdr);
    }
    // Reached only via break; getResourceName turns the numeric id into its package:type/name form
    // so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
