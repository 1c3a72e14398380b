/*
 * Wraps the views of the bottom_select_goods_pcpd_edit2 layout in typed final fields, so callers
 * use each widget directly instead of calling findViewById. Both inflate overloads inflate the
 * layout, optionally add it to a parent and then delegate to bind. bind looks up eighteen child
 * views in a fixed order and takes the root itself as llGoodsMain. It constructs the binding only
 * when every lookup succeeds, and otherwise throws with the resource name of the first id not
 * found. getRoot returns that root as a LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

/**
 * The constructor is private, so bind is the only way to get an instance. All fields are final and
 * stay tied to one view tree.
 */
public final class BottomSelectGoodsPcpdEdit2Binding implements ViewBinding {
  /**
   * The bound tree's root, returned by getRoot. It is the same object stored in llGoodsMain.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etBz;

  @NonNull
  public final EditText etCount;

  @NonNull
  public final ImageFilterView imgGoods;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGoodsAdd;

  /**
   * Set from the root view itself rather than from a lookup, so it is the object getRoot returns.
   */
  @NonNull
  public final LinearLayout llGoodsMain;

  @NonNull
  public final LinearLayout llInputNum;

  @NonNull
  public final LinearLayout llSelectPcxz;

  @NonNull
  public final TextView tvGoodBzj;

  @NonNull
  public final TextView tvGoodDw;

  @NonNull
  public final TextView tvGoodPrice;

  @NonNull
  public final TextView tvGoodZk;

  @NonNull
  public final TextView tvGoodsCode;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvJia;

  @NonNull
  public final TextView tvJian;

  @NonNull
  public final TextView tvPcxzValue;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvZjfInfo;

  /**
   * Called only from bind after all eighteen lookups have found a view, so every argument is
   * non-null.
   */
  private BottomSelectGoodsPcpdEdit2Binding(@NonNull LinearLayout rootView, @NonNull EditText etBz,
      @NonNull EditText etCount, @NonNull ImageFilterView imgGoods, @NonNull ImageView ivClose,
      @NonNull ImageView ivGoodsAdd, @NonNull LinearLayout llGoodsMain,
      @NonNull LinearLayout llInputNum, @NonNull LinearLayout llSelectPcxz,
      @NonNull TextView tvGoodBzj, @NonNull TextView tvGoodDw, @NonNull TextView tvGoodPrice,
      @NonNull TextView tvGoodZk, @NonNull TextView tvGoodsCode, @NonNull TextView tvGoodsName,
      @NonNull TextView tvJia, @NonNull TextView tvJian, @NonNull TextView tvPcxzValue,
      @NonNull TextView tvSave, @NonNull TextView tvZjfInfo) {
    this.rootView = rootView;
    this.etBz = etBz;
    this.etCount = etCount;
    this.imgGoods = imgGoods;
    this.ivClose = ivClose;
    this.ivGoodsAdd = ivGoodsAdd;
    this.llGoodsMain = llGoodsMain;
    this.llInputNum = llInputNum;
    this.llSelectPcxz = llSelectPcxz;
    this.tvGoodBzj = tvGoodBzj;
    this.tvGoodDw = tvGoodDw;
    this.tvGoodPrice = tvGoodPrice;
    this.tvGoodZk = tvGoodZk;
    this.tvGoodsCode = tvGoodsCode;
    this.tvGoodsName = tvGoodsName;
    this.tvJia = tvJia;
    this.tvJian = tvJian;
    this.tvPcxzValue = tvPcxzValue;
    this.tvSave = tvSave;
    this.tvZjfInfo = tvZjfInfo;
  }

  /**
   * Narrowed from View to LinearLayout, so callers need no cast for layout-specific methods.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSelectGoodsPcpdEdit2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have nothing to resolve against; the
    // three-argument overload lets a parent supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSelectGoodsPcpdEdit2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so root is the layout's top view rather than parent;
    // adding it to parent happens in the next step.
    View root = inflater.inflate(R.layout.bottom_select_goods_pcpd_edit2, parent, false);
    // Calls addView on parent directly, so parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the view is attached, so a missing id throws while root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static BottomSelectGoodsPcpdEdit2Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    // A failed lookup jumps out of this labeled block, and id keeps the value that was just
    // searched. If et_count is missing, for example, id is R.id.et_count when control reaches the
    // throw below.
    missingId: {
      id = R.id.et_bz;
      // Searches the views beneath rootView; null means the inflated layout has no view with this
      // id.
      EditText etBz = ViewBindings.findChildViewById(rootView, id);
      if (etBz == null) {
        break missingId;
      }

      id = R.id.et_count;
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

      id = R.id.iv_goods_add;
      ImageView ivGoodsAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsAdd == null) {
        break missingId;
      }

      // This cannot break the block. If rootView is not a LinearLayout, the cast throws
      // ClassCastException before any later lookup.
      LinearLayout llGoodsMain = (LinearLayout) rootView;

      id = R.id.ll_input_num;
      LinearLayout llInputNum = ViewBindings.findChildViewById(rootView, id);
      if (llInputNum == null) {
        break missingId;
      }

      id = R.id.ll_select_pcxz;
      LinearLayout llSelectPcxz = ViewBindings.findChildViewById(rootView, id);
      if (llSelectPcxz == null) {
        break missingId;
      }

      id = R.id.tv_good_bzj;
      TextView tvGoodBzj = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodBzj == null) {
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

      id = R.id.tv_zjf_info;
      TextView tvZjfInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvZjfInfo == null) {
        break missingId;
      }

      // Only reached when no lookup broke out of the block.
      return new BottomSelectGoodsPcpdEdit2Binding((LinearLayout) rootView, etBz, etCount,
          imgGoods, ivClose, ivGoodsAdd, llGoodsMain, llInputNum, llSelectPcxz, tvGoodBzj, tvGoodDw,
          tvGoodPrice, tvGoodZk, tvGoodsCode, tvGoodsName, tvJia, tvJian, tvPcxzValue, tvSave,
          tvZjfInfo);
    }
    // Reachable only through a break, so id holds the failing lookup's id. getResourceName
    // converts that integer to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as an unchecked NullPointerException rather than a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
