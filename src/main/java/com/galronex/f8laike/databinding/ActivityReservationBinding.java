/*
 * Binds the activity_reservation layout, whose root is a LinearLayout, to a SwipeRecyclerView and
 * a SmartRefreshLayout found under that root by id. Both inflate methods finish in bind, and bind
 * builds an instance only when both views are present. Otherwise it throws with the resource name
 * of the one it could not find.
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

public final class ActivityReservationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRecyclerView rvYyqdList;

  @NonNull
  public final SmartRefreshLayout srRefresh;

  private ActivityReservationBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRecyclerView rvYyqdList, @NonNull SmartRefreshLayout srRefresh) {
    this.rootView = rootView;
    this.rvYyqdList = rvYyqdList;
    this.srRefresh = srRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReservationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so the result is the layout root. A non-null parent is required when
    // attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReservationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // rv_yyqd_list is looked up first, so if both views are missing, its id is the one reported.
    missingId: {
      id = R.id.rv_yyqd_list;
      SwipeRecyclerView rvYyqdList = ViewBindings.findChildViewById(rootView, id);
      if (rvYyqdList == null) {
        break missingId;
      }

      id = R.id.sr_refresh;
      SmartRefreshLayout srRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srRefresh == null) {
        break missingId;
      }

      // The LinearLayout cast is reached only after both lookups succeed, and it throws
      // ClassCastException for any other root type.
      return new ActivityReservationBinding((LinearLayout) rootView, rvYyqdList, srRefresh);
    }
    // Turns the id left from the failed lookup into its full resource name, such as
    // "com.galronex.f8laike:id/sr_refresh".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
