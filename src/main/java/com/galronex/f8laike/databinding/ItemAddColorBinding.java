/*
 * Binds the item_add_color layout to typed view references. Both inflate methods build the view
 * tree and pass its root to bind. bind checks that the two text children exist and wraps them,
 * together with the root, in one immutable holder. The root must itself be a LinearLayout, because
 * bind casts it at the very start, before any lookup, and also exposes it a second time as
 * llAddClor.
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

public final class ItemAddColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * llAddClor is the same object as rootView, not a separate child: bind takes it from the cast
   * root and never looks it up by id.
   */
  @NonNull
  public final LinearLayout llAddClor;

  @NonNull
  public final TextView tvAddColorCode;

  @NonNull
  public final TextView tvAddColorName;

  private ItemAddColorBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAddClor,
      @NonNull TextView tvAddColorCode, @NonNull TextView tvAddColorName) {
    this.rootView = rootView;
    this.llAddClor = llAddClor;
    this.tvAddColorCode = tvAddColorCode;
    this.tvAddColorName = tvAddColorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without adding the view, and makes inflate
    // return the new item root rather than the parent. The add happens below only when asked, and
    // then parent must be non-null, or addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.item_add_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddColorBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    LinearLayout ll_add_clor = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_add_color_code;
      TextView tvAddColorCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAddColorCode == null) {
        break missingId;
      }

      id = R.id.tv_add_color_name;
      TextView tvAddColorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAddColorName == null) {
        break missingId;
      }

      return new ItemAddColorBinding((LinearLayout) rootView, ll_add_clor, tvAddColorCode,
          tvAddColorName);
    }
    // id still holds the value whose lookup failed, so the message names that exact child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
