/*
 * Binds the fragment_inventory_detail layout, whose root is a RelativeLayout, to eight typed child
 * views, including an ArcMenu and a RelativeLayout that holds three ImageViews. inflate creates
 * the view tree and passes it to bind. bind verifies the ids in order and either constructs the
 * binding or reports the first missing one. Unlike the LinearLayout-rooted bindings, getRoot here
 * returns a RelativeLayout.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;
import com.galronex.f8laike.customview.meau.ArcMenu;

/**
 * Immutable holder: all references are final and assigned once, after bind has confirmed each one
 * exists.
 */
public final class FragmentInventoryDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ArcMenu arcMenuX;

  @NonNull
  public final ImageView ivSortBase;

  @NonNull
  public final ImageView ivSortDm;

  @NonNull
  public final ImageView ivSortSl;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llNodata;

  @NonNull
  public final RelativeLayout rlBaseSort;

  @NonNull
  public final TextView tvNoData;

  private FragmentInventoryDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ArcMenu arcMenuX, @NonNull ImageView ivSortBase, @NonNull ImageView ivSortDm,
      @NonNull ImageView ivSortSl, @NonNull LinearLayout llContent, @NonNull LinearLayout llNodata,
      @NonNull RelativeLayout rlBaseSort, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.arcMenuX = arcMenuX;
    this.ivSortBase = ivSortBase;
    this.ivSortDm = ivSortDm;
    this.ivSortSl = ivSortSl;
    this.llContent = llContent;
    this.llNodata = llNodata;
    this.rlBaseSort = rlBaseSort;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returned with its concrete type, so callers can use RelativeLayout methods without casting.
    return rootView;
  }

  @NonNull
  public static FragmentInventoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInventoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is the only thing that ties this class to its XML; inflating a different
    // resource here would make bind fail on the first id that layout lacks.
    View root = inflater.inflate(R.layout.fragment_inventory_detail, parent, false);
    // Attaching is manual and needs a non-null parent when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInventoryDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id still set to that view's id. For example, if arcMenuX
    // is found but iv_sort_base is not, the message names iv_sort_base.
    missingId: {
      id = R.id.arcMenuX;
      ArcMenu arcMenuX = ViewBindings.findChildViewById(rootView, id);
      if (arcMenuX == null) {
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

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_nodata;
      LinearLayout llNodata = ViewBindings.findChildViewById(rootView, id);
      if (llNodata == null) {
        break missingId;
      }

      id = R.id.rl_base_sort;
      RelativeLayout rlBaseSort = ViewBindings.findChildViewById(rootView, id);
      if (rlBaseSort == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast demands a RelativeLayout root; any other root type throws a ClassCastException
      // here.
      return new FragmentInventoryDetailBinding((RelativeLayout) rootView, arcMenuX, ivSortBase,
          ivSortDm, ivSortSl, llContent, llNodata, rlBaseSort, tvNoData);
    }
    // Turns the numeric id of the first absent view into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
