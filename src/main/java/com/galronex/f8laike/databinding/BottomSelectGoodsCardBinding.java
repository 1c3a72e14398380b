/*
 * Wraps an inflated bottom_select_goods_card layout in an object that holds typed, final
 * references to its LinearLayout root and thirty-four child views: two EditText fields, an
 * ImageFilterView, five ImageViews, seven LinearLayout containers, two RecyclerViews and seventeen
 * TextViews. Inflation goes through inflate, which creates the view tree detached, optionally adds
 * it to a parent, and passes it to bind. bind resolves every child by id and stops at the first
 * one that is absent, throwing with its resource name, so a returned object always has all
 * references set. Nothing is changed after construction; the object only hands out views.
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
 * Binding a tree of a different layout fails in bind at the first of these ids that the tree
 * lacks.
 */
public final class BottomSelectGoodsCardBinding implements ViewBinding {
  /**
   * Kept private and typed LinearLayout so getRoot can return the concrete type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * etBz and etMainCount are editable, but this class never reads them or listens to them;
   * whatever holds the binding must do that.
   */
  @NonNull
  public final EditText etBz;

  @NonNull
  public final EditText etMainCount;

  /**
   * ImageFilterView comes from the ConstraintLayout utility widgets and is an ImageView subclass,
   * so ImageView methods work on it too.
   */
  @NonNull
  public final ImageFilterView imgGoods;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEditPc;

  @NonNull
  public final ImageView ivGoodsAdd;

  @NonNull
  public final ImageView ivJia;

  @NonNull
  public final ImageView ivJian;

  /**
   * The LinearLayout fields are containers; hiding one with setVisibility also hides every view
   * nested in it.
   */
  @NonNull
  public final LinearLayout llBzZk;

  @NonNull
  public final LinearLayout llCkmc;

  @NonNull
  public final LinearLayout llGoodsMain;

  @NonNull
  public final LinearLayout llMainEdit;

  @NonNull
  public final LinearLayout llPriceBiao;

  @NonNull
  public final LinearLayout llPriceDan;

  @NonNull
  public final LinearLayout llSelectBz;

  /**
   * rcvNum and rcvTab show nothing until an adapter and a layout manager are set on them; bind
   * only finds them.
   */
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
  public final TextView tvCkmc;

  @NonNull
  public final TextView tvCm;

  @NonNull
  public final TextView tvColorMulti;

  @NonNull
  public final TextView tvGoodBzj;

  @NonNull
  public final TextView tvGoodPrice;

  @NonNull
  public final TextView tvGoodZk;

  @NonNull
  public final TextView tvGoodsAddInfo;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvKc;

  @NonNull
  public final TextView tvKcNoMc;

  @NonNull
  public final TextView tvReadStore;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSyRead;

  @NonNull
  public final TextView tvZjfInfo;

  /**
   * Private with all thirty-five parameters non-null; only bind calls it, after null-checking each
   * child. Many parameters share a type, so swapping two TextViews here or in the call in bind
   * would still compile but wire fields to the wrong views.
   */
  private BottomSelectGoodsCardBinding(@NonNull LinearLayout rootView, @NonNull EditText etBz,
      @NonNull EditText etMainCount, @NonNull ImageFilterView imgGoods, @NonNull ImageView ivClose,
      @NonNull ImageView ivEditPc, @NonNull ImageView ivGoodsAdd, @NonNull ImageView ivJia,
      @NonNull ImageView ivJian, @NonNull LinearLayout llBzZk, @NonNull LinearLayout llCkmc,
      @NonNull LinearLayout llGoodsMain, @NonNull LinearLayout llMainEdit,
      @NonNull LinearLayout llPriceBiao, @NonNull LinearLayout llPriceDan,
      @NonNull LinearLayout llSelectBz, @NonNull RecyclerView rcvNum, @NonNull RecyclerView rcvTab,
      @NonNull TextView tvAllCount, @NonNull TextView tvAllJe, @NonNull TextView tvAllKuan,
      @NonNull TextView tvCkmc, @NonNull TextView tvCm, @NonNull TextView tvColorMulti,
      @NonNull TextView tvGoodBzj, @NonNull TextView tvGoodPrice, @NonNull TextView tvGoodZk,
      @NonNull TextView tvGoodsAddInfo, @NonNull TextView tvGoodsName, @NonNull TextView tvKc,
      @NonNull TextView tvKcNoMc, @NonNull TextView tvReadStore, @NonNull TextView tvSave,
      @NonNull TextView tvSyRead, @NonNull TextView tvZjfInfo) {
    this.rootView = rootView;
    this.etBz = etBz;
    this.etMainCount = etMainCount;
    this.imgGoods = imgGoods;
    this.ivClose = ivClose;
    this.ivEditPc = ivEditPc;
    this.ivGoodsAdd = ivGoodsAdd;
    this.ivJia = ivJia;
    this.ivJian = ivJian;
    this.llBzZk = llBzZk;
    this.llCkmc = llCkmc;
    this.llGoodsMain = llGoodsMain;
    this.llMainEdit = llMainEdit;
    this.llPriceBiao = llPriceBiao;
    this.llPriceDan = llPriceDan;
    this.llSelectBz = llSelectBz;
    this.rcvNum = rcvNum;
    this.rcvTab = rcvTab;
    this.tvAllCount = tvAllCount;
    this.tvAllJe = tvAllJe;
    this.tvAllKuan = tvAllKuan;
    this.tvCkmc = tvCkmc;
    this.tvCm = tvCm;
    this.tvColorMulti = tvColorMulti;
    this.tvGoodBzj = tvGoodBzj;
    this.tvGoodPrice = tvGoodPrice;
    this.tvGoodZk = tvGoodZk;
    this.tvGoodsAddInfo = tvGoodsAddInfo;
    this.tvGoodsName = tvGoodsName;
    this.tvKc = tvKc;
    this.tvKcNoMc = tvKcNoMc;
    this.tvReadStore = tvReadStore;
    this.tvSave = tvSave;
    this.tvSyRead = tvSyRead;
    this.tvZjfInfo = tvZjfInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind.
    return rootView;
  }

  /**
   * Shortcut for a detached root: parent is null, so the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static BottomSelectGoodsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSelectGoodsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the call return the layout root rather than
    // parent; parent, if given, only supplies layout params here.
    View root = inflater.inflate(R.layout.bottom_select_goods_card, parent, false);
    // Attaching happens separately after inflation, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids, such as a root inflated earlier, and never
   * returns null.
   */
  @NonNull
  public static BottomSelectGoodsCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break skips the return and reaches the throw with id naming the lookup that failed.
    // Lookups run in alphabetical order of id name, so only the first gap is reported: if both
    // tv_kc and tv_save are absent, id is R.id.tv_kc and tv_save is never searched.
    missingId: {
      id = R.id.et_bz;
      EditText etBz = ViewBindings.findChildViewById(rootView, id);
      if (etBz == null) {
        break missingId;
      }

      id = R.id.et_main_count;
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

      id = R.id.iv_edit_pc;
      ImageView ivEditPc = ViewBindings.findChildViewById(rootView, id);
      if (ivEditPc == null) {
        break missingId;
      }

      id = R.id.iv_goods_add;
      ImageView ivGoodsAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsAdd == null) {
        break missingId;
      }

      id = R.id.iv_jia;
      ImageView ivJia = ViewBindings.findChildViewById(rootView, id);
      if (ivJia == null) {
        break missingId;
      }

      id = R.id.iv_jian;
      ImageView ivJian = ViewBindings.findChildViewById(rootView, id);
      if (ivJian == null) {
        break missingId;
      }

      id = R.id.ll_bz_zk;
      LinearLayout llBzZk = ViewBindings.findChildViewById(rootView, id);
      if (llBzZk == null) {
        break missingId;
      }

      id = R.id.ll_ckmc;
      LinearLayout llCkmc = ViewBindings.findChildViewById(rootView, id);
      if (llCkmc == null) {
        break missingId;
      }

      id = R.id.ll_goods_main;
      LinearLayout llGoodsMain = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsMain == null) {
        break missingId;
      }

      id = R.id.ll_main_edit;
      LinearLayout llMainEdit = ViewBindings.findChildViewById(rootView, id);
      if (llMainEdit == null) {
        break missingId;
      }

      id = R.id.ll_price_biao;
      LinearLayout llPriceBiao = ViewBindings.findChildViewById(rootView, id);
      if (llPriceBiao == null) {
        break missingId;
      }

      id = R.id.ll_price_dan;
      LinearLayout llPriceDan = ViewBindings.findChildViewById(rootView, id);
      if (llPriceDan == null) {
        break missingId;
      }

      id = R.id.ll_select_bz;
      LinearLayout llSelectBz = ViewBindings.findChildViewById(rootView, id);
      if (llSelectBz == null) {
        break missingId;
      }

      // A view found under the id but of another class fails at this assignment with
      // ClassCastException, not at the missing-id throw.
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

      // The seventeen TextView lookups follow the same pattern; each reassigns id before
      // searching, so the throw names the right view.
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

      id = R.id.tv_ckmc;
      TextView tvCkmc = ViewBindings.findChildViewById(rootView, id);
      if (tvCkmc == null) {
        break missingId;
      }

      id = R.id.tv_cm;
      TextView tvCm = ViewBindings.findChildViewById(rootView, id);
      if (tvCm == null) {
        break missingId;
      }

      id = R.id.tv_color_multi;
      TextView tvColorMulti = ViewBindings.findChildViewById(rootView, id);
      if (tvColorMulti == null) {
        break missingId;
      }

      id = R.id.tv_good_bzj;
      TextView tvGoodBzj = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodBzj == null) {
        break missingId;
      }

      id = R.id.tv_good_price;
      TextView tvGoodPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodPrice == null) {
        break missingId;
      }

      id = R.id.tv_good_zk;
      TextView tvGoodZk = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodZk == null) {
        break missingId;
      }

      id = R.id.tv_goods_add_info;
      TextView tvGoodsAddInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsAddInfo == null) {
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

      id = R.id.tv_kc_no_mc;
      TextView tvKcNoMc = ViewBindings.findChildViewById(rootView, id);
      if (tvKcNoMc == null) {
        break missingId;
      }

      id = R.id.tv_read_store;
      TextView tvReadStore = ViewBindings.findChildViewById(rootView, id);
      if (tvReadStore == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_sy_read;
      TextView tvSyRead = ViewBindings.findChildViewById(rootView, id);
      if (tvSyRead == null) {
        break missingId;
      }

      // This is the last lookup; if it succeeds, all thirty-four children are known and control
      // reaches the return below.
      id = R.id.tv_zjf_info;
      TextView tvZjfInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvZjfInfo == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. The root is cast to
      // LinearLayout and throws ClassCastException if the layout root is another type.
      return new BottomSelectGoodsCardBinding((LinearLayout) rootView, etBz, etMainCount, imgGoods,
          ivClose, ivEditPc, ivGoodsAdd, ivJia, ivJian, llBzZk, llCkmc, llGoodsMain, llMainEdit,
          llPriceBiao, llPriceDan, llSelectBz, rcvNum, rcvTab, tvAllCount, tvAllJe, tvAllKuan,
          tvCkmc, tvCm, tvColorMulti, tvGoodBzj, tvGoodPrice, tvGoodZk, tvGoodsAddInfo,
          tvGoodsName, tvKc, tvKcNoMc, tvReadStore, tvSave, tvSyRead, tvZjfInfo);
    }
    // Reached only through a break; getResourceName gives the package:id/entry form of id, for
    // example one ending in id/tv_save.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null lets bind keep its @NonNull contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
