/*
 * Inflates or wraps the arc_menu layout and keeps typed references to its FrameLayout root and
 * four children: an ArcLayout, a FloatingActionButton, an ImageView and a second FrameLayout. Each
 * inflate path passes the new root to bind. bind resolves the four ids in order and either returns
 * the binding or throws, naming the first id it could not find.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;
import com.galronex.f8laike.customview.meau.widget.ArcLayout;
import com.galronex.f8laike.customview.meau.widget.FloatingActionButton;

public final class ArcMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ArcLayout arcmenuItemLayout;

  @NonNull
  public final FloatingActionButton fabArcMenu;

  @NonNull
  public final ImageView imgPlusIcon;

  @NonNull
  public final FrameLayout layArcMenu;

  private ArcMenuBinding(@NonNull FrameLayout rootView, @NonNull ArcLayout arcmenuItemLayout,
      @NonNull FloatingActionButton fabArcMenu, @NonNull ImageView imgPlusIcon,
      @NonNull FrameLayout layArcMenu) {
    this.rootView = rootView;
    this.arcmenuItemLayout = arcmenuItemLayout;
    this.fabArcMenu = fabArcMenu;
    this.imgPlusIcon = imgPlusIcon;
    this.layArcMenu = layArcMenu;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArcMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArcMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point; the addView below is the one place the
    // root is attached, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.arc_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArcMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.arcmenu_item_layout;
      // The generic lookup takes its type from the variable, so a view with this id that is not an
      // ArcLayout fails with a ClassCastException here rather than returning null.
      ArcLayout arcmenuItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (arcmenuItemLayout == null) {
        break missingId;
      }

      id = R.id.fabArcMenu;
      FloatingActionButton fabArcMenu = ViewBindings.findChildViewById(rootView, id);
      if (fabArcMenu == null) {
        break missingId;
      }

      id = R.id.imgPlusIcon;
      ImageView imgPlusIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgPlusIcon == null) {
        break missingId;
      }

      id = R.id.layArcMenu;
      FrameLayout layArcMenu = ViewBindings.findChildViewById(rootView, id);
      if (layArcMenu == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so bind throws ClassCastException if it is given a view
      // of another type, even when all four children exist.
      return new ArcMenuBinding((FrameLayout) rootView, arcmenuItemLayout, fabArcMenu, imgPlusIcon,
          layArcMenu);
    }
    // Reached only through a break, so id holds whichever lookup returned null first, e.g.
    // R.id.imgPlusIcon when the ArcLayout and the button exist but the icon does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
