/*
 * Binds the activity_notice_list layout into final fields: several layouts, two image views, a
 * text view and a RecyclerView under a LinearLayout root. The inflate overloads inflate the
 * resource and pass its root to bind. bind resolves the eight child ids in order, and only then
 * casts the root to LinearLayout and builds the binding. The first absent id stops bind with a
 * NullPointerException that names it.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ActivityNoticeListBinding implements ViewBinding {
  /**
   * LinearLayout root returned by getRoot and searched by bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout centerRl;

  @NonNull
  public final ImageView ivTopRightBtn;

  @NonNull
  public final ImageView ivTopRightBtn2;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rvNotice;

  /**
   * Its id is statusBarView, used as it stands, unlike the underscore ids of most views here;
   * titleName is the same.
   */
  @NonNull
  public final LinearLayout statusBarView;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final LinearLayout topRightLayout;

  /**
   * Private; bind is the only place instances are built.
   */
  private ActivityNoticeListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout centerRl, @NonNull ImageView ivTopRightBtn,
      @NonNull ImageView ivTopRightBtn2, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView rvNotice, @NonNull LinearLayout statusBarView,
      @NonNull TextView titleName, @NonNull LinearLayout topRightLayout) {
    this.rootView = rootView;
    this.centerRl = centerRl;
    this.ivTopRightBtn = ivTopRightBtn;
    this.ivTopRightBtn2 = ivTopRightBtn2;
    this.llTitle = llTitle;
    this.rvNotice = rvNotice;
    this.statusBarView = statusBarView;
    this.titleName = titleName;
    this.topRightLayout = topRightLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes layout params at inflation; adding the root to it is a separate addView
   * step afterwards.
   */
  @NonNull
  public static ActivityNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.center_rl;
      RelativeLayout centerRl = ViewBindings.findChildViewById(rootView, id);
      if (centerRl == null) {
        break missingId;
      }

      id = R.id.iv_top_right_btn;
      ImageView ivTopRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivTopRightBtn == null) {
        break missingId;
      }

      // iv_top_right_btn2 is a distinct id from iv_top_right_btn, so both must exist for bind to
      // succeed.
      id = R.id.iv_top_right_btn2;
      ImageView ivTopRightBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTopRightBtn2 == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv_notice;
      // The view under rv_notice must be a RecyclerView or a subclass; otherwise this assignment
      // throws a ClassCastException.
      RecyclerView rvNotice = ViewBindings.findChildViewById(rootView, id);
      if (rvNotice == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      LinearLayout statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.titleName;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.top_right_layout;
      LinearLayout topRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (topRightLayout == null) {
        break missingId;
      }

      // The LinearLayout cast of the root comes last, after all eight ids were found.
      return new ActivityNoticeListBinding((LinearLayout) rootView, centerRl, ivTopRightBtn,
          ivTopRightBtn2, llTitle, rvNotice, statusBarView, titleName, topRightLayout);
    }
    // For example, with only top_right_layout absent, seven lookups pass and the error names
    // top_right_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
