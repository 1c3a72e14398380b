/*
 * Binds activity_sy_credit_sales_list into typed fields for its root LinearLayout and fourteen
 * child views. These include a search box with its search and cancel icons, a RecyclerView and a
 * SmartRefreshLayout. Either inflate overload builds the hierarchy and passes it to bind, and bind
 * can also take a root inflated elsewhere. bind checks the ids one by one and returns a binding
 * only if all fourteen exist. Otherwise it throws a NullPointerException naming the first id that
 * is missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Every field is final and set only in the private constructor, so a binding's view references
 * never change after bind returns it.
 */
public final class ActivitySyCreditSalesListBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. It is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout centerRl;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView ivSearchBtn;

  @NonNull
  public final ImageView ivSearchCancel;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rcvList;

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
   * Only bind calls this constructor, so none of these arguments can be null. Its parameter order
   * must match the argument order in bind's return statement.
   */
  private ActivitySyCreditSalesListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout centerRl, @NonNull EditText edtSearch, @NonNull ImageView ivSearchBtn,
      @NonNull ImageView ivSearchCancel, @NonNull LinearLayout llSearch,
      @NonNull RecyclerView rcvList, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout relativeLayout, @NonNull LinearLayout statusBarView,
      @NonNull LinearLayout titleBack, @NonNull TextView titleName, @NonNull ImageView topRightIv,
      @NonNull TextView topRightTv, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.centerRl = centerRl;
    this.edtSearch = edtSearch;
    this.ivSearchBtn = ivSearchBtn;
    this.ivSearchCancel = ivSearchCancel;
    this.llSearch = llSearch;
    this.rcvList = rcvList;
    this.refreshLayout = refreshLayout;
    this.relativeLayout = relativeLayout;
    this.statusBarView = statusBarView;
    this.titleBack = titleBack;
    this.titleName = titleName;
    this.topRightIv = topRightIv;
    this.topRightTv = topRightTv;
    this.tvTime = tvTime;
  }

  /**
   * Returns the root that bind received, and all fourteen bound views lie beneath it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySyCreditSalesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment, so the root element's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySyCreditSalesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the root itself when asked, so the parent
    // can still supply layout params. A true flag with a null parent throws a NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.activity_sy_credit_sales_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so on a missing id the exception is thrown with the view
    // already attached to parent.
    return bind(root);
  }

  /**
   * Accepts any root, not only one produced by inflate, as long as it is a LinearLayout that
   * contains all fourteen ids.
   */
  @NonNull
  public static ActivitySyCreditSalesListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block to the error path below. id is updated
    // before each lookup, so it still holds the id that failed.
    missingId: {
      id = R.id.center_rl;
      RelativeLayout centerRl = ViewBindings.findChildViewById(rootView, id);
      if (centerRl == null) {
        break missingId;
      }

      id = R.id.edt_search;
      // Lookups run in this fixed order. If ids such as edt_search and iv_search_btn are both
      // absent, only edt_search is reported because it is checked first.
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_btn;
      ImageView ivSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchBtn == null) {
        break missingId;
      }

      id = R.id.iv_search_cancel;
      ImageView ivSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchCancel == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rcv_list;
      RecyclerView rcvList = ViewBindings.findChildViewById(rootView, id);
      if (rcvList == null) {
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

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Runs only after all fourteen lookups have succeeded. A root that is not a LinearLayout
      // throws ClassCastException here.
      return new ActivitySyCreditSalesListBinding((LinearLayout) rootView, centerRl, edtSearch,
          ivSearchBtn, ivSearchCancel, llSearch, rcvList, refreshLayout, relativeLayout,
          statusBarView, titleBack, titleName, topRightIv, topRightTv, tvTime);
    }
    // Converts the failing numeric id into its resource name for the exception message. For
    // example, a missing rcv_list ends the block at the sixth lookup and the exception names
    // rcv_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
