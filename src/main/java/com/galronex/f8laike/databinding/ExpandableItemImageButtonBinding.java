/*
 * Wraps the expandable_item_image_button layout, whose root view is itself an ImageButton with no
 * bound children. Both inflate overloads go through bind, which rejects null and casts the root.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galronex.f8laike.R;

public final class ExpandableItemImageButtonBinding implements ViewBinding {
  @NonNull
  private final ImageButton rootView;

  private ExpandableItemImageButtonBinding(@NonNull ImageButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageButton getRoot() {
    // The return type is ImageButton, so callers can set an image or listener on the root
    // directly.
    return rootView;
  }

  @NonNull
  public static ExpandableItemImageButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableItemImageButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.expandable_item_image_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableItemImageButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view of any type other than ImageButton fails this cast with a ClassCastException.
    return new ExpandableItemImageButtonBinding((ImageButton) rootView);
  }
}
