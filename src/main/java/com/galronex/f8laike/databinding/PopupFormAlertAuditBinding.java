/*
 * Maps the popup_form_alert_audit layout onto final fields: two CheckBoxes, sixteen TextViews with
 * a tvAudit prefix, and tvCancel, tvSure and tvTitle. inflate produces the tree from that layout
 * and gives its root to bind. bind resolves all twenty-one ids beneath the root in a fixed order
 * and builds the object only when each one is found. A missing id ends the lookup at once and is
 * reported by resource name. The binding holds only view references, and nothing here fills the
 * TextViews or links the two checkboxes.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class PopupFormAlertAuditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * cbSendNo and cbSendYes are independent CheckBox widgets as far as this class goes; nothing
   * here makes checking one clear the other.
   */
  @NonNull
  public final CheckBox cbSendNo;

  @NonNull
  public final CheckBox cbSendYes;

  /**
   * Each tvAudit field is a TextView bound to the id with the matching snake_case name, for
   * example tvAuditBccdje to R.id.tv_audit_bccdje. If one of these ids is renamed in the layout,
   * the result is a missing-view exception naming the id bind expected.
   */
  @NonNull
  public final TextView tvAuditBccdje;

  @NonNull
  public final TextView tvAuditBcfhe;

  @NonNull
  public final TextView tvAuditCe;

  @NonNull
  public final TextView tvAuditJyk;

  @NonNull
  public final TextView tvAuditKh;

  @NonNull
  public final TextView tvAuditKyk;

  @NonNull
  public final TextView tvAuditRq;

  @NonNull
  public final TextView tvAuditSjkfje;

  @NonNull
  public final TextView tvAuditWysfhdje;

  @NonNull
  public final TextView tvAuditXye;

  @NonNull
  public final TextView tvAuditYjzwzxtzje;

  @NonNull
  public final TextView tvAuditYsk;

  @NonNull
  public final TextView tvAuditYyswjzfhje;

  @NonNull
  public final TextView tvAuditYyswzxtzje;

  @NonNull
  public final TextView tvAuditZjskrq;

  @NonNull
  public final TextView tvAuditZmkfhe;

  /**
   * tv_cancel, tv_sure and tv_title are the same R.id constants PopupFormAlertAgreeBinding uses.
   * Each binding searches only under its own root, so the shared ids do not interfere.
   */
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the root plus every child view, in the same order as the fields. It is private, so only
   * bind can call it, and only after all twenty-one lookups succeed. Because most parameters share
   * the TextView type, swapping two arguments would still compile and bind the wrong view to a
   * field.
   */
  private PopupFormAlertAuditBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSendNo,
      @NonNull CheckBox cbSendYes, @NonNull TextView tvAuditBccdje, @NonNull TextView tvAuditBcfhe,
      @NonNull TextView tvAuditCe, @NonNull TextView tvAuditJyk, @NonNull TextView tvAuditKh,
      @NonNull TextView tvAuditKyk, @NonNull TextView tvAuditRq, @NonNull TextView tvAuditSjkfje,
      @NonNull TextView tvAuditWysfhdje, @NonNull TextView tvAuditXye,
      @NonNull TextView tvAuditYjzwzxtzje, @NonNull TextView tvAuditYsk,
      @NonNull TextView tvAuditYyswjzfhje, @NonNull TextView tvAuditYyswzxtzje,
      @NonNull TextView tvAuditZjskrq, @NonNull TextView tvAuditZmkfhe, @NonNull TextView tvCancel,
      @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbSendNo = cbSendNo;
    this.cbSendYes = cbSendYes;
    this.tvAuditBccdje = tvAuditBccdje;
    this.tvAuditBcfhe = tvAuditBcfhe;
    this.tvAuditCe = tvAuditCe;
    this.tvAuditJyk = tvAuditJyk;
    this.tvAuditKh = tvAuditKh;
    this.tvAuditKyk = tvAuditKyk;
    this.tvAuditRq = tvAuditRq;
    this.tvAuditSjkfje = tvAuditSjkfje;
    this.tvAuditWysfhdje = tvAuditWysfhdje;
    this.tvAuditXye = tvAuditXye;
    this.tvAuditYjzwzxtzje = tvAuditYjzwzxtzje;
    this.tvAuditYsk = tvAuditYsk;
    this.tvAuditYyswjzfhje = tvAuditYyswjzfhje;
    this.tvAuditYyswzxtzje = tvAuditYyswzxtzje;
    this.tvAuditZjskrq = tvAuditZjskrq;
    this.tvAuditZmkfhe = tvAuditZmkfhe;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFormAlertAuditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFormAlertAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true the root is added after inflation, and
    // a null parent then throws at addView. Because the inflater returns the inflated root rather
    // than the parent, bind searches the right tree.
    View root = inflater.inflate(R.layout.popup_form_alert_audit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFormAlertAuditBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.cb_send_no;
      // Lookups start with the two checkboxes and then follow the field order. For a layout
      // lacking both tv_audit_ce and tv_sure, the block exits at tv_audit_ce and only that id
      // appears in the message.
      CheckBox cbSendNo = ViewBindings.findChildViewById(rootView, id);
      if (cbSendNo == null) {
        break missingId;
      }

      id = R.id.cb_send_yes;
      CheckBox cbSendYes = ViewBindings.findChildViewById(rootView, id);
      if (cbSendYes == null) {
        break missingId;
      }

      id = R.id.tv_audit_bccdje;
      TextView tvAuditBccdje = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditBccdje == null) {
        break missingId;
      }

      id = R.id.tv_audit_bcfhe;
      TextView tvAuditBcfhe = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditBcfhe == null) {
        break missingId;
      }

      id = R.id.tv_audit_ce;
      TextView tvAuditCe = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditCe == null) {
        break missingId;
      }

      id = R.id.tv_audit_jyk;
      TextView tvAuditJyk = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditJyk == null) {
        break missingId;
      }

      id = R.id.tv_audit_kh;
      TextView tvAuditKh = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditKh == null) {
        break missingId;
      }

      id = R.id.tv_audit_kyk;
      TextView tvAuditKyk = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditKyk == null) {
        break missingId;
      }

      id = R.id.tv_audit_rq;
      TextView tvAuditRq = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditRq == null) {
        break missingId;
      }

      id = R.id.tv_audit_sjkfje;
      TextView tvAuditSjkfje = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditSjkfje == null) {
        break missingId;
      }

      id = R.id.tv_audit_wysfhdje;
      TextView tvAuditWysfhdje = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditWysfhdje == null) {
        break missingId;
      }

      id = R.id.tv_audit_xye;
      TextView tvAuditXye = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditXye == null) {
        break missingId;
      }

      id = R.id.tv_audit_yjzwzxtzje;
      TextView tvAuditYjzwzxtzje = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditYjzwzxtzje == null) {
        break missingId;
      }

      id = R.id.tv_audit_ysk;
      TextView tvAuditYsk = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditYsk == null) {
        break missingId;
      }

      id = R.id.tv_audit_yyswjzfhje;
      TextView tvAuditYyswjzfhje = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditYyswjzfhje == null) {
        break missingId;
      }

      id = R.id.tv_audit_yyswzxtzje;
      TextView tvAuditYyswzxtzje = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditYyswzxtzje == null) {
        break missingId;
      }

      id = R.id.tv_audit_zjskrq;
      TextView tvAuditZjskrq = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditZjskrq == null) {
        break missingId;
      }

      id = R.id.tv_audit_zmkfhe;
      TextView tvAuditZmkfhe = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditZmkfhe == null) {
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

      // Reached only after every lookup returned non-null. The cast to LinearLayout throws
      // ClassCastException if the root is another kind of view.
      return new PopupFormAlertAuditBinding((LinearLayout) rootView, cbSendNo, cbSendYes,
          tvAuditBccdje, tvAuditBcfhe, tvAuditCe, tvAuditJyk, tvAuditKh, tvAuditKyk, tvAuditRq,
          tvAuditSjkfje, tvAuditWysfhdje, tvAuditXye, tvAuditYjzwzxtzje, tvAuditYsk,
          tvAuditYyswjzfhje, tvAuditYyswzxtzje, tvAuditZjskrq, tvAuditZmkfhe, tvCancel, tvSure,
          tvTitle);
    }
    // id still holds the constant assigned just before the failing lookup, so getResourceName
    // turns it into the readable package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
