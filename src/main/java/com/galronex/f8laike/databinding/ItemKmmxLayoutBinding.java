/*
 * Binds the item_kmmx_layout view tree by finding its two text views by ID and keeping them, with
 * the root LinearLayout, in final fields. The one-argument inflate delegates to the three-argument
 * one, which delegates to bind, so bind is the single place where lookups and the missing-view
 * check happen.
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

public final class ItemKmmxLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPfdzMxJe;

  @NonNull
  public final TextView tvPfdzMxMethod;

  private ItemKmmxLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPfdzMxJe,
      @NonNull TextView tvPfdzMxMethod) {
    this.rootView = rootView;
    this.tvPfdzMxJe = tvPfdzMxJe;
    this.tvPfdzMxMethod = tvPfdzMxMethod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKmmxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKmmxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_kmmx_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKmmxLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in field order, and the first absent view ends the block, so if both text views
    // are missing only tv_pfdz_mx_je is reported.
    missingId: {
      id = R.id.tv_pfdz_mx_je;
      TextView tvPfdzMxJe = ViewBindings.findChildViewById(rootView, id);
      if (tvPfdzMxJe == null) {
        break missingId;
      }

      id = R.id.tv_pfdz_mx_method;
      TextView tvPfdzMxMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPfdzMxMethod == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new ItemKmmxLayoutBinding((LinearLayout) rootView, tvPfdzMxJe, tvPfdzMxMethod);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
