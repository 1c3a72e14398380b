/*
 * Binds the activity_rxcahrge_money_new layout: bind looks up its two required children, the
 * LinearLayout llSure and the RecyclerView rvRxcahrge, and stores them with the LinearLayout root
 * in final fields. Both inflate overloads inflate the layout and then go through the same bind
 * step.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ActivityRxcahrgeMoneyNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSure;

  @NonNull
  public final RecyclerView rvRxcahrge;

  private ActivityRxcahrgeMoneyNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSure, @NonNull RecyclerView rvRxcahrge) {
    this.rootView = rootView;
    this.llSure = llSure;
    this.rvRxcahrge = rvRxcahrge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRxcahrgeMoneyNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRxcahrgeMoneyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rxcahrge_money_new, parent, false);
    // The parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRxcahrgeMoneyNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // ll_sure is checked before rv_rxcahrge, so a tree lacking both reports ll_sure in the
      // exception.
      id = R.id.ll_sure;
      LinearLayout llSure = ViewBindings.findChildViewById(rootView, id);
      if (llSure == null) {
        break missingId;
      }

      id = R.id.rv_rxcahrge;
      // The view with this id must be a RecyclerView or a subclass; otherwise the generic lookup's
      // implicit cast throws ClassCastException at this assignment.
      RecyclerView rvRxcahrge = ViewBindings.findChildViewById(rootView, id);
      if (rvRxcahrge == null) {
        break missingId;
      }

      // The root has to be a LinearLayout for this cast to succeed.
      return new ActivityRxcahrgeMoneyNewBinding((LinearLayout) rootView, llSure, rvRxcahrge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
