/*
 * Wraps the item_other_cols_row layout, whose root LinearLayout contains one nested LinearLayout.
 * inflate builds the tree and defers to bind, which requires only that nested container and throws
 * a NullPointerException naming it when it is absent.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ItemOtherColsRowBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout llContainer;

  /**
   * Same object as rootView, because bind passes the root for both.
   */
  public final LinearLayout rowRoot;

  private ItemOtherColsRowBinding(LinearLayout rootView, LinearLayout llContainer,
      LinearLayout rowRoot) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.rowRoot = rowRoot;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemOtherColsRowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemOtherColsRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // A non-null parent supplies layout params for the root. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_other_cols_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemOtherColsRowBinding bind(View rootView) {
    // With only one required child, the failure path is written inline rather than with a labelled
    // block and an id variable.
    LinearLayout llContainer = ViewBindings.findChildViewById(rootView, R.id.ll_container);
    if (llContainer == null) {
      String missingId = rootView.getResources().getResourceName(R.id.ll_container);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    LinearLayout rowRoot = (LinearLayout) rootView;

    return new ItemOtherColsRowBinding(rowRoot, llContainer, rowRoot);
  }
}
