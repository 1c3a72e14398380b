/*
 * Wraps the item_price_check layout, a LinearLayout root holding an ImageView and a TextView, in
 * one object with typed fields. inflate creates the view tree and hands it to bind. bind looks up
 * both children and throws if either is absent, so a returned instance never holds a null field.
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

public final class ItemPriceCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPriceSelect;

  @NonNull
  public final TextView tvPriceValue;

  private ItemPriceCheckBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPriceSelect,
      @NonNull TextView tvPriceValue) {
    this.rootView = rootView;
    this.ivPriceSelect = ivPriceSelect;
    this.tvPriceValue = tvPriceValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPriceCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false gives the root layout params that suit the parent
    // without adding it. The separate addView call attaches the root only when asked.
    View root = inflater.inflate(R.layout.item_price_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceCheckBinding bind(@NonNull View rootView) {
    int id;
    // iv_price_select is checked before tv_price_value, and a failure breaks out with id still
    // set. The exception therefore names the first absent child.
    missingId: {
      id = R.id.iv_price_select;
      ImageView ivPriceSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceSelect == null) {
        break missingId;
      }

      id = R.id.tv_price_value;
      TextView tvPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceValue == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemPriceCheckBinding((LinearLayout) rootView, ivPriceSelect, tvPriceValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
