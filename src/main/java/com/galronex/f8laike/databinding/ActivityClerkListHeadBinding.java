/*
 * Binds the activity_clerk_list_head layout into an object with thirteen public view fields and a
 * LinearLayout root. The ids, field types and lookup order are the same as in
 * ActivityClerkListBinding; only the inflated layout differs, so renaming or retyping a view in
 * this layout must be matched here alone. Both inflate overloads build the tree and pass its root
 * to bind. bind either returns an object with every field non-null or throws, naming the first
 * absent id.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityClerkListHeadBinding implements ViewBinding {
  /**
   * Returned by getRoot with its LinearLayout type; the field itself stays private and final.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout centerRl;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView imgTiaojian;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * Declared as SwipeRecyclerView, so the layout must use that class under rcv_history_car_type or
   * binding fails with ClassCastException.
   */
  @NonNull
  public final SwipeRecyclerView rcvHistoryCarType;

  /**
   * Bound as SmartRefreshLayout; a plain layout under refreshLayout fails its typed assignment in
   * bind.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final LinearLayout statusBarView;

  @NonNull
  public final LinearLayout titleBack;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final ImageView topRightIv;

  @NonNull
  public final TextView topRightTv;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances are made only by bind after every lookup has succeeded.
   */
  private ActivityClerkListHeadBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout centerRl, @NonNull EditText edtSearch, @NonNull ImageView imgTiaojian,
      @NonNull LinearLayout llSearch, @NonNull SwipeRecyclerView rcvHistoryCarType,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout relativeLayout,
      @NonNull LinearLayout statusBarView, @NonNull LinearLayout titleBack,
      @NonNull TextView titleName, @NonNull ImageView topRightIv, @NonNull TextView topRightTv,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.centerRl = centerRl;
    this.edtSearch = edtSearch;
    this.imgTiaojian = imgTiaojian;
    this.llSearch = llSearch;
    this.rcvHistoryCarType = rcvHistoryCarType;
    this.refreshLayout = refreshLayout;
    this.relativeLayout = relativeLayout;
    this.statusBarView = statusBarView;
    this.titleBack = titleBack;
    this.titleName = titleName;
    this.topRightIv = topRightIv;
    this.topRightTv = topRightTv;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClerkListHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is unattached and its root layout_ attributes
    // are not applied against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClerkListHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is inflated detached even when attachToParent is true, so bind receives that
    // root rather than parent; attaching is then a separate addView that requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_clerk_list_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on every path, so a missing id makes inflate throw too.
    return bind(root);
  }

  @NonNull
  public static ActivityClerkListHeadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The generic lookup result goes into a typed local, so a view of the wrong class under an
      // id fails with ClassCastException at that line, before later ids are checked.
      id = R.id.center_rl;
      RelativeLayout centerRl = ViewBindings.findChildViewById(rootView, id);
      if (centerRl == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.img_tiaojian;
      ImageView imgTiaojian = ViewBindings.findChildViewById(rootView, id);
      if (imgTiaojian == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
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

      id = R.id.statusBarView;
      LinearLayout statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.titleBack;
      LinearLayout titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.titleName;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.top_right_iv;
      ImageView topRightIv = ViewBindings.findChildViewById(rootView, id);
      if (topRightIv == null) {
        break missingId;
      }

      id = R.id.top_right_tv;
      TextView topRightTv = ViewBindings.findChildViewById(rootView, id);
      if (topRightTv == null) {
        break missingId;
      }

      // Example: if every other view is present but tvTime is absent, this last lookup returns
      // null, the twelve views already found are dropped, and the message names tvTime.
      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all thirteen views are found, so a missing id is
      // reported before a wrong root type.
      return new ActivityClerkListHeadBinding((LinearLayout) rootView, centerRl, edtSearch,
          imgTiaojian, llSearch, rcvHistoryCarType, refreshLayout, relativeLayout, statusBarView,
          titleBack, titleName, topRightIv, topRightTv, tvTime);
    }
    // id is left at the value of the failed lookup; getResourceName turns it into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers receive either a complete binding or no binding
    // at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
