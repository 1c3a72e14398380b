/*
 * Binds the item_inventory_tab layout, an image, a SeekBar and two text views under a LinearLayout
 * root. Both inflate overloads end in bind, which finds the four children in order and stops at
 * the first missing one with a NullPointerException naming it. The object only holds the views; it
 * sets no value, progress or listener on any of them.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ItemInventoryTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTab;

  @NonNull
  public final SeekBar sbTab;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTabName;

  /**
   * Private so that bind, which has already found all four views, is the only way to build an
   * instance.
   */
  private ItemInventoryTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgTab,
      @NonNull SeekBar sbTab, @NonNull TextView tvProgress, @NonNull TextView tvTabName) {
    this.rootView = rootView;
    this.imgTab = imgTab;
    this.sbTab = sbTab;
    this.tvProgress = tvProgress;
    this.tvTabName = tvTabName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInventoryTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root carries no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInventoryTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the tab layout's root; parent only shapes its
    // LayoutParams.
    View root = inflater.inflate(R.layout.item_inventory_tab, parent, false);
    // parent must not be null when this is true, as addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInventoryTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is set before each search, a break leaves it holding the failed ID. If sb_tab is
    // missing, img_tab is found first, id becomes R.id.sb_tab, and the message names sb_tab.
    missingId: {
      id = R.id.img_tab;
      ImageView imgTab = ViewBindings.findChildViewById(rootView, id);
      if (imgTab == null) {
        break missingId;
      }

      id = R.id.sb_tab;
      SeekBar sbTab = ViewBindings.findChildViewById(rootView, id);
      if (sbTab == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_tab_name;
      TextView tvTabName = ViewBindings.findChildViewById(rootView, id);
      if (tvTabName == null) {
        break missingId;
      }

      // All four children exist here. The cast assumes a LinearLayout root and would throw
      // ClassCastException for any other root type.
      return new ItemInventoryTabBinding((LinearLayout) rootView, imgTab, sbTab, tvProgress,
          tvTabName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
