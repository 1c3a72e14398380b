/*
 * Gives typed access to the views of the popup_alert_self_member layout: a member-number edit
 * field, a cancel image, a number keyboard and a login text. Both inflate overloads build the view
 * tree and pass it to bind. bind finds every child before the private constructor runs, so any
 * instance it returns has all four fields non-null.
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
import com.galronex.f8laike.customview.NumberKeyboardView;
import com.galronex.f8laike.customview.edittext.NoKeyboardEditText;

public final class PopupAlertSelfMemberBinding implements ViewBinding {
  /**
   * The top LinearLayout of the layout, exposed through getRoot; bind gets it by casting the view
   * it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoKeyboardEditText etMemberNumber;

  @NonNull
  public final ImageView ivSelfCancel;

  @NonNull
  public final NumberKeyboardView numberInput;

  @NonNull
  public final TextView tvSelfLogin;

  private PopupAlertSelfMemberBinding(@NonNull LinearLayout rootView,
      @NonNull NoKeyboardEditText etMemberNumber, @NonNull ImageView ivSelfCancel,
      @NonNull NumberKeyboardView numberInput, @NonNull TextView tvSelfLogin) {
    this.rootView = rootView;
    this.etMemberNumber = etMemberNumber;
    this.ivSelfCancel = ivSelfCancel;
    this.numberInput = numberInput;
    this.tvSelfLogin = tvSelfLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAlertSelfMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_* attributes are dropped and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAlertSelfMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies the root's layout params
    // and addView does any attaching; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.popup_alert_self_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAlertSelfMemberBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.et_member_number;
      NoKeyboardEditText etMemberNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMemberNumber == null) {
        break missingId;
      }

      id = R.id.iv_self_cancel;
      ImageView ivSelfCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfCancel == null) {
        break missingId;
      }

      id = R.id.number_input;
      NumberKeyboardView numberInput = ViewBindings.findChildViewById(rootView, id);
      if (numberInput == null) {
        break missingId;
      }

      id = R.id.tv_self_login;
      TextView tvSelfLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfLogin == null) {
        break missingId;
      }

      // This runs only after all four lookups return a view. The cast throws ClassCastException
      // unless the layout's root is a LinearLayout.
      return new PopupAlertSelfMemberBinding((LinearLayout) rootView, etMemberNumber, ivSelfCancel,
          numberInput, tvSelfLogin);
    }
    // After a break, id still holds the lookup that failed. For example, if the keyboard is
    // absent, the message names R.id.number_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
