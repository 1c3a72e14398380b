/*
 * Holds typed references to the fragment_channel layout: a RelativeLayout, a SwipeRecyclerView and
 * a SmartRefreshLayout under a LinearLayout root. The inflate overloads produce the view tree and
 * pass it to bind, which resolves the three views in order. bind builds the binding only if all
 * three are present, otherwise it throws, naming the first missing id.
 * FragmentCustomDocHistoryBinding binds the same three id names and types from a different layout.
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

public final class FragmentChannelBinding implements ViewBinding {
  /**
   * Kept private; getRoot hands it out typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlChannelMain;


  @NonNull
  public final SwipeRecyclerView rvChannelList;

  @NonNull
  public final SmartRefreshLayout srRefresh;

  private FragmentChannelBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlChannelMain,
      @NonNull SwipeRecyclerView rvChannelList, @NonNull SmartRefreshLayout srRefresh) {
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
  public static FragmentChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent nothing is attached and no layout params come from a parent; the caller
    // places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is this layout's root, then attaches
    // manually if asked. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChannelBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Order matters only for the error: if rl_channel_main and sr_refresh are both absent, only
      // rl_channel_main is reported.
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

      // Reached only after all three lookups return non-null views; the root must be a
      // LinearLayout, or the cast throws ClassCastException.
      return new FragmentChannelBinding((LinearLayout) rootView, rlChannelMain,
          rvChannelList, srRefresh);
    }
    // Converts the int id into its resource name, so the exception text names the view that broke
    // the chain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
