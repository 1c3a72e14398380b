/*
 * Holds typed references to the views of the activity_add_channel layout, whose root is a
 * DrawerLayout. Both inflate overloads build the view tree and pass it to bind. bind resolves
 * every required child by id and calls the private constructor only after all of them are found,
 * so a binding never exists with a view missing. If an id is absent, bind throws a
 * NullPointerException naming the first missing id in its lookup order. getRoot returns the
 * DrawerLayout itself.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.lang.String;

public final class ActivityAddChannelBinding implements ViewBinding {
  /**
   * The top view of the layout; drawerLayout refers to the same object.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Not looked up: bind casts the root itself into this field.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final RadioButton radioOne;

  @NonNull
  public final RadioGroup radiogroup;

  @NonNull
  public final RecyclerView rcvResult;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvChannelGoods;

  @NonNull
  public final SmartRefreshLayout srCondition;

  @NonNull
  public final TextView titleBack;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final ImageView topRightIv;

  @NonNull
  public final ImageView topRightIv1;

  @NonNull
  public final ImageView topRightIv2;

  @NonNull
  public final TextView tvDjbh;

  @NonNull
  public final TextView tvDrawCancel;

  @NonNull
  public final TextView tvDrawEnsure;

  /**
   * Declared as an ImageView, so only ImageView calls are available on it.
   */
  @NonNull
  public final ImageView tvSearch;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build one; the arguments arrive in field order and are
   * stored as given.
   */
  private ActivityAddChannelBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout, @NonNull EditText edtSearch, @NonNull RadioButton radioOne, @NonNull RadioGroup radiogroup, @NonNull RecyclerView rcvResult, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvChannelGoods, @NonNull SmartRefreshLayout srCondition, @NonNull TextView titleBack, @NonNull TextView titleName, @NonNull ImageView topRightIv, @NonNull ImageView topRightIv1, @NonNull ImageView topRightIv2, @NonNull TextView tvDjbh, @NonNull TextView tvDrawCancel, @NonNull TextView tvDrawEnsure, @NonNull ImageView tvSearch, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.edtSearch = edtSearch;
    this.radioOne = radioOne;
    this.radiogroup = radiogroup;
    this.rcvResult = rcvResult;
    this.refreshLayout = refreshLayout;
    this.rvChannelGoods = rvChannelGoods;
    this.srCondition = srCondition;
    this.titleBack = titleBack;
    this.titleName = titleName;
    this.topRightIv = topRightIv;
    this.topRightIv1 = topRightIv1;
    this.topRightIv2 = topRightIv2;
    this.tvDjbh = tvDjbh;
    this.tvDrawCancel = tvDrawCancel;
    this.tvDrawEnsure = tvDrawEnsure;
    this.tvSearch = tvSearch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout root, which bind needs,
    // rather than parent.
    View root = inflater.inflate(R.layout.activity_add_channel, parent, false);
    // attachToParent true with a null parent fails at addView with a NullPointerException, so a
    // parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddChannelBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left by break at the first absent view, with id still holding that
    // view's id for the message; the success path returns from inside the block.
    missingId: {
      id = R.id.drawer_layout;
      // A root that is not a DrawerLayout throws ClassCastException here rather than the
      // missing-view error.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.edt_search;
      // findChildViewById searches the root's descendants; ids are checked in this fixed order, so
      // if both edt_search and tv_title are absent the message names edt_search.
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.radio_one;
      RadioButton radioOne = ViewBindings.findChildViewById(rootView, id);
      if (radioOne == null) {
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

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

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

      id = R.id.titleBack;
      TextView titleBack = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.top_right_iv1;
      ImageView topRightIv1 = ViewBindings.findChildViewById(rootView, id);
      if (topRightIv1 == null) {
        break missingId;
      }

      id = R.id.top_right_iv2;
      ImageView topRightIv2 = ViewBindings.findChildViewById(rootView, id);
      if (topRightIv2 == null) {
        break missingId;
      }

      id = R.id.tv_djbh;
      TextView tvDjbh = ViewBindings.findChildViewById(rootView, id);
      if (tvDjbh == null) {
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

      // Reached only after all seventeen lookups succeed; the root is passed twice, as rootView
      // and as drawerLayout.
      return new ActivityAddChannelBinding((DrawerLayout) rootView, drawerLayout, edtSearch, radioOne, radiogroup, rcvResult, refreshLayout, rvChannelGoods, srCondition, titleBack, titleName, topRightIv, topRightIv1, topRightIv2, tvDjbh, tvDrawCancel, tvDrawEnsure, tvSearch, tvTitle);
    }
    // getResourceName gives the full package:type/entry form, such as
    // com.galronex.f8laike:id/edt_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
