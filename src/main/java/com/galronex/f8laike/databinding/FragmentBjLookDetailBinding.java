/*
 * Binds the fragment_bj_look_detail layout, whose root is a RelativeLayout, to an empty-state view
 * and a SmartTable. inflate reads R.layout.fragment_bj_look_detail and calls bind. bind finds
 * layout_empty and then table_bj, returns the binding only when both exist, and otherwise throws
 * with the missing id's name.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bin.david.form.core.SmartTable;
import com.galronex.f8laike.R;

public final class FragmentBjLookDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Kept as a plain View, so any view class under layout_empty passes the lookup; it fails only
   * when the id is absent.
   */
  @NonNull
  public final View layoutEmpty;

  @NonNull
  public final SmartTable tableBj;

  private FragmentBjLookDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull View layoutEmpty, @NonNull SmartTable tableBj) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.tableBj = tableBj;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBjLookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBjLookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the result; a non-null parent only supplies
    // its LayoutParams.
    View root = inflater.inflate(R.layout.fragment_bj_look_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBjLookDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.table_bj;
      // Checked after layout_empty, so when both views are missing the exception names
      // layout_empty.
      SmartTable tableBj = ViewBindings.findChildViewById(rootView, id);
      if (tableBj == null) {
        break missingId;
      }

      // Reached only when both views are found; a root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new FragmentBjLookDetailBinding((RelativeLayout) rootView, layoutEmpty, tableBj);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
