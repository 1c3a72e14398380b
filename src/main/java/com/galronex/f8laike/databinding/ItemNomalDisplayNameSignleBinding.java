/*
 * Holds the four text views of the item_nomal_display_name_signle layout, two names and two
 * values, under a LinearLayout root. inflate builds the tree and calls bind, which looks the
 * children up in the order tv_name, tv_name2, tv_value, tv_value2 and builds the binding only when
 * all four exist. A missing child ends in a NullPointerException naming it rather than a binding
 * with a null field.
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

public final class ItemNomalDisplayNameSignleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvValue2;

  private ItemNomalDisplayNameSignleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvName, @NonNull TextView tvName2, @NonNull TextView tvValue,
      @NonNull TextView tvValue2) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvName2 = tvName2;
    this.tvValue = tvValue;
    this.tvValue2 = tvValue2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNomalDisplayNameSignleBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent and without container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNomalDisplayNameSignleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds to parent afterwards; attachToParent true with a null parent
    // throws from addView.
    View root = inflater.inflate(R.layout.item_nomal_display_name_signle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNomalDisplayNameSignleBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id left in "id".
    int id;
    missingId: {
      // Lookups stop at the first gap: if both tv_name2 and tv_value were missing, the exception
      // would name only tv_name2.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tv_value2;
      TextView tvValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue2 == null) {
        break missingId;
      }

      return new ItemNomalDisplayNameSignleBinding((LinearLayout) rootView, tvName, tvName2, tvValue,
          tvValue2);
    }
    // getResourceName yields the id's full package, type and entry name, so the message points at
    // the exact layout child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
