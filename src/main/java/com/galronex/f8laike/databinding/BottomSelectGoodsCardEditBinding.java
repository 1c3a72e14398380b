/*
 * Wraps the views of the bottom_select_goods_card_edit layout in typed final fields, so callers
 * reach each widget without searching for it by id. Control always ends in bind: both inflate
 * overloads inflate the layout, optionally add it to a parent, then hand the root to bind. bind
 * looks up nineteen child views in a fixed order and stores the root itself as llGoodsMain. It
 * builds the binding only if every lookup succeeds, and otherwise throws naming the first missing
 * id. getRoot then exposes the root as a LinearLayout.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

/**
 * Instances come only from bind, because the constructor is private. Every field is final, so one
 * binding stays tied to the single view tree it was built from.
 */
public final class BottomSelectGoodsCardEditBinding implements ViewBinding {
  /**
   * The root of the bound tree, returned by getRoot. It is the same object as llGoodsMain.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMainCount;

  @NonNull
  public final ImageFilterView imgGoods;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGoodsAdd;

  /**
   * Not filled by a child lookup: bind stores the root view itself here, so this field and getRoot
   * refer to one LinearLayout.
   */
  @NonNull
  public final LinearLayout llGoodsMain;

  @NonNull
  public final LinearLayout llMainEdit;

  @NonNull
  public final RecyclerView rcvNum;

  @NonNull
  public final RecyclerView rcvTab;

  @NonNull
  public final TextView tvAllCount;

  @NonNull
  public final TextView tvAllJe;

  @NonNull
  public final TextView tvAllKuan;

  @NonNull
  public final TextView tvCm;

  @NonNull
  public final TextView tvGoodPrice;

  @NonNull
  public final TextView tvGoodsCode;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvKc;

  @NonNull
  public final TextView tvMainJia;

  @NonNull
  public final TextView tvMainJian;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShowWwds;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the arguments is
   * null.
   */
  private BottomSelectGoodsCardEditBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etMainCount, @NonNull ImageFilterView imgGoods, @NonNull ImageView ivClose,
      @NonNull ImageView ivGoodsAdd, @NonNull LinearLayout llGoodsMain,
      @NonNull LinearLayout llMainEdit, @NonNull RecyclerView rcvNum, @NonNull RecyclerView rcvTab,
      @NonNull TextView tvAllCount, @NonNull TextView tvAllJe, @NonNull TextView tvAllKuan,
      @NonNull TextView tvCm, @NonNull TextView tvGoodPrice, @NonNull TextView tvGoodsCode,
      @NonNull TextView tvGoodsName, @NonNull TextView tvKc, @NonNull TextView tvMainJia,
      @NonNull TextView tvMainJian, @NonNull TextView tvSave, @NonNull TextView tvShowWwds) {
    this.rootView = rootView;
    this.etMainCount = etMainCount;
    this.imgGoods = imgGoods;
    this.ivClose = ivClose;
    this.ivGoodsAdd = ivGoodsAdd;
    this.llGoodsMain = llGoodsMain;
    this.llMainEdit = llMainEdit;
    this.rcvNum = rcvNum;
    this.rcvTab = rcvTab;
    this.tvAllCount = tvAllCount;
    this.tvAllJe = tvAllJe;
    this.tvAllKuan = tvAllKuan;
    this.tvCm = tvCm;
    this.tvGoodPrice = tvGoodPrice;
    this.tvGoodsCode = tvGoodsCode;
    this.tvGoodsName = tvGoodsName;
    this.tvKc = tvKc;
    this.tvMainJia = tvMainJia;
    this.tvMainJian = tvMainJian;
    this.tvSave = tvSave;
    this.tvShowWwds = tvShowWwds;
  }

  /**
   * Returns the narrowed LinearLayout type rather than View, so callers can use layout methods
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSelectGoodsCardEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout_ attributes on the XML root are not resolved against any
    // parent; use the three-argument form to get them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSelectGoodsCardEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout's own root and not the
    // parent. A non-null parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.bottom_select_goods_card_edit, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a view is missing the root is already in parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static BottomSelectGoodsCardEditBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id that was
    // searched. The break skips the return and falls through to the throw. For example, if
    // img_goods is absent, id equals R.id.img_goods at the break.
    missingId: {
      id = R.id.et_main_count;
      // findChildViewById searches beneath rootView for the id; a null result means the layout has
      // no view with it.
      EditText etMainCount = ViewBindings.findChildViewById(rootView, id);
      if (etMainCount == null) {
        break missingId;
      }

      id = R.id.img_goods;
      ImageFilterView imgGoods = ViewBindings.findChildViewById(rootView, id);
      if (imgGoods == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_goods_add;
      ImageView ivGoodsAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsAdd == null) {
        break missingId;
      }

      // No lookup and no break here. The cast throws ClassCastException if rootView is not a
      // LinearLayout, and it does so before the later lookups run.
      LinearLayout llGoodsMain = (LinearLayout) rootView;

      id = R.id.ll_main_edit;
      LinearLayout llMainEdit = ViewBindings.findChildViewById(rootView, id);
      if (llMainEdit == null) {
        break missingId;
      }

      id = R.id.rcv_num;
      RecyclerView rcvNum = ViewBindings.findChildViewById(rootView, id);
      if (rcvNum == null) {
        break missingId;
      }

      id = R.id.rcv_tab;
      RecyclerView rcvTab = ViewBindings.findChildViewById(rootView, id);
      if (rcvTab == null) {
        break missingId;
      }

      id = R.id.tv_all_count;
      TextView tvAllCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCount == null) {
        break missingId;
      }

      id = R.id.tv_all_je;
      TextView tvAllJe = ViewBindings.findChildViewById(rootView, id);
      if (tvAllJe == null) {
        break missingId;
      }

      id = R.id.tv_all_kuan;
      TextView tvAllKuan = ViewBindings.findChildViewById(rootView, id);
      if (tvAllKuan == null) {
        break missingId;
      }

      id = R.id.tv_cm;
      TextView tvCm = ViewBindings.findChildViewById(rootView, id);
      if (tvCm == null) {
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

      id = R.id.tv_kc;
      TextView tvKc = ViewBindings.findChildViewById(rootView, id);
      if (tvKc == null) {
        break missingId;
      }

      id = R.id.tv_main_jia;
      TextView tvMainJia = ViewBindings.findChildViewById(rootView, id);
      if (tvMainJia == null) {
        break missingId;
      }

      id = R.id.tv_main_jian;
      TextView tvMainJian = ViewBindings.findChildViewById(rootView, id);
      if (tvMainJian == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_show_wwds;
      TextView tvShowWwds = ViewBindings.findChildViewById(rootView, id);
      if (tvShowWwds == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups have found a view.
      return new BottomSelectGoodsCardEditBinding((LinearLayout) rootView, etMainCount, imgGoods,
          ivClose, ivGoodsAdd, llGoodsMain, llMainEdit, rcvNum, rcvTab, tvAllCount, tvAllJe,
          tvAllKuan, tvCm, tvGoodPrice, tvGoodsCode, tvGoodsName, tvKc, tvMainJia, tvMainJian,
          tvSave, tvShowWwds);
    }
    // Reached only through a break, so id is the id of the failed lookup. getResourceName turns
    // that integer into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked NullPointerException; bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
