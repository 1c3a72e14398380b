/*
 * Holds typed references to the views of the item_doc_event_wholesale layout: the event text, the
 * separator line and the LinearLayout root. inflate turns the layout into views and bind resolves
 * the two children. A missing child ends in an exception instead of a binding with null fields, so
 * the NonNull fields hold for every instance built.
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

public final class ItemDocEventWholesaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEvent;

  @NonNull
  public final View viewEventLine;

  private ItemDocEventWholesaleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEvent,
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
  public static ItemDocEventWholesaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocEventWholesaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false whatever the flag says. attachToParent only decides
    // whether addView runs afterwards, and that call requires a non-null parent.
    View root = inflater.inflate(R.layout.item_doc_event_wholesale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocEventWholesaleBinding bind(@NonNull View rootView) {
    int id;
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

      return new ItemDocEventWholesaleBinding((LinearLayout) rootView, tvEvent, viewEventLine);
    }
    // getResourceName turns the failed integer ID into its package:id/name form, so the message
    // shows a readable name such as tv_event rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
