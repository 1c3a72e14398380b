/*
 * Looks up the views of a SuperVersionCenterFragment's layout by id in the given source view and
 * stores them in the fragment's fields, then wires two clickable views to the fragment's onClick.
 * unbind undoes this: it nulls every field it set and detaches both listeners, so the fragment
 * stops holding the views. The constructor must run first and unbind may run only once after it,
 * because the target reference it clears is also the marker for whether bindings are still active.
 */
package com.galronex.f8laike.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;
import com.galronex.f8laike.customview.CircleProgressBar;
import com.galronex.f8laike.customview.echart.HtEChartView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class SuperVersionCenterFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are already
   * gone, which is how unbind detects a second call.
   */
  private SuperVersionCenterFragment target;

  /**
   * Kept only so unbind can remove the click listener from this view; the fragment field for the
   * same view is nulled separately.
   */
  private View view7f090c30;

  private View view7f090472;

  public SuperVersionCenterFragment_ViewBinding(final SuperVersionCenterFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class, and the quoted field name ends up in that error, so a layout edit that drops
    // any of these ids fails here at bind time rather than later as a null field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.tvManagerCount = Utils.findRequiredViewAsType(source, R.id.tv_manager_count, "field 'tvManagerCount'", TextView.class);
    target.tvWholeTotal = Utils.findRequiredViewAsType(source, R.id.tv_whole_total, "field 'tvWholeTotal'", TextView.class);
    target.tvWholeyewu = Utils.findRequiredViewAsType(source, R.id.tv_whole_yewu, "field 'tvWholeyewu'", TextView.class);
    target.tvmdyj = Utils.findRequiredViewAsType(source, R.id.tv_retail_yeji, "field 'tvmdyj'", TextView.class);
    target.tvyxyj = Utils.findRequiredViewAsType(source, R.id.tv_retail_youxiaoyeji, "field 'tvyxyj'", TextView.class);
    target.tvRetailTongbi = Utils.findRequiredViewAsType(source, R.id.tv_retail_tongbi, "field 'tvRetailTongbi'", TextView.class);
    target.imgRetailTongbi = Utils.findRequiredViewAsType(source, R.id.img_retail_tongbi, "field 'imgRetailTongbi'", ImageView.class);
    target.tvRetailHuanbi = Utils.findRequiredViewAsType(source, R.id.tv_retail_huanbi, "field 'tvRetailHuanbi'", TextView.class);
    target.imgRetailHuanbi = Utils.findRequiredViewAsType(source, R.id.img_retail_huanbi, "field 'imgRetailHuanbi'", ImageView.class);
    target.color_progress_view = Utils.findRequiredViewAsType(source, R.id.color_progress_view, "field 'color_progress_view'", CircleProgressBar.class);
    target.tvzds = Utils.findRequiredViewAsType(source, R.id.tv_vip_total_count, "field 'tvzds'", TextView.class);
    target.tvpjz = Utils.findRequiredViewAsType(source, R.id.tv_new_add_vip, "field 'tvpjz'", TextView.class);
    target.tvxzhy = Utils.findRequiredViewAsType(source, R.id.tv_vip_fugou, "field 'tvxzhy'", TextView.class);
    target.tvzjs = Utils.findRequiredViewAsType(source, R.id.tv_zjs, "field 'tvzjs'", TextView.class);
    target.tvpjj = Utils.findRequiredViewAsType(source, R.id.tv_pjj, "field 'tvpjj'", TextView.class);
    target.tvzhys = Utils.findRequiredViewAsType(source, R.id.tv_zhys, "field 'tvzhys'", TextView.class);
    target.tvldl = Utils.findRequiredViewAsType(source, R.id.tv_old_vip_total_count, "field 'tvldl'", TextView.class);
    target.tvkdj = Utils.findRequiredViewAsType(source, R.id.tv_vip_je, "field 'tvkdj'", TextView.class);
    target.tvhxb = Utils.findRequiredViewAsType(source, R.id.tv_vip_fugou_lv, "field 'tvhxb'", TextView.class);
    // This view is both a field and a click target, so it is found once with findRequiredView and
    // then cast separately; the description names both uses so a missing id reports each of them.
    view = Utils.findRequiredView(source, R.id.tv_transverse, "field 'tvTransverse' and method 'onClick'");
    target.tvTransverse = Utils.castView(view, R.id.tv_transverse, "field 'tvTransverse'", TextView.class);
    view7f090c30 = view;
    // The debouncing listener drops clicks that arrive in quick succession and forwards the rest
    // to the fragment; both listeners call the same onClick, so the fragment must tell them apart
    // by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.chart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'chart'", PieChart.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radioGroup'", RadioGroup.class);
    target.radioWeekend = Utils.findRequiredViewAsType(source, R.id.radio_weekend, "field 'radioWeekend'", RadioButton.class);
    target.htEchart = Utils.findRequiredViewAsType(source, R.id.ht_echart_id, "field 'htEchart'", HtEChartView.class);
    // ll_more has no field in the fragment, only a click handler, so view7f090472 is the only
    // reference to it.
    view = Utils.findRequiredView(source, R.id.ll_more, "method 'onClick'");
    view7f090472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SuperVersionCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so a repeated unbind hits the guard
    // above instead of nulling an already cleared fragment again.
    this.target = null;

    target.refreshLayout = null;
    target.tvManagerCount = null;
    target.tvWholeTotal = null;
    target.tvWholeyewu = null;
    target.tvmdyj = null;
    target.tvyxyj = null;
    target.tvRetailTongbi = null;
    target.imgRetailTongbi = null;
    target.tvRetailHuanbi = null;
    target.imgRetailHuanbi = null;
    target.color_progress_view = null;
    target.tvzds = null;
    target.tvpjz = null;
    target.tvxzhy = null;
    target.tvzjs = null;
    target.tvpjj = null;
    target.tvzhys = null;
    target.tvldl = null;
    target.tvkdj = null;
    target.tvhxb = null;
    target.tvTransverse = null;
    target.chart = null;
    target.lineChart = null;
    target.radioGroup = null;
    target.radioWeekend = null;
    target.htEchart = null;

    // Removing the listeners drops the anonymous listener objects, which capture the fragment as
    // target, from the views.
    view7f090c30.setOnClickListener(null);
    view7f090c30 = null;
    view7f090472.setOnClickListener(null);
    view7f090472 = null;
  }
}
