/*
 * Binds the item_sdjsd_history layout, a LinearLayout root with ten TextViews. The inflate
 * overloads create the view tree and pass it to bind. bind finds the ten ids in declaration order
 * and stops at the first one that is absent, throwing with its resource name. Otherwise it builds
 * an instance whose final fields keep the views for the life of the object. Callers write to the
 * TextViews directly; nothing here sets text.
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

public final class ItemSdjsdHistoryBinding implements ViewBinding {
  /**
   * Private; getRoot() is the only way to reach it, already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAdjustForForm;

  @NonNull
  public final TextView tvFormName;

  @NonNull
  public final TextView tvFormStatus;

  @NonNull
  public final TextView tvFormTime;

  @NonNull
  public final TextView tvQd;

  @NonNull
  public final TextView tvQdText;

  @NonNull
  public final TextView tvStartingDate;

  @NonNull
  public final TextView tvStartingTitle;

  @NonNull
  public final TextView tvStorehouse;

  @NonNull
  public final TextView tvZrName;

  private ItemSdjsdHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAdjustForForm, @NonNull TextView tvFormName,
      @NonNull TextView tvFormStatus, @NonNull TextView tvFormTime, @NonNull TextView tvQd,
      @NonNull TextView tvQdText, @NonNull TextView tvStartingDate,
      @NonNull TextView tvStartingTitle, @NonNull TextView tvStorehouse,
      @NonNull TextView tvZrName) {
    this.rootView = rootView;
    this.tvAdjustForForm = tvAdjustForForm;
    this.tvFormName = tvFormName;
    this.tvFormStatus = tvFormStatus;
    this.tvFormTime = tvFormTime;
    this.tvQd = tvQd;
    this.tvQdText = tvQdText;
    this.tvStartingDate = tvStartingDate;
    this.tvStartingTitle = tvStartingTitle;
    this.tvStorehouse = tvStorehouse;
    this.tvZrName = tvZrName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSdjsdHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no LayoutParams are produced for the root, so the layout_* attributes on
    // the root element are not applied; prefer the three-argument overload when the parent is
    // known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSdjsdHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would make the call return the parent, so bind would search
    // and cast the wrong view; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_sdjsd_history, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSdjsdHistoryBinding bind(@NonNull View rootView) {
    // Holds the id last searched; every lookup sets it first, so a break reports the right view.
    int id;
    missingId: {
      id = R.id.tv_adjust_for_form;
      TextView tvAdjustForForm = ViewBindings.findChildViewById(rootView, id);
      if (tvAdjustForForm == null) {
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

      id = R.id.tv_qd;
      TextView tvQd = ViewBindings.findChildViewById(rootView, id);
      if (tvQd == null) {
        break missingId;
      }

      // Example: if only tv_qd_text is absent, the five lookups before it succeed, id becomes
      // R.id.tv_qd_text, the break skips the last four lookups and the constructor, and the
      // message names that id.
      id = R.id.tv_qd_text;
      TextView tvQdText = ViewBindings.findChildViewById(rootView, id);
      if (tvQdText == null) {
        break missingId;
      }

      id = R.id.tv_starting_date;
      TextView tvStartingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartingDate == null) {
        break missingId;
      }

      id = R.id.tv_starting_title;
      TextView tvStartingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStartingTitle == null) {
        break missingId;
      }

      id = R.id.tv_storehouse;
      TextView tvStorehouse = ViewBindings.findChildViewById(rootView, id);
      if (tvStorehouse == null) {
        break missingId;
      }

      id = R.id.tv_zr_name;
      TextView tvZrName = ViewBindings.findChildViewById(rootView, id);
      if (tvZrName == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast throws ClassCastException if the root
      // is some other view type.
      return new ItemSdjsdHistoryBinding((LinearLayout) rootView, tvAdjustForForm, tvFormName,
          tvFormStatus, tvFormTime, tvQd, tvQdText, tvStartingDate, tvStartingTitle, tvStorehouse,
          tvZrName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
