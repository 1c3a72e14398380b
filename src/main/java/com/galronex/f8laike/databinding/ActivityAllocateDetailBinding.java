/*
 * Binds the views of the allocate-detail layout, whose root is a DrawerLayout, to typed final
 * fields so callers reach them without repeated lookups. Callers either inflate the layout through
 * one of the two inflate methods, which both end in bind, or hand an already inflated root
 * straight to bind. bind looks up each child by resource id in a fixed order and builds an
 * instance only when every lookup succeeds; the first absent id makes it throw. The root object is
 * kept twice, as the private rootView returned by getRoot and as the public drawerLayout field.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds final references that never change after construction; because the constructor is private,
 * bind is the only path that creates an instance.
 */
public final class ActivityAllocateDetailBinding implements ViewBinding {
  /**
   * Always the same object as drawerLayout, since bind passes the cast root for both arguments.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageFilterView imgGoods;

  @NonNull
  public final LinearLayout llBzZk;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llPriceBiao;

  @NonNull
  public final LinearLayout llPriceDan;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RadioButton radioOne;

  @NonNull
  public final RadioButton radioTwo;

  @NonNull
  public final RadioGroup radiogroup;

  @NonNull
  public final RecyclerView rcvResult;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvKhList;

  @NonNull
  public final TextView tvAllocateAddKh;

  @NonNull
  public final TextView tvAllocateNext;

  @NonNull
  public final TextView tvDrawCancel;

  @NonNull
  public final TextView tvDrawEnsure;

  @NonNull
  public final TextView tvGoodBzj;

  @NonNull
  public final TextView tvGoodPrice;

  @NonNull
  public final TextView tvGoodZk;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvLine;

  /**
   * Declared as ImageView; if the view with this id is not an ImageView, the implicit cast on the
   * generic lookup in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvSearch;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvZjfInfo;

  /**
   * Only stores its arguments without checking them, relying on bind to have found every view
   * before calling.
   */
  private ActivityAllocateDetailBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull EditText edtSearch,
      @NonNull ImageFilterView imgGoods, @NonNull LinearLayout llBzZk,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llPriceBiao,
      @NonNull LinearLayout llPriceDan, @NonNull LinearLayout llSearch,
      @NonNull RadioButton radioOne, @NonNull RadioButton radioTwo, @NonNull RadioGroup radiogroup,
      @NonNull RecyclerView rcvResult, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvKhList, @NonNull TextView tvAllocateAddKh,
      @NonNull TextView tvAllocateNext, @NonNull TextView tvDrawCancel,
      @NonNull TextView tvDrawEnsure, @NonNull TextView tvGoodBzj, @NonNull TextView tvGoodPrice,
      @NonNull TextView tvGoodZk, @NonNull TextView tvGoodsName, @NonNull TextView tvLine,
      @NonNull ImageView tvSearch, @NonNull TextView tvTitle, @NonNull TextView tvZjfInfo) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.edtSearch = edtSearch;
    this.imgGoods = imgGoods;
    this.llBzZk = llBzZk;
    this.llContent = llContent;
    this.llPriceBiao = llPriceBiao;
    this.llPriceDan = llPriceDan;
    this.llSearch = llSearch;
    this.radioOne = radioOne;
    this.radioTwo = radioTwo;
    this.radiogroup = radiogroup;
    this.rcvResult = rcvResult;
    this.refreshLayout = refreshLayout;
    this.rvKhList = rvKhList;
    this.tvAllocateAddKh = tvAllocateAddKh;
    this.tvAllocateNext = tvAllocateNext;
    this.tvDrawCancel = tvDrawCancel;
    this.tvDrawEnsure = tvDrawEnsure;
    this.tvGoodBzj = tvGoodBzj;
    this.tvGoodPrice = tvGoodPrice;
    this.tvGoodZk = tvGoodZk;
    this.tvGoodsName = tvGoodsName;
    this.tvLine = tvLine;
    this.tvSearch = tvSearch;
    this.tvTitle = tvTitle;
    this.tvZjfInfo = tvZjfInfo;
  }

  /**
   * Returns the root DrawerLayout, the same instance exposed as drawerLayout.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes from XML are not resolved against a
   * parent and the view stays detached.
   */
  @NonNull
  public static ActivityAllocateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllocateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so attaching happens explicitly below, while a non-null parent still supplies
    // layout params for the root.
    View root = inflater.inflate(R.layout.activity_allocate_detail, parent, false);
    // With attachToParent true the caller must supply a parent; a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional attach, so a missing view throws even though the root may
    // already be in parent.
    return bind(root);
  }

  /**
   * rootView must be the inflated DrawerLayout itself, otherwise the cast below throws
   * ClassCastException; each lookup searches below the root rather than the root view.
   */
  @NonNull
  public static ActivityAllocateDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    // Each lookup assigns id before searching, so when a break leaves this block id names exactly
    // the view that was missing.
    missingId: {
      // The root is the drawer itself, so it is cast rather than looked up and cannot be missing.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // Lookup order decides which id is reported when several are absent, for example if both
      // edt_search and tv_title are missing the message names edt_search.
      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.img_goods;
      ImageFilterView imgGoods = ViewBindings.findChildViewById(rootView, id);
      if (imgGoods == null) {
        break missingId;
      }

      id = R.id.ll_bz_zk;
      LinearLayout llBzZk = ViewBindings.findChildViewById(rootView, id);
      if (llBzZk == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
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

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.radio_one;
      RadioButton radioOne = ViewBindings.findChildViewById(rootView, id);
      if (radioOne == null) {
        break missingId;
      }

      id = R.id.radio_two;
      RadioButton radioTwo = ViewBindings.findChildViewById(rootView, id);
      if (radioTwo == null) {
        break missingId;
      }

      id = R.id.radiogroup;
      RadioGroup radiogroup = ViewBindings.findChildViewById(rootView, id);
      if (radiogroup == null) {
        break missingId;
      }

      id = R.id.rcv_result;
      RecyclerView rcvResult = ViewBindings.findChildViewById(rootView, id);
      if (rcvResult == null) {
        break missingId;
      }

      // The refresh container comes from a third-party library class; its lookup fails the same
      // way as any platform view if the id is absent.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_kh_list;
      RecyclerView rvKhList = ViewBindings.findChildViewById(rootView, id);
      if (rvKhList == null) {
        break missingId;
      }

      id = R.id.tv_allocate_add_kh;
      TextView tvAllocateAddKh = ViewBindings.findChildViewById(rootView, id);
      if (tvAllocateAddKh == null) {
        break missingId;
      }

      id = R.id.tv_allocate_next;
      TextView tvAllocateNext = ViewBindings.findChildViewById(rootView, id);
      if (tvAllocateNext == null) {
        break missingId;
      }

      id = R.id.tv_draw_cancel;
      TextView tvDrawCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawCancel == null) {
        break missingId;
      }

      id = R.id.tv_draw_ensure;
      TextView tvDrawEnsure = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawEnsure == null) {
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

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      // The lookup result is cast to ImageView here, so a view of another type under this id fails
      // with ClassCastException rather than the missing-view error.
      id = R.id.tv_search;
      ImageView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_zjf_info;
      TextView tvZjfInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvZjfInfo == null) {
        break missingId;
      }

      // Reached only after all twenty-six child lookups returned non-null, so every field of the
      // new instance is set.
      return new ActivityAllocateDetailBinding((DrawerLayout) rootView, drawerLayout, edtSearch,
          imgGoods, llBzZk, llContent, llPriceBiao, llPriceDan, llSearch, radioOne, radioTwo,
          radiogroup, rcvResult, refreshLayout, rvKhList, tvAllocateAddKh, tvAllocateNext,
          tvDrawCancel, tvDrawEnsure, tvGoodBzj, tvGoodPrice, tvGoodZk, tvGoodsName, tvLine,
          tvSearch, tvTitle, tvZjfInfo);
    }
    // Only reached through a break, so id holds the first id that was not found. The name comes
    // back in package:type/entry form, for example "com.galronex.f8laike:id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
