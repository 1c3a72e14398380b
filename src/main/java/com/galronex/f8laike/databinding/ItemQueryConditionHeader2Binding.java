/*
 * Binds the item_query_condition_header2 layout: a LinearLayout root and 23 TextViews, made of
 * eleven pairs in which one member carries a 2 suffix, plus a single tvLine. Inflating routes into
 * bind, which resolves every id in a fixed order and returns an instance only when all 23 exist;
 * the first absent id ends the search and is named in a NullPointerException. Fields are final and
 * set once by the private constructor, so callers may read any of them without null checks.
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

public final class ItemQueryConditionHeader2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields with and without the 2 suffix are separate views with distinct ids, for example
   * tv_end_date and tv_end_date2, so each must be set on its own.
   */
  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEndDate2;

  @NonNull
  public final TextView tvLastDay;

  @NonNull
  public final TextView tvLastDay2;

  /**
   * tvLine is the only view without a 2 twin; it is looked up by R.id.tv_line like the others.
   */
  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvMonth2;

  @NonNull
  public final TextView tvNearMonth;

  @NonNull
  public final TextView tvNearMonth2;

  @NonNull
  public final TextView tvNearThreeMonth;

  @NonNull
  public final TextView tvNearThreeMonth2;

  @NonNull
  public final TextView tvNearWeek;

  @NonNull
  public final TextView tvNearWeek2;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartDate2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvToday2;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final TextView tvWeek2;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final TextView tvYear2;

  /**
   * Takes the 23 views in the same order as bind passes them; since all are TextViews, swapping
   * two arguments would still compile and wire views to the wrong fields, so the order must match
   * the field names.
   */
  private ItemQueryConditionHeader2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvEndDate, @NonNull TextView tvEndDate2, @NonNull TextView tvLastDay,
      @NonNull TextView tvLastDay2, @NonNull TextView tvLine, @NonNull TextView tvMonth,
      @NonNull TextView tvMonth2, @NonNull TextView tvNearMonth, @NonNull TextView tvNearMonth2,
      @NonNull TextView tvNearThreeMonth, @NonNull TextView tvNearThreeMonth2,
      @NonNull TextView tvNearWeek, @NonNull TextView tvNearWeek2, @NonNull TextView tvStartDate,
      @NonNull TextView tvStartDate2, @NonNull TextView tvTitle, @NonNull TextView tvTitle2,
      @NonNull TextView tvToday, @NonNull TextView tvToday2, @NonNull TextView tvWeek,
      @NonNull TextView tvWeek2, @NonNull TextView tvYear, @NonNull TextView tvYear2) {
    this.rootView = rootView;
    this.tvEndDate = tvEndDate;
    this.tvEndDate2 = tvEndDate2;
    this.tvLastDay = tvLastDay;
    this.tvLastDay2 = tvLastDay2;
    this.tvLine = tvLine;
    this.tvMonth = tvMonth;
    this.tvMonth2 = tvMonth2;
    this.tvNearMonth = tvNearMonth;
    this.tvNearMonth2 = tvNearMonth2;
    this.tvNearThreeMonth = tvNearThreeMonth;
    this.tvNearThreeMonth2 = tvNearThreeMonth2;
    this.tvNearWeek = tvNearWeek;
    this.tvNearWeek2 = tvNearWeek2;
    this.tvStartDate = tvStartDate;
    this.tvStartDate2 = tvStartDate2;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.tvToday = tvToday;
    this.tvToday2 = tvToday2;
    this.tvWeek = tvWeek;
    this.tvWeek2 = tvWeek2;
    this.tvYear = tvYear;
    this.tvYear2 = tvYear2;
  }

  /**
   * Returns the view bind received, typed as LinearLayout because bind cast it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQueryConditionHeader2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQueryConditionHeader2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only shapes the root's layout params; attachment,
    // when requested, is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_query_condition_header2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQueryConditionHeader2Binding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so it equals the id being searched when a break leaves
    // the block; for example, if only tv_today2 is absent, the 18 lookups before it succeed, id is
    // R.id.tv_today2 at the break, and the exception names tv_today2.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id; when several views are missing, only the first in
      // this order is reported, so fixing one may reveal the next.
      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_end_date2;
      TextView tvEndDate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate2 == null) {
        break missingId;
      }

      id = R.id.tv_last_day;
      TextView tvLastDay = ViewBindings.findChildViewById(rootView, id);
      if (tvLastDay == null) {
        break missingId;
      }

      id = R.id.tv_last_day2;
      TextView tvLastDay2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLastDay2 == null) {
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

      id = R.id.tv_month2;
      TextView tvMonth2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth2 == null) {
        break missingId;
      }

      id = R.id.tv_near_month;
      TextView tvNearMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvNearMonth == null) {
        break missingId;
      }

      id = R.id.tv_near_month2;
      TextView tvNearMonth2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNearMonth2 == null) {
        break missingId;
      }

      id = R.id.tv_near_three_month;
      TextView tvNearThreeMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvNearThreeMonth == null) {
        break missingId;
      }

      id = R.id.tv_near_three_month2;
      TextView tvNearThreeMonth2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNearThreeMonth2 == null) {
        break missingId;
      }

      id = R.id.tv_near_week;
      TextView tvNearWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvNearWeek == null) {
        break missingId;
      }

      id = R.id.tv_near_week2;
      TextView tvNearWeek2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNearWeek2 == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_start_date2;
      TextView tvStartDate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tv_today2;
      TextView tvToday2 = ViewBindings.findChildViewById(rootView, id);
      if (tvToday2 == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.tv_week2;
      TextView tvWeek2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek2 == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // Last of the 23 lookups; past it every local is non-null.
      id = R.id.tv_year2;
      TextView tvYear2 = ViewBindings.findChildViewById(rootView, id);
      if (tvYear2 == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException when bind is handed a root of another
      // type, even if every id was found.
      return new ItemQueryConditionHeader2Binding((LinearLayout) rootView, tvEndDate, tvEndDate2,
          tvLastDay, tvLastDay2, tvLine, tvMonth, tvMonth2, tvNearMonth, tvNearMonth2,
          tvNearThreeMonth, tvNearThreeMonth2, tvNearWeek, tvNearWeek2, tvStartDate, tvStartDate2,
          tvTitle, tvTitle2, tvToday, tvToday2, tvWeek, tvWeek2, tvYear, tvYear2);
    }
    // Reached only through a break; getResourceName converts the failed id into its resource name
    // for the message, which callers see as a NullPointerException rather than as a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
