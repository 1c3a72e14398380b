/*
 * Binds the fragment_member_reservation layout's SmartRefreshLayout and the RecyclerView rvYyjl to
 * typed fields under a LinearLayout root. Both inflate overloads go through bind, which finds the
 * two views by ID. It constructs the binding only when both exist, and otherwise throws a
 * NullPointerException naming the ID that was not found.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMemberReservationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvYyjl;

  private FragmentMemberReservationBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvYyjl) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvYyjl = rvYyjl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the returned view is always the layout's
    // root that bind expects.
    View root = inflater.inflate(R.layout.fragment_member_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberReservationBinding bind(@NonNull View rootView) {
    int id;
    // refreshLayout is searched first; if it is absent, rv_yyjl is not searched and the error
    // names refreshLayout.
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_yyjl;
      RecyclerView rvYyjl = ViewBindings.findChildViewById(rootView, id);
      if (rvYyjl == null) {
        break missingId;
      }

      // Casting throws ClassCastException unless the root is a LinearLayout.
      return new FragmentMemberReservationBinding((LinearLayout) rootView, refreshLayout, rvYyjl);
    }
    // getResourceName turns the failed integer ID into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
