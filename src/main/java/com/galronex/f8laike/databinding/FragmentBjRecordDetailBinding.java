/*
 * Holds typed references to the views of the fragment_bj_record_detail layout, so callers can skip
 * repeated findViewById lookups. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up seven required child views by id and hands them, with the root, to the private
 * constructor. If the layout lacks any of those ids, bind throws instead of returning a binding
 * with null fields, so every public field is non-null once a binding exists.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentBjRecordDetailBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot, which returns it typed as the layout's
   * LinearLayout root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView ivSearchBtn;

  @NonNull
  public final ImageView ivSearchCancel;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RelativeLayout rlSkuMain;

  @NonNull
  public final RecyclerView rvSku;

  @NonNull
  public final SmartRefreshLayout srSkuRefresh;

  private FragmentBjRecordDetailBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtSearch, @NonNull ImageView ivSearchBtn,
      @NonNull ImageView ivSearchCancel, @NonNull LinearLayout llSearch,
      @NonNull RelativeLayout rlSkuMain, @NonNull RecyclerView rvSku,
      @NonNull SmartRefreshLayout srSkuRefresh) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.ivSearchBtn = ivSearchBtn;
    this.ivSearchCancel = ivSearchCancel;
    this.llSearch = llSearch;
    this.rlSkuMain = rlSkuMain;
    this.rvSku = rvSku;
    this.srSkuRefresh = srSkuRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBjRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and no parent supplies layout params; the
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBjRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view in the next step. This way root is the
    // layout's own root view; with attach true the inflater would return the parent instead. A
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_bj_record_detail, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBjRecordDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order. If both edt_search and rv_sku are absent, only edt_search
      // is reported, because the first break ends the search.
      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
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

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rl_sku_main;
      RelativeLayout rlSkuMain = ViewBindings.findChildViewById(rootView, id);
      if (rlSkuMain == null) {
        break missingId;
      }

      id = R.id.rv_sku;
      RecyclerView rvSku = ViewBindings.findChildViewById(rootView, id);
      if (rvSku == null) {
        break missingId;
      }

      id = R.id.sr_sku_refresh;
      SmartRefreshLayout srSkuRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srSkuRefresh == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, even when every child was found.
      return new FragmentBjRecordDetailBinding((LinearLayout) rootView, edtSearch, ivSearchBtn,
          ivSearchCancel, llSearch, rlSkuMain, rvSku, srSkuRefresh);
    }
    // getResourceName turns the int id into its full resource name (package:id/entry), so a
    // missing rv_sku is reported as "...:id/rv_sku" rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
