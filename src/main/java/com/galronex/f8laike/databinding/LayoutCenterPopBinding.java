/*
 * Binds the layout_center_pop layout, a LinearLayout root holding two TextViews, tvMoreDj and
 * tvMoreSy. Both inflate overloads pass the inflated root to bind. bind looks up tv_more_dj and
 * then tv_more_sy, and throws naming the first one that is missing.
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

public final class LayoutCenterPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once in the constructor; callers use these fields directly, for example to attach click
   * listeners.
   */
  @NonNull
  public final TextView tvMoreDj;

  @NonNull
  public final TextView tvMoreSy;

  private LayoutCenterPopBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMoreDj,
      @NonNull TextView tvMoreSy) {
    this.rootView = rootView;
    this.tvMoreDj = tvMoreDj;
    this.tvMoreSy = tvMoreSy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCenterPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCenterPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a true attachToParent requires a non-null parent for the addView call
    // below.
    View root = inflater.inflate(R.layout.layout_center_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCenterPopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // When both TextViews are absent, the message names tv_more_dj, because that lookup runs first
    // and breaks out.
    missingId: {
      id = R.id.tv_more_dj;
      TextView tvMoreDj = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreDj == null) {
        break missingId;
      }

      id = R.id.tv_more_sy;
      TextView tvMoreSy = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreSy == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if it is not a LinearLayout.
      return new LayoutCenterPopBinding((LinearLayout) rootView, tvMoreDj, tvMoreSy);
    }
    // Reached only through a break, with id holding whichever of the two lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
