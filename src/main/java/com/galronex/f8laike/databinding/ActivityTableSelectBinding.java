/*
 * Binds the activity_table_select layout: a LinearLayout root and eleven child views, among them a
 * RecyclerView, a SmartRefreshLayout, four LinearLayouts, three TextViews and an ImageView, each
 * held in a public final field. Control runs from inflate to bind to the private constructor; bind
 * is also public for trees inflated elsewhere. bind throws before constructing if any of the views
 * is absent. A binding that is returned therefore has every field set.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityTableSelectBinding implements ViewBinding {
  /**
   * The root returned by getRoot. bind supplies it by casting the view it is given, so the
   * layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout centerRl;

  @NonNull
  public final ImageView ivTopRightCancel;

  @NonNull
  public final LinearLayout llTableHeader;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rvTable;

  @NonNull
  public final SmartRefreshLayout srTable;

  @NonNull
  public final LinearLayout statusBarView;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final LinearLayout topRightLayout;

  @NonNull
  public final TextView tvTableCancel;

  @NonNull
  public final TextView tvTableConfirm;

  /**
   * Receives views that bind has already checked, in the same order bind finds them.
   */
  private ActivityTableSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout centerRl, @NonNull ImageView ivTopRightCancel,
      @NonNull LinearLayout llTableHeader, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView rvTable, @NonNull SmartRefreshLayout srTable,
      @NonNull LinearLayout statusBarView, @NonNull TextView titleName,
      @NonNull LinearLayout topRightLayout, @NonNull TextView tvTableCancel,
      @NonNull TextView tvTableConfirm) {
    this.rootView = rootView;
    this.centerRl = centerRl;
    this.ivTopRightCancel = ivTopRightCancel;
    this.llTableHeader = llTableHeader;
    this.llTitle = llTitle;
    this.rvTable = rvTable;
    this.srTable = srTable;
    this.statusBarView = statusBarView;
    this.titleName = titleName;
    this.topRightLayout = topRightLayout;
    this.tvTableCancel = tvTableCancel;
    this.tvTableConfirm = tvTableConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTableSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller places the root, for
    // example by setting it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTableSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params and is told not to attach. The next
    // lines attach by hand, which fails with a null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_table_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTableSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each block sets id, searches below rootView and breaks on a miss, so after the block id
    // names the missing view.
    missingId: {
      id = R.id.center_rl;
      RelativeLayout centerRl = ViewBindings.findChildViewById(rootView, id);
      if (centerRl == null) {
        break missingId;
      }

      id = R.id.iv_top_right_cancel;
      ImageView ivTopRightCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivTopRightCancel == null) {
        break missingId;
      }

      id = R.id.ll_table_header;
      LinearLayout llTableHeader = ViewBindings.findChildViewById(rootView, id);
      if (llTableHeader == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv_table;
      RecyclerView rvTable = ViewBindings.findChildViewById(rootView, id);
      if (rvTable == null) {
        break missingId;
      }

      id = R.id.sr_table;
      SmartRefreshLayout srTable = ViewBindings.findChildViewById(rootView, id);
      if (srTable == null) {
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

      id = R.id.tv_table_cancel;
      TextView tvTableCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvTableCancel == null) {
        break missingId;
      }

      // This is the last lookup. If only this one fails, the ten views before it were all found
      // and the message names tv_table_confirm.
      id = R.id.tv_table_confirm;
      TextView tvTableConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvTableConfirm == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so none of the constructor's arguments is
      // null.
      return new ActivityTableSelectBinding((LinearLayout) rootView, centerRl, ivTopRightCancel,
          llTableHeader, llTitle, rvTable, srTable, statusBarView, titleName, topRightLayout,
          tvTableCancel, tvTableConfirm);
    }
    // The numeric ID is turned into its resource name so the exception text names the view, such
    // as package:id/ll_title when that LinearLayout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
