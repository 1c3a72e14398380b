/*
 * Exposes the twelve TextViews of the item_allot_history_list layout, all under a LinearLayout
 * root. Callers get an instance from either inflate overload or from bind on a view they inflated
 * themselves; every path runs through bind, which finds all twelve children by ID one after
 * another before calling the private constructor. A single absent ID stops the process with a
 * NullPointerException, so a caller never receives an instance with a null field.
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

public final class ItemAllotHistoryListBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAdjustForForm;

  @NonNull
  public final TextView tvDcfTermForm;

  @NonNull
  public final TextView tvDrf;

  @NonNull
  public final TextView tvDrfTermForm;

  @NonNull
  public final TextView tvFormName;

  @NonNull
  public final TextView tvFormStatus;

  @NonNull
  public final TextView tvFormTime;

  @NonNull
  public final TextView tvStartingDate;

  @NonNull
  public final TextView tvStorehouse;

  @NonNull
  public final TextView tvTerminationDate;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvZrName;

  /**
   * Private so instances come only from bind, which has already found every argument in the
   * layout.
   */
  private ItemAllotHistoryListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAdjustForForm, @NonNull TextView tvDcfTermForm, @NonNull TextView tvDrf,
      @NonNull TextView tvDrfTermForm, @NonNull TextView tvFormName, @NonNull TextView tvFormStatus,
      @NonNull TextView tvFormTime, @NonNull TextView tvStartingDate,
      @NonNull TextView tvStorehouse, @NonNull TextView tvTerminationDate,
      @NonNull TextView tvTitle3, @NonNull TextView tvZrName) {
    this.rootView = rootView;
    this.tvAdjustForForm = tvAdjustForForm;
    this.tvDcfTermForm = tvDcfTermForm;
    this.tvDrf = tvDrf;
    this.tvDrfTermForm = tvDrfTermForm;
    this.tvFormName = tvFormName;
    this.tvFormStatus = tvFormStatus;
    this.tvFormTime = tvFormTime;
    this.tvStartingDate = tvStartingDate;
    this.tvStorehouse = tvStorehouse;
    this.tvTerminationDate = tvTerminationDate;
    this.tvTitle3 = tvTitle3;
    this.tvZrName = tvZrName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, leaving the caller to add the returned root to a
   * container.
   */
  @NonNull
  public static ItemAllotHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach so the attach step happens here explicitly; when
   * attachToParent is true a null parent makes addView throw a NullPointerException.
   */
  @NonNull
  public static ItemAllotHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_allot_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllotHistoryListBinding bind(@NonNull View rootView) {
    // Each lookup first stores its ID here, so the exception after the block reports the lookup
    // that failed; later IDs are never checked once one is missing.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared; if tv_adjust_for_form is absent the
      // method throws before looking at any of the other eleven.
      id = R.id.tv_adjust_for_form;
      TextView tvAdjustForForm = ViewBindings.findChildViewById(rootView, id);
      if (tvAdjustForForm == null) {
        break missingId;
      }

      id = R.id.tv_dcf_term_form;
      TextView tvDcfTermForm = ViewBindings.findChildViewById(rootView, id);
      if (tvDcfTermForm == null) {
        break missingId;
      }

      id = R.id.tv_drf;
      TextView tvDrf = ViewBindings.findChildViewById(rootView, id);
      if (tvDrf == null) {
        break missingId;
      }

      id = R.id.tv_drf_term_form;
      TextView tvDrfTermForm = ViewBindings.findChildViewById(rootView, id);
      if (tvDrfTermForm == null) {
        break missingId;
      }

      id = R.id.tv_form_name;
      TextView tvFormName = ViewBindings.findChildViewById(rootView, id);
      if (tvFormName == null) {
        break missingId;
      }

      id = R.id.tv_form_status;
      TextView tvFormStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFormStatus == null) {
        break missingId;
      }

      id = R.id.tv_form_time;
      TextView tvFormTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFormTime == null) {
        break missingId;
      }

      id = R.id.tv_starting_date;
      TextView tvStartingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartingDate == null) {
        break missingId;
      }

      id = R.id.tv_storehouse;
      TextView tvStorehouse = ViewBindings.findChildViewById(rootView, id);
      if (tvStorehouse == null) {
        break missingId;
      }

      id = R.id.tv_termination_date;
      TextView tvTerminationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTerminationDate == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_zr_name;
      TextView tvZrName = ViewBindings.findChildViewById(rootView, id);
      if (tvZrName == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; a root that is not a LinearLayout makes this
      // cast throw ClassCastException.
      return new ItemAllotHistoryListBinding((LinearLayout) rootView, tvAdjustForForm,
          tvDcfTermForm, tvDrf, tvDrfTermForm, tvFormName, tvFormStatus, tvFormTime,
          tvStartingDate, tvStorehouse, tvTerminationDate, tvTitle3, tvZrName);
    }
    // getResourceName returns the package-qualified name of the ID, which the message appends so
    // the missing view can be found in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
