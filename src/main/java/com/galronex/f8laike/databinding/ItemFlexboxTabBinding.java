/*
 * Turns the item_flexbox_tab layout, a ConstraintLayout root with two text views, into typed
 * fields. inflate builds the view and then calls bind, and bind can also take a root inflated
 * elsewhere. bind resolves tv_small_count and then tv_title, and stops with a NullPointerException
 * naming the first id it could not find. rlListItemLayout and getRoot return the same object.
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

public final class ItemFlexboxTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rlListItemLayout;

  @NonNull
  public final TextView tvSmallCount;

  @NonNull
  public final TextView tvTitle;

  private ItemFlexboxTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rlListItemLayout, @NonNull TextView tvSmallCount,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rlListItemLayout = rlListItemLayout;
    this.tvSmallCount = tvSmallCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlexboxTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlexboxTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, then attached by hand only when asked, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_flexbox_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlexboxTabBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // This cast runs before id is first assigned, so a root that is not a ConstraintLayout fails
      // with ClassCastException, not with the missing-view message. rlListItemLayout refers to the
      // root itself.
      ConstraintLayout rlListItemLayout = (ConstraintLayout) rootView;

      id = R.id.tv_small_count;
      TextView tvSmallCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both text views are known non-null here, so the binding is never returned half-filled.
      return new ItemFlexboxTabBinding((ConstraintLayout) rootView, rlListItemLayout,
          tvSmallCount, tvTitle);
    }
    // For example, a missing tv_small_count yields a message ending in id/tv_small_count, and
    // tv_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
