/*
 * Wraps item_inventory_pfdz, binding eleven child views under a LinearLayout root: two image
 * views, a LinearLayout, a RecyclerView and seven text views. Both inflate overloads produce a
 * view tree and pass it to bind. bind resolves each id in order, fills the private constructor, or
 * throws naming the first view it could not find. Several ids here, such as img_jiangzhang,
 * tv_line and tv_name, are the same R.id constants used by item_inventory_goods. Each binding
 * still searches only its own root.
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

public final class ItemInventoryPfdzBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which returns it typed as LinearLayout rather than plain
   * View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgJiangzhang;

  @NonNull
  public final ImageView ivPfdzMore;

  @NonNull
  public final LinearLayout llDetail;

  /**
   * This class attaches no adapter or layout manager; the code holding the binding must supply
   * both.
   */
  @NonNull
  public final RecyclerView rcvPfdzInfo;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPfdzDate;

  @NonNull
  public final TextView tvPfdzJe;

  @NonNull
  public final TextView tvPfdzKh;

  @NonNull
  public final TextView tvPfdzSl;

  @NonNull
  public final TextView tvPfdzYwy;

  /**
   * Only bind invokes this, and only when every lookup returned a view, so callers never see a
   * null field.
   */
  private ItemInventoryPfdzBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgJiangzhang, @NonNull ImageView ivPfdzMore,
      @NonNull LinearLayout llDetail, @NonNull RecyclerView rcvPfdzInfo, @NonNull TextView tvLine,
      @NonNull TextView tvName, @NonNull TextView tvPfdzDate, @NonNull TextView tvPfdzJe,
      @NonNull TextView tvPfdzKh, @NonNull TextView tvPfdzSl, @NonNull TextView tvPfdzYwy) {
    this.rootView = rootView;
    this.imgJiangzhang = imgJiangzhang;
    this.ivPfdzMore = ivPfdzMore;
    this.llDetail = llDetail;
    this.rcvPfdzInfo = rcvPfdzInfo;
    this.tvLine = tvLine;
    this.tvName = tvName;
    this.tvPfdzDate = tvPfdzDate;
    this.tvPfdzJe = tvPfdzJe;
    this.tvPfdzKh = tvPfdzKh;
    this.tvPfdzSl = tvPfdzSl;
    this.tvPfdzYwy = tvPfdzYwy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInventoryPfdzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInventoryPfdzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only, with attachToRoot false. When attachToParent
    // is true the parent must be non-null, since addView is called on it without a check.
    View root = inflater.inflate(R.layout.item_inventory_pfdz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInventoryPfdzBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each of the eleven steps sets id before searching. The first null breaks to the throw, so at
    // most one missing view is reported per call.
    missingId: {
      id = R.id.img_jiangzhang;
      ImageView imgJiangzhang = ViewBindings.findChildViewById(rootView, id);
      if (imgJiangzhang == null) {
        break missingId;
      }

      id = R.id.iv_pfdz_more;
      ImageView ivPfdzMore = ViewBindings.findChildViewById(rootView, id);
      if (ivPfdzMore == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.rcv_pfdz_info;
      // The RecyclerView type is inferred from the assignment. A view with this id of another
      // class throws ClassCastException here rather than returning null.
      RecyclerView rcvPfdzInfo = ViewBindings.findChildViewById(rootView, id);
      if (rcvPfdzInfo == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pfdz_date;
      TextView tvPfdzDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPfdzDate == null) {
        break missingId;
      }

      id = R.id.tv_pfdz_je;
      TextView tvPfdzJe = ViewBindings.findChildViewById(rootView, id);
      if (tvPfdzJe == null) {
        break missingId;
      }

      id = R.id.tv_pfdz_kh;
      TextView tvPfdzKh = ViewBindings.findChildViewById(rootView, id);
      if (tvPfdzKh == null) {
        break missingId;
      }

      id = R.id.tv_pfdz_sl;
      TextView tvPfdzSl = ViewBindings.findChildViewById(rootView, id);
      if (tvPfdzSl == null) {
        break missingId;
      }

      id = R.id.tv_pfdz_ywy;
      TextView tvPfdzYwy = ViewBindings.findChildViewById(rootView, id);
      if (tvPfdzYwy == null) {
        break missingId;
      }

      // The LinearLayout cast of the root happens last, after every child lookup succeeded.
      return new ItemInventoryPfdzBinding((LinearLayout) rootView, imgJiangzhang, ivPfdzMore,
          llDetail, rcvPfdzInfo, tvLine, tvName, tvPfdzDate, tvPfdzJe, tvPfdzKh, tvPfdzSl,
          tvPfdzYwy);
    }
    // A break here leaves id at the failed lookup, and getResourceName renders it as, for example,
    // com.galronex.f8laike:id/tv_pfdz_ywy for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
