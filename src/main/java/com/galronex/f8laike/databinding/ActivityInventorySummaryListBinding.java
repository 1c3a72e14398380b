/*
 * Binds six children of the activity_inventory_summary_list layout to public final fields: an
 * EditText, an ImageView, a LinearLayout, a RecyclerView, a SmartRefreshLayout and a
 * RelativeLayout. inflate builds the tree, and bind looks up each id in a fixed order, creating
 * the binding only if every view is present. Otherwise bind throws a NullPointerException whose
 * message ends with the first absent id's resource name.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityInventorySummaryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView imgScan;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rcvHistoryCarType;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The view with id relativeLayout must be a RelativeLayout here.
   * ActivityInventoryQueryGoodsListUploadBinding binds the same id as a ConstraintLayout, so each
   * layout file fixes its own type.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  private ActivityInventorySummaryListBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtSearch, @NonNull ImageView imgScan, @NonNull LinearLayout llSearch,
      @NonNull RecyclerView rcvHistoryCarType, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.imgScan = imgScan;
    this.llSearch = llSearch;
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
  public static ActivityInventorySummaryListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the inflater keeps no layout params for the root, and the
    // caller's container supplies them when the root is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInventorySummaryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the call returns the layout root. The branch below
    // attaches it by hand when asked.
    View root = inflater.inflate(R.layout.activity_inventory_summary_list, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInventorySummaryListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If edt_search, img_scan and ll_search are present but rcv_history_car_type is absent, id
    // holds R.id.rcv_history_car_type at the break, and that id is reported.
    missingId: {
      id = R.id.edt_search;
      // Typed result: a view with id edt_search that is not an EditText throws ClassCastException
      // here instead of taking the missing-view path.
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.img_scan;
      ImageView imgScan = ViewBindings.findChildViewById(rootView, id);
      if (imgScan == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rcv_history_car_type;
      RecyclerView rcvHistoryCarType = ViewBindings.findChildViewById(rootView, id);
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

      return new ActivityInventorySummaryListBinding((LinearLayout) rootView, edtSearch, imgScan,
          llSearch, rcvHistoryCarType, refreshLayout, relativeLayout);
    }
    // e.g. "com.galronex.f8laike:id/img_scan" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
