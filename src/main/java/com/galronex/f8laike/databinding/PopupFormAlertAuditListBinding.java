/*
 * Gives typed access to the views of R.layout.popup_form_alert_audit_list. Both inflate methods
 * build the view tree and pass its root to bind. bind finds two CheckBoxes, one RecyclerView and
 * three TextViews below that root and hands them to the private constructor. Every field is final,
 * so a binding stays tied to the one tree it was built from.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class PopupFormAlertAuditListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view given to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSendNo;

  @NonNull
  public final CheckBox cbSendYes;

  @NonNull
  public final RecyclerView rvAuditList;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  private PopupFormAlertAuditListBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbSendNo, @NonNull CheckBox cbSendYes, @NonNull RecyclerView rvAuditList,
      @NonNull TextView tvCancel, @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbSendNo = cbSendNo;
    this.cbSendYes = cbSendYes;
    this.rvAuditList = rvAuditList;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFormAlertAuditListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFormAlertAuditListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root with matching layout params;
    // attaching is done by hand below, so bind always sees the bare root first.
    View root = inflater.inflate(R.layout.popup_form_alert_audit_list, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFormAlertAuditListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error.
    int id;
    missingId: {
      id = R.id.cb_send_no;
      CheckBox cbSendNo = ViewBindings.findChildViewById(rootView, id);
      if (cbSendNo == null) {
        break missingId;
      }

      id = R.id.cb_send_yes;
      CheckBox cbSendYes = ViewBindings.findChildViewById(rootView, id);
      if (cbSendYes == null) {
        break missingId;
      }

      id = R.id.rv_audit_list;
      RecyclerView rvAuditList = ViewBindings.findChildViewById(rootView, id);
      if (rvAuditList == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new PopupFormAlertAuditListBinding((LinearLayout) rootView, cbSendNo, cbSendYes,
          rvAuditList, tvCancel, tvSure, tvTitle);
    }
    // id still holds the lookup that failed; if only tv_sure is absent, the four earlier checks
    // pass and the message ends with the full name of R.id.tv_sure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
