/*
 * Wraps the activity_inventory_detail_sy layout so callers reach its views through typed fields
 * instead of repeated findViewById calls. Either inflate overload builds the view tree and hands
 * its root to bind. bind looks up every required child by resource id and throws at the first one
 * that is absent; if all are found, it passes them to the private constructor. The root itself
 * must be a DrawerLayout, and it fills both rootView and drawerLayout. After bind returns, the
 * object holds no other state, and every field points into that one view tree, so it stays usable
 * as long as that tree is in use.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.cyvotor.library.widegts.CustomViewPager;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Instances come only from bind, because the constructor is private, so every public field is
 * non-null in any binding a caller holds.
 */
public final class ActivityInventoryDetailSyBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; it is the same object as drawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * This view is not looked up by id: bind casts the root view itself, so this field and rootView
   * refer to one DrawerLayout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final EditText edtSearchInventory;

  @NonNull
  public final ImageView imgGoods;

  @NonNull
  public final ImageView imgQueryconditions;

  @NonNull
  public final ImageView imgScan;

  @NonNull
  public final ImageView ivSearchBtn;

  @NonNull
  public final ImageView ivSearchCancel;

  @NonNull
  public final ImageView ivSortBase;

  @NonNull
  public final ImageView ivSortDm;

  @NonNull
  public final ImageView ivSortSl;

  @NonNull
  public final LinearLayout llDpj;

  @NonNull
  public final LinearLayout llInventoryMain;

  @NonNull
  public final LinearLayout llPp;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llSearchInventory;

  /**
   * MagicIndicator, SmartRefreshLayout and CustomViewPager come from libraries outside the
   * platform. The layout must declare these classes, or subclasses of them, under the matching
   * ids, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RadioButton radioOne;

  @NonNull
  public final RadioButton radioTwo;

  @NonNull
  public final RadioGroup radiogroup;

  @NonNull
  public final RadioButton rbBranchStore;

  @NonNull
  public final RadioButton rbHeadquarters;

  @NonNull
  public final RadioButton rbMainStore;

  @NonNull
  public final RecyclerView rcvResult;

  @NonNull
  public final RadioGroup rgInventory;

  @NonNull
  public final SmartRefreshLayout srCondition;

  @NonNull
  public final TextView tvBdTotal;

  @NonNull
  public final TextView tvBzjName;

  @NonNull
  public final TextView tvDalei;

  @NonNull
  public final TextView tvDpjName;

  @NonNull
  public final TextView tvDrawCancel;

  @NonNull
  public final TextView tvDrawEnsure;

  @NonNull
  public final TextView tvJe;

  @NonNull
  public final TextView tvKs;

  @NonNull
  public final TextView tvLdTotal;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvLlxse;

  @NonNull
  public final TextView tvName;

  /**
   * Declared and looked up as an ImageView even though its id is tv_search; changing the widget
   * type in the layout means changing this field, the constructor parameter and the local in bind
   * together.
   */
  @NonNull
  public final ImageView tvSearch;

  @NonNull
  public final TextView tvShangshiriqi;

  @NonNull
  public final TextView tvShangshitianshu;

  @NonNull
  public final TextView tvSl;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWholeFahuochengben;

  @NonNull
  public final TextView tvZbTotal;

  @NonNull
  public final CustomViewPager viewpager;

  /**
   * Only stores views that bind has already found and checked; it does no checks of its own, so
   * the argument order in bind is all that ties each view to its field.
   */
  private ActivityInventoryDetailSyBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull EditText edtSearch,
      @NonNull EditText edtSearchInventory, @NonNull ImageView imgGoods,
      @NonNull ImageView imgQueryconditions, @NonNull ImageView imgScan,
      @NonNull ImageView ivSearchBtn, @NonNull ImageView ivSearchCancel,
      @NonNull ImageView ivSortBase, @NonNull ImageView ivSortDm, @NonNull ImageView ivSortSl,
      @NonNull LinearLayout llDpj, @NonNull LinearLayout llInventoryMain,
      @NonNull LinearLayout llPp, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout llSearchInventory, @NonNull MagicIndicator magicIndicator,
      @NonNull RadioButton radioOne, @NonNull RadioButton radioTwo, @NonNull RadioGroup radiogroup,
      @NonNull RadioButton rbBranchStore, @NonNull RadioButton rbHeadquarters,
      @NonNull RadioButton rbMainStore, @NonNull RecyclerView rcvResult,
      @NonNull RadioGroup rgInventory, @NonNull SmartRefreshLayout srCondition,
      @NonNull TextView tvBdTotal, @NonNull TextView tvBzjName, @NonNull TextView tvDalei,
      @NonNull TextView tvDpjName, @NonNull TextView tvDrawCancel, @NonNull TextView tvDrawEnsure,
      @NonNull TextView tvJe, @NonNull TextView tvKs, @NonNull TextView tvLdTotal,
      @NonNull TextView tvLine, @NonNull TextView tvLlxse, @NonNull TextView tvName,
      @NonNull ImageView tvSearch, @NonNull TextView tvShangshiriqi,
      @NonNull TextView tvShangshitianshu, @NonNull TextView tvSl, @NonNull TextView tvTitle,
      @NonNull TextView tvWholeFahuochengben, @NonNull TextView tvZbTotal,
      @NonNull CustomViewPager viewpager) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.edtSearch = edtSearch;
    this.edtSearchInventory = edtSearchInventory;
    this.imgGoods = imgGoods;
    this.imgQueryconditions = imgQueryconditions;
    this.imgScan = imgScan;
    this.ivSearchBtn = ivSearchBtn;
    this.ivSearchCancel = ivSearchCancel;
    this.ivSortBase = ivSortBase;
    this.ivSortDm = ivSortDm;
    this.ivSortSl = ivSortSl;
    this.llDpj = llDpj;
    this.llInventoryMain = llInventoryMain;
    this.llPp = llPp;
    this.llSearch = llSearch;
    this.llSearchInventory = llSearchInventory;
    this.magicIndicator = magicIndicator;
    this.radioOne = radioOne;
    this.radioTwo = radioTwo;
    this.radiogroup = radiogroup;
    this.rbBranchStore = rbBranchStore;
    this.rbHeadquarters = rbHeadquarters;
    this.rbMainStore = rbMainStore;
    this.rcvResult = rcvResult;
    this.rgInventory = rgInventory;
    this.srCondition = srCondition;
    this.tvBdTotal = tvBdTotal;
    this.tvBzjName = tvBzjName;
    this.tvDalei = tvDalei;
    this.tvDpjName = tvDpjName;
    this.tvDrawCancel = tvDrawCancel;
    this.tvDrawEnsure = tvDrawEnsure;
    this.tvJe = tvJe;
    this.tvKs = tvKs;
    this.tvLdTotal = tvLdTotal;
    this.tvLine = tvLine;
    this.tvLlxse = tvLlxse;
    this.tvName = tvName;
    this.tvSearch = tvSearch;
    this.tvShangshiriqi = tvShangshiriqi;
    this.tvShangshitianshu = tvShangshitianshu;
    this.tvSl = tvSl;
    this.tvTitle = tvTitle;
    this.tvWholeFahuochengben = tvWholeFahuochengben;
    this.tvZbTotal = tvZbTotal;
    this.viewpager = viewpager;
  }

  /**
   * Returns the DrawerLayout root, which an activity passes to setContentView so the bound views
   * appear on screen.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for the common activity case: with no parent and nothing attached, the root gets no
   * layout params from a container.
   */
  @NonNull
  public static ActivityInventoryDetailSyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then delegates to bind for the lookups; if
   * a view is missing, bind's exception reaches the caller unchanged.
   */
  @NonNull
  public static ActivityInventoryDetailSyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the layout root rather than the parent, while a
    // non-null parent still turns the root's layout_ attributes into LayoutParams suited to that
    // container.
    View root = inflater.inflate(R.layout.activity_inventory_detail_sy, parent, false);
    // Attaching happens by hand after inflation; when attachToParent is true the caller must
    // supply a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding from an already inflated tree, such as one produced by inflate or supplied by
   * a fragment. Lookups run in the order written, and the first absent id ends the search, so only
   * that one id is reported even if several are missing.
   */
  @NonNull
  public static ActivityInventoryDetailSyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below with a single
    // break; leaving the block any other way happens only through the return.
    missingId: {
      // The cast runs before any lookup, so a root that is not a DrawerLayout fails with a
      // ClassCastException rather than the missing-view exception.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // id is set before each lookup so that, after a break, it still holds the id of the view
      // that could not be found.
      id = R.id.edt_search;
      // findChildViewById searches the root's descendants and returns null when none has this id;
      // the generic result is cast to the local's declared type on assignment.
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.edt_search_inventory;
      EditText edtSearchInventory = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchInventory == null) {
        break missingId;
      }

      id = R.id.img_goods;
      ImageView imgGoods = ViewBindings.findChildViewById(rootView, id);
      if (imgGoods == null) {
        break missingId;
      }

      id = R.id.img_queryconditions;
      ImageView imgQueryconditions = ViewBindings.findChildViewById(rootView, id);
      if (imgQueryconditions == null) {
        break missingId;
      }

      id = R.id.img_scan;
      ImageView imgScan = ViewBindings.findChildViewById(rootView, id);
      if (imgScan == null) {
        break missingId;
      }

      id = R.id.iv_search_btn;
      ImageView ivSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchBtn == null) {
        break missingId;
      }

      id = R.id.iv_search_cancel;
      ImageView ivSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchCancel == null) {
        break missingId;
      }

      id = R.id.iv_sort_base;
      ImageView ivSortBase = ViewBindings.findChildViewById(rootView, id);
      if (ivSortBase == null) {
        break missingId;
      }

      id = R.id.iv_sort_dm;
      ImageView ivSortDm = ViewBindings.findChildViewById(rootView, id);
      if (ivSortDm == null) {
        break missingId;
      }

      id = R.id.iv_sort_sl;
      ImageView ivSortSl = ViewBindings.findChildViewById(rootView, id);
      if (ivSortSl == null) {
        break missingId;
      }

      id = R.id.ll_dpj;
      LinearLayout llDpj = ViewBindings.findChildViewById(rootView, id);
      if (llDpj == null) {
        break missingId;
      }

      id = R.id.ll_inventory_main;
      LinearLayout llInventoryMain = ViewBindings.findChildViewById(rootView, id);
      if (llInventoryMain == null) {
        break missingId;
      }

      id = R.id.ll_pp;
      LinearLayout llPp = ViewBindings.findChildViewById(rootView, id);
      if (llPp == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_search_inventory;
      LinearLayout llSearchInventory = ViewBindings.findChildViewById(rootView, id);
      if (llSearchInventory == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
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

      id = R.id.rbBranchStore;
      RadioButton rbBranchStore = ViewBindings.findChildViewById(rootView, id);
      if (rbBranchStore == null) {
        break missingId;
      }

      id = R.id.rbHeadquarters;
      RadioButton rbHeadquarters = ViewBindings.findChildViewById(rootView, id);
      if (rbHeadquarters == null) {
        break missingId;
      }

      id = R.id.rbMainStore;
      RadioButton rbMainStore = ViewBindings.findChildViewById(rootView, id);
      if (rbMainStore == null) {
        break missingId;
      }

      id = R.id.rcv_result;
      RecyclerView rcvResult = ViewBindings.findChildViewById(rootView, id);
      if (rcvResult == null) {
        break missingId;
      }

      id = R.id.rg_inventory;
      RadioGroup rgInventory = ViewBindings.findChildViewById(rootView, id);
      if (rgInventory == null) {
        break missingId;
      }

      id = R.id.sr_condition;
      SmartRefreshLayout srCondition = ViewBindings.findChildViewById(rootView, id);
      if (srCondition == null) {
        break missingId;
      }

      id = R.id.tv_bd_total;
      TextView tvBdTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvBdTotal == null) {
        break missingId;
      }

      id = R.id.tv_bzj_name;
      TextView tvBzjName = ViewBindings.findChildViewById(rootView, id);
      if (tvBzjName == null) {
        break missingId;
      }

      id = R.id.tv_dalei;
      TextView tvDalei = ViewBindings.findChildViewById(rootView, id);
      if (tvDalei == null) {
        break missingId;
      }

      id = R.id.tv_dpj_name;
      TextView tvDpjName = ViewBindings.findChildViewById(rootView, id);
      if (tvDpjName == null) {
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

      id = R.id.tv_je;
      TextView tvJe = ViewBindings.findChildViewById(rootView, id);
      if (tvJe == null) {
        break missingId;
      }

      id = R.id.tv_ks;
      TextView tvKs = ViewBindings.findChildViewById(rootView, id);
      if (tvKs == null) {
        break missingId;
      }

      id = R.id.tv_ld_total;
      TextView tvLdTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvLdTotal == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_llxse;
      TextView tvLlxse = ViewBindings.findChildViewById(rootView, id);
      if (tvLlxse == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_search;
      ImageView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_shangshiriqi;
      TextView tvShangshiriqi = ViewBindings.findChildViewById(rootView, id);
      if (tvShangshiriqi == null) {
        break missingId;
      }

      id = R.id.tv_shangshitianshu;
      TextView tvShangshitianshu = ViewBindings.findChildViewById(rootView, id);
      if (tvShangshitianshu == null) {
        break missingId;
      }

      id = R.id.tv_sl;
      TextView tvSl = ViewBindings.findChildViewById(rootView, id);
      if (tvSl == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_whole_fahuochengben;
      TextView tvWholeFahuochengben = ViewBindings.findChildViewById(rootView, id);
      if (tvWholeFahuochengben == null) {
        break missingId;
      }

      id = R.id.tv_zb_total;
      TextView tvZbTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvZbTotal == null) {
        break missingId;
      }

      id = R.id.viewpager;
      CustomViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all 45 lookups succeeded. Arguments must follow the constructor's
      // parameter order: many share a type, such as the TextViews, so swapping two would still
      // compile and silently bind the wrong views.
      return new ActivityInventoryDetailSyBinding((DrawerLayout) rootView, drawerLayout, edtSearch,
          edtSearchInventory, imgGoods, imgQueryconditions, imgScan, ivSearchBtn, ivSearchCancel,
          ivSortBase, ivSortDm, ivSortSl, llDpj, llInventoryMain, llPp, llSearch, llSearchInventory,
          magicIndicator, radioOne, radioTwo, radiogroup, rbBranchStore, rbHeadquarters,
          rbMainStore, rcvResult, rgInventory, srCondition, tvBdTotal, tvBzjName, tvDalei,
          tvDpjName, tvDrawCancel, tvDrawEnsure, tvJe, tvKs, tvLdTotal, tvLine, tvLlxse, tvName,
          tvSearch, tvShangshiriqi, tvShangshitianshu, tvSl, tvTitle, tvWholeFahuochengben,
          tvZbTotal, viewpager);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than giving a raw integer; for example, a layout lacking tv_title yields a
    // message ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout variant that omits any required id therefore fails here, at bind time, instead of
    // later when code touches the missing field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
