/*
 * Binds item_qrcode, a LinearLayout row holding an inner LinearLayout and four TextViews, into
 * typed fields. inflate creates the view tree and passes it to bind. bind looks up all five
 * children in a fixed order and returns only when every one is found; otherwise it throws with the
 * first missing ID. The fields are final, so each instance stays tied to one inflated row.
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

public final class ItemQrcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by ID lookup among the root's descendants, so it is a separate object from the root that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout llScanMx;

  @NonNull
  public final TextView tvSmDm;

  @NonNull
  public final TextView tvSmMx;

  @NonNull
  public final TextView tvSmName;

  @NonNull
  public final TextView tvSmTotal;

  /**
   * Private, so bind is the only source of instances, and it has already null-checked every
   * argument.
   */
  private ItemQrcodeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llScanMx,
      @NonNull TextView tvSmDm, @NonNull TextView tvSmMx, @NonNull TextView tvSmName,
      @NonNull TextView tvSmTotal) {
    this.rootView = rootView;
    this.llScanMx = llScanMx;
    this.tvSmDm = tvSmDm;
    this.tvSmMx = tvSmMx;
    this.tvSmName = tvSmName;
    this.tvSmTotal = tvSmTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-specific layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here; parent only supplies layout params, and the addView
    // below attaches when requested.
    View root = inflater.inflate(R.layout.item_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQrcodeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ll_scan_mx, tv_sm_dm, tv_sm_mx, tv_sm_name, tv_sm_total. If tv_sm_mx is missing,
    // id is left at tv_sm_mx and the last two are never searched.
    missingId: {
      id = R.id.ll_scan_mx;
      LinearLayout llScanMx = ViewBindings.findChildViewById(rootView, id);
      if (llScanMx == null) {
        break missingId;
      }

      id = R.id.tv_sm_dm;
      TextView tvSmDm = ViewBindings.findChildViewById(rootView, id);
      if (tvSmDm == null) {
        break missingId;
      }

      id = R.id.tv_sm_mx;
      TextView tvSmMx = ViewBindings.findChildViewById(rootView, id);
      if (tvSmMx == null) {
        break missingId;
      }

      id = R.id.tv_sm_name;
      TextView tvSmName = ViewBindings.findChildViewById(rootView, id);
      if (tvSmName == null) {
        break missingId;
      }

      id = R.id.tv_sm_total;
      TextView tvSmTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSmTotal == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new ItemQrcodeBinding((LinearLayout) rootView, llScanMx, tvSmDm, tvSmMx, tvSmName,
          tvSmTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message includes the resource name of the absent child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
