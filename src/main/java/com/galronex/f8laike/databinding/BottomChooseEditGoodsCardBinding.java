/*
 * Inflates or wraps the bottom_choose_edit_goods_card layout and holds its LinearLayout root with
 * eight typed children: an ImageFilterView, an ImageView, a RecyclerView and five TextViews. The
 * inflate overloads create the tree and call bind. bind looks up all eight ids in a fixed order
 * and constructs the binding only if none is missing; the first absent id ends the lookup with an
 * exception naming it.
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

public final class BottomChooseEditGoodsCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageFilterView rather than ImageView, so the view with the img_goods id must be that
   * class or a subclass, or the lookup below fails with a ClassCastException.
   */
  @NonNull
  public final ImageFilterView imgGoods;

  @NonNull
  public final ImageView ivTjdCancel;

  @NonNull
  public final RecyclerView rcvFormPrice;

  @NonNull
  public final TextView tvGoodPrice;

  @NonNull
  public final TextView tvGoodsCode;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvZjfInfo;

  private BottomChooseEditGoodsCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageFilterView imgGoods, @NonNull ImageView ivTjdCancel,
      @NonNull RecyclerView rcvFormPrice, @NonNull TextView tvGoodPrice,
      @NonNull TextView tvGoodsCode, @NonNull TextView tvGoodsName, @NonNull TextView tvSave,
      @NonNull TextView tvZjfInfo) {
    this.rootView = rootView;
    this.imgGoods = imgGoods;
    this.ivTjdCancel = ivTjdCancel;
    this.rcvFormPrice = rcvFormPrice;
    this.tvGoodPrice = tvGoodPrice;
    this.tvGoodsCode = tvGoodsCode;
    this.tvGoodsName = tvGoodsName;
    this.tvSave = tvSave;
    this.tvZjfInfo = tvZjfInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomChooseEditGoodsCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is detached and its root has no container
    // layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomChooseEditGoodsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in this call and is done by hand just below, so attachToParent
    // must be false whenever parent is null.
    View root = inflater.inflate(R.layout.bottom_choose_edit_goods_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomChooseEditGoodsCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The eight lookups run in this order and stop at the first null. If only tv_zjf_info is
      // missing, the seven earlier views are found and then discarded, no binding is constructed,
      // and the message names tv_zjf_info.
      id = R.id.img_goods;
      ImageFilterView imgGoods = ViewBindings.findChildViewById(rootView, id);
      if (imgGoods == null) {
        break missingId;
      }

      id = R.id.iv_tjd_cancel;
      ImageView ivTjdCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivTjdCancel == null) {
        break missingId;
      }

      id = R.id.rcv_form_price;
      RecyclerView rcvFormPrice = ViewBindings.findChildViewById(rootView, id);
      if (rcvFormPrice == null) {
        break missingId;
      }

      id = R.id.tv_good_price;
      TextView tvGoodPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodPrice == null) {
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

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_zjf_info;
      TextView tvZjfInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvZjfInfo == null) {
        break missingId;
      }

      // The constructor receives the nine references in the same order as the fields are declared;
      // reordering one list without the other would put views into the wrong fields.
      return new BottomChooseEditGoodsCardBinding((LinearLayout) rootView, imgGoods, ivTjdCancel,
          rcvFormPrice, tvGoodPrice, tvGoodsCode, tvGoodsName, tvSave, tvZjfInfo);
    }
    // Runs only after a break, when id names the lookup that returned null; getResourceName
    // converts it to a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
