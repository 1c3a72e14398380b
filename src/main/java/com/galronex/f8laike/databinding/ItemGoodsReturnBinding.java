/*
 * Gives typed access to the item_goods_return layout. Its LinearLayout root doubles as the
 * clXiaoliangMain field, and one LinearLayout and four TextViews are looked up by id beneath it.
 * bind resolves those five children in order and returns a binding once all are present. Otherwise
 * it throws an exception naming the first missing id. The inflate overloads inflate the layout and
 * then call bind.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ItemGoodsReturnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind takes it from the root rather than
   * searching for it.
   */
  @NonNull
  public final LinearLayout clXiaoliangMain;

  @NonNull
  public final LinearLayout llColor;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvGoodsTitle;

  @NonNull
  public final TextView tvReturnHint;

  @NonNull
  public final TextView tvSize;

  private ItemGoodsReturnBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clXiaoliangMain, @NonNull LinearLayout llColor,
      @NonNull TextView tvColor, @NonNull TextView tvGoodsTitle, @NonNull TextView tvReturnHint,
      @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.clXiaoliangMain = clXiaoliangMain;
    this.llColor = llColor;
    this.tvColor = tvColor;
    this.tvGoodsTitle = tvGoodsTitle;
    this.tvReturnHint = tvReturnHint;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsReturnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that LayoutInflater returns the item root itself. A given parent
    // only contributes layout params here.
    View root = inflater.inflate(R.layout.item_goods_return, parent, false);
    // Attaching uses parent.addView directly, so a parent is required whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsReturnBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The root is taken by cast, so this step cannot break out. A non-LinearLayout root fails
      // here with ClassCastException before any child is searched. The first break can happen only
      // after id is assigned below, which is what lets id be read after the block.
      LinearLayout clXiaoliangMain = (LinearLayout) rootView;

      id = R.id.ll_color;
      // The remaining lookups run ll_color, tv_color, tv_goods_title, tv_return_hint, tv_size. If
      // tv_color and tv_size are both absent, only tv_color is reported.
      LinearLayout llColor = ViewBindings.findChildViewById(rootView, id);
      if (llColor == null) {
        break missingId;
      }

      id = R.id.tv_color;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tv_goods_title;
      TextView tvGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTitle == null) {
        break missingId;
      }

      id = R.id.tv_return_hint;
      TextView tvReturnHint = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnHint == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      return new ItemGoodsReturnBinding((LinearLayout) rootView, clXiaoliangMain, llColor, tvColor,
          tvGoodsTitle, tvReturnHint, tvSize);
    }
    // id holds the id of the lookup that returned null, because each break follows its own
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
