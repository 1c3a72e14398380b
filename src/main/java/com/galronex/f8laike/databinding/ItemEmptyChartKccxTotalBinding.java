/*
 * Binds the item_empty_chart_kccx_total layout: a LinearLayout root with an ImageView and a
 * TextView, each kept in a final field. Callers use inflate to build a fresh tree or bind to wrap
 * one that already exists. Both paths yield a holder with both views present, or they throw.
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

public final class ItemEmptyChartKccxTotalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDetailDisplay;

  @NonNull
  public final TextView tvTitle;

  private ItemEmptyChartKccxTotalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDetailDisplay, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivDetailDisplay = ivDetailDisplay;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyChartKccxTotalBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching, so the result is a
    // detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyChartKccxTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_empty_chart_kccx_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyChartKccxTotalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump straight to the throw with id still set; only
    // the last statement of the block returns.
    missingId: {
      id = R.id.iv_detail_display;
      ImageView ivDetailDisplay = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailDisplay == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemEmptyChartKccxTotalBinding((LinearLayout) rootView, ivDetailDisplay, tvTitle);
    }
    // getResourceName turns the int ID into its package:id/name string, so when only tv_title is
    // absent the message ends in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
