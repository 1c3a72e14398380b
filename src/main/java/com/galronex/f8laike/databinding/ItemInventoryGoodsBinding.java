/*
 * Wraps item_inventory_goods, binding fourteen child views under a LinearLayout root: two image
 * views, two LinearLayouts, a RecyclerView and nine text views. The inflate overloads build the
 * tree and delegate to bind. bind searches for each id in a fixed order and either builds the
 * binding or throws naming the first absent view. This class sets no adapter or layout manager on
 * the RecyclerView; whoever holds the binding configures it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ItemInventoryGoodsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. The public fields below are final, so callers can
   * change a view's state but not which view a field refers to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgGoods;

  @NonNull
  public final ImageView imgJiangzhang;

  @NonNull
  public final LinearLayout llDaogouDetail;

  @NonNull
  public final LinearLayout llRightDetailBtn;

  /**
   * Only located here. An adapter and layout manager must be attached by the code using the
   * binding before it shows any items.
   */
  @NonNull
  public final RecyclerView rcvDisplay;

  @NonNull
  public final TextView tvCaigouXiangqing;

  @NonNull
  public final TextView tvKucun;

  @NonNull
  public final TextView tvKucunXiangqing;

  @NonNull
  public final TextView tvLine;

  /**
   * R.id.tv_name is one app-wide constant, also used by item_home_setting and item_inventory_pfdz.
   * The lookup searches only beneath this row's root, so it cannot pick up a view from another
   * item.
   */
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPeihuoXiangqiang;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvSinglemvowXiangqing;

  @NonNull
  public final TextView tvSlName;

  /**
   * Called only from bind once all fourteen lookups succeeded, which is why every parameter is
   * marked non-null.
   */
  private ItemInventoryGoodsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgGoods,
      @NonNull ImageView imgJiangzhang, @NonNull LinearLayout llDaogouDetail,
      @NonNull LinearLayout llRightDetailBtn, @NonNull RecyclerView rcvDisplay,
      @NonNull TextView tvCaigouXiangqing, @NonNull TextView tvKucun,
      @NonNull TextView tvKucunXiangqing, @NonNull TextView tvLine, @NonNull TextView tvName,
      @NonNull TextView tvPeihuoXiangqiang, @NonNull TextView tvRight,
      @NonNull TextView tvSinglemvowXiangqing, @NonNull TextView tvSlName) {
    this.rootView = rootView;
    this.imgGoods = imgGoods;
    this.imgJiangzhang = imgJiangzhang;
    this.llDaogouDetail = llDaogouDetail;
    this.llRightDetailBtn = llRightDetailBtn;
    this.rcvDisplay = rcvDisplay;
    this.tvCaigouXiangqing = tvCaigouXiangqing;
    this.tvKucun = tvKucun;
    this.tvKucunXiangqing = tvKucunXiangqing;
    this.tvLine = tvLine;
    this.tvName = tvName;
    this.tvPeihuoXiangqiang = tvPeihuoXiangqiang;
    this.tvRight = tvRight;
    this.tvSinglemvowXiangqing = tvSinglemvowXiangqing;
    this.tvSlName = tvSlName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInventoryGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInventoryGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives this row and not the parent; attaching, when
    // requested, is done just below.
    View root = inflater.inflate(R.layout.item_inventory_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInventoryGoodsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Fourteen lookups run in declaration order, each assigning id first. A null result jumps past
    // the return to the throw, reporting only the earliest missing id.
    missingId: {
      id = R.id.img_goods;
      ImageView imgGoods = ViewBindings.findChildViewById(rootView, id);
      if (imgGoods == null) {
        break missingId;
      }

      id = R.id.img_jiangzhang;
      ImageView imgJiangzhang = ViewBindings.findChildViewById(rootView, id);
      if (imgJiangzhang == null) {
        break missingId;
      }

      id = R.id.ll_daogou_detail;
      LinearLayout llDaogouDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDaogouDetail == null) {
        break missingId;
      }

      id = R.id.ll_right_detail_btn;
      LinearLayout llRightDetailBtn = ViewBindings.findChildViewById(rootView, id);
      if (llRightDetailBtn == null) {
        break missingId;
      }

      id = R.id.rcv_display;
      // findChildViewById is generic and infers RecyclerView from the assignment. If a view with
      // this id exists but is another class, a ClassCastException is raised here instead of a null
      // result.
      RecyclerView rcvDisplay = ViewBindings.findChildViewById(rootView, id);
      if (rcvDisplay == null) {
        break missingId;
      }

      id = R.id.tv_caigou_xiangqing;
      TextView tvCaigouXiangqing = ViewBindings.findChildViewById(rootView, id);
      if (tvCaigouXiangqing == null) {
        break missingId;
      }

      id = R.id.tv_kucun;
      TextView tvKucun = ViewBindings.findChildViewById(rootView, id);
      if (tvKucun == null) {
        break missingId;
      }

      id = R.id.tv_kucun_xiangqing;
      TextView tvKucunXiangqing = ViewBindings.findChildViewById(rootView, id);
      if (tvKucunXiangqing == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_peihuo_xiangqiang;
      TextView tvPeihuoXiangqiang = ViewBindings.findChildViewById(rootView, id);
      if (tvPeihuoXiangqiang == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_singlemvow_xiangqing;
      TextView tvSinglemvowXiangqing = ViewBindings.findChildViewById(rootView, id);
      if (tvSinglemvowXiangqing == null) {
        break missingId;
      }

      id = R.id.tv_sl_name;
      TextView tvSlName = ViewBindings.findChildViewById(rootView, id);
      if (tvSlName == null) {
        break missingId;
      }

      // The root cast is evaluated only now, after every child was found, so a non-LinearLayout
      // root is detected last.
      return new ItemInventoryGoodsBinding((LinearLayout) rootView, imgGoods, imgJiangzhang,
          llDaogouDetail, llRightDetailBtn, rcvDisplay, tvCaigouXiangqing, tvKucun,
          tvKucunXiangqing, tvLine, tvName, tvPeihuoXiangqiang, tvRight, tvSinglemvowXiangqing,
          tvSlName);
    }
    // getResourceName yields a form like com.galronex.f8laike:id/tv_sl_name, which is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
