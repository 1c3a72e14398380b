/*
 * Inflates or wraps the bottom_choose_popup_kuwei layout and keeps its LinearLayout root with nine
 * typed children: an EditText, three ImageViews, a nested LinearLayout, a RecyclerView, a
 * SmartRefreshLayout and two TextViews. The inflate overloads produce the view tree and pass it to
 * bind. bind resolves the nine ids in a fixed order and builds the binding only when all are
 * present. Otherwise it throws, naming the first absent id, and discards any views already found.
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

public final class BottomChoosePopupKuweiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView ivDialogCancel;

  @NonNull
  public final ImageView ivSearchBtn;

  @NonNull
  public final ImageView ivSearchCancel;

  /**
   * A LinearLayout found by its own id; the search field and buttons are looked up separately, and
   * bind does not check that they sit inside it.
   */
  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rcvResult;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  private BottomChoosePopupKuweiBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtSearch, @NonNull ImageView ivDialogCancel,
      @NonNull ImageView ivSearchBtn, @NonNull ImageView ivSearchCancel,
      @NonNull LinearLayout llSearch, @NonNull RecyclerView rcvResult,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvSure,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.ivDialogCancel = ivDialogCancel;
    this.ivSearchBtn = ivSearchBtn;
    this.ivSearchCancel = ivSearchCancel;
    this.llSearch = llSearch;
    this.rcvResult = rcvResult;
    this.refreshLayout = refreshLayout;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomChoosePopupKuweiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching; the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomChoosePopupKuweiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call and is done by hand below, so the root's layout params
    // come from parent when one is given, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_choose_popup_kuwei, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomChoosePopupKuweiBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The nine lookups run in declaration order and stop at the first null. With iv_search_btn
      // absent, edt_search and iv_dialog_cancel are found first, the break leaves id at
      // iv_search_btn, and the six later ids are never searched.
      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.iv_dialog_cancel;
      ImageView ivDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogCancel == null) {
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
      // Both this child and the root are typed LinearLayout, but only this lookup depends on the
      // ll_search id; the root is taken as given and cast.
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rcv_result;
      RecyclerView rcvResult = ViewBindings.findChildViewById(rootView, id);
      if (rcvResult == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All nine children plus the cast root are passed in field order. A root that is not a
      // LinearLayout throws ClassCastException here even when every child was found.
      return new BottomChoosePopupKuweiBinding((LinearLayout) rootView, edtSearch, ivDialogCancel,
          ivSearchBtn, ivSearchCancel, llSearch, rcvResult, refreshLayout, tvSure, tvTitle);
    }
    // id still holds the last value assigned before the break, and getResourceName renders it as a
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
