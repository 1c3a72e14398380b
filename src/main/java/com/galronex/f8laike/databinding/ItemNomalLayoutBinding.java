/*
 * Binds the item_nomal_layout layout: a LinearLayout root holding the RecyclerView rcvItemLabel
 * and the text views tvHint, tvLine, tvListLine and tvTitle. inflate builds the tree and hands the
 * root to bind, which resolves the five ids in order, the RecyclerView first, and creates the
 * binding only when all are present. The RecyclerView is returned as found; no adapter or layout
 * manager is set here, so callers configure it through rcvItemLabel.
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

public final class ItemNomalLayoutBinding implements ViewBinding {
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

  private ItemNomalLayoutBinding(@NonNull LinearLayout rootView,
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
  public static ItemNomalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNomalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attachment so bind gets the layout root; a true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_nomal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNomalLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id left in "id".
    int id;
    missingId: {
      id = R.id.rcv_item_label;
      // The generic lookup casts to RecyclerView on assignment, so a view of another type under
      // this id throws ClassCastException rather than breaking out.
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

      // Checked last: if only tv_title were absent, the four earlier lookups would succeed and the
      // message would name tv_title.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemNomalLayoutBinding((LinearLayout) rootView, rcvItemLabel, tvHint, tvLine,
          tvListLine, tvTitle);
    }
    // getResourceName turns the stored id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
