/*
 * Wraps the item_table_row layout: a LinearLayout root holding a checkbox and two nested
 * LinearLayouts. Both inflate overloads delegate to bind, which finds the three children by id and
 * raises an error naming the first one missing. bind passes the root in twice, once as rootView
 * and once as root.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ItemTableRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llTableCells;

  /**
   * Same object as rootView; because it is public, callers can reach the root as a field as well
   * as through getRoot.
   */
  @NonNull
  public final LinearLayout root;

  private ItemTableRowBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llTableCells,
      @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.llContent = llContent;
    this.llTableCells = llTableCells;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTableRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_table_row, parent, false);
    // The view is added only after inflating with attachToRoot false, so bind always receives the
    // layout's own root rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTableRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_table_cells;
      LinearLayout llTableCells = ViewBindings.findChildViewById(rootView, id);
      if (llTableCells == null) {
        break missingId;
      }

      // The root is taken by cast, not by findChildViewById, because that helper searches only the
      // children of the given view and would not match the root itself.
      LinearLayout root = (LinearLayout) rootView;

      return new ItemTableRowBinding((LinearLayout) rootView, cbSelect, llContent, llTableCells,
          root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
