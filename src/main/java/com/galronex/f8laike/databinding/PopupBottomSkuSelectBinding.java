/*
 * Binds the popup_bottom_sku_select layout to typed fields: a LinearLayout root holding EditText
 * etCount, an ImageFilterView, three ImageViews, two RecyclerViews and four TextViews. Both
 * inflate overloads build that layout and hand the result to bind. bind resolves every child by id
 * in a fixed order, then either builds the binding or throws, so a caller holding an instance can
 * use every field without null checks. The fields are final and are set once in the private
 * constructor.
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
 * 商品sku选择弹窗
 */
public final class PopupBottomSkuSelectBinding implements ViewBinding {
  /**
   * Top-level view of the layout, kept private and exposed only through getRoot; it is the same
   * object bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCount;

  @NonNull
  public final ImageFilterView imgGoods;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivJia;

  @NonNull
  public final ImageView ivJian;

  @NonNull
  public final RecyclerView rcvColor;

  @NonNull
  public final RecyclerView rcvSize;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvGoodPrice;

  @NonNull
  public final TextView tvGoodsCode;

  @NonNull
  public final TextView tvGoodsName;

  /**
   * Private, so bind is the only way to create an instance, and bind passes in only views it has
   * already checked for null.
   */
  private PopupBottomSkuSelectBinding(@NonNull LinearLayout rootView, @NonNull EditText etCount,
      @NonNull ImageFilterView imgGoods, @NonNull ImageView ivClose, @NonNull ImageView ivJia,
      @NonNull ImageView ivJian, @NonNull RecyclerView rcvColor, @NonNull RecyclerView rcvSize,
      @NonNull TextView tvConfirm, @NonNull TextView tvGoodPrice, @NonNull TextView tvGoodsCode,
      @NonNull TextView tvGoodsName) {
    this.rootView = rootView;
    this.etCount = etCount;
    this.imgGoods = imgGoods;
    this.ivClose = ivClose;
    this.ivJia = ivJia;
    this.ivJian = ivJian;
    this.rcvColor = rcvColor;
    this.rcvSize = rcvSize;
    this.tvConfirm = tvConfirm;
    this.tvGoodPrice = tvGoodPrice;
    this.tvGoodsCode = tvGoodsCode;
    this.tvGoodsName = tvGoodsName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a parent
   * and the caller must place getRoot() into a view hierarchy itself.
   */
  @NonNull
  public static PopupBottomSkuSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBottomSkuSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root. Attaching is always false
    // here and is done by addView below instead, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.popup_bottom_sku_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBottomSkuSelectBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the missing id. For
    // example, if et_count is found but img_goods is not, id is R.id.img_goods at the break and
    // the nine later lookups never run.
    missingId: {
      id = R.id.et_count;
      // findChildViewById searches the children of rootView. A rootView that is not a ViewGroup
      // therefore finds nothing, and bind throws for et_count.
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

      id = R.id.rcv_color;
      RecyclerView rcvColor = ViewBindings.findChildViewById(rootView, id);
      if (rcvColor == null) {
        break missingId;
      }

      id = R.id.rcv_size;
      RecyclerView rcvSize = ViewBindings.findChildViewById(rootView, id);
      if (rcvSize == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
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

      // Reached only when all eleven lookups succeeded; the cast assumes the layout root is a
      // LinearLayout and fails with ClassCastException otherwise.
      return new PopupBottomSkuSelectBinding((LinearLayout) rootView, etCount, imgGoods, ivClose,
          ivJia, ivJian, rcvColor, rcvSize, tvConfirm, tvGoodPrice, tvGoodsCode, tvGoodsName);
    }
    // Turns the numeric id into its resource name, of the form package:id/img_goods, so the
    // message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
