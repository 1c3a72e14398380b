/*
 * Binds the fragment_lingshoujiesuan layout, whose LinearLayout root holds llEmpty, rcvTabContent,
 * refreshLayout, relativeLayout and smartTable. inflate creates the view tree and hands it to
 * bind. bind resolves the five children one by one and either builds the binding or throws, naming
 * the ID that failed. The fields are final and set once in the private constructor, so a binding
 * always refers to the views of the one tree it was built from.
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

public final class FragmentLingshoujiesuanBinding implements ViewBinding {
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
   * The argument order must match the call in bind. Two of the parameters are LinearLayouts, so
   * swapping them would compile but point the fields at the wrong views.
   */
  private FragmentLingshoujiesuanBinding(@NonNull LinearLayout rootView,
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
    // Returns the same LinearLayout that bind received, cast once at construction.
    return rootView;
  }

  @NonNull
  public static FragmentLingshoujiesuanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLingshoujiesuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; attachToParent is applied by the addView call below.
    // With true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_lingshoujiesuan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLingshoujiesuanBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives a single exit for any failed lookup. Reaching its end without a
    // return means a break happened, and id then holds the ID that was not found.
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

      // Reached only if ll_empty and rcv_tab_content were both found, since any earlier miss has
      // already broken out.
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

      // Runs only when all five lookups have returned non-null views. The cast fails if the
      // layout's root is not a LinearLayout.
      return new FragmentLingshoujiesuanBinding((LinearLayout) rootView, llEmpty, rcvTabContent,
          refreshLayout, relativeLayout, smartTable);
    }
    // The message carries the full resource name rather than the raw integer. For example, a
    // missing smartTable is reported by its package:id/smartTable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
