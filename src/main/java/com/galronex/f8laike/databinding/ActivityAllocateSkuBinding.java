/*
 * Binds the views of the activity_allocate_sku layout, whose root is a DrawerLayout, to typed
 * final fields so callers can reach each child without their own findViewById calls. Either
 * inflate overload builds the hierarchy and hands it to bind, and bind can also be called on a
 * view inflated elsewhere. bind looks up every required id under the root in a fixed order. The
 * private constructor is reached only when all of them are present, so a constructed binding has
 * no null view fields. A missing id ends the lookups at once and surfaces as a
 * NullPointerException naming that id.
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

public final class ActivityAllocateSkuBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind stores the same DrawerLayout object here and in
   * drawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Same object as rootView, because bind casts the root once and passes it for both constructor
   * arguments, so the drawer is the layout's root itself, not a child found by id.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final EditText etMainCount;

  @NonNull
  public final ImageFilterView imgGoods;

  @NonNull
  public final ImageView ivEditPc;

  @NonNull
  public final ImageView ivJia;

  @NonNull
  public final ImageView ivJian;

  @NonNull
  public final LinearLayout llBzZk;

  @NonNull
  public final LinearLayout llCkmc;

  @NonNull
  public final LinearLayout llGoodsMain;

  @NonNull
  public final LinearLayout llKehu;

  @NonNull
  public final LinearLayout llMainEdit;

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
  public final RecyclerView rcvNum;

  @NonNull
  public final RecyclerView rcvResult;

  @NonNull
  public final RecyclerView rcvTab;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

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
  public final TextView tvKc;

  @NonNull
  public final TextView tvKcNoMc;

  @NonNull
  public final TextView tvKehu;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvOneSave;

  @NonNull
  public final TextView tvSave;

  /**
   * Typed ImageView despite its tv prefix, so the layout element with id tv_search must be an
   * ImageView or a subclass; any other widget makes bind fail with a ClassCastException at the
   * lookup's assignment.
   */
  @NonNull
  public final ImageView tvSearch;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvZjfInfo;

  private ActivityAllocateSkuBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull EditText edtSearch,
      @NonNull EditText etMainCount, @NonNull ImageFilterView imgGoods, @NonNull ImageView ivEditPc,
      @NonNull ImageView ivJia, @NonNull ImageView ivJian, @NonNull LinearLayout llBzZk,
      @NonNull LinearLayout llCkmc, @NonNull LinearLayout llGoodsMain, @NonNull LinearLayout llKehu,
      @NonNull LinearLayout llMainEdit, @NonNull LinearLayout llPriceBiao,
      @NonNull LinearLayout llPriceDan, @NonNull LinearLayout llSearch,
      @NonNull RadioButton radioOne, @NonNull RadioButton radioTwo, @NonNull RadioGroup radiogroup,
      @NonNull RecyclerView rcvNum, @NonNull RecyclerView rcvResult, @NonNull RecyclerView rcvTab,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvAllCount,
      @NonNull TextView tvAllJe, @NonNull TextView tvAllKuan, @NonNull TextView tvCkmc,
      @NonNull TextView tvCm, @NonNull TextView tvDrawCancel, @NonNull TextView tvDrawEnsure,
      @NonNull TextView tvGoodBzj, @NonNull TextView tvGoodPrice, @NonNull TextView tvGoodZk,
      @NonNull TextView tvGoodsName, @NonNull TextView tvKc, @NonNull TextView tvKcNoMc,
      @NonNull TextView tvKehu, @NonNull TextView tvLine, @NonNull TextView tvOneSave,
      @NonNull TextView tvSave, @NonNull ImageView tvSearch, @NonNull TextView tvTitle,
      @NonNull TextView tvZjfInfo) {
    // Assigned in parameter order; bind's constructor call must list its arguments in exactly this
    // order, since many neighbouring parameters share a type and a swap would still compile.
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.edtSearch = edtSearch;
    this.etMainCount = etMainCount;
    this.imgGoods = imgGoods;
    this.ivEditPc = ivEditPc;
    this.ivJia = ivJia;
    this.ivJian = ivJian;
    this.llBzZk = llBzZk;
    this.llCkmc = llCkmc;
    this.llGoodsMain = llGoodsMain;
    this.llKehu = llKehu;
    this.llMainEdit = llMainEdit;
    this.llPriceBiao = llPriceBiao;
    this.llPriceDan = llPriceDan;
    this.llSearch = llSearch;
    this.radioOne = radioOne;
    this.radioTwo = radioTwo;
    this.radiogroup = radiogroup;
    this.rcvNum = rcvNum;
    this.rcvResult = rcvResult;
    this.rcvTab = rcvTab;
    this.refreshLayout = refreshLayout;
    this.tvAllCount = tvAllCount;
    this.tvAllJe = tvAllJe;
    this.tvAllKuan = tvAllKuan;
    this.tvCkmc = tvCkmc;
    this.tvCm = tvCm;
    this.tvDrawCancel = tvDrawCancel;
    this.tvDrawEnsure = tvDrawEnsure;
    this.tvGoodBzj = tvGoodBzj;
    this.tvGoodPrice = tvGoodPrice;
    this.tvGoodZk = tvGoodZk;
    this.tvGoodsName = tvGoodsName;
    this.tvKc = tvKc;
    this.tvKcNoMc = tvKcNoMc;
    this.tvKehu = tvKehu;
    this.tvLine = tvLine;
    this.tvOneSave = tvOneSave;
    this.tvSave = tvSave;
    this.tvSearch = tvSearch;
    this.tvTitle = tvTitle;
    this.tvZjfInfo = tvZjfInfo;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    // Returns the DrawerLayout type rather than a plain View, so callers can use drawer methods on
    // the root without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityAllocateSkuBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach creates the hierarchy detached, so no container supplies layout
    // parameters for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllocateSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the new root itself rather than
    // the parent, which is the view bind needs; a non-null parent still supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_allocate_sku, parent, false);
    // Attaching is done by hand instead, so parent must be non-null whenever attachToParent is
    // true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a lookup fails the view has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAllocateSkuBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type fails with ClassCastException
    // rather than with the missing-view message.
    DrawerLayout drawerLayout = (DrawerLayout) rootView;

    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Labelled block: a failed lookup breaks out, skipping the remaining lookups and the return,
    // and falls through to the throw with id still holding the id that was not found. For example,
    // if edt_search is absent, id stays R.id.edt_search and none of the 40 later lookups run.
    missingId: {
      id = R.id.edt_search;
      // findChildViewById searches below rootView, and its generic result takes the declared type
      // of the local, so a view of the wrong class fails at this assignment.
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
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

      id = R.id.iv_edit_pc;
      ImageView ivEditPc = ViewBindings.findChildViewById(rootView, id);
      if (ivEditPc == null) {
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

      id = R.id.ll_kehu;
      LinearLayout llKehu = ViewBindings.findChildViewById(rootView, id);
      if (llKehu == null) {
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

      id = R.id.rcv_num;
      RecyclerView rcvNum = ViewBindings.findChildViewById(rootView, id);
      if (rcvNum == null) {
        break missingId;
      }

      id = R.id.rcv_result;
      RecyclerView rcvResult = ViewBindings.findChildViewById(rootView, id);
      if (rcvResult == null) {
        break missingId;
      }

      id = R.id.rcv_tab;
      RecyclerView rcvTab = ViewBindings.findChildViewById(rootView, id);
      if (rcvTab == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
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

      id = R.id.tv_cm;
      TextView tvCm = ViewBindings.findChildViewById(rootView, id);
      if (tvCm == null) {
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

      id = R.id.tv_kehu;
      TextView tvKehu = ViewBindings.findChildViewById(rootView, id);
      if (tvKehu == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_one_save;
      TextView tvOneSave = ViewBindings.findChildViewById(rootView, id);
      if (tvOneSave == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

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

      // Last of the 41 lookups; getting past this check means every required id was found.
      id = R.id.tv_zjf_info;
      TextView tvZjfInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvZjfInfo == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again here while drawerLayout,
      // the earlier cast of the same object, fills the second argument.
      return new ActivityAllocateSkuBinding((DrawerLayout) rootView, drawerLayout, edtSearch,
          etMainCount, imgGoods, ivEditPc, ivJia, ivJian, llBzZk, llCkmc, llGoodsMain, llKehu,
          llMainEdit, llPriceBiao, llPriceDan, llSearch, radioOne, radioTwo, radiogroup, rcvNum,
          rcvResult, rcvTab, refreshLayout, tvAllCount, tvAllJe, tvAllKuan, tvCkmc, tvCm,
          tvDrawCancel, tvDrawEnsure, tvGoodBzj, tvGoodPrice, tvGoodZk, tvGoodsName, tvKc, tvKcNoMc,
          tvKehu, tvLine, tvOneSave, tvSave, tvSearch, tvTitle, tvZjfInfo);
    }
    // Turns the numeric id into its resource name, for example "com.galronex.f8laike:id/tv_kc", so
    // the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent id is reported; later ids may be missing too, so fixing one layout
    // error can expose the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
