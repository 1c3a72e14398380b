/*
 * Turns the item_form_history_list layout, a LinearLayout with eight text views, into typed
 * fields. inflate creates the view and passes it to bind. bind looks the views up in a fixed order
 * inside a labelled block, and each failed lookup breaks out to one shared throw that names the id
 * being checked. A caller therefore gets either a binding with all eight text views set or a
 * NullPointerException that names exactly one missing id.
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

public final class ItemFormHistoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAdjustForForm;

  @NonNull
  public final TextView tvAdjustTermForm;

  @NonNull
  public final TextView tvFormName;

  @NonNull
  public final TextView tvFormStatus;

  @NonNull
  public final TextView tvFormTime;

  @NonNull
  public final TextView tvStartingDate;

  @NonNull
  public final TextView tvTerminationDate;

  @NonNull
  public final TextView tvZrName;

  /**
   * Private, so bind is the only way to build an instance, and the constructor does no checks of
   * its own.
   */
  private ItemFormHistoryListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAdjustForForm, @NonNull TextView tvAdjustTermForm,
      @NonNull TextView tvFormName, @NonNull TextView tvFormStatus, @NonNull TextView tvFormTime,
      @NonNull TextView tvStartingDate, @NonNull TextView tvTerminationDate,
      @NonNull TextView tvZrName) {
    this.rootView = rootView;
    this.tvAdjustForForm = tvAdjustForForm;
    this.tvAdjustTermForm = tvAdjustTermForm;
    this.tvFormName = tvFormName;
    this.tvFormStatus = tvFormStatus;
    this.tvFormTime = tvFormTime;
    this.tvStartingDate = tvStartingDate;
    this.tvTerminationDate = tvTerminationDate;
    this.tvZrName = tvZrName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; the parent, when given, only shapes the layout parameters.
    // When attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.item_form_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormHistoryListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // With eight lookups, only the first failure is reported. If tv_form_status and tv_zr_name
      // are both missing, the break happens at the fourth lookup, so tv_zr_name is never searched
      // for and the message names tv_form_status.
      id = R.id.tv_adjust_for_form;
      TextView tvAdjustForForm = ViewBindings.findChildViewById(rootView, id);
      if (tvAdjustForForm == null) {
        break missingId;
      }

      id = R.id.tv_adjust_term_form;
      TextView tvAdjustTermForm = ViewBindings.findChildViewById(rootView, id);
      if (tvAdjustTermForm == null) {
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

      id = R.id.tv_termination_date;
      TextView tvTerminationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTerminationDate == null) {
        break missingId;
      }

      id = R.id.tv_zr_name;
      TextView tvZrName = ViewBindings.findChildViewById(rootView, id);
      if (tvZrName == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root cast throws ClassCastException if
      // the top view is not a LinearLayout.
      return new ItemFormHistoryListBinding((LinearLayout) rootView, tvAdjustForForm,
          tvAdjustTermForm, tvFormName, tvFormStatus, tvFormTime, tvStartingDate, tvTerminationDate,
          tvZrName);
    }
    // Uses the integer id saved just before the failed lookup. getResourceName gives a
    // package:type/name string, such as one ending in id/tv_form_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
