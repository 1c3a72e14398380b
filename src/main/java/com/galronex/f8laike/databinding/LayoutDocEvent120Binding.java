/*
 * Binds the layout_doc_event120 tree to a root LinearLayout and its RecyclerView. inflate produces
 * the view and delegates to bind, which succeeds only when the RecyclerView is present. It looks
 * up the same R.id.rv_doc_event as the other doc-event bindings but inflates its own layout
 * resource.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class LayoutDocEvent120Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDocEvent;

  private LayoutDocEvent120Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvDocEvent) {
    this.rootView = rootView;
    this.rvDocEvent = rvDocEvent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDocEvent120Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a parent and is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDocEvent120Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to shape layout params here. Adding to it waits for the flag check,
    // which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.layout_doc_event120, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDocEvent120Binding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.rv_doc_event;
      RecyclerView rvDocEvent = ViewBindings.findChildViewById(rootView, id);
      if (rvDocEvent == null) {
        break missingId;
      }

      // Only one lookup guards this return, so on failure the exception always names rv_doc_event.
      return new LayoutDocEvent120Binding((LinearLayout) rootView, rvDocEvent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
