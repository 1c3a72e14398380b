/*
 * Binds the views of the item_member_nomal_layout layout, a LinearLayout holding a RecyclerView
 * and four TextViews. inflate creates the tree and hands the root to bind, which resolves each
 * child by id. bind returns a holder exposing them as public final fields, or throws naming the
 * first id it cannot find. The RecyclerView reference is only stored; nothing here sets its
 * adapter or layout manager.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ItemMemberNomalLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvItemLabel;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvListLine;

  @NonNull
  public final TextView tvTitle;

  private ItemMemberNomalLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvItemLabel, @NonNull TextView tvHint, @NonNull TextView tvLine,
      @NonNull TextView tvListLine, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rcvItemLabel = rcvItemLabel;
    this.tvHint = tvHint;
    this.tvLine = tvLine;
    this.tvListLine = tvListLine;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberNomalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberNomalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false lets the root take layout params from parent. The
    // addView below attaches it only when attachToParent is true, which therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_member_nomal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberNomalLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The RecyclerView is checked first; if it is missing, id stays R.id.rcv_item_label and none
    // of the four TextViews are looked up.
    missingId: {
      id = R.id.rcv_item_label;
      RecyclerView rcvItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (rcvItemLabel == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_list_line;
      TextView tvListLine = ViewBindings.findChildViewById(rootView, id);
      if (tvListLine == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; otherwise ClassCastException is thrown
      // after every child was found.
      return new ItemMemberNomalLayoutBinding((LinearLayout) rootView, rcvItemLabel, tvHint, tvLine,
          tvListLine, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
