/*
 * Binds the layout_bj_event layout, a LinearLayout root holding a single RecyclerView. Both
 * inflate overloads go through bind. bind either returns the binding or throws if rv_bj_event
 * cannot be found.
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

public final class LayoutBjEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child reference; callers attach adapters and layout managers to it through this
   * field.
   */
  @NonNull
  public final RecyclerView rvBjEvent;

  private LayoutBjEventBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvBjEvent) {
    this.rootView = rootView;
    this.rvBjEvent = rvBjEvent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBjEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBjEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true, addView on a non-null parent attaches it.
    View root = inflater.inflate(R.layout.layout_bj_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBjEventBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only id that can reach the throw below is R.id.rv_bj_event.
    missingId: {
      id = R.id.rv_bj_event;
      RecyclerView rvBjEvent = ViewBindings.findChildViewById(rootView, id);
      if (rvBjEvent == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root passed in is not a LinearLayout.
      return new LayoutBjEventBinding((LinearLayout) rootView, rvBjEvent);
    }
    // The resource name of rv_bj_event is placed in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
