/*
 * Wraps the fragment_sale_goods layout, exposing a RelativeLayout, a goods RecyclerView and a
 * SmartRefreshLayout as typed fields. inflate builds the tree and hands it to bind, which finds
 * the three children in a fixed order and throws on the first missing id, so a returned binding
 * has no null fields.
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

public final class FragmentSaleGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlSaleMain;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final SmartRefreshLayout srSaleRefresh;

  private FragmentSaleGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlSaleMain, @NonNull RecyclerView rvGoods,
      @NonNull SmartRefreshLayout srSaleRefresh) {
    this.rootView = rootView;
    this.rlSaleMain = rlSaleMain;
    this.rvGoods = rvGoods;
    this.srSaleRefresh = srSaleRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaleGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes wait until some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaleGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new root; attaching happens below only when asked.
    View root = inflater.inflate(R.layout.fragment_sale_goods, parent, false);
    if (attachToParent) {
      // A true flag needs a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaleGoodsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can report it.
    int id;
    missingId: {
      id = R.id.rl_sale_main;
      // findChildViewById searches below rootView only; a match of another class throws
      // ClassCastException at this typed assignment.
      RelativeLayout rlSaleMain = ViewBindings.findChildViewById(rootView, id);
      if (rlSaleMain == null) {
        break missingId;
      }

      // If both rv_goods and sr_sale_refresh are absent, only rv_goods is reported, because its
      // break ends the search.
      id = R.id.rv_goods;
      RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.sr_sale_refresh;
      SmartRefreshLayout srSaleRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srSaleRefresh == null) {
        break missingId;
      }

      // Reached once all three children exist; the cast requires a LinearLayout root.
      return new FragmentSaleGoodsBinding((LinearLayout) rootView, rlSaleMain, rvGoods,
          srSaleRefresh);
    }
    // getResourceName yields the package:id/entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
