/*
 * Wraps the fragment_sale_sku layout, exposing a RelativeLayout, a SKU RecyclerView and a
 * SmartRefreshLayout as typed fields. inflate creates the tree and calls bind, which looks up the
 * three children in order and either returns the binding or throws on the first missing id.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentSaleSkuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlSkuMain;

  @NonNull
  public final RecyclerView rvSku;

  @NonNull
  public final SmartRefreshLayout srSkuRefresh;

  private FragmentSaleSkuBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlSkuMain, @NonNull RecyclerView rvSku,
      @NonNull SmartRefreshLayout srSkuRefresh) {
    this.rootView = rootView;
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
  public static FragmentSaleSkuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes take effect only once a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaleSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the new root rather than the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_sale_sku, parent, false);
    if (attachToParent) {
      // A true flag requires a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaleSkuBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can report it.
    int id;
    missingId: {
      id = R.id.rl_sku_main;
      // Searches only beneath rootView; a view of another class under this id throws
      // ClassCastException at the typed assignment.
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

      // Reached only when all three children exist; the root must be a LinearLayout for the cast.
      return new FragmentSaleSkuBinding((LinearLayout) rootView, rlSkuMain, rvSku, srSkuRefresh);
    }
    // id still holds the failed lookup, turned into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
