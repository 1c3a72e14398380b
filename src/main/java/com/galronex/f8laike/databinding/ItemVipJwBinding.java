/*
 * Holds direct references to the children of the item_vip_jw layout, whose FrameLayout root
 * contains two ImageViews, a ProgressBar, a RelativeLayout and ten TextViews. Callers either
 * inflate the layout through one of the two inflate overloads or hand an existing tree to bind.
 * bind checks all fourteen children in declaration order and builds the holder only when each one
 * is present. Several ids here, such as tv_new_add_vip and tv_vip_je, also appear in
 * item_vip_info. Each binding searches only beneath its own root, so items of both kinds can
 * coexist without their lookups clashing.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ItemVipJwBinding implements ViewBinding {
  /**
   * FrameLayout root. getRoot returns it, and it is the view to add to a container or hand to a
   * list adapter.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgVipAdd;

  @NonNull
  public final ImageView imgVipDelete;

  /**
   * Stored like every other child. This class never changes its visibility or progress, so any
   * loading state must be driven by callers through this field and rlLoadingVip.
   */
  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final RelativeLayout rlLoadingVip;

  @NonNull
  public final TextView tvNewAddVip;

  @NonNull
  public final TextView tvOldVipTotalCount;

  @NonNull
  public final TextView tvVipAdd;

  @NonNull
  public final TextView tvVipFugou;

  @NonNull
  public final TextView tvVipFugouLv;

  @NonNull
  public final TextView tvVipHuixiaobi;

  @NonNull
  public final TextView tvVipJe;

  @NonNull
  public final TextView tvVipTotalCount;

  @NonNull
  public final TextView tvVipXiao;

  @NonNull
  public final TextView tvVipXiaofei;

  /**
   * Only reachable through bind, which passes views already proven non-null in the same order as
   * these parameters.
   */
  private ItemVipJwBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgVipAdd,
      @NonNull ImageView imgVipDelete, @NonNull ProgressBar progressCircular,
      @NonNull RelativeLayout rlLoadingVip, @NonNull TextView tvNewAddVip,
      @NonNull TextView tvOldVipTotalCount, @NonNull TextView tvVipAdd,
      @NonNull TextView tvVipFugou, @NonNull TextView tvVipFugouLv,
      @NonNull TextView tvVipHuixiaobi, @NonNull TextView tvVipJe, @NonNull TextView tvVipTotalCount,
      @NonNull TextView tvVipXiao, @NonNull TextView tvVipXiaofei) {
    this.rootView = rootView;
    this.imgVipAdd = imgVipAdd;
    this.imgVipDelete = imgVipDelete;
    this.progressCircular = progressCircular;
    this.rlLoadingVip = rlLoadingVip;
    this.tvNewAddVip = tvNewAddVip;
    this.tvOldVipTotalCount = tvOldVipTotalCount;
    this.tvVipAdd = tvVipAdd;
    this.tvVipFugou = tvVipFugou;
    this.tvVipFugouLv = tvVipFugouLv;
    this.tvVipHuixiaobi = tvVipHuixiaobi;
    this.tvVipJe = tvVipJe;
    this.tvVipTotalCount = tvVipTotalCount;
    this.tvVipXiao = tvVipXiao;
    this.tvVipXiaofei = tvVipXiaofei;
  }

  /**
   * Hands back the root as a FrameLayout so no cast is needed at the call site.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipJwBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers without a container. The tree is inflated detached and must be
    // added to a parent by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipJwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while still letting a non-null parent
    // provide layout params for the root.
    View root = inflater.inflate(R.layout.item_vip_jw, parent, false);
    if (attachToParent) {
      // Attaching is a separate step so that bind always runs on the same detached-or-attached
      // root the caller asked for. A null parent here would fail at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The caller's rootView must be a FrameLayout, since the constructor call casts it after all
   * lookups pass.
   */
  @NonNull
  public static ItemVipJwBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by id.
    int id;
    // The labelled block gives a single exit for every missing view. Code after it runs only on a
    // break, because a successful pass returns from inside the block.
    missingId: {
      id = R.id.img_vip_add;
      ImageView imgVipAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgVipAdd == null) {
        break missingId;
      }

      id = R.id.img_vip_delete;
      ImageView imgVipDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgVipDelete == null) {
        break missingId;
      }

      // The declared variable type fixes what findChildViewById is generic over. A view of another
      // class under progress_circular would throw ClassCastException on this assignment instead of
      // leaving the block.
      id = R.id.progress_circular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.rl_loading_vip;
      RelativeLayout rlLoadingVip = ViewBindings.findChildViewById(rootView, id);
      if (rlLoadingVip == null) {
        break missingId;
      }

      id = R.id.tv_new_add_vip;
      TextView tvNewAddVip = ViewBindings.findChildViewById(rootView, id);
      if (tvNewAddVip == null) {
        break missingId;
      }

      id = R.id.tv_old_vip_total_count;
      TextView tvOldVipTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOldVipTotalCount == null) {
        break missingId;
      }

      id = R.id.tv_vip_add;
      TextView tvVipAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvVipAdd == null) {
        break missingId;
      }

      id = R.id.tv_vip_fugou;
      TextView tvVipFugou = ViewBindings.findChildViewById(rootView, id);
      if (tvVipFugou == null) {
        break missingId;
      }

      id = R.id.tv_vip_fugou_lv;
      TextView tvVipFugouLv = ViewBindings.findChildViewById(rootView, id);
      if (tvVipFugouLv == null) {
        break missingId;
      }

      // tv_vip_huixiaobi is the one TextView id this layout has that item_vip_info does not bind.
      id = R.id.tv_vip_huixiaobi;
      TextView tvVipHuixiaobi = ViewBindings.findChildViewById(rootView, id);
      if (tvVipHuixiaobi == null) {
        break missingId;
      }

      id = R.id.tv_vip_je;
      TextView tvVipJe = ViewBindings.findChildViewById(rootView, id);
      if (tvVipJe == null) {
        break missingId;
      }

      id = R.id.tv_vip_total_count;
      TextView tvVipTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTotalCount == null) {
        break missingId;
      }

      id = R.id.tv_vip_xiao;
      TextView tvVipXiao = ViewBindings.findChildViewById(rootView, id);
      if (tvVipXiao == null) {
        break missingId;
      }

      id = R.id.tv_vip_xiaofei;
      TextView tvVipXiaofei = ViewBindings.findChildViewById(rootView, id);
      if (tvVipXiaofei == null) {
        break missingId;
      }

      // All fourteen checks passed, so no field of the new holder can be null.
      return new ItemVipJwBinding((FrameLayout) rootView, imgVipAdd, imgVipDelete, progressCircular,
          rlLoadingVip, tvNewAddVip, tvOldVipTotalCount, tvVipAdd, tvVipFugou, tvVipFugouLv,
          tvVipHuixiaobi, tvVipJe, tvVipTotalCount, tvVipXiao, tvVipXiaofei);
    }
    // Reached only via break, with id still set to the first lookup that found nothing in the
    // order above.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resolved resource name, for example one ending in
    // id/img_vip_delete when only that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
