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

/**
 * This class holds a reference to the views in item_dapei_dpksp.xml
 * Use the inflate methods to create new instances of this ViewBinding class.
 * There is also a bind method to use with an existing view hierarchy
 */
public final class ItemDapeiDpkspBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDpkspImage;

  @NonNull
  public final TextView tvDpkspCount;

  /**
   * Private so that only bind creates instances, after both views were found.
   */
  private ItemDapeiDpkspBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDpkspImage,
      @NonNull TextView tvDpkspCount) {
    this.rootView = rootView;
    this.ivDpkspImage = ivDpkspImage;
    this.tvDpkspCount = tvDpkspCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDapeiDpkspBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDapeiDpkspBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dapei_dpksp, parent, false);
    // A non-null parent is required when attachToParent is true, or this throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDapeiDpkspBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_dpksp_image;
      ImageView ivDpkspImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDpkspImage == null) {
        break missingId;
      }

      id = R.id.tv_dpksp_count;
      TextView tvDpkspCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDpkspCount == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. rootView must be the layout's LinearLayout root,
      // or the cast throws ClassCastException.
      return new ItemDapeiDpkspBinding((LinearLayout) rootView, ivDpkspImage, tvDpkspCount);
    }
    // id holds whichever of the two lookups failed first, shown by resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
