/*
 * Exposes the four children of item_visit_type_layout: a RecyclerView and three TextViews under a
 * LinearLayout root. inflate builds the tree and passes its root to bind. bind checks each id in
 * order and either returns the holder or throws, naming the first absent id. The RecyclerView is
 * only located here, and its adapter and layout manager must be set by the caller.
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

public final class ItemVisitTypeLayoutBinding implements ViewBinding {
  /**
   * LinearLayout root, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvItemLabel;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvListLine;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only path that creates a holder, after all four views have been found.
   */
  private ItemVisitTypeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvItemLabel, @NonNull TextView tvLine, @NonNull TextView tvListLine,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rcvItemLabel = rcvItemLabel;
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
  public static ItemVisitTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate; the caller adds the root to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent only supplies layout params; attaching, if asked for, happens
    // next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_visit_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout containing all four ids, or bind throws.
   */
  @NonNull
  public static ItemVisitTypeLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by id.
    int id;
    // For example, if rcv_item_label is present but tv_line is missing, id is R.id.tv_line at the
    // break, and that is the name reported.
    missingId: {
      id = R.id.rcv_item_label;
      RecyclerView rcvItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (rcvItemLabel == null) {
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

      return new ItemVisitTypeLayoutBinding((LinearLayout) rootView, rcvItemLabel, tvLine,
          tvListLine, tvTitle);
    }
    // Builds the readable package:type/entry name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
