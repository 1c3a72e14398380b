/*
 * Holds typed references to the fragment_caigouhuizong layout, whose root is a LinearLayout and
 * which holds five required views, among them a SmartTable and a SmartRefreshLayout. Either
 * inflate overload inflates the layout and passes it to bind. bind resolves each view by id in
 * field order and constructs the binding only when all five exist; otherwise it throws, naming the
 * first missing id.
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

public final class FragmentCaigouhuizongBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; callers add this view to a container or return it
   * from onCreateView.
   */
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

  private FragmentCaigouhuizongBinding(@NonNull LinearLayout rootView,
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
  public static FragmentCaigouhuizongBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is unattached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCaigouhuizongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view afterwards, so the returned root is always this
    // layout's root and never the parent.
    View root = inflater.inflate(R.layout.fragment_caigouhuizong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCaigouhuizongBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Checks run from ll_empty to smartTable; the first null breaks out with id still pointing
      // at that view.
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

      // R.id values are shared across the app, so refreshLayout here is the same int as in other
      // layouts that use the name. The lookup still searches only this rootView.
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
      SmartTable smartTable = ViewBindings.findChildViewById(rootView, id);
      if (smartTable == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a different root type throws
      // ClassCastException.
      return new FragmentCaigouhuizongBinding((LinearLayout) rootView, llEmpty, rcvTabContent,
          refreshLayout, relativeLayout, smartTable);
    }
    // Builds a readable message from the id's resource name, e.g. "...:id/smartTable" when only
    // the table is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
