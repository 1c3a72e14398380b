/*
 * Binds a view_water_mark layout whose root is itself a WaterMarkView; no child views are looked
 * up, so the binding holds only that root.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galronex.f8laike.R;
import com.galronex.f8laike.customview.water.WaterMarkView;

public final class ViewWaterMarkBinding implements ViewBinding {
  @NonNull
  private final WaterMarkView rootView;

  private ViewWaterMarkBinding(@NonNull WaterMarkView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public WaterMarkView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWaterMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWaterMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_water_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWaterMarkBinding bind(@NonNull View rootView) {
    // Rejects null at runtime regardless of the annotation, so a null root fails here with the
    // message rootView and not later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root passed to bind is not a WaterMarkView.
    return new ViewWaterMarkBinding((WaterMarkView) rootView);
  }
}
