/*
 * Wraps the item_lsmk_js layout, whose root is a RelativeLayout, and exposes its single
 * RecyclerView. Both inflate paths delegate to bind, which confirms the RecyclerView exists before
 * building the holder.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ItemLsmkJsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvLsmkJs;

  private ItemLsmkJsBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rvLsmkJs) {
    this.rootView = rootView;
    this.rvLsmkJs = rvLsmkJs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLsmkJsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLsmkJsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only lets the inflater give the root suitable layout params. Attachment
    // happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_lsmk_js, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLsmkJsBinding bind(@NonNull View rootView) {
    // Reports the id of the view if it is missing.
    int id;
    missingId: {
      id = R.id.rv_lsmk_js;
      RecyclerView rvLsmkJs = ViewBindings.findChildViewById(rootView, id);
      if (rvLsmkJs == null) {
        break missingId;
      }

      return new ItemLsmkJsBinding((RelativeLayout) rootView, rvLsmkJs);
    }
    // Reached only when rv_lsmk_js is absent. Its resource name, not the raw number, goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
