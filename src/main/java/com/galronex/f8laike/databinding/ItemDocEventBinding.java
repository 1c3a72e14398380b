/*
 * Wraps the item_doc_event layout in typed fields. inflate builds the view tree and passes its
 * root to bind. bind finds the event text and the line view and throws, naming the missing view,
 * if either is absent. Callers then fill the row through tvEvent and viewEventLine, and getRoot
 * gives them the view to place on screen.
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

public final class ItemDocEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEvent;

  @NonNull
  public final View viewEventLine;

  private ItemDocEventBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEvent,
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
  public static ItemDocEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets the parent supply layout params. Attaching is done separately
    // below, so attachToParent set to true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.item_doc_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocEventBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID tried. When a lookup returns null and control breaks out, the
    // message names that view: if tv_event exists but view_event_line does not, it reports
    // view_event_line.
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

      return new ItemDocEventBinding((LinearLayout) rootView, tvEvent, viewEventLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
