/*
 * Binds the fragment_men_dian_rank_detail_list layout's two RecyclerViews, a SmartRefreshLayout
 * and a RelativeLayout to typed fields under a LinearLayout root. inflate inflates that layout and
 * hands the root to bind. bind finds the four views by ID in the order rcv_filter,
 * rcv_history_car_type, refreshLayout, relativeLayout. It constructs the binding only when all
 * four are present, and otherwise throws a NullPointerException with the first absent ID's name.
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

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMenDianRankDetailListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvFilter;

  @NonNull
  public final RecyclerView rcvHistoryCarType;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Private constructor; bind is the only caller, so every field is set to a view that was
   * actually found.
   */
  private FragmentMenDianRankDetailListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvFilter, @NonNull RecyclerView rcvHistoryCarType,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.rcvFilter = rcvFilter;
    this.rcvHistoryCarType = rcvHistoryCarType;
    this.refreshLayout = refreshLayout;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenDianRankDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenDianRankDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching is left to the step below.
    // attachToParent true with no parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_men_dian_rank_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenDianRankDetailListBinding bind(@NonNull View rootView) {
    int id;
    // On each null result, break skips the remaining lookups and the return, and id holds the ID
    // just searched. If rcv_filter is missing, for instance, none of the other three views are
    // looked up.
    missingId: {
      id = R.id.rcv_filter;
      RecyclerView rcvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rcvFilter == null) {
        break missingId;
      }

      id = R.id.rcv_history_car_type;
      RecyclerView rcvHistoryCarType = ViewBindings.findChildViewById(rootView, id);
      if (rcvHistoryCarType == null) {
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

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new FragmentMenDianRankDetailListBinding((LinearLayout) rootView, rcvFilter,
          rcvHistoryCarType, refreshLayout, relativeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
