/*
 * Binds the activity_task_gwgh layout: a LinearLayout root holding a ConstraintLayout, a
 * MagicIndicator, three TextViews and a CustomViewPager. inflate creates the tree and calls bind.
 * bind finds the six views in a fixed order and returns a binding that holds them, or throws
 * naming the first one absent.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityTaskGwghBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTaskCall;

  @NonNull
  public final MagicIndicator miIndicator;

  @NonNull
  public final TextView tvMemberCall;

  @NonNull
  public final TextView tvMemberCallCoupons;

  @NonNull
  public final TextView tvMemberMsg;

  @NonNull
  public final CustomViewPager viewpager;

  private ActivityTaskGwghBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTaskCall, @NonNull MagicIndicator miIndicator,
      @NonNull TextView tvMemberCall, @NonNull TextView tvMemberCallCoupons,
      @NonNull TextView tvMemberMsg, @NonNull CustomViewPager viewpager) {
    this.rootView = rootView;
    this.clTaskCall = clTaskCall;
    this.miIndicator = miIndicator;
    this.tvMemberCall = tvMemberCall;
    this.tvMemberCallCoupons = tvMemberCallCoupons;
    this.tvMemberMsg = tvMemberMsg;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskGwghBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskGwghBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here. Attaching is left to the next lines, which
    // need a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_task_gwgh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskGwghBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the return and lands on the throw. id keeps whichever ID
    // was set last before the break.
    missingId: {
      id = R.id.cl_task_call;
      ConstraintLayout clTaskCall = ViewBindings.findChildViewById(rootView, id);
      if (clTaskCall == null) {
        break missingId;
      }

      id = R.id.mi_indicator;
      MagicIndicator miIndicator = ViewBindings.findChildViewById(rootView, id);
      if (miIndicator == null) {
        break missingId;
      }

      id = R.id.tv_member_call;
      TextView tvMemberCall = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCall == null) {
        break missingId;
      }

      id = R.id.tv_member_call_coupons;
      TextView tvMemberCallCoupons = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCallCoupons == null) {
        break missingId;
      }

      id = R.id.tv_member_msg;
      TextView tvMemberMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberMsg == null) {
        break missingId;
      }

      // R.id constants are shared by the whole app, so the same viewpager ID used by
      // ActivitySypackageReservedMainBinding finds a different view here, within this tree only.
      id = R.id.viewpager;
      CustomViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout; a view tree from a layout with another root type fails
      // here with ClassCastException.
      return new ActivityTaskGwghBinding((LinearLayout) rootView, clTaskCall, miIndicator,
          tvMemberCall, tvMemberCallCoupons, tvMemberMsg, viewpager);
    }
    // For example, if tv_member_msg is absent, the lookups before it have passed, id equals
    // R.id.tv_member_msg and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
