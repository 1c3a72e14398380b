/*
 * Turns the item_flexbox_tab_sy_color layout, a ConstraintLayout root holding a title text view,
 * into typed fields. inflate builds the view and hands it to bind. bind fails fast if the title is
 * missing, so every binding it returns has both fields set. rlListItemLayout is the root itself,
 * not a separate child.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ItemFlexboxTabSyColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rlListItemLayout;

  @NonNull
  public final TextView tvTitle;

  private ItemFlexboxTabSyColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rlListItemLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rlListItemLayout = rlListItemLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlexboxTabSyColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlexboxTabSyColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attaching is done by addView,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_flexbox_tab_sy_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlexboxTabSyColorBinding bind(@NonNull View rootView) {
    // The cast comes first, so a root of the wrong type throws ClassCastException before the title
    // lookup runs.
    ConstraintLayout rlListItemLayout = (ConstraintLayout) rootView;

    int id = R.id.tv_title;
    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
    // With only one required child there is no shared error path, and the resource name of
    // tv_title goes straight into the exception message.
    if (tvTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemFlexboxTabSyColorBinding((ConstraintLayout) rootView, rlListItemLayout, tvTitle);
  }
}
