/*
 * Binds the activity_role_list layout to typed fields for a RoundedImageView, a SwipeRecyclerView,
 * a SmartRefreshLayout and a RelativeLayout. The inflate overloads inflate the layout and pass its
 * root to bind. bind checks the four ids in order and builds the binding only if all exist;
 * otherwise it throws with the first missing id's resource name. The fields are final and
 * non-null, and getRoot returns the root LinearLayout.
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityRoleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view types here come from third-party libraries, but bind finds them by id the same way as
   * platform widgets.
   */
  @NonNull
  public final RoundedImageView imgAdd;

  @NonNull
  public final SwipeRecyclerView rcvHistoryCarType;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Private, so bind is the only source of instances.
   */
  private ActivityRoleListBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView imgAdd, @NonNull SwipeRecyclerView rcvHistoryCarType,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.imgAdd = imgAdd;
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
  public static ActivityRoleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view as the layout root. Attaching is done below only
    // when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_role_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoleListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // If img_add and rcv_history_car_type are found but refreshLayout is missing, id holds
      // R.id.refreshLayout at the break, so the message names refreshLayout. The relativeLayout
      // lookup never runs.
      id = R.id.img_add;
      RoundedImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.rcv_history_car_type;
      SwipeRecyclerView rcvHistoryCarType = ViewBindings.findChildViewById(rootView, id);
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

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityRoleListBinding((LinearLayout) rootView, imgAdd, rcvHistoryCarType,
          refreshLayout, relativeLayout);
    }
    // Runs only after a break. getResourceName turns the stored id into its full
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
