/*
 * Gives typed access to the item_doc_event_custom layout. It has the same two fields and the same
 * inflate-then-bind path as the other event row bindings. bind requires both tv_event and
 * view_event_line under the root, and a missing one stops construction with an exception that
 * carries its resource name.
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

public final class ItemDocEventCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEvent;

  @NonNull
  public final View viewEventLine;

  private ItemDocEventCustomBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEvent,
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
  public static ItemDocEventCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocEventCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params at this point. Attaching is left to the branch
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_doc_event_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocEventCustomBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, tv_event then view_event_line. The first one missing is
    // the one the exception reports.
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

      // The root must itself be a LinearLayout. Any other root type throws ClassCastException
      // here, even after both children were found.
      return new ItemDocEventCustomBinding((LinearLayout) rootView, tvEvent, viewEventLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
