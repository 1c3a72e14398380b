/*
 * Wraps the item_good_ims layout, whose root is a RelativeLayout, and hands out typed references
 * to its views. Callers either inflate the layout through one of the two inflate overloads, which
 * both end in bind, or pass an already inflated root straight to bind. bind checks every required
 * child before the private constructor runs, so a returned binding never holds a null view.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ItemGoodImsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageFilterView delete;

  @NonNull
  public final ImageFilterView img;

  /**
   * No child lookup fills this field: bind sets it to the root itself, so llImg and getRoot()
   * return the same object.
   */
  @NonNull
  public final RelativeLayout llImg;

  private ItemGoodImsBinding(@NonNull RelativeLayout rootView, @NonNull ImageFilterView delete,
      @NonNull ImageFilterView img, @NonNull RelativeLayout llImg) {
    this.rootView = rootView;
    this.delete = delete;
    this.img = img;
    this.llImg = llImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodImsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodImsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies LayoutParams here; attaching
    // happens below, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_good_ims, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodImsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the ID that failed. For
    // example, if delete is found and img is missing, id is R.id.img when the message below is
    // built.
    missingId: {
      id = R.id.delete;
      ImageFilterView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.img;
      ImageFilterView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException.
      RelativeLayout llImg = (RelativeLayout) rootView;

      return new ItemGoodImsBinding((RelativeLayout) rootView, delete, img, llImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
