/*
 * Gives typed access to the fragment_lingshouhuizong layout: a LinearLayout root whose children
 * include llEmpty, a RecyclerView, a SmartRefreshLayout, a RelativeLayout and a SmartTable.
 * Callers get an instance from inflate or bind. bind checks all five children in a fixed order and
 * builds the object only when every one is present. It throws NullPointerException otherwise, so
 * no field is ever null after construction.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bin.david.form.core.SmartTable;
import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentLingshouhuizongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rcvTabContent;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final SmartTable smartTable;

  /**
   * Private, so bind is the only path in. It runs only after all five lookups have succeeded.
   */
  private FragmentLingshouhuizongBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEmpty, @NonNull RecyclerView rcvTabContent,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout relativeLayout,
      @NonNull SmartTable smartTable) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.rcvTabContent = rcvTabContent;
    this.refreshLayout = refreshLayout;
    this.relativeLayout = relativeLayout;
    this.smartTable = smartTable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLingshouhuizongBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching. The root then carries
    // no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLingshouhuizongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater, since the parent is added to below. Passing
    // parent here still lets the root get layout params of the parent's kind. A true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_lingshouhuizong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLingshouhuizongBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID it is about to look for, so after a break the id holds the one that
    // was missing. Lookups stop at the first absent view, so one call can report at most one
    // missing ID.
    missingId: {
      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rcv_tab_content;
      RecyclerView rcvTabContent = ViewBindings.findChildViewById(rootView, id);
      if (rcvTabContent == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.smartTable;
      // A view with this ID of a class other than SmartTable fails at this assignment with
      // ClassCastException, not with the missing-view error.
      SmartTable smartTable = ViewBindings.findChildViewById(rootView, id);
      if (smartTable == null) {
        break missingId;
      }

      return new FragmentLingshouhuizongBinding((LinearLayout) rootView, llEmpty, rcvTabContent,
          refreshLayout, relativeLayout, smartTable);
    }
    // Turns the numeric ID into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
