/*
 * Binds the item_select_bjcx layout, a LinearLayout root with one TextView, tvBjcxName, which bind
 * finds either when called directly or through the inflate overloads.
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

public final class ItemSelectBjcxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBjcxName;

  private ItemSelectBjcxBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBjcxName) {
    this.rootView = rootView;
    this.tvBjcxName = tvBjcxName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectBjcxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectBjcxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the new root rather than the parent; with
    // attachToParent true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_select_bjcx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectBjcxBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the only id the exception below can name is tv_bjcx_name; the root cast
    // after it throws ClassCastException for a root that is not a LinearLayout.
    missingId: {
      id = R.id.tv_bjcx_name;
      TextView tvBjcxName = ViewBindings.findChildViewById(rootView, id);
      if (tvBjcxName == null) {
        break missingId;
      }

      return new ItemSelectBjcxBinding((LinearLayout) rootView, tvBjcxName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
