/*
 * Wraps one inflated item_kehu_one_mode view tree and exposes its root LinearLayout, one image
 * view and two text views as fields. Both inflate overloads end in bind, which looks up every
 * child by ID once, so callers reach the views through fields instead of repeated lookups. A
 * binding can only exist if all three views were found; otherwise bind throws before any object is
 * built.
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

public final class ItemKehuOneModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPriceSelect;

  @NonNull
  public final TextView tvFhNum;

  @NonNull
  public final TextView tvPriceValue;

  /**
   * Private so that instances come only from bind, which has already checked that none of the
   * arguments is null.
   */
  private ItemKehuOneModeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPriceSelect, @NonNull TextView tvFhNum, @NonNull TextView tvPriceValue) {
    this.rootView = rootView;
    this.ivPriceSelect = ivPriceSelect;
    this.tvFhNum = tvFhNum;
    this.tvPriceValue = tvPriceValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKehuOneModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKehuOneModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters for the
    // root from the parent without attaching it; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_kehu_one_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKehuOneModeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_price_select;
      ImageView ivPriceSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceSelect == null) {
        break missingId;
      }

      id = R.id.tv_fh_num;
      TextView tvFhNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFhNum == null) {
        break missingId;
      }

      id = R.id.tv_price_value;
      TextView tvPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceValue == null) {
        break missingId;
      }

      return new ItemKehuOneModeBinding((LinearLayout) rootView, ivPriceSelect, tvFhNum,
          tvPriceValue);
    }
    // id still holds the ID whose lookup failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
