/*
 * Binds the fragment_yingshou_detail layout to a holder with a RecyclerView, a SmartRefreshLayout,
 * a RelativeLayout and a nested holder for the view under the top ID. bind resolves these in
 * order. The top view is wrapped by ItemYingshouHeaderBinding.bind, so callers reach its children
 * through that nested holder rather than through this class.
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

public final class FragmentYingshouDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvHistoryCarType;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Set only after the top view has been found, so it is never built over a null root.
   */
  @NonNull
  public final ItemYingshouHeaderBinding top;

  private FragmentYingshouDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvHistoryCarType, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout relativeLayout, @NonNull ItemYingshouHeaderBinding top) {
    this.rootView = rootView;
    this.rcvHistoryCarType = rcvHistoryCarType;
    this.refreshLayout = refreshLayout;
    this.relativeLayout = relativeLayout;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYingshouDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYingshouDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false yields the layout root itself for bind while taking
    // layout parameters from parent. Attaching follows only on request.
    View root = inflater.inflate(R.layout.fragment_yingshou_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYingshouDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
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

      id = R.id.top;
      // Looked up as a plain View because here only its presence is checked. Its typed children
      // are resolved afterwards by the nested binding.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      ItemYingshouHeaderBinding binding_top = ItemYingshouHeaderBinding.bind(top);

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentYingshouDetailBinding((LinearLayout) rootView, rcvHistoryCarType,
          refreshLayout, relativeLayout, binding_top);
    }
    // If top is absent, id is R.id.top here and the message names it. By then rcvHistoryCarType
    // and the other two children have already been found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
