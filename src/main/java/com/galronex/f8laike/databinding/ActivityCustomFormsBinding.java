/*
 * Wraps the activity_custom_forms view tree in a holder with twenty required child views, among
 * them a CustomSmartTable, TextViews and ImageViews. The inflate methods create the tree and hand
 * its root to bind. bind looks up each id in a fixed order and stops at the first one it cannot
 * find. Only when all twenty lookups succeed does bind call the private constructor, so a holder
 * never exists with an absent view; otherwise it throws, naming the missing id.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;
import com.galronex.f8laike.customview.CustomSmartTable;

public final class ActivityCustomFormsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout centerRl;

  @NonNull
  public final FrameLayout flContainerLayout;

  @NonNull
  public final ImageView ivScreenShu;

  @NonNull
  public final ImageView ivScreenSwitch;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llTableContent;

  @NonNull
  public final RelativeLayout rlScreenSwitch;

  @NonNull
  public final CustomSmartTable smartTable;

  @NonNull
  public final LinearLayout statusBarView;

  @NonNull
  public final LinearLayout titleBack;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final ImageView topRightIv;

  @NonNull
  public final ImageView topRightIv1;

  @NonNull
  public final LinearLayout topRightLayout;

  @NonNull
  public final TextView topRightTv;

  @NonNull
  public final TextView tvCustomTotal;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvNoMoreData;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as plain View, so any view class that carries the view_header id satisfies the lookup in
   * bind.
   */
  @NonNull
  public final View viewHeader;

  /**
   * Reachable only through bind, which passes each argument after a null check. Every field is
   * therefore set once, final and non-null.
   */
  private ActivityCustomFormsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout centerRl, @NonNull FrameLayout flContainerLayout,
      @NonNull ImageView ivScreenShu, @NonNull ImageView ivScreenSwitch,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llTableContent,
      @NonNull RelativeLayout rlScreenSwitch, @NonNull CustomSmartTable smartTable,
      @NonNull LinearLayout statusBarView, @NonNull LinearLayout titleBack,
      @NonNull TextView titleName, @NonNull ImageView topRightIv, @NonNull ImageView topRightIv1,
      @NonNull LinearLayout topRightLayout, @NonNull TextView topRightTv,
      @NonNull TextView tvCustomTotal, @NonNull TextView tvNoData, @NonNull TextView tvNoMoreData,
      @NonNull TextView tvTime, @NonNull View viewHeader) {
    this.rootView = rootView;
    this.centerRl = centerRl;
    this.flContainerLayout = flContainerLayout;
    this.ivScreenShu = ivScreenShu;
    this.ivScreenSwitch = ivScreenSwitch;
    this.llEmpty = llEmpty;
    this.llTableContent = llTableContent;
    this.rlScreenSwitch = rlScreenSwitch;
    this.smartTable = smartTable;
    this.statusBarView = statusBarView;
    this.titleBack = titleBack;
    this.titleName = titleName;
    this.topRightIv = topRightIv;
    this.topRightIv1 = topRightIv1;
    this.topRightLayout = topRightLayout;
    this.topRightTv = topRightTv;
    this.tvCustomTotal = tvCustomTotal;
    this.tvNoData = tvNoData;
    this.tvNoMoreData = tvNoMoreData;
    this.tvTime = tvTime;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is left unattached; the
   * caller places it.
   */
  @NonNull
  public static ActivityCustomFormsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomFormsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the layout's root instead of parent. A non-null parent still
    // supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_custom_forms, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null whenever that flag is
      // set.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomFormsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any check jumps past the return straight to the throw below. Because id is
    // reassigned just before each lookup, it still holds the id that failed. Example: if center_rl
    // and fl_containerLayout are found but iv_screen_shu is not, the third break leaves id at
    // R.id.iv_screen_shu and the message names that view. The lookups after it are never tried.
    missingId: {
      id = R.id.center_rl;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no view has the id.
      RelativeLayout centerRl = ViewBindings.findChildViewById(rootView, id);
      if (centerRl == null) {
        break missingId;
      }

      id = R.id.fl_containerLayout;
      FrameLayout flContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (flContainerLayout == null) {
        break missingId;
      }

      id = R.id.iv_screen_shu;
      ImageView ivScreenShu = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenShu == null) {
        break missingId;
      }

      id = R.id.iv_screen_switch;
      ImageView ivScreenSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenSwitch == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_table_content;
      LinearLayout llTableContent = ViewBindings.findChildViewById(rootView, id);
      if (llTableContent == null) {
        break missingId;
      }

      id = R.id.rl_screen_switch;
      RelativeLayout rlScreenSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rlScreenSwitch == null) {
        break missingId;
      }

      id = R.id.smart_table;
      // The generic result is cast to the declared type on assignment. A view with this id but a
      // different class therefore throws ClassCastException instead of counting as missing.
      CustomSmartTable smartTable = ViewBindings.findChildViewById(rootView, id);
      if (smartTable == null) {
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

      id = R.id.top_right_iv1;
      ImageView topRightIv1 = ViewBindings.findChildViewById(rootView, id);
      if (topRightIv1 == null) {
        break missingId;
      }

      id = R.id.top_right_layout;
      LinearLayout topRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (topRightLayout == null) {
        break missingId;
      }

      id = R.id.top_right_tv;
      TextView topRightTv = ViewBindings.findChildViewById(rootView, id);
      if (topRightTv == null) {
        break missingId;
      }

      id = R.id.tv_custom_total;
      TextView tvCustomTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomTotal == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_no_more_data;
      TextView tvNoMoreData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMoreData == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_header;
      View viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // Reached only after all twenty lookups returned non-null. Casting rootView requires the
      // layout root to be a LinearLayout.
      return new ActivityCustomFormsBinding((LinearLayout) rootView, centerRl, flContainerLayout,
          ivScreenShu, ivScreenSwitch, llEmpty, llTableContent, rlScreenSwitch, smartTable,
          statusBarView, titleBack, titleName, topRightIv, topRightIv1, topRightLayout, topRightTv,
          tvCustomTotal, tvNoData, tvNoMoreData, tvTime, viewHeader);
    }
    // The local missingId shares its name with the label, and both coexist because Java keeps
    // labels and variables in separate namespaces. getResourceName turns the numeric id into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a complete binding or an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
