/*
 * Maps the item_audit_list layout, a LinearLayout root with two TextViews, tvAuditDm and
 * tvAuditMc, to typed fields. bind resolves both by ID and throws a NullPointerException naming
 * whichever is absent first; the inflate overloads inflate the layout and hand the root to bind.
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

public final class ItemAuditListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAuditDm;

  @NonNull
  public final TextView tvAuditMc;

  private ItemAuditListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAuditDm,
      @NonNull TextView tvAuditMc) {
    this.rootView = rootView;
    this.tvAuditDm = tvAuditDm;
    this.tvAuditMc = tvAuditMc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuditListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout parameters during inflation; it must be non-null when
   * attachToParent is true because the view is then added with addView.
   */
  @NonNull
  public static ItemAuditListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_audit_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuditListBinding bind(@NonNull View rootView) {
    // Tracks the ID under lookup: if tv_audit_dm is found but tv_audit_mc is not, id still equals
    // R.id.tv_audit_mc when the block is left.
    int id;
    missingId: {
      id = R.id.tv_audit_dm;
      TextView tvAuditDm = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditDm == null) {
        break missingId;
      }

      id = R.id.tv_audit_mc;
      TextView tvAuditMc = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditMc == null) {
        break missingId;
      }

      return new ItemAuditListBinding((LinearLayout) rootView, tvAuditDm, tvAuditMc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
