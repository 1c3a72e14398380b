/*
 * Binds the layout_customer_menu tree, exposing its root LinearLayout and a single RecyclerView.
 * inflate builds the tree and passes the root to bind. bind looks up the RecyclerView and throws
 * if it is absent, so callers never receive a binding with a null list.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class LayoutCustomerMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCustomMenu;

  private LayoutCustomerMenuBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCustomMenu) {
    this.rootView = rootView;
    this.rvCustomMenu = rvCustomMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root inflated without a parent. The caller must add it to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, and the root is added by hand below. A
    // true flag with a null parent therefore fails in addView.
    View root = inflater.inflate(R.layout.layout_customer_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomerMenuBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.rv_custom_menu;
      RecyclerView rvCustomMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomMenu == null) {
        break missingId;
      }

      return new LayoutCustomerMenuBinding((LinearLayout) rootView, rvCustomMenu);
    }
    // Reached only when the break above fires, with id still holding R.id.rv_custom_menu, so the
    // message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
