/*
 * Binds the activity_member_take_setting layout: inflate creates the tree and bind finds the
 * SwipeRecyclerView and the SmartRefreshLayout beneath the LinearLayout root, keeping both in
 * final fields. If either is absent, bind throws with the missing view's resource name instead of
 * returning a half-filled binding.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityMemberTakeSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srRefresh;

  private ActivityMemberTakeSettingBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRecyclerView rvList, @NonNull SmartRefreshLayout srRefresh) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.srRefresh = srRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberTakeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberTakeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand below keeps inflation and attaching separate,
    // while parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_member_take_setting, parent, false);
    // attachToParent true with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberTakeSettingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // rv_list is checked first, so when both views are missing the error names rv_list.
      id = R.id.rv_list;
      SwipeRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.sr_refresh;
      SmartRefreshLayout srRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srRefresh == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException; both children were
      // found non-null above.
      return new ActivityMemberTakeSettingBinding((LinearLayout) rootView, rvList, srRefresh);
    }
    // Reached only through a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
