/*
 * Binds the views of the item_sy_self_goods layout to typed fields under a LinearLayout root.
 * inflate creates the tree and hands its root to bind. bind resolves fourteen views by id in a
 * fixed order: four ImageViews, one LinearLayout and nine TextViews. It passes them with the root
 * to the private constructor, so each instance is complete. The first missing id stops the lookups
 * and is reported in the thrown exception. A root that is not a LinearLayout fails only at the
 * final cast.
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

public final class ItemSySelfGoodsBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the View given to bind after the cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four ImageView lookups come first in bind, so a missing image is reported before any
   * missing text view.
   */
  @NonNull
  public final ImageView ivGuildSelect;

  @NonNull
  public final ImageView ivSelfAdd;

  @NonNull
  public final ImageView ivSelfDelete;

  @NonNull
  public final ImageView ivSelfSubtract;

  /**
   * A container, bound by id like the leaf views and checked for null the same way.
   */
  @NonNull
  public final LinearLayout llSelfEdit;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvGoodsCode;

  @NonNull
  public final TextView tvGoodsDj;

  @NonNull
  public final TextView tvGoodsGuild;

  @NonNull
  public final TextView tvGoodsJe;

  @NonNull
  public final TextView tvPromotion;

  @NonNull
  public final TextView tvSl;

  /**
   * Private so that a binding can only come from bind, after each of its fourteen arguments has
   * been checked for null.
   */
  private ItemSySelfGoodsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGuildSelect,
      @NonNull ImageView ivSelfAdd, @NonNull ImageView ivSelfDelete,
      @NonNull ImageView ivSelfSubtract, @NonNull LinearLayout llSelfEdit,
      @NonNull TextView tvBirthday, @NonNull TextView tvExchange, @NonNull TextView tvGoodName,
      @NonNull TextView tvGoodsCode, @NonNull TextView tvGoodsDj, @NonNull TextView tvGoodsGuild,
      @NonNull TextView tvGoodsJe, @NonNull TextView tvPromotion, @NonNull TextView tvSl) {
    this.rootView = rootView;
    this.ivGuildSelect = ivGuildSelect;
    this.ivSelfAdd = ivSelfAdd;
    this.ivSelfDelete = ivSelfDelete;
    this.ivSelfSubtract = ivSelfSubtract;
    this.llSelfEdit = llSelfEdit;
    this.tvBirthday = tvBirthday;
    this.tvExchange = tvExchange;
    this.tvGoodName = tvGoodName;
    this.tvGoodsCode = tvGoodsCode;
    this.tvGoodsDj = tvGoodsDj;
    this.tvGoodsGuild = tvGoodsGuild;
    this.tvGoodsJe = tvGoodsJe;
    this.tvPromotion = tvPromotion;
    this.tvSl = tvSl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSySelfGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row is neither attached nor given parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSySelfGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. attachToRoot is false because with true
    // LayoutInflater would return the parent, and bind needs the inflated root itself.
    View root = inflater.inflate(R.layout.item_sy_self_goods, parent, false);
    // True requires a non-null parent; otherwise addView is called on null before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSySelfGoodsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Because id is reassigned just before each search, a break leaves it naming the failed
      // view. For example, if the first four images are found but ll_self_edit is not, id is
      // R.id.ll_self_edit and the nine text views are never searched.
      id = R.id.iv_guild_select;
      // The generic result is cast to ImageView on assignment; a view with this id of another
      // class would throw a ClassCastException instead of the missing-view exception.
      ImageView ivGuildSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivGuildSelect == null) {
        break missingId;
      }

      id = R.id.iv_self_add;
      ImageView ivSelfAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfAdd == null) {
        break missingId;
      }

      id = R.id.iv_self_delete;
      ImageView ivSelfDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfDelete == null) {
        break missingId;
      }

      id = R.id.iv_self_subtract;
      ImageView ivSelfSubtract = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfSubtract == null) {
        break missingId;
      }

      id = R.id.ll_self_edit;
      LinearLayout llSelfEdit = ViewBindings.findChildViewById(rootView, id);
      if (llSelfEdit == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_good_name;
      TextView tvGoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodName == null) {
        break missingId;
      }

      id = R.id.tv_goods_code;
      TextView tvGoodsCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsCode == null) {
        break missingId;
      }

      id = R.id.tv_goods_dj;
      TextView tvGoodsDj = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDj == null) {
        break missingId;
      }

      id = R.id.tv_goods_guild;
      TextView tvGoodsGuild = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsGuild == null) {
        break missingId;
      }

      id = R.id.tv_goods_je;
      TextView tvGoodsJe = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsJe == null) {
        break missingId;
      }

      id = R.id.tv_promotion;
      TextView tvPromotion = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotion == null) {
        break missingId;
      }

      id = R.id.tv_sl;
      TextView tvSl = ViewBindings.findChildViewById(rootView, id);
      if (tvSl == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all fourteen lookups pass, so a root of another type
      // surfaces here as a ClassCastException.
      return new ItemSySelfGoodsBinding((LinearLayout) rootView, ivGuildSelect, ivSelfAdd,
          ivSelfDelete, ivSelfSubtract, llSelfEdit, tvBirthday, tvExchange, tvGoodName, tvGoodsCode,
          tvGoodsDj, tvGoodsGuild, tvGoodsJe, tvPromotion, tvSl);
    }
    // The package:id/entry name makes the message point to the view, for example one ending in
    // :id/ll_self_edit in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
