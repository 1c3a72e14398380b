/*
 * Binds the layout_bottom_sheet_calendar layout: a MaterialCalendarView plus two TextViews,
 * tvTimeCancel and tvTimeConfirm, under a LinearLayout root. The inflate overloads both finish in
 * bind. bind looks up calendarView, tv_time_cancel and tv_time_confirm in order. It throws at the
 * first missing one, so a returned binding always holds all three views.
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
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public final class LayoutBottomSheetCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Its id in the layout is calendarView in camel case, unlike the snake-case ids of the other
   * views.
   */
  @NonNull
  public final MaterialCalendarView calendarView;

  @NonNull
  public final TextView tvTimeCancel;

  @NonNull
  public final TextView tvTimeConfirm;

  /**
   * Private, so every instance comes from bind, with each view already checked against null.
   */
  private LayoutBottomSheetCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCalendarView calendarView, @NonNull TextView tvTimeCancel,
      @NonNull TextView tvTimeConfirm) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.tvTimeCancel = tvTimeCancel;
    this.tvTimeConfirm = tvTimeConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; attaching happens through addView and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetCalendarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If the calendar is present but tv_time_cancel is not, id holds R.id.tv_time_cancel on break,
    // and tv_time_confirm is never looked up.
    missingId: {
      id = R.id.calendarView;
      MaterialCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.tv_time_cancel;
      TextView tvTimeCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCancel == null) {
        break missingId;
      }

      id = R.id.tv_time_confirm;
      TextView tvTimeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeConfirm == null) {
        break missingId;
      }

      // Reached only after all three views were found; the cast requires the root to be a
      // LinearLayout.
      return new LayoutBottomSheetCalendarBinding((LinearLayout) rootView, calendarView,
          tvTimeCancel, tvTimeConfirm);
    }
    // The resource name of the failing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
