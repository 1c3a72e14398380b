/*
 * Binds the views of the item_member_form_type_layout_custom layout. inflate builds the view tree
 * and passes its root to bind, which looks up one EditText and three TextViews by id and wraps
 * them with the root in an immutable holder. bind can also be called on its own for a tree
 * inflated elsewhere, and it throws with the name of the first absent id rather than returning a
 * partly filled binding.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ItemMemberFormTypeLayoutCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMin;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvListLine;

  @NonNull
  public final TextView tvTitle;

  private ItemMemberFormTypeLayoutCustomBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etMin, @NonNull TextView tvLine, @NonNull TextView tvListLine,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etMin = etMin;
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
  public static ItemMemberFormTypeLayoutCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberFormTypeLayoutCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are resolved against it. Attaching happens only
    // through the explicit addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_member_form_type_layout_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberFormTypeLayoutCustomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores its id before the lookup, so at a break id names the missing view. For
    // example, if tv_line is absent, et_min was found, id holds R.id.tv_line, and tv_list_line and
    // tv_title are never searched.
    missingId: {
      id = R.id.et_min;
      EditText etMin = ViewBindings.findChildViewById(rootView, id);
      if (etMin == null) {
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

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here even when all four children exist.
      return new ItemMemberFormTypeLayoutCustomBinding((LinearLayout) rootView, etMin, tvLine,
          tvListLine, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
