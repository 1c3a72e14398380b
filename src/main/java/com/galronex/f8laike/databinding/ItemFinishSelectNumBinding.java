/*
 * Turns the item_finish_select_num layout into typed fields: a delete image, an ImageFilterView, a
 * RecyclerView and three text views under a LinearLayout root. inflate creates the root and always
 * passes it to bind. bind resolves the six children one by one, and the first one that is missing
 * ends the lookup with a NullPointerException naming its resource id. The root is exposed twice,
 * through getRoot and through llAll.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ItemFinishSelectNumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDeleteKuan;

  @NonNull
  public final ImageFilterView imgFilter;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final RecyclerView rcvNum;

  @NonNull
  public final TextView tvGoodsCode;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvHeji;

  private ItemFinishSelectNumBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDeleteKuan, @NonNull ImageFilterView imgFilter,
      @NonNull LinearLayout llAll, @NonNull RecyclerView rcvNum, @NonNull TextView tvGoodsCode,
      @NonNull TextView tvGoodsName, @NonNull TextView tvHeji) {
    this.rootView = rootView;
    this.imgDeleteKuan = imgDeleteKuan;
    this.imgFilter = imgFilter;
    this.llAll = llAll;
    this.rcvNum = rcvNum;
    this.tvGoodsCode = tvGoodsCode;
    this.tvGoodsName = tvGoodsName;
    this.tvHeji = tvHeji;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFinishSelectNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFinishSelectNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, and a given parent only provides layout parameters.
    // It is added to the parent afterwards, so attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_finish_select_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFinishSelectNumBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Every lookup first stores its id in id. That way the shared throw after the block reports
      // whichever child was missing first; for example, if img_filter and tv_heji are both absent,
      // img_filter is named.
      id = R.id.img_delete_kuan;
      ImageView imgDeleteKuan = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteKuan == null) {
        break missingId;
      }

      id = R.id.img_filter;
      ImageFilterView imgFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgFilter == null) {
        break missingId;
      }

      // llAll is the root itself cast, not a looked-up child, so it is the same object that
      // getRoot returns. A root of another type fails here with ClassCastException before the
      // remaining lookups run.
      LinearLayout llAll = (LinearLayout) rootView;

      id = R.id.rcv_num;
      // ViewBindings.findChildViewById searches only the views below rootView, so the id must sit
      // on a descendant, not on the root.
      RecyclerView rcvNum = ViewBindings.findChildViewById(rootView, id);
      if (rcvNum == null) {
        break missingId;
      }

      id = R.id.tv_goods_code;
      TextView tvGoodsCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsCode == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_heji;
      TextView tvHeji = ViewBindings.findChildViewById(rootView, id);
      if (tvHeji == null) {
        break missingId;
      }

      return new ItemFinishSelectNumBinding((LinearLayout) rootView, imgDeleteKuan, imgFilter,
          llAll, rcvNum, tvGoodsCode, tvGoodsName, tvHeji);
    }
    // getResourceName turns the saved integer id into a package:type/name string. If only the last
    // lookup fails, the message ends in id/tv_heji.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
