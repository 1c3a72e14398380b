/*
 * Gives typed access to the popup_bottom_field_select layout: a RecyclerView list plus close and
 * confirm texts inside a root LinearLayout. Either inflate overload creates the tree and passes it
 * to bind. bind refuses to build the binding if any of the three children is absent.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class PopupBottomFieldSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFieldList;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvConfirm;

  private PopupBottomFieldSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvFieldList, @NonNull TextView tvClose, @NonNull TextView tvConfirm) {
    // The fields are final and set once here, so an instance keeps pointing at the same views for
    // its whole life.
    this.rootView = rootView;
    this.rvFieldList = rvFieldList;
    this.tvClose = tvClose;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBottomFieldSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling inflate(inflater, null, false). The result is unattached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBottomFieldSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params. The addView call below does any attaching, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.popup_bottom_field_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBottomFieldSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The RecyclerView is checked first. If it is missing, the close and confirm lookups never
      // run.
      id = R.id.rv_field_list;
      RecyclerView rvFieldList = ViewBindings.findChildViewById(rootView, id);
      if (rvFieldList == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // This line runs only when all three lookups succeeded. A root that is not a LinearLayout
      // makes this cast throw.
      return new PopupBottomFieldSelectBinding((LinearLayout) rootView, rvFieldList, tvClose,
          tvConfirm);
    }
    // Converts the int id of the first failed lookup into its resource name so the thrown message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
