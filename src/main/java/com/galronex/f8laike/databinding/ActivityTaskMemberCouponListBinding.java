/*
 * Binds the activity_task_member_coupon_list layout, whose root is a RelativeLayout holding a
 * RecyclerView, a SmartRefreshLayout, a TextView and a view held only as View. inflate creates the
 * tree and hands it to bind. bind looks up the four views in order and returns a binding, or
 * throws naming the first missing ID.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityTaskMemberCouponListBinding implements ViewBinding {
  /**
   * The root type here is RelativeLayout, so getRoot returns RelativeLayout and bind casts to that
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rcvCoupon;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Declared as plain View, so the lookup accepts any view carrying the title ID, and callers see
   * only View methods without a cast.
   */
  @NonNull
  public final View title;

  @NonNull
  public final TextView tvTaskSendCoupon;

  private ActivityTaskMemberCouponListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rcvCoupon, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull View title, @NonNull TextView tvTaskSendCoupon) {
    this.rootView = rootView;
    this.rcvCoupon = rcvCoupon;
    this.refreshLayout = refreshLayout;
    this.title = title;
    this.tvTaskSendCoupon = tvTaskSendCoupon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskMemberCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskMemberCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's layout params; attaching is done below, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_task_member_coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskMemberCouponListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rcv_coupon;
      RecyclerView rcvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rcvCoupon == null) {
        break missingId;
      }

      // This layout is searched for the refresh_layout ID, a separate constant from the
      // refreshLayout ID used by other layouts, so the two cannot be swapped.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_task_send_coupon;
      TextView tvTaskSendCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskSendCoupon == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast fails if the root is not a
      // RelativeLayout.
      return new ActivityTaskMemberCouponListBinding((RelativeLayout) rootView, rcvCoupon,
          refreshLayout, title, tvTaskSendCoupon);
    }
    // For example, if only tv_task_send_coupon is absent, id still holds it after the break and
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
