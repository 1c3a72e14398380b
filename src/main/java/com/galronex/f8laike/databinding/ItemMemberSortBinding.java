/*
 * Binds the item_member_sort layout, a RelativeLayout root with ivMemberSortSlt and tvMemberSort
 * beneath it. inflate builds the tree and delegates to bind, which finds the image first and the
 * text second. If either is absent, bind throws naming the missing id.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ItemMemberSortBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMemberSortSlt;

  @NonNull
  public final TextView tvMemberSort;

  private ItemMemberSortBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMemberSortSlt, @NonNull TextView tvMemberSort) {
    this.rootView = rootView;
    this.ivMemberSortSlt = ivMemberSortSlt;
    this.tvMemberSort = tvMemberSort;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the RelativeLayout itself; when attachToParent is true
    // the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_member_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberSortBinding bind(@NonNull View rootView) {
    int id;
    // If iv_member_sort_slt is present but tv_member_sort is not, the break leaves id at
    // R.id.tv_member_sort and the error names it.
    missingId: {
      id = R.id.iv_member_sort_slt;
      ImageView ivMemberSortSlt = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberSortSlt == null) {
        break missingId;
      }

      id = R.id.tv_member_sort;
      TextView tvMemberSort = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberSort == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here rather than the
      // missing-view error.
      return new ItemMemberSortBinding((RelativeLayout) rootView, ivMemberSortSlt, tvMemberSort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
