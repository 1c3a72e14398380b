/*
 * Holds typed references to the fragment_custom_doc_history layout: a RelativeLayout, a
 * SwipeRecyclerView and a SmartRefreshLayout under a LinearLayout root. The same three id names
 * and types are bound by FragmentChannelBinding, but they are read from this layout. The inflate
 * overloads inflate the tree and call bind, which resolves the views in order and throws with the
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentCustomDocHistoryBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlChannelMain;

  @NonNull
  public final SwipeRecyclerView rvChannelList;

  @NonNull
  public final SmartRefreshLayout srRefresh;

  private FragmentCustomDocHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlChannelMain, @NonNull SwipeRecyclerView rvChannelList,
      @NonNull SmartRefreshLayout srRefresh) {
    this.rootView = rootView;
    this.rlChannelMain = rlChannelMain;
    this.rvChannelList = rvChannelList;
    this.srRefresh = srRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomDocHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root stays detached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomDocHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so root is this layout's own root; attachToParent true then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_custom_doc_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomDocHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The same app-wide id as in fragment_channel, but looked up only under this rootView.
      id = R.id.rl_channel_main;
      RelativeLayout rlChannelMain = ViewBindings.findChildViewById(rootView, id);
      if (rlChannelMain == null) {
        break missingId;
      }

      id = R.id.rv_channel_list;
      SwipeRecyclerView rvChannelList = ViewBindings.findChildViewById(rootView, id);
      if (rvChannelList == null) {
        break missingId;
      }

      id = R.id.sr_refresh;
      SmartRefreshLayout srRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srRefresh == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException even though every
      // child was found.
      return new FragmentCustomDocHistoryBinding((LinearLayout) rootView, rlChannelMain,
          rvChannelList, srRefresh);
    }
    // Names the first missing view in the exception, e.g. "...:id/sr_refresh" when only the
    // refresh layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
