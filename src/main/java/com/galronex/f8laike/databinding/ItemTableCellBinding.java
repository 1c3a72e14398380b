/*
 * Wraps the item_table_cell layout, whose root is itself the single TextView, so the root and
 * tvCellText are the same view. inflate creates that view and bind wraps an existing one.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galronex.f8laike.R;

/**
 * @desc 表格单元布局
 */
public final class ItemTableCellBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvCellText;

  private ItemTableCellBinding(@NonNull TextView rootView, @NonNull TextView tvCellText) {
    this.rootView = rootView;
    this.tvCellText = tvCellText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTableCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTableCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_table_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTableCellBinding bind(@NonNull View rootView) {
    // A null view fails here with a plain NullPointerException naming the parameter, before any
    // cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root itself is cast. A view that is not a TextView
    // throws ClassCastException.
    TextView tvCellText = (TextView) rootView;

    return new ItemTableCellBinding((TextView) rootView, tvCellText);
  }
}
