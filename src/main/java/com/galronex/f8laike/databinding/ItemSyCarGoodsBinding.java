/*
 * Binds the item_sy_car_goods layout to typed fields, giving callers direct references to its 37
 * child views: ten ImageViews, one ImageFilterView, eight LinearLayout containers and eighteen
 * TextViews. Both inflate overloads inflate the layout without letting the inflater attach it,
 * then pass the root to bind. bind looks up every child by ID in field order and constructs the
 * binding only once all are found. The first ID not found stops the lookups and is named in a
 * NullPointerException, so a returned binding has no null fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

/**
 * Instances come only from bind, because the constructor is private. The fields are final, so a
 * binding keeps the same views for its whole life.
 */
public final class ItemSyCarGoodsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to LinearLayout only after every child lookup has
   * succeeded, so any other root type fails with ClassCastException at that point.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * imgCheck, imgCheckGkw and imgCheckZkj are three distinct ImageViews, each found by its own ID,
   * and bind requires all three.
   */
  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final ImageView imgCheckGkw;

  @NonNull
  public final ImageView imgCheckZkj;

  @NonNull
  public final ImageView imgEdit;

  /**
   * Typed as the ConstraintLayout ImageFilterView rather than a plain ImageView, so the view with
   * ID img_goods must be that class, or assigning the lookup result in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageFilterView imgGoods;

  @NonNull
  public final ImageView imgOpen;

  @NonNull
  public final ImageView imgPriceEdit;

  /**
   * The ll fields are LinearLayout containers within the item. Binding them lets a caller reach a
   * whole group of child views through one reference.
   */
  @NonNull
  public final LinearLayout llGoodsBz;

  @NonNull
  public final LinearLayout llGoodsInfo;

  @NonNull
  public final LinearLayout llPriceEdit;

  @NonNull
  public final LinearLayout llPriceEdit2;

  @NonNull
  public final LinearLayout llPromotion;

  @NonNull
  public final LinearLayout llSyEdit;

  @NonNull
  public final LinearLayout llSyEditJc;

  @NonNull
  public final LinearLayout llSyYhj;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvCkj;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvGoodsBz;

  @NonNull
  public final TextView tvGoodsBzTitle;

  @NonNull
  public final TextView tvJe;

  /**
   * Despite the tv prefix, tvJia, tvJiaJc, tvJian and tvJianJc are ImageViews. Code that calls
   * TextView methods on them will not compile, and the layout must declare image views under these
   * IDs.
   */
  @NonNull
  public final ImageView tvJia;

  @NonNull
  public final ImageView tvJiaJc;

  @NonNull
  public final ImageView tvJian;

  @NonNull
  public final ImageView tvJianJc;

  @NonNull
  public final TextView tvLackGoods;

  @NonNull
  public final TextView tvPromotion;

  @NonNull
  public final TextView tvPromotionTip;

  @NonNull
  public final TextView tvSl;

  @NonNull
  public final TextView tvSlJc;

  @NonNull
  public final TextView tvSyKuwei;

  @NonNull
  public final TextView tvSyYhj;

  @NonNull
  public final TextView tvTmInfo;

  @NonNull
  public final TextView tvZjfInfo;

  @NonNull
  public final TextView tvZk;

  /**
   * Called only from bind after every lookup has returned a view, which is what keeps all 37 child
   * fields non-null. Parameters follow the order of the field declarations.
   */
  private ItemSyCarGoodsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCheck,
      @NonNull ImageView imgCheckGkw, @NonNull ImageView imgCheckZkj, @NonNull ImageView imgEdit,
      @NonNull ImageFilterView imgGoods, @NonNull ImageView imgOpen,
      @NonNull ImageView imgPriceEdit, @NonNull LinearLayout llGoodsBz,
      @NonNull LinearLayout llGoodsInfo, @NonNull LinearLayout llPriceEdit,
      @NonNull LinearLayout llPriceEdit2, @NonNull LinearLayout llPromotion,
      @NonNull LinearLayout llSyEdit, @NonNull LinearLayout llSyEditJc,
      @NonNull LinearLayout llSyYhj, @NonNull TextView tvBirthday, @NonNull TextView tvCkj,
      @NonNull TextView tvColor, @NonNull TextView tvExchange, @NonNull TextView tvGoodName,
      @NonNull TextView tvGoodsBz, @NonNull TextView tvGoodsBzTitle, @NonNull TextView tvJe,
      @NonNull ImageView tvJia, @NonNull ImageView tvJiaJc, @NonNull ImageView tvJian,
      @NonNull ImageView tvJianJc, @NonNull TextView tvLackGoods, @NonNull TextView tvPromotion,
      @NonNull TextView tvPromotionTip, @NonNull TextView tvSl, @NonNull TextView tvSlJc,
      @NonNull TextView tvSyKuwei, @NonNull TextView tvSyYhj, @NonNull TextView tvTmInfo,
      @NonNull TextView tvZjfInfo, @NonNull TextView tvZk) {
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.imgCheckGkw = imgCheckGkw;
    this.imgCheckZkj = imgCheckZkj;
    this.imgEdit = imgEdit;
    this.imgGoods = imgGoods;
    this.imgOpen = imgOpen;
    this.imgPriceEdit = imgPriceEdit;
    this.llGoodsBz = llGoodsBz;
    this.llGoodsInfo = llGoodsInfo;
    this.llPriceEdit = llPriceEdit;
    this.llPriceEdit2 = llPriceEdit2;
    this.llPromotion = llPromotion;
    this.llSyEdit = llSyEdit;
    this.llSyEditJc = llSyEditJc;
    this.llSyYhj = llSyYhj;
    this.tvBirthday = tvBirthday;
    this.tvCkj = tvCkj;
    this.tvColor = tvColor;
    this.tvExchange = tvExchange;
    this.tvGoodName = tvGoodName;
    this.tvGoodsBz = tvGoodsBz;
    this.tvGoodsBzTitle = tvGoodsBzTitle;
    this.tvJe = tvJe;
    this.tvJia = tvJia;
    this.tvJiaJc = tvJiaJc;
    this.tvJian = tvJian;
    this.tvJianJc = tvJianJc;
    this.tvLackGoods = tvLackGoods;
    this.tvPromotion = tvPromotion;
    this.tvPromotionTip = tvPromotionTip;
    this.tvSl = tvSl;
    this.tvSlJc = tvSlJc;
    this.tvSyKuwei = tvSyKuwei;
    this.tvSyYhj = tvSyYhj;
    this.tvTmInfo = tvTmInfo;
    this.tvZjfInfo = tvZjfInfo;
    this.tvZk = tvZk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSyCarGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSyCarGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, if given, only supplies layout params, and
    // the returned root stays the item's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_sy_car_goods, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    // bind runs on the fresh root, so a layout lacking any required ID fails at inflation instead
    // of later at first use of a field.
    return bind(root);
  }

  @NonNull
  public static ItemSyCarGoodsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the ID of the lookup in progress is still readable
    // after a break.
    int id;
    // Any failed lookup jumps out of this block with one break. Control never falls off its end,
    // because the block's last statement returns.
    missingId: {
      id = R.id.img_check;
      // findChildViewById searches the views inside rootView, not rootView itself, and returns
      // null when the ID is absent. The result is cast to the declared variable type on
      // assignment.
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.img_check_gkw;
      ImageView imgCheckGkw = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckGkw == null) {
        break missingId;
      }

      id = R.id.img_check_zkj;
      ImageView imgCheckZkj = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckZkj == null) {
        break missingId;
      }

      id = R.id.img_edit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.img_goods;
      ImageFilterView imgGoods = ViewBindings.findChildViewById(rootView, id);
      if (imgGoods == null) {
        break missingId;
      }

      id = R.id.img_open;
      ImageView imgOpen = ViewBindings.findChildViewById(rootView, id);
      if (imgOpen == null) {
        break missingId;
      }

      id = R.id.img_price_edit;
      ImageView imgPriceEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgPriceEdit == null) {
        break missingId;
      }

      id = R.id.ll_goods_bz;
      LinearLayout llGoodsBz = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsBz == null) {
        break missingId;
      }

      id = R.id.ll_goods_info;
      LinearLayout llGoodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsInfo == null) {
        break missingId;
      }

      id = R.id.ll_price_edit;
      LinearLayout llPriceEdit = ViewBindings.findChildViewById(rootView, id);
      if (llPriceEdit == null) {
        break missingId;
      }

      id = R.id.ll_price_edit2;
      LinearLayout llPriceEdit2 = ViewBindings.findChildViewById(rootView, id);
      if (llPriceEdit2 == null) {
        break missingId;
      }

      id = R.id.ll_promotion;
      LinearLayout llPromotion = ViewBindings.findChildViewById(rootView, id);
      if (llPromotion == null) {
        break missingId;
      }

      id = R.id.ll_sy_edit;
      LinearLayout llSyEdit = ViewBindings.findChildViewById(rootView, id);
      if (llSyEdit == null) {
        break missingId;
      }

      id = R.id.ll_sy_edit_jc;
      LinearLayout llSyEditJc = ViewBindings.findChildViewById(rootView, id);
      if (llSyEditJc == null) {
        break missingId;
      }

      id = R.id.ll_sy_yhj;
      LinearLayout llSyYhj = ViewBindings.findChildViewById(rootView, id);
      if (llSyYhj == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_ckj;
      TextView tvCkj = ViewBindings.findChildViewById(rootView, id);
      if (tvCkj == null) {
        break missingId;
      }

      id = R.id.tv_color;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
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

      id = R.id.tv_goods_bz;
      TextView tvGoodsBz = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsBz == null) {
        break missingId;
      }

      id = R.id.tv_goods_bz_title;
      TextView tvGoodsBzTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsBzTitle == null) {
        break missingId;
      }

      id = R.id.tv_je;
      TextView tvJe = ViewBindings.findChildViewById(rootView, id);
      if (tvJe == null) {
        break missingId;
      }

      // This lookup and the next three assign to ImageView, so a TextView under one of these IDs
      // throws ClassCastException here rather than being reported as missing.
      id = R.id.tv_jia;
      ImageView tvJia = ViewBindings.findChildViewById(rootView, id);
      if (tvJia == null) {
        break missingId;
      }

      id = R.id.tv_jia_jc;
      ImageView tvJiaJc = ViewBindings.findChildViewById(rootView, id);
      if (tvJiaJc == null) {
        break missingId;
      }

      id = R.id.tv_jian;
      ImageView tvJian = ViewBindings.findChildViewById(rootView, id);
      if (tvJian == null) {
        break missingId;
      }

      id = R.id.tv_jian_jc;
      ImageView tvJianJc = ViewBindings.findChildViewById(rootView, id);
      if (tvJianJc == null) {
        break missingId;
      }

      id = R.id.tv_lack_goods;
      TextView tvLackGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvLackGoods == null) {
        break missingId;
      }

      id = R.id.tv_promotion;
      TextView tvPromotion = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotion == null) {
        break missingId;
      }

      id = R.id.tv_promotion_tip;
      TextView tvPromotionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionTip == null) {
        break missingId;
      }

      id = R.id.tv_sl;
      TextView tvSl = ViewBindings.findChildViewById(rootView, id);
      if (tvSl == null) {
        break missingId;
      }

      id = R.id.tv_sl_jc;
      TextView tvSlJc = ViewBindings.findChildViewById(rootView, id);
      if (tvSlJc == null) {
        break missingId;
      }

      id = R.id.tv_sy_kuwei;
      TextView tvSyKuwei = ViewBindings.findChildViewById(rootView, id);
      if (tvSyKuwei == null) {
        break missingId;
      }

      id = R.id.tv_sy_yhj;
      TextView tvSyYhj = ViewBindings.findChildViewById(rootView, id);
      if (tvSyYhj == null) {
        break missingId;
      }

      id = R.id.tv_tm_info;
      TextView tvTmInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTmInfo == null) {
        break missingId;
      }

      id = R.id.tv_zjf_info;
      TextView tvZjfInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvZjfInfo == null) {
        break missingId;
      }

      // Last lookup. Getting past it means all 37 IDs were found.
      id = R.id.tv_zk;
      TextView tvZk = ViewBindings.findChildViewById(rootView, id);
      if (tvZk == null) {
        break missingId;
      }

      // The only place rootView is cast. A wrong root type therefore surfaces as
      // ClassCastException after all lookups, never as a missing-view error.
      return new ItemSyCarGoodsBinding((LinearLayout) rootView, imgCheck, imgCheckGkw, imgCheckZkj,
          imgEdit, imgGoods, imgOpen, imgPriceEdit, llGoodsBz, llGoodsInfo, llPriceEdit,
          llPriceEdit2, llPromotion, llSyEdit, llSyEditJc, llSyYhj, tvBirthday, tvCkj, tvColor,
          tvExchange, tvGoodName, tvGoodsBz, tvGoodsBzTitle, tvJe, tvJia, tvJiaJc, tvJian, tvJianJc,
          tvLackGoods, tvPromotion, tvPromotionTip, tvSl, tvSlJc, tvSyKuwei, tvSyYhj, tvTmInfo,
          tvZjfInfo, tvZk);
    }
    // Reached only through a break. For example, if img_check and the next four IDs are found but
    // img_open is not, id still holds R.id.img_open, and the name is returned in the form
    // package:id/img_open.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name rather than the numeric ID, so the missing entry can
    // be located in the layout directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
