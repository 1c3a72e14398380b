/*
 * Binds the views of the fragment_custom_wang_stream layout (a LinearLayout root holding two
 * ImageViews, a SmartRefreshLayout, a RecyclerView and three TextViews) to typed final fields.
 * Both inflate overloads build the tree and pass it to bind. bind finds each view by id under the
 * root and hands them all to the private constructor, and it can also be called alone on a tree
 * inflated elsewhere. After that, callers read the fields and getRoot with no further lookups.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.lang.String;

public final class FragmentCustomWangStreamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStreamCondition;

  @NonNull
  public final ImageView ivStreamShare;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvStream;

  @NonNull
  public final TextView tvStreamTime;

  @NonNull
  public final TextView tvStreamTotal;

  @NonNull
  public final TextView tvStreamTotalQc;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no field of a built
   * instance is null.
   */
  private FragmentCustomWangStreamBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStreamCondition, @NonNull ImageView ivStreamShare, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvStream, @NonNull TextView tvStreamTime, @NonNull TextView tvStreamTotal, @NonNull TextView tvStreamTotalQc) {
    this.rootView = rootView;
    this.ivStreamCondition = ivStreamCondition;
    this.ivStreamShare = ivStreamShare;
    this.refreshLayout = refreshLayout;
    this.rvStream = rvStream;
    this.tvStreamTime = tvStreamTime;
    this.tvStreamTotal = tvStreamTotal;
    this.tvStreamTotalQc = tvStreamTotalQc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomWangStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomWangStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: parent is passed only so the inflater can build layout
    // params for the root, and attaching is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_custom_wang_stream, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomWangStreamBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so a break leaves id set to the view that was
    // missing and skips the rest; only the first missing view in this order is reported.
    missingId: {
      id = R.id.iv_stream_condition;
      ImageView ivStreamCondition = ViewBindings.findChildViewById(rootView, id);
      if (ivStreamCondition == null) {
        break missingId;
      }

      id = R.id.iv_stream_share;
      ImageView ivStreamShare = ViewBindings.findChildViewById(rootView, id);
      if (ivStreamShare == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_stream;
      RecyclerView rvStream = ViewBindings.findChildViewById(rootView, id);
      if (rvStream == null) {
        break missingId;
      }

      id = R.id.tv_stream_time;
      TextView tvStreamTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStreamTime == null) {
        break missingId;
      }

      id = R.id.tv_stream_total;
      TextView tvStreamTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvStreamTotal == null) {
        break missingId;
      }

      id = R.id.tv_stream_total_qc;
      TextView tvStreamTotalQc = ViewBindings.findChildViewById(rootView, id);
      if (tvStreamTotalQc == null) {
        break missingId;
      }

      // The cast needs the bound root to be a LinearLayout; another root type throws
      // ClassCastException here even when all seven views were found.
      return new FragmentCustomWangStreamBinding((LinearLayout) rootView, ivStreamCondition, ivStreamShare, refreshLayout, rvStream, tvStreamTime, tvStreamTotal, tvStreamTotalQc);
    }
    // getResourceName turns the number back into its package:type/name form, e.g. ending in
    // id/rv_stream if the RecyclerView is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
