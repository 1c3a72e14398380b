/*
 * Binds the item_select_kuwei layout: a LinearLayout root holding an ImageView, ivKuweiCheck, and
 * a TextView, tvKuweiText, which bind looks up in that order and keeps in final fields.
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

public final class ItemSelectKuweiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivKuweiCheck;

  @NonNull
  public final TextView tvKuweiText;

  private ItemSelectKuweiBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivKuweiCheck,
      @NonNull TextView tvKuweiText) {
    this.rootView = rootView;
    this.ivKuweiCheck = ivKuweiCheck;
    this.tvKuweiText = tvKuweiText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectKuweiBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-derived LayoutParams; use the three-argument
    // form when the row goes into a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectKuweiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the new row, not parent; addView below attaches it
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_kuwei, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectKuweiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set first so a break reports this id; if iv_kuwei_check is missing, tv_kuwei_text is
      // never searched.
      id = R.id.iv_kuwei_check;
      ImageView ivKuweiCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivKuweiCheck == null) {
        break missingId;
      }

      id = R.id.tv_kuwei_text;
      TextView tvKuweiText = ViewBindings.findChildViewById(rootView, id);
      if (tvKuweiText == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a LinearLayout.
      return new ItemSelectKuweiBinding((LinearLayout) rootView, ivKuweiCheck, tvKuweiText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
