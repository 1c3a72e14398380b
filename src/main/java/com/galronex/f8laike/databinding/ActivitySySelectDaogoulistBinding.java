/*
 * Binds the views of layout activity_sy_select_daogoulist into one object holding final, typed
 * references to fourteen child views plus the root. The two inflate methods only create the view
 * tree and then hand it to bind, which checks every required id in a fixed order and throws on the
 * first one it cannot find. A binding therefore exists only when the whole layout matched, and its
 * references never change after construction.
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

public final class ActivitySySelectDaogoulistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout centerRl;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView imgSelect;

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
  public final TextView tvEnsure;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so every instance comes from bind after all fourteen lookups succeeded; the argument
   * order in bind's constructor call must match this parameter list exactly, since several
   * neighbouring parameters share a type and a swap would still compile.
   */
  private ActivitySySelectDaogoulistBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout centerRl, @NonNull EditText edtSearch, @NonNull ImageView imgSelect,
      @NonNull ImageView ivSearchBtn, @NonNull ImageView ivSearchCancel,
      @NonNull LinearLayout llSearch, @NonNull RecyclerView rcvDaogou,
      @NonNull LinearLayout statusBarView, @NonNull LinearLayout titleBack,
      @NonNull TextView titleName, @NonNull ImageView topRightIv, @NonNull TextView topRightTv,
      @NonNull TextView tvEnsure, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.centerRl = centerRl;
    this.edtSearch = edtSearch;
    this.imgSelect = imgSelect;
    this.ivSearchBtn = ivSearchBtn;
    this.ivSearchCancel = ivSearchCancel;
    this.llSearch = llSearch;
    this.rcvDaogou = rcvDaogou;
    this.statusBarView = statusBarView;
    this.titleBack = titleBack;
    this.titleName = titleName;
    this.topRightIv = topRightIv;
    this.topRightTv = topRightTv;
    this.tvEnsure = tvEnsure;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySySelectDaogoulistBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySySelectDaogoulistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value equal to the inflated root even when a parent is given,
    // and the parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_sy_select_daogoulist, parent, false);
    if (attachToParent) {
      // Adding the view manually only when asked; a true attachToParent needs a non-null parent
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySySelectDaogoulistBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The id variable always names the lookup in progress, so a break leaves it set to the id that
    // was not found; because the lookups run in this order, when several views are missing only
    // the earliest in this order is reported.
    missingId: {
      id = R.id.center_rl;
      RelativeLayout centerRl = ViewBindings.findChildViewById(rootView, id);
      if (centerRl == null) {
        break missingId;
      }

      id = R.id.edt_search;
      // findChildViewById returns its result through a generic cast, so a view with this id that
      // is not an EditText fails at this assignment with ClassCastException rather than reaching
      // the null check.
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.img_select;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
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

      id = R.id.tv_ensure;
      TextView tvEnsure = ViewBindings.findChildViewById(rootView, id);
      if (tvEnsure == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all fourteen views were found; the cast requires the layout's root to be
      // a LinearLayout and throws ClassCastException otherwise.
      return new ActivitySySelectDaogoulistBinding((LinearLayout) rootView, centerRl, edtSearch,
          imgSelect, ivSearchBtn, ivSearchCancel, llSearch, rcvDaogou, statusBarView, titleBack,
          titleName, topRightIv, topRightTv, tvEnsure, tvTime);
    }
    // Example: if every view up to top_right_tv is found but tv_ensure is not, id still holds
    // R.id.tv_ensure, getResourceName returns a name of the form package:id/tv_ensure, and the
    // NullPointerException message ends with that name; tvTime is then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
