/*
 * Binds the head_recervation layout to a holder of three TextViews, tvJrqd, tvMryy and tvYydjr,
 * under a LinearLayout root. Both inflate overloads funnel into bind, which fails with a
 * NullPointerException naming the first of the three IDs it cannot find.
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

public final class HeadRecervationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvJrqd;

  @NonNull
  public final TextView tvMryy;

  @NonNull
  public final TextView tvYydjr;

  /**
   * Reachable only through bind, so all three TextViews are known to be present.
   */
  private HeadRecervationBinding(@NonNull LinearLayout rootView, @NonNull TextView tvJrqd,
      @NonNull TextView tvMryy, @NonNull TextView tvYydjr) {
    this.rootView = rootView;
    this.tvJrqd = tvJrqd;
    this.tvMryy = tvMryy;
    this.tvYydjr = tvYydjr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadRecervationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadRecervationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the head_recervation root rather than parent. parent
    // is passed only for layout parameters.
    View root = inflater.inflate(R.layout.head_recervation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadRecervationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.tv_jrqd;
      TextView tvJrqd = ViewBindings.findChildViewById(rootView, id);
      if (tvJrqd == null) {
        break missingId;
      }

      id = R.id.tv_mryy;
      TextView tvMryy = ViewBindings.findChildViewById(rootView, id);
      if (tvMryy == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the constructor means tv_jrqd, tv_mryy and tv_yydjr were
      // all found.
      id = R.id.tv_yydjr;
      TextView tvYydjr = ViewBindings.findChildViewById(rootView, id);
      if (tvYydjr == null) {
        break missingId;
      }

      return new HeadRecervationBinding((LinearLayout) rootView, tvJrqd, tvMryy, tvYydjr);
    }
    // For example, with tv_mryy absent, id equals R.id.tv_mryy at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
