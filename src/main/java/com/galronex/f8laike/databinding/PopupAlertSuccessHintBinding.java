/*
 * Gives typed access to the popup_alert_success_hint layout: a root LinearLayout holding two
 * TextViews, a confirm text and a date text. Callers inflate the layout through one of the inflate
 * overloads or wrap an existing tree with bind. In both cases bind checks both children before an
 * instance exists.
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

public final class PopupAlertSuccessHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLoginConfirm;

  @NonNull
  public final TextView tvLoginDate;

  private PopupAlertSuccessHintBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLoginConfirm, @NonNull TextView tvLoginDate) {
    this.rootView = rootView;
    this.tvLoginConfirm = tvLoginConfirm;
    this.tvLoginDate = tvLoginDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAlertSuccessHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the result is detached and its root has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAlertSuccessHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that bind always receives the layout's own root.
    // If the inflater attached it, it would return the parent instead.
    View root = inflater.inflate(R.layout.popup_alert_success_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAlertSuccessHintBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_login_confirm;
      TextView tvLoginConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginConfirm == null) {
        break missingId;
      }

      id = R.id.tv_login_date;
      TextView tvLoginDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginDate == null) {
        break missingId;
      }

      // This line is reached only when both TextViews were found. The root must be a LinearLayout
      // or the cast throws.
      return new PopupAlertSuccessHintBinding((LinearLayout) rootView, tvLoginConfirm, tvLoginDate);
    }
    // id keeps the value set just before the failing lookup. That is R.id.tv_login_confirm if both
    // views are missing, because that one is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
