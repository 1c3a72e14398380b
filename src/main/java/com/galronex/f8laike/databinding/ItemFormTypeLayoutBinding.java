/*
 * Turns the item_form_type_layout layout into typed fields: a LinearLayout with an EditText and
 * three text views. inflate builds the view and passes it to bind. bind checks each of the four
 * children in order and throws on the first one it cannot find. The resulting binding exposes the
 * input field and labels for a caller to fill or read.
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

public final class ItemFormTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDocument;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvListLine;

  @NonNull
  public final TextView tvTitle;

  private ItemFormTypeLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText etDocument,
      @NonNull TextView tvLine, @NonNull TextView tvListLine, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etDocument = etDocument;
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
  public static ItemFormTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and only attached by addView when requested, so the parent
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.item_form_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormTypeLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.et_document;
      // findChildViewById returns the view as the expected type, so a view with this id that is
      // not an EditText fails with ClassCastException, not with the missing-view message.
      EditText etDocument = ViewBindings.findChildViewById(rootView, id);
      if (etDocument == null) {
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

      // All four children are known non-null here, and the root must be a LinearLayout for the
      // cast.
      return new ItemFormTypeLayoutBinding((LinearLayout) rootView, etDocument, tvLine, tvListLine,
          tvTitle);
    }
    // For example, with et_document present and tv_line missing, id holds R.id.tv_line, so the
    // message ends in id/tv_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
