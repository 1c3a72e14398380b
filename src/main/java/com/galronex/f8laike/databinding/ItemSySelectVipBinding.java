/*
 * Binds the views of the item_sy_select_vip layout, whose root is a CardView, to typed fields.
 * inflate creates the tree from that layout and passes the root to bind. bind first casts the root
 * to CardView, which is also exposed as cardVip. It then resolves fifteen child views by id in a
 * fixed order: one ImageFilterView, one ImageView, two LinearLayouts and eleven TextViews. Only
 * when all fifteen are found does it call the private constructor. Otherwise it throws, naming the
 * first id that could not be found.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ItemSySelectVipBinding implements ViewBinding {
  /**
   * Returned by getRoot as a CardView. It is the same object that cardVip holds.
   */
  @NonNull
  private final CardView rootView;

  /**
   * No id lookup backs this field; bind fills it from the root cast, so it can never be reported
   * as missing.
   */
  @NonNull
  public final CardView cardVip;

  /**
   * Typed as ImageFilterView from the ConstraintLayout utils package, so the element with id
   * img_user must be of that class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final ImageFilterView imgUser;

  @NonNull
  public final ImageView ivPhoneCopy;

  /**
   * Container views are bound like the text views: a missing ll_info or ll_select_vip ends bind
   * with the same exception.
   */
  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llSelectVip;

  @NonNull
  public final TextView tvCardDj;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOpenDate;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvVipAdd;

  @NonNull
  public final TextView tvVipFugou;

  @NonNull
  public final TextView tvVipFugouLv;

  @NonNull
  public final TextView tvVipJe;

  @NonNull
  public final TextView tvVipTotalCount;

  @NonNull
  public final TextView tvVipXiao;

  @NonNull
  public final TextView tvVipXiaofei;

  /**
   * The root arrives twice, as rootView and as cardVip. Both are set from the one object bind
   * received.
   */
  private ItemSySelectVipBinding(@NonNull CardView rootView, @NonNull CardView cardVip,
      @NonNull ImageFilterView imgUser, @NonNull ImageView ivPhoneCopy,
      @NonNull LinearLayout llInfo, @NonNull LinearLayout llSelectVip, @NonNull TextView tvCardDj,
      @NonNull TextView tvName, @NonNull TextView tvOpenDate, @NonNull TextView tvPhone,
      @NonNull TextView tvVipAdd, @NonNull TextView tvVipFugou, @NonNull TextView tvVipFugouLv,
      @NonNull TextView tvVipJe, @NonNull TextView tvVipTotalCount, @NonNull TextView tvVipXiao,
      @NonNull TextView tvVipXiaofei) {
    this.rootView = rootView;
    this.cardVip = cardVip;
    this.imgUser = imgUser;
    this.ivPhoneCopy = ivPhoneCopy;
    this.llInfo = llInfo;
    this.llSelectVip = llSelectVip;
    this.tvCardDj = tvCardDj;
    this.tvName = tvName;
    this.tvOpenDate = tvOpenDate;
    this.tvPhone = tvPhone;
    this.tvVipAdd = tvVipAdd;
    this.tvVipFugou = tvVipFugou;
    this.tvVipFugouLv = tvVipFugouLv;
    this.tvVipJe = tvVipJe;
    this.tvVipTotalCount = tvVipTotalCount;
    this.tvVipXiao = tvVipXiao;
    this.tvVipXiaofei = tvVipXiaofei;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSySelectVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached card with no parent and so no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSySelectVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated card itself comes back; with true LayoutInflater
    // would return the parent. Attaching happens by hand below.
    View root = inflater.inflate(R.layout.item_sy_select_vip, parent, false);
    // Needs a non-null parent when true, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to CardView happens before any lookup, so a root of another type fails with a
   * ClassCastException even when every child id is present.
   */
  @NonNull
  public static ItemSySelectVipBinding bind(@NonNull View rootView) {
    // The root card itself is also exposed as cardVip.
    CardView cardVip = (CardView) rootView;
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups stop at the first failure: if img_user and iv_phone_copy exist but ll_info does
      // not, id stays R.id.ll_info and no later view is searched.
      id = R.id.img_user;
      ImageFilterView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.iv_phone_copy;
      ImageView ivPhoneCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneCopy == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_select_vip;
      LinearLayout llSelectVip = ViewBindings.findChildViewById(rootView, id);
      if (llSelectVip == null) {
        break missingId;
      }

      id = R.id.tv_card_dj;
      TextView tvCardDj = ViewBindings.findChildViewById(rootView, id);
      if (tvCardDj == null) {
        break missingId;
      }

      // R.id.tv_name is shared with other layouts that use that id, but the search covers only
      // this card's tree.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_open_date;
      TextView tvOpenDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenDate == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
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

      // This second cast repeats the one done before the lookups, so by this point it cannot fail.
      return new ItemSySelectVipBinding((CardView) rootView, cardVip, imgUser, ivPhoneCopy, llInfo,
          llSelectVip, tvCardDj, tvName, tvOpenDate, tvPhone, tvVipAdd, tvVipFugou, tvVipFugouLv,
          tvVipJe, tvVipTotalCount, tvVipXiao, tvVipXiaofei);
    }
    // The message carries the resource name in package:id/entry form, so the example above ends in
    // :id/ll_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
