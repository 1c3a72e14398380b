/*
 * Fills the four view fields of SuperVersionTransverseActivity from a root view and clears them on
 * unbind; the activity may use those fields only between the two.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;
import com.galronex.f8laike.customview.echart.HtEChartView;

public class SuperVersionTransverseActivity_ViewBinding implements Unbinder {
  private SuperVersionTransverseActivity target;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   */
  public SuperVersionTransverseActivity_ViewBinding(SuperVersionTransverseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SuperVersionTransverseActivity_ViewBinding(SuperVersionTransverseActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type.
    target.htEchart = Utils.findRequiredViewAsType(source, R.id.ht_echart_id, "field 'htEchart'", HtEChartView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radioGroup'", RadioGroup.class);
    target.radioWeekend = Utils.findRequiredViewAsType(source, R.id.radio_weekend, "field 'radioWeekend'", RadioButton.class);
    target.tvTransverse = Utils.findRequiredViewAsType(source, R.id.tv_transverse, "field 'tvTransverse'", TextView.class);
  }

  @Override
  public void unbind() {
    SuperVersionTransverseActivity target = this.target;
    // target is nulled before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.htEchart = null;
    target.radioGroup = null;
    target.radioWeekend = null;
    target.tvTransverse = null;
  }
}
