/*
 * Gives typed access to the item_goods_sort layout: two ImageViews and a TextView under a
 * LinearLayout root. The inflate overloads inflate the layout and pass its root to bind. bind
 * looks the three children up by id and constructs the binding only if all three exist. Otherwise
 * it throws an exception whose message carries the resource name of the first missing id.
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

/**
 * The private constructor is reached only from bind, so every instance has all three views
 * resolved.
 */
public final class ItemGoodsSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSortJx;

  @NonNull
  public final ImageView ivSortSx;

  @NonNull
  public final TextView tvSortName;

  private ItemGoodsSortBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSortJx,
      @NonNull ImageView ivSortSx, @NonNull TextView tvSortName) {
    this.rootView = rootView;
    this.ivSortJx = ivSortJx;
    this.ivSortSx = ivSortSx;
    this.tvSortName = tvSortName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item's own LinearLayout root rather than the
    // parent, while a parent, if given, still sets its layout params.
    View root = inflater.inflate(R.layout.item_goods_sort, parent, false);
    // parent.addView is called with no null check, so a parent must be passed whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsSortBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Checks run iv_sort_jx, iv_sort_sx, tv_sort_name. If iv_sort_sx is the only absent view,
      // the first lookup succeeds and the message names iv_sort_sx.
      id = R.id.iv_sort_jx;
      ImageView ivSortJx = ViewBindings.findChildViewById(rootView, id);
      if (ivSortJx == null) {
        break missingId;
      }

      id = R.id.iv_sort_sx;
      ImageView ivSortSx = ViewBindings.findChildViewById(rootView, id);
      if (ivSortSx == null) {
        break missingId;
      }

      id = R.id.tv_sort_name;
      TextView tvSortName = ViewBindings.findChildViewById(rootView, id);
      if (tvSortName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed. The three found children are
      // stored as they are.
      return new ItemGoodsSortBinding((LinearLayout) rootView, ivSortJx, ivSortSx, tvSortName);
    }
    // Reached only through a break, so id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
