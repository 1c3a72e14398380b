/*
 * Holds typed, final references to the views of the activity_add_match layout, whose root is a
 * DrawerLayout. inflate builds the view tree and passes its root to bind. bind checks fifteen
 * child ids one after another and calls the private constructor only when all are found. The first
 * missing id stops the checks and is reported through a NullPointerException with its resource
 * name. Two separate SmartRefreshLayout views come from the ids refreshLayout and sr_condition.
 * The root is kept as rootView for getRoot and also exposed as drawerLayout.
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
 * Every field is set once in the private constructor from views bind has already found, so none is
 * null.
 */
public final class ActivityAddMatchBinding implements ViewBinding {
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
  public final RecyclerView rcvResult;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RecyclerView rvChannelGoods;

  /**
   * Bound to R.id.sr_condition, a different view from refreshLayout, which comes from
   * R.id.refreshLayout.
   */
  @NonNull
  public final SmartRefreshLayout srCondition;

  @NonNull
  public final TextView tvDrawCancel;

  @NonNull
  public final TextView tvDrawEnsure;

  @NonNull
  public final TextView tvLine;

  /**
   * Typed as ImageView, so TextView methods are unavailable on it without a cast.
   */
  @NonNull
  public final ImageView tvSearch;

  @NonNull
  public final TextView tvTitle;

  private ActivityAddMatchBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull EditText edtSearch,
      @NonNull LinearLayout llSearch, @NonNull RadioButton radioOne, @NonNull RadioButton radioTwo,
      @NonNull RadioGroup radiogroup, @NonNull RecyclerView rcvResult,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout relativeLayout,
      @NonNull RecyclerView rvChannelGoods, @NonNull SmartRefreshLayout srCondition,
      @NonNull TextView tvDrawCancel, @NonNull TextView tvDrawEnsure, @NonNull TextView tvLine,
      @NonNull ImageView tvSearch, @NonNull TextView tvTitle) {
    // Stores only; it performs no lookups or checks.
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.edtSearch = edtSearch;
    this.llSearch = llSearch;
    this.radioOne = radioOne;
    this.radioTwo = radioTwo;
    this.radiogroup = radiogroup;
    this.rcvResult = rcvResult;
    this.refreshLayout = refreshLayout;
    this.relativeLayout = relativeLayout;
    this.rvChannelGoods = rvChannelGoods;
    this.srCondition = srCondition;
    this.tvDrawCancel = tvDrawCancel;
    this.tvDrawEnsure = tvDrawEnsure;
    this.tvLine = tvLine;
    this.tvSearch = tvSearch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    // Returns the same DrawerLayout object as the drawerLayout field.
    return rootView;
  }

  @NonNull
  public static ActivityAddMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached and gets no parent-generated LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflate keeps the returned view the layout root, which bind casts to
    // DrawerLayout.
    View root = inflater.inflate(R.layout.activity_add_match, parent, false);
    // Attaching needs a non-null parent; a null one throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddMatchBinding bind(@NonNull View rootView) {
    // Each lookup records its id; the first missing view leaves the block and is reported.
    int id;
    missingId: {
      // Fails with ClassCastException up front if the root is not a DrawerLayout.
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

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // Looked up after refreshLayout and relativeLayout, so if those and rv_channel_goods are all
      // missing, refreshLayout is the id reported.
      id = R.id.rv_channel_goods;
      RecyclerView rvChannelGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvChannelGoods == null) {
        break missingId;
      }

      id = R.id.sr_condition;
      SmartRefreshLayout srCondition = ViewBindings.findChildViewById(rootView, id);
      if (srCondition == null) {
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

      // Reached only after all fifteen lookups succeeded.
      return new ActivityAddMatchBinding((DrawerLayout) rootView, drawerLayout, edtSearch, llSearch,
          radioOne, radioTwo, radiogroup, rcvResult, refreshLayout, relativeLayout, rvChannelGoods,
          srCondition, tvDrawCancel, tvDrawEnsure, tvLine, tvSearch, tvTitle);
    }
    // For example, a missing rv_channel_goods is reported as
    // com.galronex.f8laike:id/rv_channel_goods.
    String missingId = rootView.getResources().getResourceName(id);
    // Only a break from the labelled block reaches here, leaving id set to the failed lookup's id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
