/*
 * Holds typed references to the LinearLayout root and three TextViews of the header_open_card
 * layout. Both inflate overloads end in bind, which can also wrap a view inflated elsewhere. bind
 * finds each required child by id and returns a binding only when all three are present, so every
 * field of a returned binding is non-null.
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

import java.lang.String;

public final class HeaderOpenCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOpenSdmc;

  @NonNull
  public final TextView tvOpenTotal;

  @NonNull
  public final TextView tvOpenTotalNew;

  private HeaderOpenCardBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOpenSdmc, @NonNull TextView tvOpenTotal, @NonNull TextView tvOpenTotalNew) {
    this.rootView = rootView;
    this.tvOpenSdmc = tvOpenSdmc;
    this.tvOpenTotal = tvOpenTotal;
    this.tvOpenTotalNew = tvOpenTotalNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderOpenCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderOpenCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams for the root here. Attaching is left to the addView call
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.header_open_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderOpenCardBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view. For example,
    // if tv_open_sdmc is found but tv_open_total is not, the message names tv_open_total and
    // tv_open_total_new is never searched.
    missingId: {
      id = R.id.tv_open_sdmc;
      TextView tvOpenSdmc = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenSdmc == null) {
        break missingId;
      }

      id = R.id.tv_open_total;
      TextView tvOpenTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTotal == null) {
        break missingId;
      }

      id = R.id.tv_open_total_new;
      TextView tvOpenTotalNew = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTotalNew == null) {
        break missingId;
      }

      return new HeaderOpenCardBinding((LinearLayout) rootView, tvOpenSdmc, tvOpenTotal, tvOpenTotalNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
