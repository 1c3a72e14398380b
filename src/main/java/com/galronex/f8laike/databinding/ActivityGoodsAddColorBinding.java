/*
 * Binds the layout activity_goods_add_color to typed references. inflate builds the view tree and
 * passes it to bind, which looks up the RecyclerView rcv_color and the TextView tv_color_confirm
 * beneath the root. It hands them, with the root cast to LinearLayout, to the private constructor.
 * A lookup that returns null stops bind with a NullPointerException naming the missing id, so
 * every instance holds non-null views.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ActivityGoodsAddColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvColor;

  @NonNull
  public final TextView tvColorConfirm;

  /**
   * Private, so bind is the only way to build an instance, and every field is set from a lookup
   * that already passed its null check.
   */
  private ActivityGoodsAddColorBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvColor, @NonNull TextView tvColorConfirm) {
    this.rootView = rootView;
    this.rcvColor = rcvColor;
    this.tvColorConfirm = tvColorConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsAddColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsAddColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so its layout parameters apply; attaching is done below, and a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_goods_add_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsAddColorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.rcv_color;
      RecyclerView rcvColor = ViewBindings.findChildViewById(rootView, id);
      if (rcvColor == null) {
        break missingId;
      }

      id = R.id.tv_color_confirm;
      TextView tvColorConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvColorConfirm == null) {
        break missingId;
      }

      return new ActivityGoodsAddColorBinding((LinearLayout) rootView, rcvColor, tvColorConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
