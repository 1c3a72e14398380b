/*
 * Holds direct references to the fourteen child views of the item_vip layout together with its
 * FrameLayout root. Every creation path funnels into bind. The short inflate passes a null parent,
 * while the long one inflates with an optional parent, optionally adds the result to it, and hands
 * the root to bind. bind resolves the IDs one by one and either returns a fully populated holder
 * or throws, naming the first absent ID.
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

/**
 * Fields are assigned once in the private constructor and never change, so a holder stays tied to
 * the one view tree it was built from.
 */
public final class ItemVipBinding implements ViewBinding {
  /**
   * Typed FrameLayout, the class bind casts the root to.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgVipAdd;

  @NonNull
  public final ImageView imgVipDelete;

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
   * Argument order matches the lookup order in bind, which follows the field names alphabetically.
   */
  private ItemVipBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgVipAdd,
      @NonNull ImageView imgVipDelete, @NonNull ProgressBar progressCircular,
      @NonNull RelativeLayout rlLoadingVip, @NonNull TextView tvNewAddVip,
      @NonNull TextView tvOldVipTotalCount, @NonNull TextView tvVipAdd, @NonNull TextView tvVipFugou,
      @NonNull TextView tvVipFugouLv, @NonNull TextView tvVipHuixiaobi, @NonNull TextView tvVipJe,
      @NonNull TextView tvVipTotalCount, @NonNull TextView tvVipXiao,
      @NonNull TextView tvVipXiaofei) {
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

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without parent-derived layout params;
    // adding it to a hierarchy is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the layout root itself; passing parent
    // still lets its layout params be applied.
    View root = inflater.inflate(R.layout.item_vip, parent, false);
    // When this is true, parent must be non-null; it receives the root as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException on the first absent ID, and with ClassCastException if
   * rootView is not a FrameLayout.
   */
  @NonNull
  public static ItemVipBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      // The ID is written to id before each lookup so that, on a break, the code after the block
      // knows which one failed. For example, a missing rl_loading_vip leaves id at
      // R.id.rl_loading_vip after three successful lookups.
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

      // Only reached when all fourteen lookups found a view, so every constructor argument is
      // non-null.
      return new ItemVipBinding((FrameLayout) rootView, imgVipAdd, imgVipDelete, progressCircular,
          rlLoadingVip, tvNewAddVip, tvOldVipTotalCount, tvVipAdd, tvVipFugou, tvVipFugouLv,
          tvVipHuixiaobi, tvVipJe, tvVipTotalCount, tvVipXiao, tvVipXiaofei);
    }
    // getResourceName yields the package-qualified name of the stored ID, which the thrown message
    // then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
