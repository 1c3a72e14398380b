/*
 * Binds a small event item: a text view and a plain View with the ids tv_event and view_event_line
 * inside a LinearLayout root, looked up by bind and kept in final fields.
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

public final class ItemBjEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEvent;

  /**
   * Declared as a plain View, so any widget type at view_event_line satisfies bind without a cast.
   */
  @NonNull
  public final View viewEventLine;

  private ItemBjEventBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEvent,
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
  public static ItemBjEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives attachToRoot false, so its result is the new root; addView performs any
   * attaching afterwards.
   */
  @NonNull
  public static ItemBjEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bj_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With just two lookups, tv_event is checked first, so if both are absent only tv_event appears
   * in the message.
   */
  @NonNull
  public static ItemBjEventBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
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

      return new ItemBjEventBinding((LinearLayout) rootView, tvEvent, viewEventLine);
    }
    // id is the failed one; getResourceName converts it to a readable name before the exception is
    // thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
