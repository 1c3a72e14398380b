/*
 * Binds the views of the item_member_record layout: a LinearLayout root with one ImageView and
 * eight TextViews. inflate builds the tree from the layout resource and passes the root to bind,
 * which looks up all nine children by id in a fixed order. The result is an immutable holder whose
 * public final fields give direct access to each view. If any id is absent, bind throws instead of
 * returning a partial holder.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ItemMemberRecordBinding implements ViewBinding {
  /**
   * The top-level LinearLayout, private and reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVipGoods;

  @NonNull
  public final TextView tvVipDdbh;

  @NonNull
  public final TextView tvVipGoodsNum;

  @NonNull
  public final TextView tvVipGoodsPrice;

  @NonNull
  public final TextView tvVipGoodsTitle;

  @NonNull
  public final TextView tvVipPriceTotal;

  @NonNull
  public final TextView tvVipXfmd;

  @NonNull
  public final TextView tvVipXfsj;

  @NonNull
  public final TextView tvVipYsCm;

  private ItemMemberRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivVipGoods,
      @NonNull TextView tvVipDdbh, @NonNull TextView tvVipGoodsNum,
      @NonNull TextView tvVipGoodsPrice, @NonNull TextView tvVipGoodsTitle,
      @NonNull TextView tvVipPriceTotal, @NonNull TextView tvVipXfmd, @NonNull TextView tvVipXfsj,
      @NonNull TextView tvVipYsCm) {
    this.rootView = rootView;
    this.ivVipGoods = ivVipGoods;
    this.tvVipDdbh = tvVipDdbh;
    this.tvVipGoodsNum = tvVipGoodsNum;
    this.tvVipGoodsPrice = tvVipGoodsPrice;
    this.tvVipGoodsTitle = tvVipGoodsTitle;
    this.tvVipPriceTotal = tvVipPriceTotal;
    this.tvVipXfmd = tvVipXfmd;
    this.tvVipXfsj = tvVipXfsj;
    this.tvVipYsCm = tvVipYsCm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach false so the root's layout params come from parent while adding
    // stays under this method's control. With attachToParent true, parent must be non-null for the
    // addView call.
    View root = inflater.inflate(R.layout.item_member_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each id is stored before its lookup, so at a break it names the absent view. For example, if
    // tv_vip_price_total is missing, the first five children were found, id is
    // R.id.tv_vip_price_total, and the last three are never searched.
    missingId: {
      id = R.id.iv_vip_goods;
      ImageView ivVipGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivVipGoods == null) {
        break missingId;
      }

      id = R.id.tv_vip_ddbh;
      TextView tvVipDdbh = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDdbh == null) {
        break missingId;
      }

      id = R.id.tv_vip_goods_num;
      TextView tvVipGoodsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVipGoodsNum == null) {
        break missingId;
      }

      id = R.id.tv_vip_goods_price;
      TextView tvVipGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVipGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_vip_goods_title;
      TextView tvVipGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipGoodsTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_price_total;
      TextView tvVipPriceTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPriceTotal == null) {
        break missingId;
      }

      id = R.id.tv_vip_xfmd;
      TextView tvVipXfmd = ViewBindings.findChildViewById(rootView, id);
      if (tvVipXfmd == null) {
        break missingId;
      }

      id = R.id.tv_vip_xfsj;
      TextView tvVipXfsj = ViewBindings.findChildViewById(rootView, id);
      if (tvVipXfsj == null) {
        break missingId;
      }

      id = R.id.tv_vip_ys_cm;
      TextView tvVipYsCm = ViewBindings.findChildViewById(rootView, id);
      if (tvVipYsCm == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast then requires the root to be a
      // LinearLayout or throws ClassCastException.
      return new ItemMemberRecordBinding((LinearLayout) rootView, ivVipGoods, tvVipDdbh,
          tvVipGoodsNum, tvVipGoodsPrice, tvVipGoodsTitle, tvVipPriceTotal, tvVipXfmd, tvVipXfsj,
          tvVipYsCm);
    }
    // getResourceName turns the id into its package-qualified name, so the exception message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
