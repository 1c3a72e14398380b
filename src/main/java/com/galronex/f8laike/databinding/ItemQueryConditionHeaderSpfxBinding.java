/*
 * Holds typed references to the views of one inflated query-condition header, whose root is a
 * LinearLayout holding four check boxes and twelve text views. Callers get an instance from either
 * inflate overload or from bind on a view they inflated themselves; both inflate paths end in
 * bind. bind finds each child by ID in a fixed order and stops at the first one that is absent.
 * After that the object holds only final references, so callers read the public fields and getRoot
 * and never re-query the view tree.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;

public final class ItemQueryConditionHeaderSpfxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is set once by the private constructor from a non-null lookup in bind, so
   * callers can use these views without null checks.
   */
  @NonNull
  public final CheckBox cbFushu;

  @NonNull
  public final CheckBox cbStopGoods;

  @NonNull
  public final CheckBox cbStopWarehouse;

  @NonNull
  public final CheckBox cbZero;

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
   * Private, so an instance can only come from bind, which passes the constructor views it has
   * already checked.
   */
  private ItemQueryConditionHeaderSpfxBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbFushu, @NonNull CheckBox cbStopGoods, @NonNull CheckBox cbStopWarehouse,
      @NonNull CheckBox cbZero, @NonNull TextView tvEndDate, @NonNull TextView tvLastDay,
      @NonNull TextView tvLine, @NonNull TextView tvMonth, @NonNull TextView tvNearMonth,
      @NonNull TextView tvNearThreeMonth, @NonNull TextView tvNearWeek,
      @NonNull TextView tvStartDate, @NonNull TextView tvTitle, @NonNull TextView tvToday,
      @NonNull TextView tvWeek, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.cbFushu = cbFushu;
    this.cbStopGoods = cbStopGoods;
    this.cbStopWarehouse = cbStopWarehouse;
    this.cbZero = cbZero;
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

  /**
   * With a null parent the inflater has nothing to build LayoutParams from, so the layout_
   * attributes on the layout's root are not applied until the view is added to a parent.
   */
  @NonNull
  public static ItemQueryConditionHeaderSpfxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQueryConditionHeaderSpfxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent is only used to create matching LayoutParams,
    // and attaching is done separately below.
    View root = inflater.inflate(R.layout.item_query_condition_header_spfx, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a child is missing the exception is thrown with
    // the root already attached to the parent.
    return bind(root);
  }

  @NonNull
  public static ItemQueryConditionHeaderSpfxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block exists so that any failed lookup can break to the shared throw below. The
    // variable id keeps the ID of the last lookup. For example, if the four check boxes are found
    // but tv_end_date is not, id is R.id.tv_end_date when the break happens, and that ID is the
    // one reported.
    missingId: {
      id = R.id.cb_fushu;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself.
      CheckBox cbFushu = ViewBindings.findChildViewById(rootView, id);
      if (cbFushu == null) {
        break missingId;
      }

      id = R.id.cb_stop_goods;
      CheckBox cbStopGoods = ViewBindings.findChildViewById(rootView, id);
      if (cbStopGoods == null) {
        break missingId;
      }

      id = R.id.cb_stop_warehouse;
      CheckBox cbStopWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (cbStopWarehouse == null) {
        break missingId;
      }

      id = R.id.cb_zero;
      CheckBox cbZero = ViewBindings.findChildViewById(rootView, id);
      if (cbZero == null) {
        break missingId;
      }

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

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // The cast runs only after all sixteen lookups succeed. If the root is not a LinearLayout it
      // throws ClassCastException instead of the NullPointerException below.
      return new ItemQueryConditionHeaderSpfxBinding((LinearLayout) rootView, cbFushu,
          cbStopGoods, cbStopWarehouse, cbZero, tvEndDate, tvLastDay, tvLine, tvMonth, tvNearMonth,
          tvNearThreeMonth, tvNearWeek, tvStartDate, tvTitle, tvToday, tvWeek, tvYear);
    }
    // Reached only through a break. getResourceName gives a string such as
    // "com.galronex.f8laike:id/tv_year", which ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of either inflate overload receive this exception unchanged, because neither
    // overload catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
