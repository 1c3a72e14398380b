/*
 * Binds the activity_self_syshape layout, whose root is a ConstraintLayout, to two LinearLayout
 * fields and two TextView fields. inflate builds the view tree and hands its root to bind. bind
 * looks for ll_self_shape, ll_self_vip, tv_self_member and tv_self_shop in that order and
 * constructs the binding only if all four exist; otherwise it throws and names the first one
 * missing.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ActivitySelfSyshapeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind sets it from rootView cast to ConstraintLayout, so a layout with a
   * different root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llSelfShape;

  @NonNull
  public final LinearLayout llSelfVip;

  @NonNull
  public final TextView tvSelfMember;

  @NonNull
  public final TextView tvSelfShop;

  private ActivitySelfSyshapeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llSelfShape, @NonNull LinearLayout llSelfVip,
      @NonNull TextView tvSelfMember, @NonNull TextView tvSelfShop) {
    this.rootView = rootView;
    this.llSelfShape = llSelfShape;
    this.llSelfVip = llSelfVip;
    this.tvSelfMember = tvSelfMember;
    this.tvSelfShop = tvSelfShop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelfSyshapeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so no parent shapes the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfSyshapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view equal to the layout root, which bind requires; a non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_self_syshape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelfSyshapeBinding bind(@NonNull View rootView) {
    // A missing view leaves the block early; id then holds the view that was not found.
    int id;
    missingId: {
      // Each lookup overwrites id first, so at a break id names exactly the view that was not
      // found.
      id = R.id.ll_self_shape;
      LinearLayout llSelfShape = ViewBindings.findChildViewById(rootView, id);
      if (llSelfShape == null) {
        break missingId;
      }

      id = R.id.ll_self_vip;
      LinearLayout llSelfVip = ViewBindings.findChildViewById(rootView, id);
      if (llSelfVip == null) {
        break missingId;
      }

      id = R.id.tv_self_member;
      TextView tvSelfMember = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfMember == null) {
        break missingId;
      }

      id = R.id.tv_self_shop;
      TextView tvSelfShop = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfShop == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no field of the new binding is null.
      return new ActivitySelfSyshapeBinding((ConstraintLayout) rootView, llSelfShape, llSelfVip,
          tvSelfMember, tvSelfShop);
    }
    // Runs only after a break out of the block above; id still holds the failing lookup's value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
