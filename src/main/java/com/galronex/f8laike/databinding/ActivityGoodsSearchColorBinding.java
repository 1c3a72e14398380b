/*
 * Gives typed access to the views of the activity_goods_search_color layout under a LinearLayout
 * root: an EditText, two ImageViews, two LinearLayouts, two RecyclerViews and two TextViews.
 * inflate builds the tree from that layout and passes it to bind. bind checks the nine children in
 * a fixed order and stops at the first one it cannot find. The binding is built only when all nine
 * are present, and its fields never change afterwards.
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

public final class ActivityGoodsSearchColorBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final EditText edtSearch;

@NonNull
public final ImageView ivSearchBtn;

@NonNull
public final ImageView ivSearchCancel;

@NonNull
public final LinearLayout llColorSelected;

@NonNull
public final LinearLayout llSearch;

@NonNull
public final RecyclerView rvColorSearch;

@NonNull
public final RecyclerView rvColorSelected;

@NonNull
public final TextView tvColorConfirm;

@NonNull
public final TextView tvColorEmpty;

/**
 * Called only from bind, after all nine lookups have returned views, which is why every parameter
 * can be non-null.
 */
private ActivityGoodsSearchColorBinding(@NonNull LinearLayout rootView,
    @NonNull EditText edtSearch, @NonNull ImageView ivSearchBtn,
    @NonNull ImageView ivSearchCancel, @NonNull LinearLayout llColorSelected,
    @NonNull LinearLayout llSearch, @NonNull RecyclerView rvColorSearch,
    @NonNull RecyclerView rvColorSelected, @NonNull TextView tvColorConfirm,
    @NonNull TextView tvColorEmpty) {
  this.rootView = rootView;
  this.edtSearch = edtSearch;
  this.ivSearchBtn = ivSearchBtn;
  this.ivSearchCancel = ivSearchCancel;
  this.llColorSelected = llColorSelected;
  this.llSearch = llSearch;
  this.rvColorSearch = rvColorSearch;
  this.rvColorSelected = rvColorSelected;
  this.tvColorConfirm = tvColorConfirm;
  this.tvColorEmpty = tvColorEmpty;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static ActivityGoodsSearchColorBinding inflate(@NonNull LayoutInflater inflater) {
  // Shorthand for inflating without a container; the root comes back unattached, and the caller
  // decides where it goes.
  return inflate(inflater, null, false);
}

@NonNull
public static ActivityGoodsSearchColorBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Passing parent lets the inflater build layout params for the root from the layout's XML even
  // though attach is false, so the returned view is the root itself and not parent.
  View root = inflater.inflate(R.layout.activity_goods_search_color, parent, false);
  // Relies on parent being non-null whenever attachToParent is true.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ActivityGoodsSearchColorBinding bind(@NonNull View rootView) {
  // On the first missing child, id holds its resource id for the error message.
  int id;
  // The labelled block ends either in the return below or, through break, at the throw after it.
  // ViewBindings.findChildViewById searches the children of rootView, so if rootView is not a
  // ViewGroup every lookup returns null and edt_search is the id reported.
  missingId: {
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

    id = R.id.ll_color_selected;
    LinearLayout llColorSelected = ViewBindings.findChildViewById(rootView, id);
    if (llColorSelected == null) {
      break missingId;
    }

    id = R.id.ll_search;
    LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
    if (llSearch == null) {
      break missingId;
    }

    id = R.id.rv_color_search;
    RecyclerView rvColorSearch = ViewBindings.findChildViewById(rootView, id);
    if (rvColorSearch == null) {
      break missingId;
    }

    id = R.id.rv_color_selected;
    RecyclerView rvColorSelected = ViewBindings.findChildViewById(rootView, id);
    if (rvColorSelected == null) {
      break missingId;
    }

    id = R.id.tv_color_confirm;
    TextView tvColorConfirm = ViewBindings.findChildViewById(rootView, id);
    if (tvColorConfirm == null) {
      break missingId;
    }

    id = R.id.tv_color_empty;
    // tv_color_empty is checked last, so it is reported only when the eight views before it were
    // all found.
    TextView tvColorEmpty = ViewBindings.findChildViewById(rootView, id);
    if (tvColorEmpty == null) {
      break missingId;
    }

    return new ActivityGoodsSearchColorBinding((LinearLayout) rootView, edtSearch, ivSearchBtn,
        ivSearchCancel, llColorSelected, llSearch, rvColorSearch, rvColorSelected, tvColorConfirm,
        tvColorEmpty);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
