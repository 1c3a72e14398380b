/*
 * Binds the item_doc_event_photo layout so its event text and line view can be set without
 * repeated lookups. inflate creates the tree without attaching it, optionally adds it to the
 * parent, and then calls bind. bind checks that every required child exists before building the
 * immutable holder.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ItemDocEventPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEvent;

  @NonNull
  public final View viewEventLine;

  private ItemDocEventPhotoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEvent,
      @NonNull View viewEventLine) {
    this.rootView = rootView;
    this.tvEvent = tvEvent;
    this.viewEventLine = viewEventLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocEventPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocEventPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own. addView below attaches the row only when asked, and a
    // null parent in that case fails on the call.
    View root = inflater.inflate(R.layout.item_doc_event_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocEventPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the return, so only a failed lookup reaches the
    // lines that build the exception message from id.
    missingId: {
      id = R.id.tv_event;
      TextView tvEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvEvent == null) {
        break missingId;
      }

      id = R.id.view_event_line;
      View viewEventLine = ViewBindings.findChildViewById(rootView, id);
      if (viewEventLine == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout, to match the field and the getRoot
      // return type.
      return new ItemDocEventPhotoBinding((LinearLayout) rootView, tvEvent, viewEventLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
