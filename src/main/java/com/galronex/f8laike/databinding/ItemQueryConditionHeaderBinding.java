/*
 * Binds the item_query_condition_header layout: a LinearLayout root with twelve TextViews looked
 * up by id. Both inflate overloads end in bind, which checks the ids in a fixed alphabetical
 * order, stops at the first that is absent and throws a NullPointerException naming it; otherwise
 * it passes all twelve to the private constructor. The twelve ids are the same R.id constants as
 * the unsuffixed views of ItemQueryConditionHeader2Binding, but here they are resolved inside a
 * different layout.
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

public final class ItemQueryConditionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvLastDay;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvNearMonth;

  @NonNull
  public final TextView tvNearThreeMonth;

  @NonNull
  public final TextView tvNearWeek;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final TextView tvYear;

  /**
   * Parameter order mirrors the call in bind; as every view is a TextView, a swapped pair would
   * still compile but bind the wrong views to the fields.
   */
  private ItemQueryConditionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvEndDate, @NonNull TextView tvLastDay, @NonNull TextView tvLine,
      @NonNull TextView tvMonth, @NonNull TextView tvNearMonth, @NonNull TextView tvNearThreeMonth,
      @NonNull TextView tvNearWeek, @NonNull TextView tvStartDate, @NonNull TextView tvTitle,
      @NonNull TextView tvToday, @NonNull TextView tvWeek, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.tvEndDate = tvEndDate;
    this.tvLastDay = tvLastDay;
    this.tvLine = tvLine;
    this.tvMonth = tvMonth;
    this.tvNearMonth = tvNearMonth;
    this.tvNearThreeMonth = tvNearThreeMonth;
    this.tvNearWeek = tvNearWeek;
    this.tvStartDate = tvStartDate;
    this.tvTitle = tvTitle;
    this.tvToday = tvToday;
    this.tvWeek = tvWeek;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQueryConditionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent, so the root gets no parent-specific layout params
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQueryConditionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed false and attaching is done by addView below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_query_condition_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQueryConditionHeaderBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it names the failing view; for example,
    // if tv_month is absent, tv_end_date, tv_last_day and tv_line are found first, id is
    // R.id.tv_month, and the message names tv_month.
    int id;
    missingId: {
      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_last_day;
      TextView tvLastDay = ViewBindings.findChildViewById(rootView, id);
      if (tvLastDay == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_near_month;
      TextView tvNearMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvNearMonth == null) {
        break missingId;
      }

      id = R.id.tv_near_three_month;
      TextView tvNearThreeMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvNearThreeMonth == null) {
        break missingId;
      }

      id = R.id.tv_near_week;
      TextView tvNearWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvNearWeek == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // Twelfth and last lookup; reaching the return means all locals are non-null.
      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout, even when all twelve
      // ids were found.
      return new ItemQueryConditionHeaderBinding((LinearLayout) rootView, tvEndDate, tvLastDay,
          tvLine, tvMonth, tvNearMonth, tvNearThreeMonth, tvNearWeek, tvStartDate, tvTitle, tvToday,
          tvWeek, tvYear);
    }
    // Only reached through a break; the resource name of the failed id makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
