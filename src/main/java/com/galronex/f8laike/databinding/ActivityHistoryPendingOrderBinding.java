/*
 * Holds typed references to the twelve views that the activity_history_pending_order layout must
 * contain under its LinearLayout root, so callers use fields instead of repeated id lookups. An
 * instance comes from inflate, which builds the tree and then delegates to bind, or from bind
 * called on a tree that is already inflated. bind resolves every id before it constructs anything,
 * so a binding exists only when all twelve views were found. Otherwise a NullPointerException
 * names the first id that was missing. Every field is final and is set once by the private
 * constructor.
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

public final class ActivityHistoryPendingOrderBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and reachable only through getRoot as the
   * ViewBinding interface requires.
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
  public final RecyclerView rcvDaogou;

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
   * Private so that instances come only from bind, which has already checked that every argument
   * was found and is non-null.
   */
  private ActivityHistoryPendingOrderBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout centerRl, @NonNull EditText edtSearch, @NonNull ImageView ivSearchBtn,
      @NonNull ImageView ivSearchCancel, @NonNull LinearLayout llSearch,
      @NonNull RecyclerView rcvDaogou, @NonNull LinearLayout statusBarView,
      @NonNull LinearLayout titleBack, @NonNull TextView titleName, @NonNull ImageView topRightIv,
      @NonNull TextView topRightTv, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.centerRl = centerRl;
    this.edtSearch = edtSearch;
    this.ivSearchBtn = ivSearchBtn;
    this.ivSearchCancel = ivSearchCancel;
    this.llSearch = llSearch;
    this.rcvDaogou = rcvDaogou;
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
  public static ActivityHistoryPendingOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryPendingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, while false stops
    // it from attaching. Attachment, if requested, happens below, so attachToParent true requires
    // a non-null parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_history_pending_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only below root, so attaching first does not change what it finds.
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryPendingOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception below.
    int id;
    // Leaving this block by break is the only way to reach the exception, because the block's last
    // statement returns. Lookups follow a fixed order, so when several views are absent the
    // earliest one in this order is reported.
    missingId: {
      id = R.id.center_rl;
      // findChildViewById never matches rootView itself, and it returns null for every id when
      // rootView is not a ViewGroup; in that case center_rl is the id reported.
      RelativeLayout centerRl = ViewBindings.findChildViewById(rootView, id);
      if (centerRl == null) {
        break missingId;
      }

      id = R.id.edt_search;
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

      id = R.id.rcv_daogou;
      RecyclerView rcvDaogou = ViewBindings.findChildViewById(rootView, id);
      if (rcvDaogou == null) {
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

      // The cast runs only after all lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityHistoryPendingOrderBinding((LinearLayout) rootView, centerRl, edtSearch,
          ivSearchBtn, ivSearchCancel, llSearch, rcvDaogou, statusBarView, titleBack, titleName,
          topRightIv, topRightTv, tvTime);
    }
    // getResourceName turns the numeric id into a package:type/entry name. For example, if every
    // view before titleName was found but titleName was not, id still holds R.id.titleName and the
    // message ends with id/titleName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
