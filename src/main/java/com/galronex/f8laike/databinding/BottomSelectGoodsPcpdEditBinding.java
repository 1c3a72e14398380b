/*
 * Binds the bottom_select_goods_pcpd_edit layout, a LinearLayout root, to twenty-seven typed child
 * views. The inflate overloads create the tree and delegate to bind. bind looks up each id under
 * the root in a fixed order and builds the binding only when every view is found. The first id
 * that is absent stops the lookup and produces a NullPointerException naming it. Several ids here,
 * such as img_goods, iv_close, tv_save and tv_sy_read, also appear in other layouts, but each
 * lookup searches only this root, so they do not clash.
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

import java.lang.String;

public final class BottomSelectGoodsPcpdEditBinding implements ViewBinding {
  /**
   * The top view returned by getRoot; the child fields are all descendants of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etBz;

  /**
   * An ImageFilterView from the ConstraintLayout utilities, not a plain ImageView, so its extra
   * image-filter properties are available.
   */
  @NonNull
  public final ImageFilterView imgGoods;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEditPc;

  @NonNull
  public final ImageView ivGoodsAdd;

  /**
   * One of three LinearLayout containers bound here, alongside llPriceBiao and llSelectPcxz.
   */
  @NonNull
  public final LinearLayout llCkmc;

  @NonNull
  public final LinearLayout llPriceBiao;

  @NonNull
  public final LinearLayout llSelectPcxz;

  /**
   * rcvNum and rcvTab are bound as RecyclerViews only; adapters and layout managers are not set by
   * this class.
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
  public final TextView tvColorMulti;

  @NonNull
  public final TextView tvGoodBzj;

  @NonNull
  public final TextView tvGoodDan;

  @NonNull
  public final TextView tvGoodDw;

  @NonNull
  public final TextView tvGoodPrice;

  @NonNull
  public final TextView tvGoodZk;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvKc;

  @NonNull
  public final TextView tvKcNoMc;

  @NonNull
  public final TextView tvPcxzValue;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSyRead;

  @NonNull
  public final TextView tvZjfInfo;

  /**
   * Private, so bind is the only way to build one; every argument has already been checked for
   * null.
   */
  private BottomSelectGoodsPcpdEditBinding(@NonNull LinearLayout rootView, @NonNull EditText etBz, @NonNull ImageFilterView imgGoods, @NonNull ImageView ivClose, @NonNull ImageView ivEditPc, @NonNull ImageView ivGoodsAdd, @NonNull LinearLayout llCkmc, @NonNull LinearLayout llPriceBiao, @NonNull LinearLayout llSelectPcxz, @NonNull RecyclerView rcvNum, @NonNull RecyclerView rcvTab, @NonNull TextView tvAllCount, @NonNull TextView tvAllJe, @NonNull TextView tvAllKuan, @NonNull TextView tvCkmc, @NonNull TextView tvColorMulti, @NonNull TextView tvGoodBzj, @NonNull TextView tvGoodDan, @NonNull TextView tvGoodDw, @NonNull TextView tvGoodPrice, @NonNull TextView tvGoodZk, @NonNull TextView tvGoodsName, @NonNull TextView tvKc, @NonNull TextView tvKcNoMc, @NonNull TextView tvPcxzValue, @NonNull TextView tvSave, @NonNull TextView tvSyRead, @NonNull TextView tvZjfInfo) {
    this.rootView = rootView;
    this.etBz = etBz;
    this.imgGoods = imgGoods;
    this.ivClose = ivClose;
    this.ivEditPc = ivEditPc;
    this.ivGoodsAdd = ivGoodsAdd;
    this.llCkmc = llCkmc;
    this.llPriceBiao = llPriceBiao;
    this.llSelectPcxz = llSelectPcxz;
    this.rcvNum = rcvNum;
    this.rcvTab = rcvTab;
    this.tvAllCount = tvAllCount;
    this.tvAllJe = tvAllJe;
    this.tvAllKuan = tvAllKuan;
    this.tvCkmc = tvCkmc;
    this.tvColorMulti = tvColorMulti;
    this.tvGoodBzj = tvGoodBzj;
    this.tvGoodDan = tvGoodDan;
    this.tvGoodDw = tvGoodDw;
    this.tvGoodPrice = tvGoodPrice;
    this.tvGoodZk = tvGoodZk;
    this.tvGoodsName = tvGoodsName;
    this.tvKc = tvKc;
    this.tvKcNoMc = tvKcNoMc;
    this.tvPcxzValue = tvPcxzValue;
    this.tvSave = tvSave;
    this.tvSyRead = tvSyRead;
    this.tvZjfInfo = tvZjfInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSelectGoodsPcpdEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSelectGoodsPcpdEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the layout root comes back rather than parent; parent supplies
    // only the layout params.
    View root = inflater.inflate(R.layout.bottom_select_goods_pcpd_edit, parent, false);
    // A true attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSelectGoodsPcpdEditBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left by break on the first null lookup, and id then names the view
    // that was missing.
    missingId: {
      id = R.id.et_bz;
      // The lookups run in the order written, so if both et_bz and tv_save are absent the message
      // names et_bz, the earlier one.
      EditText etBz = ViewBindings.findChildViewById(rootView, id);
      if (etBz == null) {
        break missingId;
      }

      id = R.id.img_goods;
      // A view with this id of another class throws ClassCastException at this assignment, not the
      // missing-view error.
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

      id = R.id.ll_ckmc;
      LinearLayout llCkmc = ViewBindings.findChildViewById(rootView, id);
      if (llCkmc == null) {
        break missingId;
      }

      id = R.id.ll_price_biao;
      LinearLayout llPriceBiao = ViewBindings.findChildViewById(rootView, id);
      if (llPriceBiao == null) {
        break missingId;
      }

      id = R.id.ll_select_pcxz;
      LinearLayout llSelectPcxz = ViewBindings.findChildViewById(rootView, id);
      if (llSelectPcxz == null) {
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

      id = R.id.tv_ckmc;
      TextView tvCkmc = ViewBindings.findChildViewById(rootView, id);
      if (tvCkmc == null) {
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

      id = R.id.tv_good_dan;
      TextView tvGoodDan = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodDan == null) {
        break missingId;
      }

      id = R.id.tv_good_dw;
      TextView tvGoodDw = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodDw == null) {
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

      id = R.id.tv_pcxz_value;
      TextView tvPcxzValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPcxzValue == null) {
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

      id = R.id.tv_zjf_info;
      TextView tvZjfInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvZjfInfo == null) {
        break missingId;
      }

      // Reached only after all twenty-seven lookups succeed; a root that is not a LinearLayout
      // still throws ClassCastException at this cast.
      return new BottomSelectGoodsPcpdEditBinding((LinearLayout) rootView, etBz, imgGoods, ivClose, ivEditPc, ivGoodsAdd, llCkmc, llPriceBiao, llSelectPcxz, rcvNum, rcvTab, tvAllCount, tvAllJe, tvAllKuan, tvCkmc, tvColorMulti, tvGoodBzj, tvGoodDan, tvGoodDw, tvGoodPrice, tvGoodZk, tvGoodsName, tvKc, tvKcNoMc, tvPcxzValue, tvSave, tvSyRead, tvZjfInfo);
    }
    // Runs only when a lookup failed, because the success path has already returned; the name has
    // the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the full resource name, such as
    // com.galronex.f8laike:id/et_bz.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
