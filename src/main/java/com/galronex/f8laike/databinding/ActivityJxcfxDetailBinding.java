/*
 * Binds the activity_jxcfx_detail layout, whose root is a LinearLayout, to five typed view fields.
 * inflate builds the tree and hands it to bind. bind resolves each child id in turn and builds the
 * binding only when all of them are present; otherwise it throws, naming the first missing id.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.lang.String;

public final class ActivityJxcfxDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a RecyclerView; a view with this id of another class fails with ClassCastException
   * at the assignment in bind.
   */
  @NonNull
  public final RecyclerView rcvHistoryCarType;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleBack;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView tvTime;

  private ActivityJxcfxDetailBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcvHistoryCarType, @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView titleBack, @NonNull TextView titleName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.rcvHistoryCarType = rcvHistoryCarType;
    this.refreshLayout = refreshLayout;
    this.titleBack = titleBack;
    this.titleName = titleName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJxcfxDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree without a parent and without attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJxcfxDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the layout root, not parent, is returned for bind.
    View root = inflater.inflate(R.layout.activity_jxcfx_detail, parent, false);
    if (attachToParent) {
      // A non-null parent is needed whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJxcfxDetailBinding bind(@NonNull View rootView) {
    int id;
    // The first absent view breaks out with id still set to it; a missing tvTime, for instance,
    // gives a message ending in id/tvTime.
    missingId: {
      id = R.id.rcv_history_car_type;
      RecyclerView rcvHistoryCarType = ViewBindings.findChildViewById(rootView, id);
      if (rcvHistoryCarType == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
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

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root throws ClassCastException here, after all
      // lookups have passed.
      return new ActivityJxcfxDetailBinding((LinearLayout) rootView, rcvHistoryCarType, refreshLayout, titleBack, titleName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
