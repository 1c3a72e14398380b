/*
 * Holds typed, final references to the views of the activity_add_form_price_adjustment layout,
 * rooted at a DrawerLayout. inflate creates the layout and delegates to bind, which looks up
 * fifteen child views by id in a fixed order and, only if all are present, builds the instance
 * through the private constructor. A missing view ends the lookups at once and produces a
 * NullPointerException carrying that view's resource name. Two SmartRefreshLayout views come from
 * the distinct ids refreshLayout and refresh_layout. The DrawerLayout root is stored both as
 * rootView and as the public drawerLayout field.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * No field can be null in an instance, since the only way to construct one is through a bind call
 * whose lookups all succeeded.
 */
public final class ActivityAddFormPriceAdjustmentBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RadioButton radioOne;

  @NonNull
  public final RadioButton radioTwo;

  @NonNull
  public final RadioGroup radiogroup;

  @NonNull
  public final RecyclerView rcvHistoryCarType;

  @NonNull
  public final RecyclerView rcvResult;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Bound to R.id.refresh_layout, while refreshLayout is bound to R.id.refreshLayout; the two are
   * separate views and both must exist.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout1;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView tvDrawCancel;

  @NonNull
  public final TextView tvDrawEnsure;

  @NonNull
  public final TextView tvLine;

  /**
   * An ImageView, not a TextView, whatever the prefix suggests.
   */
  @NonNull
  public final ImageView tvSearch;

  @NonNull
  public final TextView tvTitle;

  private ActivityAddFormPriceAdjustmentBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull EditText edtSearch,
      @NonNull LinearLayout llSearch, @NonNull RadioButton radioOne, @NonNull RadioButton radioTwo,
      @NonNull RadioGroup radiogroup, @NonNull RecyclerView rcvHistoryCarType,
      @NonNull RecyclerView rcvResult, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull SmartRefreshLayout refreshLayout1, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView tvDrawCancel, @NonNull TextView tvDrawEnsure, @NonNull TextView tvLine,
      @NonNull ImageView tvSearch, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.edtSearch = edtSearch;
    this.llSearch = llSearch;
    this.radioOne = radioOne;
    this.radioTwo = radioTwo;
    this.radiogroup = radiogroup;
    this.rcvHistoryCarType = rcvHistoryCarType;
    this.rcvResult = rcvResult;
    this.refreshLayout = refreshLayout;
    this.refreshLayout1 = refreshLayout1;
    this.relativeLayout = relativeLayout;
    this.tvDrawCancel = tvDrawCancel;
    this.tvDrawEnsure = tvDrawEnsure;
    this.tvLine = tvLine;
    this.tvSearch = tvSearch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    // Same object as drawerLayout.
    return rootView;
  }

  @NonNull
  public static ActivityAddFormPriceAdjustmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated detached and without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFormPriceAdjustmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout root, which bind needs; any
    // parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_add_form_price_adjustment, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFormPriceAdjustmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id; the first missing view leaves the block and is reported.
    int id;
    missingId: {
      // A root of any other type fails with ClassCastException before any lookup runs.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // Lookups search only below the root and stop at the first miss; if both rcv_result and
      // tv_title are absent, rcv_result is the one named.
      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.radio_one;
      RadioButton radioOne = ViewBindings.findChildViewById(rootView, id);
      if (radioOne == null) {
        break missingId;
      }

      id = R.id.radio_two;
      RadioButton radioTwo = ViewBindings.findChildViewById(rootView, id);
      if (radioTwo == null) {
        break missingId;
      }

      id = R.id.radiogroup;
      RadioGroup radiogroup = ViewBindings.findChildViewById(rootView, id);
      if (radiogroup == null) {
        break missingId;
      }

      id = R.id.rcv_history_car_type;
      RecyclerView rcvHistoryCarType = ViewBindings.findChildViewById(rootView, id);
      if (rcvHistoryCarType == null) {
        break missingId;
      }

      id = R.id.rcv_result;
      RecyclerView rcvResult = ViewBindings.findChildViewById(rootView, id);
      if (rcvResult == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Checked after refreshLayout, so if both refresh ids are missing, only refreshLayout
      // appears in the message.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout1 == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.tv_draw_cancel;
      TextView tvDrawCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawCancel == null) {
        break missingId;
      }

      id = R.id.tv_draw_ensure;
      TextView tvDrawEnsure = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawEnsure == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_search;
      ImageView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only once all fifteen lookups have found their views.
      return new ActivityAddFormPriceAdjustmentBinding((DrawerLayout) rootView, drawerLayout,
          edtSearch, llSearch, radioOne, radioTwo, radiogroup, rcvHistoryCarType, rcvResult,
          refreshLayout, refreshLayout1, relativeLayout, tvDrawCancel, tvDrawEnsure, tvLine, tvSearch,
          tvTitle);
    }
    // The message carries the qualified name. For example, a missing refresh_layout is reported as
    // com.galronex.f8laike:id/refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Only a break reaches here, so id is the id whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
