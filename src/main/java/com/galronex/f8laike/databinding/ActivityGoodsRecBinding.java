/*
 * Binds the layout activity_goods_rec to its LinearLayout root and 14 typed children, among them a
 * RecyclerView and a SmartRefreshLayout. The two inflate overloads differ only in whether a parent
 * is supplied and attached. Both end in bind, which resolves the children one by one beneath the
 * root and throws a NullPointerException naming the first id it cannot find. A returned binding
 * therefore always has every field filled, and it keeps nothing besides these view references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityGoodsRecBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object passed to bind, only cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView ivMemberSortIcon;

  @NonNull
  public final ImageView ivRecSort;

  @NonNull
  public final ImageView ivSearchBtn;

  @NonNull
  public final ImageView ivSearchCancel;

  @NonNull
  public final LinearLayout llMemberScreen;

  @NonNull
  public final LinearLayout llMemberSort;

  @NonNull
  public final LinearLayout llMemberSortMain;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rvMemberList;

  /**
   * SmartRefreshLayout comes from an outside library, yet bind treats it like any widget: a plain
   * id lookup followed by a null check.
   */
  @NonNull
  public final SmartRefreshLayout srRefresh;

  @NonNull
  public final TextView tvMemberSortBtn;

  @NonNull
  public final TextView tvRecSort;

  @NonNull
  public final TextView tvSearchMore;

  /**
   * Private so that instances come only from bind; the fourteen children arrive in the same order
   * bind looks them up.
   */
  private ActivityGoodsRecBinding(@NonNull LinearLayout rootView, @NonNull EditText edtSearch,
      @NonNull ImageView ivMemberSortIcon, @NonNull ImageView ivRecSort,
      @NonNull ImageView ivSearchBtn, @NonNull ImageView ivSearchCancel,
      @NonNull LinearLayout llMemberScreen, @NonNull LinearLayout llMemberSort,
      @NonNull LinearLayout llMemberSortMain, @NonNull LinearLayout llSearch,
      @NonNull RecyclerView rvMemberList, @NonNull SmartRefreshLayout srRefresh,
      @NonNull TextView tvMemberSortBtn, @NonNull TextView tvRecSort,
      @NonNull TextView tvSearchMore) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.ivMemberSortIcon = ivMemberSortIcon;
    this.ivRecSort = ivRecSort;
    this.ivSearchBtn = ivSearchBtn;
    this.ivSearchCancel = ivSearchCancel;
    this.llMemberScreen = llMemberScreen;
    this.llMemberSort = llMemberSort;
    this.llMemberSortMain = llMemberSortMain;
    this.llSearch = llSearch;
    this.rvMemberList = rvMemberList;
    this.srRefresh = srRefresh;
    this.tvMemberSortBtn = tvMemberSortBtn;
    this.tvRecSort = tvRecSort;
    this.tvSearchMore = tvSearchMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsRecBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent means no parent layout parameters on the root, and the caller
    // must add the root to a hierarchy itself, for example via setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsRecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout parameters here; attaching is left to
    // addView below.
    View root = inflater.inflate(R.layout.activity_goods_rec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws after an attach, the root stays in the parent even though no binding is
    // returned.
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is a LinearLayout holding all 14 ids below it; a
   * root of another class passes every lookup and then fails the cast with ClassCastException.
   */
  @NonNull
  public static ActivityGoodsRecBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.iv_member_sort_icon;
      ImageView ivMemberSortIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberSortIcon == null) {
        break missingId;
      }

      id = R.id.iv_rec_sort;
      ImageView ivRecSort = ViewBindings.findChildViewById(rootView, id);
      if (ivRecSort == null) {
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

      id = R.id.ll_member_screen;
      LinearLayout llMemberScreen = ViewBindings.findChildViewById(rootView, id);
      if (llMemberScreen == null) {
        break missingId;
      }

      id = R.id.ll_member_sort;
      LinearLayout llMemberSort = ViewBindings.findChildViewById(rootView, id);
      if (llMemberSort == null) {
        break missingId;
      }

      id = R.id.ll_member_sort_main;
      LinearLayout llMemberSortMain = ViewBindings.findChildViewById(rootView, id);
      if (llMemberSortMain == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rv_member_list;
      RecyclerView rvMemberList = ViewBindings.findChildViewById(rootView, id);
      if (rvMemberList == null) {
        break missingId;
      }

      // Example: with sr_refresh missing, bind has already found the first ten children, breaks
      // here, and reports the sr_refresh resource name; the last three ids are never searched.
      id = R.id.sr_refresh;
      SmartRefreshLayout srRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srRefresh == null) {
        break missingId;
      }

      id = R.id.tv_member_sort_btn;
      TextView tvMemberSortBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberSortBtn == null) {
        break missingId;
      }

      id = R.id.tv_rec_sort;
      TextView tvRecSort = ViewBindings.findChildViewById(rootView, id);
      if (tvRecSort == null) {
        break missingId;
      }

      id = R.id.tv_search_more;
      TextView tvSearchMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchMore == null) {
        break missingId;
      }

      // Runs only after all 14 checks pass, so every reference passed to the constructor is
      // non-null.
      return new ActivityGoodsRecBinding((LinearLayout) rootView, edtSearch, ivMemberSortIcon,
          ivRecSort, ivSearchBtn, ivSearchCancel, llMemberScreen, llMemberSort, llMemberSortMain,
          llSearch, rvMemberList, srRefresh, tvMemberSortBtn, tvRecSort, tvSearchMore);
    }
    // getResourceName resolves the recorded id through the root's Resources, giving a name of the
    // form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
