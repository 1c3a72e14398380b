/*
 * Binds the layout activity_goods_center_info to 25 typed child views plus its LinearLayout root.
 * Both inflate overloads build the tree and end in bind. bind finds each child by id beneath the
 * root, in the same order the constructor takes them, and stops at the first one missing by
 * throwing a NullPointerException that names it. Views from outside libraries, a MagicIndicator
 * and a CustomViewPager, are looked up the same way as platform widgets, so the layout must
 * declare them with classes assignable to those types. Once built, the binding only hands out the
 * references and holds no other state.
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

import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityGoodsCenterInfoBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, whose LinearLayout return type narrows the View
   * that ViewBinding asks for.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout centerRl;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llGoodsCenterUpload;

  /**
   * Resolved by the same id lookup as the other fields, so the layout must place a MagicIndicator
   * or subclass under this id; any other class fails with ClassCastException in bind.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RecyclerView rcvImgs;

  @NonNull
  public final RelativeLayout relativeLayout;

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
  public final ImageView topRightIv2;

  @NonNull
  public final ImageView topRightIv3;

  @NonNull
  public final LinearLayout topRightLayout;

  @NonNull
  public final TextView topRightTv;

  @NonNull
  public final ImageView tvDeletePicture;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView tvSelectPicture;

  @NonNull
  public final ImageView tvTackPicture;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final TextView tvValue2;

  @NonNull
  public final TextView tvValue3;

  @NonNull
  public final TextView tvValue4;

  /**
   * The last lookup in bind; if any earlier id is missing, bind throws before this one is ever
   * searched.
   */
  @NonNull
  public final CustomViewPager viewpager;

  /**
   * Takes all 25 children in the order bind finds them; being private, it only ever receives
   * references that passed their null checks.
   */
  private ActivityGoodsCenterInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout centerRl, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llGoodsCenterUpload, @NonNull MagicIndicator magicIndicator,
      @NonNull RecyclerView rcvImgs, @NonNull RelativeLayout relativeLayout,
      @NonNull LinearLayout statusBarView, @NonNull LinearLayout titleBack,
      @NonNull TextView titleName, @NonNull ImageView topRightIv, @NonNull ImageView topRightIv1,
      @NonNull ImageView topRightIv2, @NonNull ImageView topRightIv3,
      @NonNull LinearLayout topRightLayout, @NonNull TextView topRightTv,
      @NonNull ImageView tvDeletePicture, @NonNull TextView tvName,
      @NonNull ImageView tvSelectPicture, @NonNull ImageView tvTackPicture,
      @NonNull TextView tvTime, @NonNull TextView tvValue1, @NonNull TextView tvValue2,
      @NonNull TextView tvValue3, @NonNull TextView tvValue4, @NonNull CustomViewPager viewpager) {
    this.rootView = rootView;
    this.centerRl = centerRl;
    this.ivLogo = ivLogo;
    this.llGoodsCenterUpload = llGoodsCenterUpload;
    this.magicIndicator = magicIndicator;
    this.rcvImgs = rcvImgs;
    this.relativeLayout = relativeLayout;
    this.statusBarView = statusBarView;
    this.titleBack = titleBack;
    this.titleName = titleName;
    this.topRightIv = topRightIv;
    this.topRightIv1 = topRightIv1;
    this.topRightIv2 = topRightIv2;
    this.topRightIv3 = topRightIv3;
    this.topRightLayout = topRightLayout;
    this.topRightTv = topRightTv;
    this.tvDeletePicture = tvDeletePicture;
    this.tvName = tvName;
    this.tvSelectPicture = tvSelectPicture;
    this.tvTackPicture = tvTackPicture;
    this.tvTime = tvTime;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
    this.tvValue4 = tvValue4;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached tree: with a null parent the inflater has no layout parameters to
   * apply to the root, and nothing is added anywhere.
   */
  @NonNull
  public static ActivityGoodsCenterInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsCenterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is wanted, because the addView below does
    // that step; the parent still lends its layout parameters when non-null.
    View root = inflater.inflate(R.layout.activity_goods_center_info, parent, false);
    // Requires a non-null parent when true; with parent null the call below throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child fails only once the root already sits in
    // the parent.
    return bind(root);
  }

  /**
   * Can also be called directly on a tree inflated elsewhere; the root must be a LinearLayout, or
   * the cast at construction throws ClassCastException after all lookups succeed.
   */
  @NonNull
  public static ActivityGoodsCenterInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches only the root's descendants, so an id set on the
      // root itself is not matched.
      id = R.id.center_rl;
      RelativeLayout centerRl = ViewBindings.findChildViewById(rootView, id);
      if (centerRl == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_goods_center_upload;
      LinearLayout llGoodsCenterUpload = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsCenterUpload == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.rcv_imgs;
      RecyclerView rcvImgs = ViewBindings.findChildViewById(rootView, id);
      if (rcvImgs == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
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

      id = R.id.top_right_iv2;
      ImageView topRightIv2 = ViewBindings.findChildViewById(rootView, id);
      if (topRightIv2 == null) {
        break missingId;
      }

      id = R.id.top_right_iv3;
      ImageView topRightIv3 = ViewBindings.findChildViewById(rootView, id);
      if (topRightIv3 == null) {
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

      id = R.id.tv_delete_picture;
      ImageView tvDeletePicture = ViewBindings.findChildViewById(rootView, id);
      if (tvDeletePicture == null) {
        break missingId;
      }

      // Example: if this id is absent, id still holds R.id.tv_name when the break fires, and the
      // thrown message reads Missing required view with ID: followed by the full resource name, of
      // the form package:id/tv_name.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_select_picture;
      ImageView tvSelectPicture = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPicture == null) {
        break missingId;
      }

      id = R.id.tv_tack_picture;
      ImageView tvTackPicture = ViewBindings.findChildViewById(rootView, id);
      if (tvTackPicture == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_value1;
      TextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tv_value2;
      TextView tvValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue2 == null) {
        break missingId;
      }

      id = R.id.tv_value3;
      TextView tvValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue3 == null) {
        break missingId;
      }

      id = R.id.tv_value4;
      TextView tvValue4 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue4 == null) {
        break missingId;
      }

      id = R.id.viewpager;
      CustomViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all 25 lookups returned non-null; the LinearLayout cast is the one step
      // that can still fail here.
      return new ActivityGoodsCenterInfoBinding((LinearLayout) rootView, centerRl, ivLogo,
          llGoodsCenterUpload, magicIndicator, rcvImgs, relativeLayout, statusBarView, titleBack,
          titleName, topRightIv, topRightIv1, topRightIv2, topRightIv3, topRightLayout, topRightTv,
          tvDeletePicture, tvName, tvSelectPicture, tvTackPicture, tvTime, tvValue1, tvValue2,
          tvValue3, tvValue4, viewpager);
    }
    // Turns the last recorded id back into its resource name; this line runs only through a break,
    // never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, an unchecked exception, so callers of inflate
    // or bind need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
