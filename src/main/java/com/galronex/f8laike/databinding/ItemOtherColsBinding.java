/*
 * Binds the item_other_cols layout: a root LinearLayout holding a sort-icon ImageView and a header
 * TextView. inflate creates the view tree and hands it to bind. bind checks the two children in
 * order and throws a NullPointerException naming the first missing one. The root itself doubles as
 * the container field, so only two lookups can fail.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ItemOtherColsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivSortIcon;

  /**
   * Refers to the same view as rootView, since bind fills both from the root.
   */
  public final LinearLayout llContainer;

  public final TextView tvHeaderText;

  private ItemOtherColsBinding(LinearLayout rootView, ImageView ivSortIcon,
      LinearLayout llContainer, TextView tvHeaderText) {
    this.rootView = rootView;
    this.ivSortIcon = ivSortIcon;
    this.llContainer = llContainer;
    this.tvHeaderText = tvHeaderText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemOtherColsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemOtherColsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false and attaches manually, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_other_cols, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemOtherColsBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_sort_icon;
      ImageView ivSortIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSortIcon == null) {
        break missingId;
      }

      // No lookup is made here, because the root itself is the container. This step cannot fail
      // and leaves id untouched.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.tv_header_text;
      TextView tvHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderText == null) {
        break missingId;
      }

      return new ItemOtherColsBinding((LinearLayout) rootView, ivSortIcon, llContainer,
          tvHeaderText);
    }
    // Reached only through a break, where id still names the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
