/*
 * Turns the item_flexbox_text layout, a LinearLayout root holding a title text view, into typed
 * fields. inflate builds the view and always passes it through bind. bind requires the title and
 * throws if it is missing. rlListItemLayout is the same object as the root.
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

public final class ItemFlexboxTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rlListItemLayout;

  @NonNull
  public final TextView tvTitle;

  private ItemFlexboxTextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rlListItemLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rlListItemLayout = rlListItemLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlexboxTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlexboxTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; a true attachToParent adds the view afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_flexbox_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlexboxTextBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException here.
    LinearLayout rlListItemLayout = (LinearLayout) rootView;

    int id = R.id.tv_title;
    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
    // findChildViewById searches only below the root. A tv_title id placed on the root itself
    // would not be found and would lead to this exception.
    if (tvTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemFlexboxTextBinding((LinearLayout) rootView, rlListItemLayout, tvTitle);
  }
}
