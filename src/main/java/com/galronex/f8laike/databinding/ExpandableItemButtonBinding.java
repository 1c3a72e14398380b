/*
 * Wraps the expandable_item_button layout, whose root view is itself a Button and has no bound
 * children. Each inflate overload ends in bind, which rejects null and casts the root.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galronex.f8laike.R;

public final class ExpandableItemButtonBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  private ExpandableItemButtonBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    // The return type is Button rather than View, so callers can set text or listeners on the root
    // without casting it.
    return rootView;
  }

  @NonNull
  public static ExpandableItemButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableItemButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.expandable_item_button, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path; with attachToParent false, a null parent is allowed.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableItemButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ExpandableItemButtonBinding((Button) rootView);
  }
}
