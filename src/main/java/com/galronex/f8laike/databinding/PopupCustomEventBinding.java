/*
 * Binds the confirm/cancel popup layout: a hint container, two text actions and a separator view,
 * all read once and kept in final fields. inflate produces the view tree and delegates to bind.
 * bind resolves the four children in a fixed order and throws a NullPointerException naming the
 * first missing id. Callers change the views through these fields and show getRoot.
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

import java.lang.String;

public final class PopupCustomEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEventHint;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  /**
   * Typed as plain View, so any widget carrying view_sure_line in the layout satisfies the lookup.
   */
  @NonNull
  public final View viewSureLine;

  private PopupCustomEventBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llEventHint, @NonNull TextView tvCancel, @NonNull TextView tvSure, @NonNull View viewSureLine) {
    this.rootView = rootView;
    this.llEventHint = llEventHint;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.viewSureLine = viewSureLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCustomEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCustomEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; when attachToParent is true the root is added
    // with addView below. Either way bind receives the inflated root.
    View root = inflater.inflate(R.layout.popup_custom_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCustomEventBinding bind(@NonNull View rootView) {
    int id;
    // All four lookups must succeed before the constructor runs. A null from any of them jumps
    // past the return to the exception code, carrying its id.
    missingId: {
      id = R.id.ll_event_hint;
      LinearLayout llEventHint = ViewBindings.findChildViewById(rootView, id);
      if (llEventHint == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.view_sure_line;
      View viewSureLine = ViewBindings.findChildViewById(rootView, id);
      if (viewSureLine == null) {
        break missingId;
      }

      return new PopupCustomEventBinding((LinearLayout) rootView, llEventHint, tvCancel, tvSure, viewSureLine);
    }
    // The id left over from the labeled block is the one whose lookup returned null, and its
    // resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
