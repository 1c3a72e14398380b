/*
 * Provides typed references into the activity_add_wholesale layout, rooted at a DrawerLayout.
 * inflate builds the tree and hands the root to bind, which casts it and then looks up fifteen
 * children by id in declaration order. The first lookup that returns null stops the search, and an
 * exception naming its id is thrown. When all are found, one constructor call stores the root and
 * sixteen public final fields: the drawer, a search field and its container, two radio buttons and
 * their group, two lists, two refresh layouts, a RelativeLayout and several text and image views.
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

public final class ActivityAddWholesaleBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Same object as the root: bind casts rootView once for this argument and again for the root
   * argument.
   */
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
   * Bound from R.id.refresh_layout, a separate id from the R.id.refreshLayout used for
   * refreshLayout, so the layout must contain both.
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
   * Typed as ImageView even though it shares the tv prefix with the text views.
   */
  @NonNull
  public final ImageView tvSearch;

  @NonNull
  public final TextView tvTitle;

  private ActivityAddWholesaleBinding(@NonNull DrawerLayout rootView,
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
    return rootView;
  }

  @NonNull
  public static ActivityAddWholesaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddWholesaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater never attaches; parent only supplies layout
    // parameters, and attaching happens through addView when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_wholesale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddWholesaleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Casting first means a root that is not a DrawerLayout fails with ClassCastException before
      // any id is checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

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

      // Differs from the previous lookup only in the id's spelling; if refreshLayout exists but
      // refresh_layout does not, the report names refresh_layout.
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

      // All fifteen lookups succeeded; both DrawerLayout arguments are the same rootView object.
      return new ActivityAddWholesaleBinding((DrawerLayout) rootView, drawerLayout, edtSearch,
          llSearch, radioOne, radioTwo, radiogroup, rcvHistoryCarType, rcvResult, refreshLayout,
          refreshLayout1, relativeLayout, tvDrawCancel, tvDrawEnsure, tvLine, tvSearch, tvTitle);
    }
    // Only the first failed lookup is reported: with rcv_history_car_type and tv_title both
    // absent, id was set to rcv_history_car_type when the break happened, so its name is the one
    // thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
