/*
 * Binds item_print_template_event, a LinearLayout row with an icon, a text label and a line view,
 * into typed fields. inflate creates the tree and calls bind, which resolves the three children in
 * order and throws on the first one absent. Once constructed, every field is non-null and fixed.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ItemPrintTemplateEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEventIcon;

  @NonNull
  public final TextView tvEvent;

  /**
   * Typed as plain View, so any widget under view_event_line passes the lookup; only whether it
   * exists is checked.
   */
  @NonNull
  public final View viewEventLine;

  private ItemPrintTemplateEventBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEventIcon, @NonNull TextView tvEvent, @NonNull View viewEventLine) {
    this.rootView = rootView;
    this.ivEventIcon = ivEventIcon;
    this.tvEvent = tvEvent;
    this.viewEventLine = viewEventLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrintTemplateEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrintTemplateEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does, and only with a non-null parent.
    View root = inflater.inflate(R.layout.item_print_template_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrintTemplateEventBinding bind(@NonNull View rootView) {
    int id;
    // Order is iv_event_icon, tv_event, view_event_line. Because id is reassigned just before each
    // search, a failed search leaves it naming that child for the exception.
    missingId: {
      id = R.id.iv_event_icon;
      ImageView ivEventIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEventIcon == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemPrintTemplateEventBinding((LinearLayout) rootView, ivEventIcon, tvEvent,
          viewEventLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
