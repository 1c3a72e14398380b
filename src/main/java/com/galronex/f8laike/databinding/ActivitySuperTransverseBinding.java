/*
 * Wraps the activity_super_transverse layout: a LinearLayout root holding an HtEChartView, a
 * LineChart, a RadioGroup, five RadioButtons and a TextView. Callers either go through inflate,
 * which builds the view tree and hands it to bind, or call bind directly on a tree inflated
 * elsewhere. bind resolves each child by ID once and stores it in a final field, so later access
 * needs no further lookups. A missing child stops construction with a NullPointerException, so no
 * partly filled object is ever returned.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;
import com.galronex.f8laike.customview.echart.HtEChartView;
import com.github.mikephil.charting.charts.LineChart;

public final class ActivitySuperTransverseBinding implements ViewBinding {
  /**
   * This is the same view object that bind received, returned by getRoot; bind casts it to
   * LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HtEChartView htEchartId;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final RadioButton radioDay;

  @NonNull
  public final RadioButton radioHours;

  @NonNull
  public final RadioButton radioMonth;

  @NonNull
  public final RadioButton radioWeek;

  @NonNull
  public final RadioButton radioWeekend;

  @NonNull
  public final RadioGroup radiogroup;

  @NonNull
  public final TextView tvTransverse;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private ActivitySuperTransverseBinding(@NonNull LinearLayout rootView,
      @NonNull HtEChartView htEchartId, @NonNull LineChart lineChart,
      @NonNull RadioButton radioDay, @NonNull RadioButton radioHours,
      @NonNull RadioButton radioMonth, @NonNull RadioButton radioWeek,
      @NonNull RadioButton radioWeekend, @NonNull RadioGroup radiogroup,
      @NonNull TextView tvTransverse) {
    this.rootView = rootView;
    this.htEchartId = htEchartId;
    this.lineChart = lineChart;
    this.radioDay = radioDay;
    this.radioHours = radioHours;
    this.radioMonth = radioMonth;
    this.radioWeek = radioWeek;
    this.radioWeekend = radioWeekend;
    this.radiogroup = radiogroup;
    this.tvTransverse = tvTransverse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuperTransverseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuperTransverseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent still supplies layout
    // params but the returned view is the layout root rather than the parent; addView then
    // attaches it. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_super_transverse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuperTransverseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id is declared outside this block so that after a break it still holds the ID of the lookup
    // that failed.
    missingId: {
      id = R.id.ht_echart_id;
      HtEChartView htEchartId = ViewBindings.findChildViewById(rootView, id);
      if (htEchartId == null) {
        break missingId;
      }

      id = R.id.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.radio_day;
      RadioButton radioDay = ViewBindings.findChildViewById(rootView, id);
      if (radioDay == null) {
        break missingId;
      }

      id = R.id.radio_hours;
      RadioButton radioHours = ViewBindings.findChildViewById(rootView, id);
      if (radioHours == null) {
        break missingId;
      }

      id = R.id.radio_month;
      RadioButton radioMonth = ViewBindings.findChildViewById(rootView, id);
      if (radioMonth == null) {
        break missingId;
      }

      id = R.id.radio_week;
      RadioButton radioWeek = ViewBindings.findChildViewById(rootView, id);
      if (radioWeek == null) {
        break missingId;
      }

      id = R.id.radio_weekend;
      RadioButton radioWeekend = ViewBindings.findChildViewById(rootView, id);
      if (radioWeekend == null) {
        break missingId;
      }

      // Checks run in this order, so if both radio_day and tv_transverse are absent, only
      // radio_day is reported.
      id = R.id.radiogroup;
      RadioGroup radiogroup = ViewBindings.findChildViewById(rootView, id);
      if (radiogroup == null) {
        break missingId;
      }

      id = R.id.tv_transverse;
      TextView tvTransverse = ViewBindings.findChildViewById(rootView, id);
      if (tvTransverse == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivitySuperTransverseBinding((LinearLayout) rootView, htEchartId, lineChart,
          radioDay, radioHours, radioMonth, radioWeek, radioWeekend, radiogroup, tvTransverse);
    }
    // getResourceName turns the numeric ID into its full resource name, so a missing line_chart
    // gives a message ending in id/line_chart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
