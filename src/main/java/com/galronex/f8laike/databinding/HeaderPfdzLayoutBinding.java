/*
 * Binds the header_pfdz_layout layout: a LinearLayout root holding a RecyclerView and two
 * TextViews. inflate creates the view tree and passes it to bind. bind resolves rcv_pfdz_info,
 * tv_pfdz_je and tv_pfdz_sl in that order, and either returns a binding with all three set or
 * throws naming the first id it could not find.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

import java.lang.String;

public final class HeaderPfdzLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvPfdzInfo;

  @NonNull
  public final TextView tvPfdzJe;

  @NonNull
  public final TextView tvPfdzSl;

  private HeaderPfdzLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcvPfdzInfo, @NonNull TextView tvPfdzJe, @NonNull TextView tvPfdzSl) {
    this.rootView = rootView;
    this.rcvPfdzInfo = rcvPfdzInfo;
    this.tvPfdzJe = tvPfdzJe;
    this.tvPfdzSl = tvPfdzSl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderPfdzLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderPfdzLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here. Attaching happens in the addView call below, which
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.header_pfdz_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderPfdzLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If rcv_pfdz_info is found but tv_pfdz_je is not, id still holds R.id.tv_pfdz_je at the
    // break, and tv_pfdz_sl is never searched.
    missingId: {
      id = R.id.rcv_pfdz_info;
      RecyclerView rcvPfdzInfo = ViewBindings.findChildViewById(rootView, id);
      if (rcvPfdzInfo == null) {
        break missingId;
      }

      id = R.id.tv_pfdz_je;
      TextView tvPfdzJe = ViewBindings.findChildViewById(rootView, id);
      if (tvPfdzJe == null) {
        break missingId;
      }

      id = R.id.tv_pfdz_sl;
      TextView tvPfdzSl = ViewBindings.findChildViewById(rootView, id);
      if (tvPfdzSl == null) {
        break missingId;
      }

      // The RecyclerView is only located here; this binding sets no adapter or layout manager on
      // it.
      return new HeaderPfdzLayoutBinding((LinearLayout) rootView, rcvPfdzInfo, tvPfdzJe, tvPfdzSl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
