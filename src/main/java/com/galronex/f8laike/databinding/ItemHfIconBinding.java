/*
 * Wraps the item_hf_icon layout, a RelativeLayout root with one ImageView, and exposes that image
 * as ivHfIcon once bind has checked it exists; both inflate overloads end in bind.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ItemHfIconBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHfIcon;

  private ItemHfIconBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHfIcon) {
    this.rootView = rootView;
    this.ivHfIcon = ivHfIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHfIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHfIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attaching depends only on attachToParent below; parent is
    // used here just for layout parameters.
    View root = inflater.inflate(R.layout.item_hf_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHfIconBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    missingId: {
      // The only required child. If it is absent, id already holds R.id.iv_hf_icon and the
      // exception below names it.
      id = R.id.iv_hf_icon;
      ImageView ivHfIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHfIcon == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ItemHfIconBinding((RelativeLayout) rootView, ivHfIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
