/*
 * Binds the header_print_wholesale layout, exposing two LinearLayouts, a RecyclerView and seven
 * TextViews under a LinearLayout root. Both inflate overloads inflate that layout and delegate to
 * bind, which is also the entry point for an existing view. bind resolves the ten required ids in
 * turn and builds the binding only if every one is present; otherwise it throws naming the first
 * absent id. The fields are final and set once, so the binding reflects the view tree as it was at
 * bind time.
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

public final class HeaderPrintWholesaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDebtLine;

  @NonNull
  public final LinearLayout llNote;

  @NonNull
  public final RecyclerView rvAllotMain;

  @NonNull
  public final TextView tvDebtLine;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvPrintTitle;

  @NonNull
  public final TextView tvStoreJe;

  @NonNull
  public final TextView tvStoreSl;

  @NonNull
  public final TextView tvZdrq;

  /**
   * The argument order must match the call in bind. The seven TextView parameters are
   * interchangeable to the compiler, so a swap would bind the wrong text view without any error.
   */
  private HeaderPrintWholesaleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDebtLine, @NonNull LinearLayout llNote, @NonNull RecyclerView rvAllotMain, @NonNull TextView tvDebtLine, @NonNull TextView tvHeader, @NonNull TextView tvNote, @NonNull TextView tvPrintTitle, @NonNull TextView tvStoreJe, @NonNull TextView tvStoreSl, @NonNull TextView tvZdrq) {
    this.rootView = rootView;
    this.llDebtLine = llDebtLine;
    this.llNote = llNote;
    this.rvAllotMain = rvAllotMain;
    this.tvDebtLine = tvDebtLine;
    this.tvHeader = tvHeader;
    this.tvNote = tvNote;
    this.tvPrintTitle = tvPrintTitle;
    this.tvStoreJe = tvStoreJe;
    this.tvStoreSl = tvStoreSl;
    this.tvZdrq = tvZdrq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderPrintWholesaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root gets no LayoutParams from its XML layout attributes
    // until a container assigns them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderPrintWholesaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_print_wholesale, parent, false);
    // parent must be non-null on this path. The view is attached before bind runs, so it stays
    // attached even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderPrintWholesaleBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so at a break id names the first missing view. For
    // example, with ll_debt_line and ll_note present but rv_allot_main missing, the message ends
    // in id/rv_allot_main and the seven TextView ids are never searched.
    missingId: {
      id = R.id.ll_debt_line;
      LinearLayout llDebtLine = ViewBindings.findChildViewById(rootView, id);
      if (llDebtLine == null) {
        break missingId;
      }

      id = R.id.ll_note;
      LinearLayout llNote = ViewBindings.findChildViewById(rootView, id);
      if (llNote == null) {
        break missingId;
      }

      id = R.id.rv_allot_main;
      // Assigning to a RecyclerView local casts the found view. A view of another type with this
      // id therefore fails with ClassCastException rather than a missing-id error.
      RecyclerView rvAllotMain = ViewBindings.findChildViewById(rootView, id);
      if (rvAllotMain == null) {
        break missingId;
      }

      id = R.id.tv_debt_line;
      TextView tvDebtLine = ViewBindings.findChildViewById(rootView, id);
      if (tvDebtLine == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_print_title;
      TextView tvPrintTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintTitle == null) {
        break missingId;
      }

      id = R.id.tv_store_je;
      TextView tvStoreJe = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreJe == null) {
        break missingId;
      }

      id = R.id.tv_store_sl;
      TextView tvStoreSl = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreSl == null) {
        break missingId;
      }

      id = R.id.tv_zdrq;
      TextView tvZdrq = ViewBindings.findChildViewById(rootView, id);
      if (tvZdrq == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all ten lookups succeed; any other root type
      // throws ClassCastException here.
      return new HeaderPrintWholesaleBinding((LinearLayout) rootView, llDebtLine, llNote, rvAllotMain, tvDebtLine, tvHeader, tvNote, tvPrintTitle, tvStoreJe, tvStoreSl, tvZdrq);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
