/*
 * Holds typed references to the views of the fragment_super_version_center layout, whose root is a
 * SmartRefreshLayout. A caller gets an instance from inflate, which inflates the layout and passes
 * its root to bind, or calls bind directly on a root it already inflated. bind looks up each
 * required child by id and only then runs the private constructor, which stores the views in final
 * fields. So a binding either has every field filled or is never created: the first child not
 * found raises an exception naming its id. Callers then read the views through the public fields
 * and getRoot.
 */
package com.galronex.f8laike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galronex.f8laike.R;
import com.galronex.f8laike.customview.CircleProgressBar;
import com.galronex.f8laike.customview.echart.HtEChartView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentSuperVersionCenterBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; bind casts the same root for
   * refreshLayout, so both fields hold one object.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * Each public view field is set once in the constructor, and because bind constructs only after
   * every lookup succeeds, none is null on a built binding; each field name is the camel-case form
   * of its layout id, e.g. color_progress_view becomes colorProgressView.
   */
  @NonNull
  public final CircleProgressBar colorProgressView;

  @NonNull
  public final HtEChartView htEchartId;

  @NonNull
  public final ImageView imgRetailHuanbi;

  @NonNull
  public final ImageView imgRetailTongbi;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LinearLayout llDaogou;

  @NonNull
  public final LinearLayout llFahuokehuInfo;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final PieChart pieChart;

  /**
   * The five radio buttons and radiogroup are each found separately by id anywhere below the root;
   * bind does not check that the buttons sit inside radiogroup.
   */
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

  /**
   * Not found by id: bind fills it with the root view itself, so refreshLayout and getRoot() are
   * the same object on every binding.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvManagerCount;

  @NonNull
  public final TextView tvNewAddVip;

  @NonNull
  public final TextView tvOldVipTotalCount;

  @NonNull
  public final TextView tvPjj;

  @NonNull
  public final TextView tvRetailHuanbi;

  @NonNull
  public final TextView tvRetailTongbi;

  @NonNull
  public final TextView tvRetailYeji;

  @NonNull
  public final TextView tvRetailYouxiaoyeji;

  @NonNull
  public final TextView tvTransverse;

  @NonNull
  public final TextView tvVipFugou;

  @NonNull
  public final TextView tvVipFugouLv;

  @NonNull
  public final TextView tvVipJe;

  @NonNull
  public final TextView tvVipTotalCount;

  @NonNull
  public final TextView tvWholeTotal;

  @NonNull
  public final TextView tvWholeYewu;

  @NonNull
  public final TextView tvZhys;

  @NonNull
  public final TextView tvZjs;

  /**
   * Private, so bind is the only way to create a binding; it receives views already found and
   * checked, and only stores them.
   */
  private FragmentSuperVersionCenterBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull CircleProgressBar colorProgressView, @NonNull HtEChartView htEchartId,
      @NonNull ImageView imgRetailHuanbi, @NonNull ImageView imgRetailTongbi,
      @NonNull LineChart lineChart, @NonNull LinearLayout llDaogou,
      @NonNull LinearLayout llFahuokehuInfo, @NonNull LinearLayout llMore, @NonNull PieChart pieChart,
      @NonNull RadioButton radioDay, @NonNull RadioButton radioHours, @NonNull RadioButton radioMonth,
      @NonNull RadioButton radioWeek, @NonNull RadioButton radioWeekend,
      @NonNull RadioGroup radiogroup, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvManagerCount, @NonNull TextView tvNewAddVip,
      @NonNull TextView tvOldVipTotalCount, @NonNull TextView tvPjj, @NonNull TextView tvRetailHuanbi,
      @NonNull TextView tvRetailTongbi, @NonNull TextView tvRetailYeji,
      @NonNull TextView tvRetailYouxiaoyeji, @NonNull TextView tvTransverse,
      @NonNull TextView tvVipFugou, @NonNull TextView tvVipFugouLv, @NonNull TextView tvVipJe,
      @NonNull TextView tvVipTotalCount, @NonNull TextView tvWholeTotal,
      @NonNull TextView tvWholeYewu, @NonNull TextView tvZhys, @NonNull TextView tvZjs) {
    this.rootView = rootView;
    this.colorProgressView = colorProgressView;
    this.htEchartId = htEchartId;
    this.imgRetailHuanbi = imgRetailHuanbi;
    this.imgRetailTongbi = imgRetailTongbi;
    this.lineChart = lineChart;
    this.llDaogou = llDaogou;
    this.llFahuokehuInfo = llFahuokehuInfo;
    this.llMore = llMore;
    this.pieChart = pieChart;
    this.radioDay = radioDay;
    this.radioHours = radioHours;
    this.radioMonth = radioMonth;
    this.radioWeek = radioWeek;
    this.radioWeekend = radioWeekend;
    this.radiogroup = radiogroup;
    this.refreshLayout = refreshLayout;
    this.tvManagerCount = tvManagerCount;
    this.tvNewAddVip = tvNewAddVip;
    this.tvOldVipTotalCount = tvOldVipTotalCount;
    this.tvPjj = tvPjj;
    this.tvRetailHuanbi = tvRetailHuanbi;
    this.tvRetailTongbi = tvRetailTongbi;
    this.tvRetailYeji = tvRetailYeji;
    this.tvRetailYouxiaoyeji = tvRetailYouxiaoyeji;
    this.tvTransverse = tvTransverse;
    this.tvVipFugou = tvVipFugou;
    this.tvVipFugouLv = tvVipFugouLv;
    this.tvVipJe = tvVipJe;
    this.tvVipTotalCount = tvVipTotalCount;
    this.tvWholeTotal = tvWholeTotal;
    this.tvWholeYewu = tvWholeYewu;
    this.tvZhys = tvZhys;
    this.tvZjs = tvZjs;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, LayoutInflater ignores the layout_
   * attributes on the root, so the root carries no layout params until a container adds it.
   */
  @NonNull
  public static FragmentSuperVersionCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because parent.addView is called with no
   * null check.
   */
  @NonNull
  public static FragmentSuperVersionCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root's layout_ attributes become layout params for that parent type,
    // but attachToRoot is always false so inflate returns the layout root itself rather than the
    // parent; bind needs that root, and any attaching is done by the addView below.
    View root = inflater.inflate(R.layout.fragment_super_version_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding from a view already inflated from this layout: each required child is looked
   * up by id in a fixed order, and the first one not found aborts the whole call with an
   * exception.
   */
  @NonNull
  public static FragmentSuperVersionCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so when a check breaks out of this block id still holds the id
    // that was not found; e.g. if tv_pjj is absent, every earlier lookup succeeds, id is
    // R.id.tv_pjj at the break, and the message names that resource.
    missingId: {
      id = R.id.color_progress_view;
      // findChildViewById searches the views below rootView and gives null when none carries the
      // id; the result is assigned to the declared type without a check, so a view of another
      // class under that id fails with ClassCastException rather than with the missing-view
      // message.
      CircleProgressBar colorProgressView = ViewBindings.findChildViewById(rootView, id);
      if (colorProgressView == null) {
        break missingId;
      }

      id = R.id.ht_echart_id;
      HtEChartView htEchartId = ViewBindings.findChildViewById(rootView, id);
      if (htEchartId == null) {
        break missingId;
      }

      id = R.id.img_retail_huanbi;
      ImageView imgRetailHuanbi = ViewBindings.findChildViewById(rootView, id);
      if (imgRetailHuanbi == null) {
        break missingId;
      }

      id = R.id.img_retail_tongbi;
      ImageView imgRetailTongbi = ViewBindings.findChildViewById(rootView, id);
      if (imgRetailTongbi == null) {
        break missingId;
      }

      id = R.id.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.ll_daogou;
      LinearLayout llDaogou = ViewBindings.findChildViewById(rootView, id);
      if (llDaogou == null) {
        break missingId;
      }

      id = R.id.ll_fahuokehu_info;
      LinearLayout llFahuokehuInfo = ViewBindings.findChildViewById(rootView, id);
      if (llFahuokehuInfo == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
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

      id = R.id.radiogroup;
      RadioGroup radiogroup = ViewBindings.findChildViewById(rootView, id);
      if (radiogroup == null) {
        break missingId;
      }

      // The refresh layout is the root view itself, so it is cast rather than searched for; a root
      // of another class throws ClassCastException here, before any TextView is checked.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.tv_manager_count;
      TextView tvManagerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvManagerCount == null) {
        break missingId;
      }

      id = R.id.tv_new_add_vip;
      TextView tvNewAddVip = ViewBindings.findChildViewById(rootView, id);
      if (tvNewAddVip == null) {
        break missingId;
      }

      id = R.id.tv_old_vip_total_count;
      TextView tvOldVipTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOldVipTotalCount == null) {
        break missingId;
      }

      id = R.id.tv_pjj;
      TextView tvPjj = ViewBindings.findChildViewById(rootView, id);
      if (tvPjj == null) {
        break missingId;
      }

      id = R.id.tv_retail_huanbi;
      TextView tvRetailHuanbi = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailHuanbi == null) {
        break missingId;
      }

      id = R.id.tv_retail_tongbi;
      TextView tvRetailTongbi = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailTongbi == null) {
        break missingId;
      }

      id = R.id.tv_retail_yeji;
      TextView tvRetailYeji = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailYeji == null) {
        break missingId;
      }

      id = R.id.tv_retail_youxiaoyeji;
      TextView tvRetailYouxiaoyeji = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailYouxiaoyeji == null) {
        break missingId;
      }

      id = R.id.tv_transverse;
      TextView tvTransverse = ViewBindings.findChildViewById(rootView, id);
      if (tvTransverse == null) {
        break missingId;
      }

      id = R.id.tv_vip_fugou;
      TextView tvVipFugou = ViewBindings.findChildViewById(rootView, id);
      if (tvVipFugou == null) {
        break missingId;
      }

      id = R.id.tv_vip_fugou_lv;
      TextView tvVipFugouLv = ViewBindings.findChildViewById(rootView, id);
      if (tvVipFugouLv == null) {
        break missingId;
      }

      id = R.id.tv_vip_je;
      TextView tvVipJe = ViewBindings.findChildViewById(rootView, id);
      if (tvVipJe == null) {
        break missingId;
      }

      id = R.id.tv_vip_total_count;
      TextView tvVipTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTotalCount == null) {
        break missingId;
      }

      id = R.id.tv_whole_total;
      TextView tvWholeTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvWholeTotal == null) {
        break missingId;
      }

      id = R.id.tv_whole_yewu;
      TextView tvWholeYewu = ViewBindings.findChildViewById(rootView, id);
      if (tvWholeYewu == null) {
        break missingId;
      }

      id = R.id.tv_zhys;
      TextView tvZhys = ViewBindings.findChildViewById(rootView, id);
      if (tvZhys == null) {
        break missingId;
      }

      id = R.id.tv_zjs;
      TextView tvZjs = ViewBindings.findChildViewById(rootView, id);
      if (tvZjs == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the root is passed twice, once as
      // rootView and once as refreshLayout.
      return new FragmentSuperVersionCenterBinding((SmartRefreshLayout) rootView, colorProgressView,
          htEchartId, imgRetailHuanbi, imgRetailTongbi, lineChart, llDaogou, llFahuokehuInfo,
          llMore, pieChart, radioDay, radioHours, radioMonth, radioWeek, radioWeekend, radiogroup,
          refreshLayout, tvManagerCount, tvNewAddVip, tvOldVipTotalCount, tvPjj, tvRetailHuanbi,
          tvRetailTongbi, tvRetailYeji, tvRetailYouxiaoyeji, tvTransverse, tvVipFugou,
          tvVipFugouLv, tvVipJe, tvVipTotalCount, tvWholeTotal, tvWholeYewu, tvZhys, tvZjs);
    }
    // Reached only through a break, since the block ends in a return; getResourceName turns the
    // numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure comes as an unchecked NullPointerException at bind time instead of leaving a
    // null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
