/*
 * Gives typed access to the item_size_group_layout layout: a LinearLayout root holding a
 * RecyclerView, a Switch and two TextViews. inflate hands the inflated root to bind, which finds
 * the four children by id in field order and passes them to the private constructor. Nothing here
 * sets an adapter, layout manager or listener; those must be applied to the exposed fields after
 * binding.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ItemSizeGroupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvItemLabel;

  @NonNull
  public final Switch swAll;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvTitle;

  private ItemSizeGroupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvItemLabel, @NonNull Switch swAll, @NonNull TextView tvLine,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rcvItemLabel = rcvItemLabel;
    this.swAll = swAll;
    this.tvLine = tvLine;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSizeGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSizeGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView below rather than by the inflater, whose attaching form
    // returns parent instead of the layout root. So attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_size_group_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSizeGroupLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    // Lookups run rcv_item_label, sw_all, tv_line, tv_title, with id set before each; e.g. a
    // layout lacking sw_all fails naming sw_all even if tv_line is also absent.
    missingId: {
      id = R.id.rcv_item_label;
      RecyclerView rcvItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (rcvItemLabel == null) {
        break missingId;
      }

      id = R.id.sw_all;
      Switch swAll = ViewBindings.findChildViewById(rootView, id);
      if (swAll == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for any other root type.
      return new ItemSizeGroupLayoutBinding((LinearLayout) rootView, rcvItemLabel, swAll, tvLine,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
