/*
 * Binds the layout_doc_event tree, holding its root LinearLayout and one RecyclerView. Either
 * inflate overload ends in bind, and bind can also wrap a root inflated elsewhere. bind throws
 * unless the RecyclerView is found, so a returned instance always has both fields set.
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

public final class LayoutDocEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDocEvent;

  private LayoutDocEventBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvDocEvent) {
    this.rootView = rootView;
    this.rvDocEvent = rvDocEvent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDocEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: no parent, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDocEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, whatever the flag says. The addView below does it, so
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.layout_doc_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDocEventBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.rv_doc_event;
      RecyclerView rvDocEvent = ViewBindings.findChildViewById(rootView, id);
      if (rvDocEvent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one; otherwise
      // ClassCastException follows even when rv_doc_event exists.
      return new LayoutDocEventBinding((LinearLayout) rootView, rvDocEvent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
