/*
 * Binds the item_goods_above layout: a LinearLayout root with thirteen required children, made up
 * of two RecyclerViews, three ImageViews and eight TextViews. inflate builds the view tree from
 * the layout and passes it to bind, and bind can also be called on a root inflated elsewhere. bind
 * resolves each child in a fixed order and constructs the binding only once all are found. As a
 * result, every public field is non-null and stays fixed for the binding's lifetime.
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

public final class ItemGoodsAboveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final RecyclerView rcvDisplay;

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

  /**
   * Despite the tv prefix this is an ImageView, as is tvTackPicture, so TextView methods such as
   * setText are not available on it.
   */
  @NonNull
  public final ImageView tvSelectPicture;

  @NonNull
  public final TextView tvSsrq;

  @NonNull
  public final TextView tvSsts;

  @NonNull
  public final ImageView tvTackPicture;

  @NonNull
  public final TextView tvZjf;

  private ItemGoodsAboveBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDelete,
      @NonNull RecyclerView rcvDisplay, @NonNull RecyclerView rcvImgs, @NonNull TextView tvCfwz,
      @NonNull TextView tvLb, @NonNull TextView tvName, @NonNull TextView tvNfjj,
      @NonNull TextView tvPp, @NonNull ImageView tvSelectPicture, @NonNull TextView tvSsrq,
      @NonNull TextView tvSsts, @NonNull ImageView tvTackPicture, @NonNull TextView tvZjf) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.rcvDisplay = rcvDisplay;
    this.rcvImgs = rcvImgs;
    this.tvCfwz = tvCfwz;
    this.tvLb = tvLb;
    this.tvName = tvName;
    this.tvNfjj = tvNfjj;
    this.tvPp = tvPp;
    this.tvSelectPicture = tvSelectPicture;
    this.tvSsrq = tvSsrq;
    this.tvSsts = tvSsts;
    this.tvTackPicture = tvTackPicture;
    this.tvZjf = tvZjf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsAboveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build LayoutParams from, so the root's
    // layout_ attributes take effect only once it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsAboveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent shape the root's LayoutParams while
    // attaching is done explicitly below. A null parent with attachToParent true fails at
    // parent.addView.
    View root = inflater.inflate(R.layout.item_goods_above, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsAboveBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of ID name, and the first one that returns null jumps past
    // the return with id set to that child's ID. For example, if tv_lb and tv_pp are both absent,
    // the checks stop at tv_lb and only that name is reported.
    missingId: {
      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.rcv_display;
      RecyclerView rcvDisplay = ViewBindings.findChildViewById(rootView, id);
      if (rcvDisplay == null) {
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

      // The root is cast to LinearLayout; a root of any other type throws ClassCastException here,
      // even if every child was found.
      return new ItemGoodsAboveBinding((LinearLayout) rootView, imgDelete, rcvDisplay, rcvImgs,
          tvCfwz, tvLb, tvName, tvNfjj, tvPp, tvSelectPicture, tvSsrq, tvSsts, tvTackPicture,
          tvZjf);
    }
    // getResourceName turns the numeric ID into its full resource name, so the exception message
    // names the missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
