/*
 * Builds a typed holder for a LinearLayout-rooted layout with two required children, a
 * RecyclerView and a SmartRefreshLayout. inflate builds the tree and passes it to bind. bind
 * resolves both children by id and throws a NullPointerException naming whichever is missing
 * first.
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

/**
 * Only bind creates instances, so both child fields are always non-null.
 */
public final class ActivityCaigouhuizongDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvDetail;

  /**
   * Shares the id refreshLayout with ActivityBalanceStatementNewBinding; the lookup is limited to
   * this binding's root.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityCaigouhuizongDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvDetail, @NonNull SmartRefreshLayout refreshLayout) {
    // bind has already checked both views for null before this runs.
    this.rootView = rootView;
    this.rcvDetail = rcvDetail;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaigouhuizongDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaigouhuizongDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_caigouhuizong_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaigouhuizongDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the exception.
    int id;
    missingId: {
      // rcv_detail is tried first, so it is the id reported if both children are missing.
      id = R.id.rcv_detail;
      RecyclerView rcvDetail = ViewBindings.findChildViewById(rootView, id);
      if (rcvDetail == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the root view is not a LinearLayout.
      return new ActivityCaigouhuizongDetailBinding((LinearLayout) rootView, rcvDetail,
          refreshLayout);
    }
    // id is still the one whose lookup failed, and getResourceName names it in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
