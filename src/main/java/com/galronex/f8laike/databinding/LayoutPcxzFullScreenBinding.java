/*
 * Binds the layout_pcxz_full_screen layout: a LinearLayout root containing the RecyclerView
 * rcvPcxz and a SmartRefreshLayout held in refreshLayout. inflate builds the layout, attaches it
 * to parent only on request and passes the root to bind. bind returns a binding only when both
 * views are found and otherwise throws with the missing id's name.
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

import java.lang.String;

public final class LayoutPcxzFullScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvPcxz;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private LayoutPcxzFullScreenBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcvPcxz, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.rcvPcxz = rcvPcxz;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPcxzFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPcxzFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the layout root rather than parent. Attaching
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_pcxz_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPcxzFullScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The RecyclerView is checked first, so if both views are absent the message names rcv_pcxz.
      id = R.id.rcv_pcxz;
      RecyclerView rcvPcxz = ViewBindings.findChildViewById(rootView, id);
      if (rcvPcxz == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // Assignment casts the found view to SmartRefreshLayout, so a view with this id of another
      // class throws ClassCastException.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new LayoutPcxzFullScreenBinding((LinearLayout) rootView, rcvPcxz, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
