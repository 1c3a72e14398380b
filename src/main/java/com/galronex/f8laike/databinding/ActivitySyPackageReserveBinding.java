/*
 * Gives typed access to the activity_sy_package_reserve layout: a LinearLayout root and twenty
 * child views, among them four EditTexts, several LinearLayout containers, an ImageView and many
 * TextViews. Either inflate overload builds the tree and passes its root to bind. bind resolves
 * each child by id in declaration order and constructs the binding only when every lookup
 * succeeds; otherwise it throws, naming the first absent id. Seven of these ids (center_rl,
 * statusBarView, titleBack, titleName, top_right_iv, top_right_tv, tvTime) are also resolved, in
 * the same relative order, by ActivitySySalesListBinding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ActivitySyPackageReserveBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which is typed as LinearLayout so callers can use it without a
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout centerRl;

  /**
   * etBgVipInput, etBjBz, etBjNum and etBjSj are bound as EditText, which gives callers the
   * editing API directly. The binding itself never reads or checks their text.
   */
  @NonNull
  public final EditText etBgVipInput;

  @NonNull
  public final EditText etBjBz;

  @NonNull
  public final EditText etBjNum;

  @NonNull
  public final EditText etBjSj;

  @NonNull
  public final LinearLayout llBjTc;

  @NonNull
  public final LinearLayout llBjYysj;

  @NonNull
  public final LinearLayout llReserveSource;

  /**
   * statusBarView and titleBack are bound as LinearLayout. Their ids must therefore sit on
   * LinearLayout elements in the layout, or the assignment in bind fails with ClassCastException,
   * since the generic lookup's result is cast to the local's type.
   */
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
  public final TextView tvBjVip;

  @NonNull
  public final TextView tvBjydCancel;

  @NonNull
  public final TextView tvBjydConfirm;

  @NonNull
  public final TextView tvReserveInfo;

  @NonNull
  public final TextView tvReserveSource;

  @NonNull
  public final TextView tvReserveTime;

  @NonNull
  public final TextView tvTime;

  /**
   * Argument order must match the call at the end of bind. Many neighbours share a type (the four
   * EditTexts, the four LinearLayouts, the long run of TextViews), so a swap would still compile
   * and silently bind the wrong views.
   */
  private ActivitySyPackageReserveBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout centerRl, @NonNull EditText etBgVipInput, @NonNull EditText etBjBz,
      @NonNull EditText etBjNum, @NonNull EditText etBjSj, @NonNull LinearLayout llBjTc,
      @NonNull LinearLayout llBjYysj, @NonNull LinearLayout llReserveSource,
      @NonNull LinearLayout statusBarView, @NonNull LinearLayout titleBack,
      @NonNull TextView titleName, @NonNull ImageView topRightIv, @NonNull TextView topRightTv,
      @NonNull TextView tvBjVip, @NonNull TextView tvBjydCancel, @NonNull TextView tvBjydConfirm,
      @NonNull TextView tvReserveInfo, @NonNull TextView tvReserveSource,
      @NonNull TextView tvReserveTime, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.centerRl = centerRl;
    this.etBgVipInput = etBgVipInput;
    this.etBjBz = etBjBz;
    this.etBjNum = etBjNum;
    this.etBjSj = etBjSj;
    this.llBjTc = llBjTc;
    this.llBjYysj = llBjYysj;
    this.llReserveSource = llReserveSource;
    this.statusBarView = statusBarView;
    this.titleBack = titleBack;
    this.titleName = titleName;
    this.topRightIv = topRightIv;
    this.topRightTv = topRightTv;
    this.tvBjVip = tvBjVip;
    this.tvBjydCancel = tvBjydCancel;
    this.tvBjydConfirm = tvBjydConfirm;
    this.tvReserveInfo = tvReserveInfo;
    this.tvReserveSource = tvReserveSource;
    this.tvReserveTime = tvReserveTime;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySyPackageReserveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySyPackageReserveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater size the root from the parent
    // while still returning the layout root for bind. A true attachToParent requires a non-null
    // parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_sy_package_reserve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySyPackageReserveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.center_rl;
      // Each lookup searches only below rootView and yields null for an absent id. Suppose
      // center_rl is present but et_bg_vip_input and tvTime are both missing: the block breaks at
      // et_bg_vip_input, and that is the only id reported.
      RelativeLayout centerRl = ViewBindings.findChildViewById(rootView, id);
      if (centerRl == null) {
        break missingId;
      }

      id = R.id.et_bg_vip_input;
      EditText etBgVipInput = ViewBindings.findChildViewById(rootView, id);
      if (etBgVipInput == null) {
        break missingId;
      }

      id = R.id.et_bj_bz;
      EditText etBjBz = ViewBindings.findChildViewById(rootView, id);
      if (etBjBz == null) {
        break missingId;
      }

      id = R.id.et_bj_num;
      EditText etBjNum = ViewBindings.findChildViewById(rootView, id);
      if (etBjNum == null) {
        break missingId;
      }

      id = R.id.et_bj_sj;
      EditText etBjSj = ViewBindings.findChildViewById(rootView, id);
      if (etBjSj == null) {
        break missingId;
      }

      id = R.id.ll_bj_tc;
      LinearLayout llBjTc = ViewBindings.findChildViewById(rootView, id);
      if (llBjTc == null) {
        break missingId;
      }

      id = R.id.ll_bj_yysj;
      LinearLayout llBjYysj = ViewBindings.findChildViewById(rootView, id);
      if (llBjYysj == null) {
        break missingId;
      }

      id = R.id.ll_reserve_source;
      LinearLayout llReserveSource = ViewBindings.findChildViewById(rootView, id);
      if (llReserveSource == null) {
        break missingId;
      }

      // The ids from here to tvTime are the ones this binding shares with
      // ActivitySySalesListBinding. Renaming any of them in one layout leaves the other binding
      // still expecting the old id in its own layout.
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

      id = R.id.tv_bj_vip;
      TextView tvBjVip = ViewBindings.findChildViewById(rootView, id);
      if (tvBjVip == null) {
        break missingId;
      }

      id = R.id.tv_bjyd_cancel;
      TextView tvBjydCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvBjydCancel == null) {
        break missingId;
      }

      id = R.id.tv_bjyd_confirm;
      TextView tvBjydConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvBjydConfirm == null) {
        break missingId;
      }

      id = R.id.tv_reserve_info;
      TextView tvReserveInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvReserveInfo == null) {
        break missingId;
      }

      id = R.id.tv_reserve_source;
      TextView tvReserveSource = ViewBindings.findChildViewById(rootView, id);
      if (tvReserveSource == null) {
        break missingId;
      }

      id = R.id.tv_reserve_time;
      TextView tvReserveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReserveTime == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout. Any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivitySyPackageReserveBinding((LinearLayout) rootView, centerRl, etBgVipInput,
          etBjBz, etBjNum, etBjSj, llBjTc, llBjYysj, llReserveSource, statusBarView, titleBack,
          titleName, topRightIv, topRightTv, tvBjVip, tvBjydCancel, tvBjydConfirm, tvReserveInfo,
          tvReserveSource, tvReserveTime, tvTime);
    }
    // Reached only by a break, with id holding the lookup that failed; getResourceName turns that
    // integer into its full package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
