/*
 * Binds the bottom_select_goods_sy_edit_gg2 layout, a LinearLayout root, to fourteen typed child
 * views. inflate builds the tree and passes it to bind. bind resolves the ids one by one and
 * constructs the binding only when all are present, otherwise it throws, naming the first missing
 * id. Ids such as img_goods, iv_close and tv_save are shared with other layouts, but the search is
 * limited to this root.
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

public final class BottomSelectGoodsSyEditGg2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only editable field in this binding.
   */
  @NonNull
  public final EditText etCount;

  /**
   * An ImageFilterView from the ConstraintLayout utilities rather than a plain ImageView.
   */
  @NonNull
  public final ImageFilterView imgGoods;

  @NonNull
  public final ImageView ivClose;

  /**
   * Two RecyclerViews are bound here, rcvGoodsColor and rcvGoodsSize; this class sets neither
   * adapters nor layout managers.
   */
  @NonNull
  public final RecyclerView rcvGoodsColor;

  @NonNull
  public final RecyclerView rcvGoodsSize;

  @NonNull
  public final TextView tvGoodBzj;

  @NonNull
  public final TextView tvGoodPrice;

  @NonNull
  public final TextView tvGoodZk;

  @NonNull
  public final TextView tvGoodsKcNum;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvJia;

  @NonNull
  public final TextView tvJian;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSyRead;

  /**
   * Private, so bind is the only way to build one; the arguments arrive already checked and are
   * stored in field order.
   */
  private BottomSelectGoodsSyEditGg2Binding(@NonNull LinearLayout rootView, @NonNull EditText etCount, @NonNull ImageFilterView imgGoods, @NonNull ImageView ivClose, @NonNull RecyclerView rcvGoodsColor, @NonNull RecyclerView rcvGoodsSize, @NonNull TextView tvGoodBzj, @NonNull TextView tvGoodPrice, @NonNull TextView tvGoodZk, @NonNull TextView tvGoodsKcNum, @NonNull TextView tvGoodsName, @NonNull TextView tvJia, @NonNull TextView tvJian, @NonNull TextView tvSave, @NonNull TextView tvSyRead) {
    this.rootView = rootView;
    this.etCount = etCount;
    this.imgGoods = imgGoods;
    this.ivClose = ivClose;
    this.rcvGoodsColor = rcvGoodsColor;
    this.rcvGoodsSize = rcvGoodsSize;
    this.tvGoodBzj = tvGoodBzj;
    this.tvGoodPrice = tvGoodPrice;
    this.tvGoodZk = tvGoodZk;
    this.tvGoodsKcNum = tvGoodsKcNum;
    this.tvGoodsName = tvGoodsName;
    this.tvJia = tvJia;
    this.tvJian = tvJian;
    this.tvSave = tvSave;
    this.tvSyRead = tvSyRead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSelectGoodsSyEditGg2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSelectGoodsSyEditGg2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root, which bind expects, rather
    // than parent.
    View root = inflater.inflate(R.layout.bottom_select_goods_sy_edit_gg2, parent, false);
    // A parent must be given whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSelectGoodsSyEditGg2Binding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block at the first absent view, with id still set to it for the error
    // message.
    missingId: {
      id = R.id.et_count;
      // Lookups run in the written order, so with both et_count and tv_sy_read absent the message
      // names et_count.
      EditText etCount = ViewBindings.findChildViewById(rootView, id);
      if (etCount == null) {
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

      id = R.id.rcv_goods_color;
      RecyclerView rcvGoodsColor = ViewBindings.findChildViewById(rootView, id);
      if (rcvGoodsColor == null) {
        break missingId;
      }

      id = R.id.rcv_goods_size;
      RecyclerView rcvGoodsSize = ViewBindings.findChildViewById(rootView, id);
      if (rcvGoodsSize == null) {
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

      id = R.id.tv_goods_kc_num;
      TextView tvGoodsKcNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsKcNum == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_jia;
      TextView tvJia = ViewBindings.findChildViewById(rootView, id);
      if (tvJia == null) {
        break missingId;
      }

      id = R.id.tv_jian;
      TextView tvJian = ViewBindings.findChildViewById(rootView, id);
      if (tvJian == null) {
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

      // Reached only after all fourteen lookups succeed; a root of another class than LinearLayout
      // throws ClassCastException here.
      return new BottomSelectGoodsSyEditGg2Binding((LinearLayout) rootView, etCount, imgGoods, ivClose, rcvGoodsColor, rcvGoodsSize, tvGoodBzj, tvGoodPrice, tvGoodZk, tvGoodsKcNum, tvGoodsName, tvJia, tvJian, tvSave, tvSyRead);
    }
    // Runs only on a failed lookup and turns the id into its package:type/entry name, such as
    // com.galronex.f8laike:id/et_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
