/*
 * Wraps an inflated bottom_goods_above layout in an object that holds typed, final references to
 * its LinearLayout root and thirteen child views, so callers reach them without repeated lookups.
 * Both inflate overloads end in bind. bind looks up each child by id in a fixed order and either
 * builds the object or throws, naming the first id it could not find. The object has no mutable
 * state: after construction it only hands out the views it was given.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

/**
 * Fields are public and final. tvSelectPicture and tvTackPicture are typed ImageView despite their
 * prefix, so treat them as images, not text.
 */
public final class BottomGoodsAboveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final RecyclerView rcvImgs;

  @NonNull
  public final TextView tvCfwz;

  @NonNull
  public final TextView tvLb;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNfjj;

  @NonNull
  public final TextView tvPp;

  @NonNull
  public final ImageView tvSelectPicture;

  @NonNull
  public final TextView tvSsrq;

  @NonNull
  public final TextView tvSsts;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final ImageView tvTackPicture;

  @NonNull
  public final TextView tvZjf;

  /**
   * Private because bind is its only caller, and bind passes each view only after its null check,
   * so no field is ever null.
   */
  private BottomGoodsAboveBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDelete,
      @NonNull RecyclerView rcvImgs, @NonNull TextView tvCfwz, @NonNull TextView tvLb,
      @NonNull TextView tvName, @NonNull TextView tvNfjj, @NonNull TextView tvPp,
      @NonNull ImageView tvSelectPicture, @NonNull TextView tvSsrq, @NonNull TextView tvSsts,
      @NonNull TextView tvSure, @NonNull ImageView tvTackPicture, @NonNull TextView tvZjf) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.rcvImgs = rcvImgs;
    this.tvCfwz = tvCfwz;
    this.tvLb = tvLb;
    this.tvName = tvName;
    this.tvNfjj = tvNfjj;
    this.tvPp = tvPp;
    this.tvSelectPicture = tvSelectPicture;
    this.tvSsrq = tvSsrq;
    this.tvSsts = tvSsts;
    this.tvSure = tvSure;
    this.tvTackPicture = tvTackPicture;
    this.tvZjf = tvZjf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a binding whose root has no parent; the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static BottomGoodsAboveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomGoodsAboveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root instead of parent, which bind
    // needs for its cast; parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.bottom_goods_above, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomGoodsAboveBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any break leaves this block with id still holding the failed lookup and falls through to the
    // throw. For example, if tv_lb is absent, the first three lookups succeed, id becomes
    // R.id.tv_lb and the message names tv_lb; ids later in the order are never checked.
    missingId: {
      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.rcv_imgs;
      RecyclerView rcvImgs = ViewBindings.findChildViewById(rootView, id);
      if (rcvImgs == null) {
        break missingId;
      }

      id = R.id.tv_cfwz;
      TextView tvCfwz = ViewBindings.findChildViewById(rootView, id);
      if (tvCfwz == null) {
        break missingId;
      }

      id = R.id.tv_lb;
      TextView tvLb = ViewBindings.findChildViewById(rootView, id);
      if (tvLb == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nfjj;
      TextView tvNfjj = ViewBindings.findChildViewById(rootView, id);
      if (tvNfjj == null) {
        break missingId;
      }

      id = R.id.tv_pp;
      TextView tvPp = ViewBindings.findChildViewById(rootView, id);
      if (tvPp == null) {
        break missingId;
      }

      id = R.id.tv_select_picture;
      ImageView tvSelectPicture = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPicture == null) {
        break missingId;
      }

      id = R.id.tv_ssrq;
      TextView tvSsrq = ViewBindings.findChildViewById(rootView, id);
      if (tvSsrq == null) {
        break missingId;
      }

      id = R.id.tv_ssts;
      TextView tvSsts = ViewBindings.findChildViewById(rootView, id);
      if (tvSsts == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_tack_picture;
      ImageView tvTackPicture = ViewBindings.findChildViewById(rootView, id);
      if (tvTackPicture == null) {
        break missingId;
      }

      id = R.id.tv_zjf;
      TextView tvZjf = ViewBindings.findChildViewById(rootView, id);
      if (tvZjf == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even after every
      // child was found.
      return new BottomGoodsAboveBinding((LinearLayout) rootView, imgDelete, rcvImgs, tvCfwz, tvLb,
          tvName, tvNfjj, tvPp, tvSelectPicture, tvSsrq, tvSsts, tvSure, tvTackPicture, tvZjf);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
