/*
 * Binds the item_add_customer_edit layout to typed references. inflate creates the tree and hands
 * its root to bind. bind resolves five children by id (an EditText, a nested LinearLayout, two
 * TextViews and a plain View) and stores them with the root. Because the constructor is private
 * and bind returns only after every lookup succeeds, any instance holds non-null references in all
 * fields. The root must itself be a LinearLayout, or the cast in bind throws a ClassCastException
 * once the lookups have passed.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ItemAddCustomerEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtCustom;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvCustomBtx;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Private, so bind is the only way to get an instance, and all five children have already been
   * found by the time it runs.
   */
  private ItemAddCustomerEditBinding(@NonNull LinearLayout rootView, @NonNull EditText edtCustom,
      @NonNull LinearLayout llMain, @NonNull TextView tvCustomBtx, @NonNull TextView tvTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.edtCustom = edtCustom;
    this.llMain = llMain;
    this.tvCustomBtx = tvCustomBtx;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddCustomerEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddCustomerEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding by hand below keeps the return value as the item root instead
    // of the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_add_customer_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddCustomerEditBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.edt_custom;
      EditText edtCustom = ViewBindings.findChildViewById(rootView, id);
      if (edtCustom == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.tv_custom_btx;
      TextView tvCustomBtx = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomBtx == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemAddCustomerEditBinding((LinearLayout) rootView, edtCustom, llMain,
          tvCustomBtx, tvTitle, viewLine);
    }
    // On failure, id still holds the number of the lookup that broke out, and getResourceName
    // turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
