/*
 * Binds the points popup layout: cancel and confirm actions plus four text views whose names carry
 * the prefix tvIntegral. inflate creates the tree and hands the root to bind. bind resolves all
 * six children before building the binding and throws naming the first one missing. The fields are
 * final and assigned once in the private constructor. Callers fill the texts through them and show
 * getRoot.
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

public final class PopupSyIntegralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvIntegralHgje;

  @NonNull
  public final TextView tvIntegralKyjf;

  @NonNull
  public final TextView tvIntegralSxjf;

  @NonNull
  public final TextView tvIntegralSyjf;

  private PopupSyIntegralBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvIntegralHgje, @NonNull TextView tvIntegralKyjf, @NonNull TextView tvIntegralSxjf, @NonNull TextView tvIntegralSyjf) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvIntegralHgje = tvIntegralHgje;
    this.tvIntegralKyjf = tvIntegralKyjf;
    this.tvIntegralSxjf = tvIntegralSxjf;
    this.tvIntegralSyjf = tvIntegralSyjf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSyIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root's layout attributes have no parent
    // to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSyIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Telling the inflater not to attach makes it return the inflated root, which bind needs.
    // Passing parent still lets that root's layout attributes be read.
    View root = inflater.inflate(R.layout.popup_sy_integral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSyIntegralBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go tv_cancel, tv_confirm, tv_integral_hgje, tv_integral_kyjf, tv_integral_sxjf,
    // tv_integral_syjf. A null at any step skips the rest and the constructor, with id left at
    // that step's identifier.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_integral_hgje;
      TextView tvIntegralHgje = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralHgje == null) {
        break missingId;
      }

      id = R.id.tv_integral_kyjf;
      TextView tvIntegralKyjf = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralKyjf == null) {
        break missingId;
      }

      id = R.id.tv_integral_sxjf;
      TextView tvIntegralSxjf = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralSxjf == null) {
        break missingId;
      }

      id = R.id.tv_integral_syjf;
      TextView tvIntegralSyjf = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralSyjf == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A layout whose root is another type would make this
      // throw ClassCastException even when all six children are found.
      return new PopupSyIntegralBinding((LinearLayout) rootView, tvCancel, tvConfirm, tvIntegralHgje, tvIntegralKyjf, tvIntegralSxjf, tvIntegralSyjf);
    }
    // getResourceName maps the failing numeric id back to its resource name, which the exception
    // message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
