/*
 * Gives typed access to the three text views of the sales-detail layout, so callers do not repeat
 * id lookups. Both inflate overloads end in bind. bind looks up each required child by id and
 * either builds the binding or throws with the name of the first id it could not find. getRoot
 * returns the LinearLayout that holds those views.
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

public final class LayoutSalesDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDetailBzTotal;

  @NonNull
  public final TextView tvDetailNum;

  @NonNull
  public final TextView tvDetailTotal;

  private LayoutSalesDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDetailBzTotal, @NonNull TextView tvDetailNum, @NonNull TextView tvDetailTotal) {
    this.rootView = rootView;
    this.tvDetailBzTotal = tvDetailBzTotal;
    this.tvDetailNum = tvDetailNum;
    this.tvDetailTotal = tvDetailTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSalesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSalesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the new root rather than the parent, and
    // that root is what bind needs. The parent is still passed so the root's layout parameters are
    // resolved against it. Attaching, when asked for, is done by hand just below.
    View root = inflater.inflate(R.layout.layout_sales_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSalesDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves this labeled block early with id still holding the failing
    // identifier. No null can reach the constructor, and the code after the block always knows
    // which view was missing.
    missingId: {
      id = R.id.tv_detail_bz_total;
      TextView tvDetailBzTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailBzTotal == null) {
        break missingId;
      }

      id = R.id.tv_detail_num;
      TextView tvDetailNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailNum == null) {
        break missingId;
      }

      id = R.id.tv_detail_total;
      TextView tvDetailTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailTotal == null) {
        break missingId;
      }

      return new LayoutSalesDetailBinding((LinearLayout) rootView, tvDetailBzTotal, tvDetailNum, tvDetailTotal);
    }
    // getResourceName turns the numeric id into a readable resource name, so the error points at
    // the layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
