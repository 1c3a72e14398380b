/*
 * Binds layout activity_size_filter, whose root is a DrawerLayout, to typed fields: the root, a
 * RecyclerView and two TextViews. Both inflate overloads end in bind. bind checks that all three
 * children exist before building the instance, so no field of a returned binding is null.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ActivitySizeFilterBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Refers to the same object as rootView. The drawer is the layout root, so bind takes both from
   * the root.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RecyclerView rcvQueryCondition;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvEnsure;

  private ActivitySizeFilterBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull RecyclerView rcvQueryCondition,
      @NonNull TextView tvClear, @NonNull TextView tvEnsure) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.rcvQueryCondition = rcvQueryCondition;
    this.tvClear = tvClear;
    this.tvEnsure = tvEnsure;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySizeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySizeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching, if requested, is done by addView
    // below, so the returned view is the layout root.
    View root = inflater.inflate(R.layout.activity_size_filter, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySizeFilterBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // Taken by cast rather than lookup, because findChildViewById searches only below the root.
      // A root that is not a DrawerLayout throws ClassCastException here.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // Lookups run as rcv_query_condition, tv_clear, tv_ensure. If tv_clear and tv_ensure are
      // both absent, the exception names tv_clear.
      id = R.id.rcv_query_condition;
      RecyclerView rcvQueryCondition = ViewBindings.findChildViewById(rootView, id);
      if (rcvQueryCondition == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_ensure;
      TextView tvEnsure = ViewBindings.findChildViewById(rootView, id);
      if (tvEnsure == null) {
        break missingId;
      }

      return new ActivitySizeFilterBinding((DrawerLayout) rootView, drawerLayout, rcvQueryCondition,
          tvClear, tvEnsure);
    }
    // id still holds the failed lookup, and the name is resolved only on this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
