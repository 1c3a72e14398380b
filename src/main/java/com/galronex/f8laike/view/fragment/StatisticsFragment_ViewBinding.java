/*
 * Connects four views of StatisticsFragment (a RecyclerView, the title-more container, its icon
 * and the title text) to its fields. unbind sets them back to null and can run only once.
 */
package com.galronex.f8laike.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galronex.f8laike.R;

public class StatisticsFragment_ViewBinding implements Unbinder {
  private StatisticsFragment target;

  public StatisticsFragment_ViewBinding(StatisticsFragment target, View source) {
    this.target = target;

    target.rcvStatistics = Utils.findRequiredViewAsType(source, R.id.rcv_statistics, "field 'rcvStatistics'", RecyclerView.class);
    // The field llTimeMore is bound to R.id.ll_title_more; the field name and the id differ.
    target.llTimeMore = Utils.findRequiredViewAsType(source, R.id.ll_title_more, "field 'llTimeMore'", LinearLayout.class);
    target.ivTitleMore = Utils.findRequiredViewAsType(source, R.id.iv_title_more, "field 'ivTitleMore'", ImageView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitleName'", TextView.class);
  }

  /**
   * The target is cleared before the fields, so a repeated call throws IllegalStateException
   * instead of clearing the fields again.
   */
  @Override
  public void unbind() {
    StatisticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvStatistics = null;
    target.llTimeMore = null;
    target.ivTitleMore = null;
    target.tvTitleName = null;
  }
}
