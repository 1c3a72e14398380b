/*
 * Binds item_print_info, a LinearLayout row with a check ImageView and two TextViews, into typed
 * fields. inflate builds the tree and calls bind. bind resolves the children in order and throws
 * on the first one it cannot find. llMain is not a separate child; it is the root itself.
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

public final class ItemPrintInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPrintCheck;

  /**
   * The same object that getRoot returns, held under a second name.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  private ItemPrintInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPrintCheck,
      @NonNull LinearLayout llMain, @NonNull TextView tvTitle, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivPrintCheck = ivPrintCheck;
    this.llMain = llMain;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrintInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrintInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so the inflater only borrows parent for layout params; the
    // addView below attaches the root only when asked.
    View root = inflater.inflate(R.layout.item_print_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrintInfoBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out with id naming it, so the exception reports iv_print_check,
    // tv_title or tv_value, whichever fails first.
    missingId: {
      id = R.id.iv_print_check;
      ImageView ivPrintCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivPrintCheck == null) {
        break missingId;
      }

      // llMain is not looked up, so it needs no null check. The cast runs before tv_title is
      // searched, so a root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new ItemPrintInfoBinding((LinearLayout) rootView, ivPrintCheck, llMain, tvTitle,
          tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
