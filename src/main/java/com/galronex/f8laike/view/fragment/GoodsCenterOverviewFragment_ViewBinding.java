/*
 * Connects a GoodsCenterOverviewFragment to the views of its inflated layout. The constructor
 * looks up each required view by id in the given root view, casts it to the field's type and
 * stores it directly into the fragment's package-visible fields. unbind later sets every one of
 * those fields back to null. The two calls must come in that order, and unbind may run only once
 * per instance, because the stored target is the only state and the first unbind clears it.
 */
package com.galronex.f8laike.view.fragment;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;
import com.github.mikephil.charting.charts.LineChart;

public class GoodsCenterOverviewFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; it is non-null from construction until the first unbind, which uses the
   * null to detect a repeat call.
   */
  private GoodsCenterOverviewFragment target;

  /**
   * Every lookup is required: if an id is absent from source, or the view found is not of the
   * requested class, findRequiredViewAsType throws and the quoted field description names the
   * field that failed, so the layout must contain all of these ids before binding.
   */
  public GoodsCenterOverviewFragment_ViewBinding(GoodsCenterOverviewFragment target, View source) {
    this.target = target;

    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.line_chart_scrollview, "field 'scrollView'", HorizontalScrollView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.line_chart_layout, "field 'layout'", LinearLayout.class);
    target.imgNodataView = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNodataView'", ImageView.class);
    // The eight tvOneValue and nine tvThreeValue views are bound here and cleared in the same
    // order in unbind; a field added here needs a matching null assignment there.
    target.tvOneValue1 = Utils.findRequiredViewAsType(source, R.id.tv_one_value1, "field 'tvOneValue1'", TextView.class);
    target.tvOneValue2 = Utils.findRequiredViewAsType(source, R.id.tv_one_value2, "field 'tvOneValue2'", TextView.class);
    target.tvOneValue3 = Utils.findRequiredViewAsType(source, R.id.tv_one_value3, "field 'tvOneValue3'", TextView.class);
    target.tvOneValue4 = Utils.findRequiredViewAsType(source, R.id.tv_one_value4, "field 'tvOneValue4'", TextView.class);
    target.tvOneValue5 = Utils.findRequiredViewAsType(source, R.id.tv_one_value5, "field 'tvOneValue5'", TextView.class);
    target.tvOneValue6 = Utils.findRequiredViewAsType(source, R.id.tv_one_value6, "field 'tvOneValue6'", TextView.class);
    target.tvOneValue7 = Utils.findRequiredViewAsType(source, R.id.tv_one_value7, "field 'tvOneValue7'", TextView.class);
    target.tvOneValue8 = Utils.findRequiredViewAsType(source, R.id.tv_one_value8, "field 'tvOneValue8'", TextView.class);
    target.tvThreeValue1 = Utils.findRequiredViewAsType(source, R.id.tv_three_value1, "field 'tvThreeValue1'", TextView.class);
    target.tvThreeValue2 = Utils.findRequiredViewAsType(source, R.id.tv_three_value2, "field 'tvThreeValue2'", TextView.class);
    target.tvThreeValue3 = Utils.findRequiredViewAsType(source, R.id.tv_three_value3, "field 'tvThreeValue3'", TextView.class);
    target.tvThreeValue4 = Utils.findRequiredViewAsType(source, R.id.tv_three_value4, "field 'tvThreeValue4'", TextView.class);
    target.tvThreeValue5 = Utils.findRequiredViewAsType(source, R.id.tv_three_value5, "field 'tvThreeValue5'", TextView.class);
    target.tvThreeValue6 = Utils.findRequiredViewAsType(source, R.id.tv_three_value6, "field 'tvThreeValue6'", TextView.class);
    target.tvThreeValue7 = Utils.findRequiredViewAsType(source, R.id.tv_three_value7, "field 'tvThreeValue7'", TextView.class);
    target.tvThreeValue8 = Utils.findRequiredViewAsType(source, R.id.tv_three_value8, "field 'tvThreeValue8'", TextView.class);
    target.tvThreeValue9 = Utils.findRequiredViewAsType(source, R.id.tv_three_value9, "field 'tvThreeValue9'", TextView.class);
    target.slShowMain = Utils.findRequiredViewAsType(source, R.id.sl_show_main, "field 'slShowMain'", ScrollView.class);
    target.llEmptyShow = Utils.findRequiredViewAsType(source, R.id.ll_empty_show, "field 'llEmptyShow'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local first so the field can be cleared before the views are released; a
    // second call then sees null and throws instead of silently doing nothing.
    GoodsCenterOverviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the fragment outlive its view hierarchy without keeping
    // the old views reachable; this list must mirror the constructor's assignments exactly.
    target.lineChart = null;
    target.scrollView = null;
    target.layout = null;
    target.imgNodataView = null;
    target.tvOneValue1 = null;
    target.tvOneValue2 = null;
    target.tvOneValue3 = null;
    target.tvOneValue4 = null;
    target.tvOneValue5 = null;
    target.tvOneValue6 = null;
    target.tvOneValue7 = null;
    target.tvOneValue8 = null;
    target.tvThreeValue1 = null;
    target.tvThreeValue2 = null;
    target.tvThreeValue3 = null;
    target.tvThreeValue4 = null;
    target.tvThreeValue5 = null;
    target.tvThreeValue6 = null;
    target.tvThreeValue7 = null;
    target.tvThreeValue8 = null;
    target.tvThreeValue9 = null;
    target.slShowMain = null;
    target.llEmptyShow = null;
  }
}
