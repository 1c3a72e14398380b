/*
 * Binds the views of the item_sy_select_daogou layout to typed fields: one ImageView and four
 * TextViews under a LinearLayout root. inflate creates the tree and passes its root to bind. bind
 * looks up each view by id in order and builds the binding only when all were found. Otherwise it
 * throws, naming the first missing id.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ItemSySelectDaogouBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first. findChildViewById is generic, so its result is cast to ImageView when
   * assigned; a view with this id of an unrelated class would fail with a ClassCastException
   * rather than the missing-view exception.
   */
  @NonNull
  public final ImageView imgItemCheck;

  @NonNull
  public final TextView tvJia;

  @NonNull
  public final TextView tvJian;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShare;

  /**
   * Reachable only from bind, so every field arrives non-null.
   */
  private ItemSySelectDaogouBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgItemCheck, @NonNull TextView tvJia, @NonNull TextView tvJian,
      @NonNull TextView tvName, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.imgItemCheck = imgItemCheck;
    this.tvJia = tvJia;
    this.tvJian = tvJian;
    this.tvName = tvName;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSySelectDaogouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSySelectDaogouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that the inflated root, not the parent, comes back for bind;
    // the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_sy_select_daogou, parent, false);
    // A true flag with a null parent calls addView on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSySelectDaogouBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_item_check;
      ImageView imgItemCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgItemCheck == null) {
        break missingId;
      }

      id = R.id.tv_jia;
      TextView tvJia = ViewBindings.findChildViewById(rootView, id);
      if (tvJia == null) {
        break missingId;
      }

      id = R.id.tv_jian;
      TextView tvJian = ViewBindings.findChildViewById(rootView, id);
      if (tvJian == null) {
        break missingId;
      }

      // R.id.tv_name is one shared integer for every layout that uses that id, but the search is
      // limited to this rootView's tree, so another layout's tv_name is not found here.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      return new ItemSySelectDaogouBinding((LinearLayout) rootView, imgItemCheck, tvJia, tvJian,
          tvName, tvShare);
    }
    // The resource name (package:id/entry) makes the message point to the exact view, for example
    // one ending in :id/tv_jia when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
