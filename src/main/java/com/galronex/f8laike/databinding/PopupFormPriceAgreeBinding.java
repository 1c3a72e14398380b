/*
 * Gives typed access to the three TextViews of R.layout.popup_form_price_agree. inflate builds the
 * layout and calls bind, which requires tv_cancel, tv_quit and tv_save_and_quit below a
 * LinearLayout root.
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

public final class PopupFormPriceAgreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvQuit;

  @NonNull
  public final TextView tvSaveAndQuit;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private PopupFormPriceAgreeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvQuit, @NonNull TextView tvSaveAndQuit) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvQuit = tvQuit;
    this.tvSaveAndQuit = tvSaveAndQuit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFormPriceAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFormPriceAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is left false so bind always runs on the new root itself; the manual addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.popup_form_price_agree, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFormPriceAgreeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_quit;
      TextView tvQuit = ViewBindings.findChildViewById(rootView, id);
      if (tvQuit == null) {
        break missingId;
      }

      // If tv_save_and_quit alone is missing, tv_cancel and tv_quit are found first, and id ends
      // as R.id.tv_save_and_quit.
      id = R.id.tv_save_and_quit;
      TextView tvSaveAndQuit = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveAndQuit == null) {
        break missingId;
      }

      return new PopupFormPriceAgreeBinding((LinearLayout) rootView, tvCancel, tvQuit,
          tvSaveAndQuit);
    }
    // The failure surfaces as a NullPointerException naming the resource, not as a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
