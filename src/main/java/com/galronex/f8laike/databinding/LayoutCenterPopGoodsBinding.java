/*
 * Wraps the layout_center_pop_goods view tree so callers get typed handles to its root
 * LinearLayout and three TextViews instead of looking them up by id. Callers either use one of the
 * two inflate methods, which both end in bind, or pass an already inflated root straight to bind.
 * bind checks the three views in a fixed order and either returns a fully populated instance or
 * throws, so a returned binding never holds a null field.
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

public final class LayoutCenterPopGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMoreSave;

  @NonNull
  public final TextView tvMoreSaveAdd;

  @NonNull
  public final TextView tvMoreSaveCopy;

  private LayoutCenterPopGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMoreSave, @NonNull TextView tvMoreSaveAdd,
      @NonNull TextView tvMoreSaveCopy) {
    this.rootView = rootView;
    this.tvMoreSave = tvMoreSave;
    this.tvMoreSaveAdd = tvMoreSaveAdd;
    this.tvMoreSaveCopy = tvMoreSaveCopy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCenterPopGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is detached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCenterPopGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the view is attached only by the explicit addView below,
    // while a non-null parent still supplies layout params. With attachToParent true, parent must
    // not be null or addView throws.
    View root = inflater.inflate(R.layout.layout_center_pop_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCenterPopGoodsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Views are checked in this order and only the first missing one is reported: if
      // tv_more_save_add and tv_more_save_copy are both absent, the message names
      // tv_more_save_add.
      id = R.id.tv_more_save;
      TextView tvMoreSave = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreSave == null) {
        break missingId;
      }

      id = R.id.tv_more_save_add;
      TextView tvMoreSaveAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreSaveAdd == null) {
        break missingId;
      }

      id = R.id.tv_more_save_copy;
      TextView tvMoreSaveCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreSaveCopy == null) {
        break missingId;
      }

      return new LayoutCenterPopGoodsBinding((LinearLayout) rootView, tvMoreSave, tvMoreSaveAdd,
          tvMoreSaveCopy);
    }
    // Reached only through a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
