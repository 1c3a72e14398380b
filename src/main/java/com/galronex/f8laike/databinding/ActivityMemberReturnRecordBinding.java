/*
 * Wraps the activity_member_return_record layout: a LinearLayout root whose required children are
 * a RecyclerView and a SmartRefreshLayout. bind checks both IDs in order, and both inflate
 * overloads delegate to it. No field is null once an instance exists, and a missing view stops
 * creation with a NullPointerException that names it.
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

public final class ActivityMemberReturnRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMemberRecord;

  @NonNull
  public final SmartRefreshLayout srRefresh;

  /**
   * Private, so bind is the only caller, and it passes only views it has already null-checked.
   */
  private ActivityMemberReturnRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMemberRecord, @NonNull SmartRefreshLayout srRefresh) {
    this.rootView = rootView;
    this.rvMemberRecord = rvMemberRecord;
    this.srRefresh = srRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberReturnRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberReturnRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so inflate returns the layout root
    // rather than parent, which is what bind needs to search.
    View root = inflater.inflate(R.layout.activity_member_return_record, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberReturnRecordBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.rv_member_record;
      RecyclerView rvMemberRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvMemberRecord == null) {
        break missingId;
      }

      id = R.id.sr_refresh;
      SmartRefreshLayout srRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srRefresh == null) {
        break missingId;
      }

      // Both lookups have returned non-null at this point. Casting the root to LinearLayout throws
      // ClassCastException if the layout root is of another class.
      return new ActivityMemberReturnRecordBinding((LinearLayout) rootView, rvMemberRecord,
          srRefresh);
    }
    // For example, if sr_refresh is absent, id still holds R.id.sr_refresh from the failed step,
    // and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
