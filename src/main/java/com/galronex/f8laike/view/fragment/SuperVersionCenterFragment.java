/*
 * Shows a sales dashboard for the dates and filters held by the host activity's parent judge:
 * store and retail totals, a completion ring, member figures, a member-spending pie chart and a
 * sales line chart drawn from option text by HtEChartView. loadData resolves the host activity,
 * wires the period tabs and sets up the pie chart, then getList asks the presenter for three data
 * sets. The presenter answers through getRetailSuccess, getVipConsumptionRatioSuccess and
 * getgetSalesCompAnalysisSuccess, each of which fills its own views. Pull-to-refresh and
 * setRefreshFragment rerun getList, while a tab change requests only the sales chart again.
 * addNetCount and deleteNetCount share one counter, so a single loading overlay covers every
 * request in flight.
 */
package com.galronex.f8laike.view.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.library.base.XDBaseFragment;

import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.ISuperVersionCenterContract;
import com.galronex.f8laike.customview.CircleProgressBar;
import com.galronex.f8laike.customview.echart.HtEChartView;
import com.galronex.f8laike.entity.RetailEntity;
import com.galronex.f8laike.entity.SalesAnalysisEntity;
import com.galronex.f8laike.entity.VipRatio;
import com.galronex.f8laike.presenter.SuperVersionCenterPresenter;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.NumberUtils;
import com.galronex.f8laike.view.activity.OtherRankActivity;
import com.galronex.f8laike.view.activity.SuperVersionCenterActivity;
import com.galronex.f8laike.view.activity.SuperVersionTransverseActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SuperVersionCenterFragment extends XDBaseFragment<ISuperVersionCenterContract.View, SuperVersionCenterPresenter>
        implements ISuperVersionCenterContract.View {

    @BindView(R.id.tv_manager_count)
    TextView tvManagerCount;
    @BindView(R.id.tv_whole_total)
    TextView tvWholeTotal;
    @BindView(R.id.tv_whole_yewu)
    TextView tvWholeyewu;
    @BindView(R.id.tv_retail_yeji)
    TextView tvmdyj;
    @BindView(R.id.tv_retail_youxiaoyeji)
    TextView tvyxyj;
    @BindView(R.id.tv_retail_tongbi)
    TextView tvRetailTongbi;
    @BindView(R.id.img_retail_tongbi)
    ImageView imgRetailTongbi;
    @BindView(R.id.tv_retail_huanbi)
    TextView tvRetailHuanbi;
    @BindView(R.id.img_retail_huanbi)
    ImageView imgRetailHuanbi;

    /**
     * Ring that shows the retail finishing rate as a percentage, on a scale whose maximum
     * getRetailSuccess sets to 100.
     */
    @BindView(R.id.color_progress_view)
    CircleProgressBar color_progress_view;
    @BindView(R.id.tv_new_add_vip)
    TextView tvpjz;
    @BindView(R.id.tv_vip_fugou)
    TextView tvxzhy;
    @BindView(R.id.tv_vip_je)
    TextView tvkdj;
    @BindView(R.id.tv_vip_total_count)
    TextView tvzds;

    @BindView(R.id.tv_zjs)
    TextView tvzjs;
    @BindView(R.id.tv_zhys)
    TextView tvzhys;
    @BindView(R.id.tv_pjj)
    TextView tvpjj;
    @BindView(R.id.tv_old_vip_total_count)
    TextView tvldl;
    @BindView(R.id.tv_vip_fugou_lv)
    TextView tvhxb;

    /**
     * Pull-to-refresh container; its listener reruns getList, and getRetailSuccess ends the
     * refresh animation.
     */
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    /**
     * Web-based chart that receives the option text built by getChartOptions or getChartOptions2.
     */
    @BindView(R.id.ht_echart_id)
    HtEChartView htEchart;
    @BindView(R.id.radio_weekend)
    RadioButton radioWeekend;
    @BindView(R.id.radiogroup)
    RadioGroup radioGroup;

    /**
     * Pie chart of member consumption, configured once in initPieChart and filled in
     * getVipConsumptionRatioSuccess.
     */
    @BindView(R.id.pie_chart)
    PieChart chart;

    @BindView(R.id.tv_transverse)
    TextView tvTransverse;
    /**
     * Host activity, set in loadData only when the context is a SuperVersionCenterActivity. Its
     * parent judge supplies the dates and conditions for every request and the "condition" extra
     * for the screens opened from onClick; getList skips its requests while it is null.
     */
    private SuperVersionCenterActivity activity;

    /**
     * Value read from the "type" argument that newInstance stores; getList passes it to the retail
     * and member ratio requests.
     */
    String type;
    /**
     * Count of requests in flight. It goes up in addNetCount and down in deleteNetCount, and the
     * loading overlay is visible while it is above zero.
     */
    int netCount = 0;
    @Override
    public void getRetailSuccess(RetailEntity retailEntity) {
        // The refresh animation is ended before the null check, so a failed or empty answer still
        // stops the pull-to-refresh spinner.
        refreshLayout.finishRefresh();
        if (retailEntity != null) {
            // The (int) casts drop any fraction, so 12.9 stores shows as "12".
            tvManagerCount.setText("管理门店数：" + (int) retailEntity.getToTalRetailCustomerNumber() + " 家");
            tvWholeTotal.setText("" + (int) retailEntity.getRetailCustomerNumber());//零售户数
            // Difference between the total and the retail customer count, e.g. 50 total and 32
            // retail shows "18".
            tvWholeyewu.setText("" + ((int) retailEntity.getToTalRetailCustomerNumber() - (int) retailEntity.getRetailCustomerNumber()));//未发展零售客户
            tvmdyj.setText(NumberUtils.fromat2(retailEntity.getRetailAmount()) + "元");
            tvyxyj.setText(NumberUtils.fromat2(retailEntity.getEffectiveRetailAmount()) + "元");
            // Both ratios are multiplied by 100 before formatting, so 0.05 is shown as a 5
            // followed by "%".
            tvRetailTongbi.setText("同比:" + NumberUtils.fromat2(retailEntity.getRetailAmountOfSame() * 100) + "%");
            tvRetailHuanbi.setText("环比:" + NumberUtils.fromat2(retailEntity.getRetailAmountOfCycle() * 100) + "%");

            // Zero counts as growth: a ratio of exactly 0 gets the red up arrow, and only a
            // negative one gets the green down arrow.
            if (retailEntity.getRetailAmountOfSame() * 100 >= 0) {
                imgRetailTongbi.setImageResource(R.mipmap.ic_red_up);
            } else {
                imgRetailTongbi.setImageResource(R.mipmap.ic_green_down);
            }

            if (retailEntity.getRetailAmountOfCycle() * 100 >= 0) {
                imgRetailHuanbi.setImageResource(R.mipmap.ic_red_up);
            } else {
                imgRetailHuanbi.setImageResource(R.mipmap.ic_green_down);
            }
            color_progress_view.setMaxStepNum(100);
            // The rate is scaled by 100, formatted, then parsed back to a Double, so the ring gets
            // the same rounded number the text formatting produces; 0.876 becomes a value near
            // 87.6 on the 0 to 100 scale.
            color_progress_view.update(Double.valueOf(NumberUtils.fromat2(retailEntity.getRetailFinishingRate() * 100)), 1000, "完成率");
            tvzds.setText("" + (int) retailEntity.getRetailDeals());
            // Field names do not say what each view shows; the getters on the right decide it,
            // e.g. tvpjz receives the average discount.
            tvpjz.setText("" + NumberUtils.fromat2(retailEntity.getRetailAverageDiscount()));
            tvxzhy.setText("" + NumberUtils.fromat2(retailEntity.getNewTotalMembers()));
            tvzjs.setText("" + (int) retailEntity.getRetailNumber());
            tvzhys.setText("" + (int) retailEntity.getTotalMembers());
            tvpjj.setText("¥" + NumberUtils.fromat2(retailEntity.getRetailAverageUnitPrice()));
            tvldl.setText("" + NumberUtils.fromat2(retailEntity.getJointRate()));
            tvkdj.setText("¥" + NumberUtils.fromat2(retailEntity.getRetaiGuestUnitPrice()));
            tvhxb.setText(NumberUtils.fromat2(retailEntity.getMemberSalesPercentage() * 100) + "%");
        }
    }

    @Override
    public void initViewsAndEvents() {
        // Precondition: the fragment must carry its arguments, as newInstance provides, because
        // getArguments() is read here without a null check.
        type = getArguments().getString("type");
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                getList();
            }
        });
        // Only refreshing is used; loading more pages is turned off.
        refreshLayout.setEnableLoadMore(false);
    }

    @OnClick({R.id.ll_more, R.id.tv_transverse})
    public void onClick(View view) {
        // Both targets receive the same parent judge under "condition", so the opened screen works
        // on the same filters as this dashboard; this relies on activity having been set by
        // loadData.
        switch (view.getId()) {
            case R.id.ll_more:

                Intent intent = new Intent(getContext(), OtherRankActivity.class);
                intent.putExtra("condition", activity.getParentJudge());
                startActivity(intent);
                break;
            case R.id.tv_transverse:
                Intent intent2 = new Intent(getContext(), SuperVersionTransverseActivity.class);
                intent2.putExtra("condition", activity.getParentJudge());
                startActivity(intent2);
                break;
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
    }

    /**
     * Factory that stores type in the argument bundle, where initViewsAndEvents reads it back
     * after the fragment is recreated or created.
     */
    public static Fragment newInstance(String type) {
        SuperVersionCenterFragment fragment = new SuperVersionCenterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public SuperVersionCenterPresenter initPresenter() {
        return new SuperVersionCenterPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_super_version_center;
    }

    @Override
    public void loadData() {
        // Must run before getList, since getList does nothing while activity is null.
        if (getContext() instanceof SuperVersionCenterActivity) {
            activity = (SuperVersionCenterActivity) getContext();
        }
        initOtherView();//初始化其他view
        // The pie chart is configured before getList so the first data set lands on a chart that
        // already has its layout and legend settings.
        initPieChart();
        getList();
        String week = DateUtils.getWeek();

        // The weekend tab is made visible only when DateUtils.getWeek returns Sunday, Saturday or
        // Friday; on other days it keeps whatever visibility the layout gives it.
        if ("星期日".equals(week) || "星期六".equals(week) || "星期五".equals(week)) {
            radioWeekend.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void addNetCount() {
        // The overlay is shown only on the transition from 0 to 1, so getList's three requests
        // open it once instead of three times.
        if (netCount == 0) {
            showLoading("");
        }
        netCount++;
    }

    @Override
    public void deleteNetCount() {
        netCount--;
        // The overlay hides only when the last request finishes, so every addNetCount has to be
        // matched by one deleteNetCount or the overlay stays up or closes early.
        if (netCount == 0) {
            baseHideLoading();
        }
    }

    private void initOtherView() {
        // Each tab maps to a period key sent with the host's conditions; only the sales chart is
        // reloaded, not the retail figures or the pie. This mapping must stay in step with
        // getCheckedPeriod, where radio_hours is the TIME case.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_day:
                        mPresenter.getSalesCompAnalysis("DAY", activity.getParentJudge().getConditions());
                        break;
                    case R.id.radio_week:
                        mPresenter.getSalesCompAnalysis("WEEK", activity.getParentJudge().getConditions());
                        break;
                    case R.id.radio_hours:
                        mPresenter.getSalesCompAnalysis("TIME", activity.getParentJudge().getConditions());
                        break;
                    case R.id.radio_month:
                        mPresenter.getSalesCompAnalysis("MONTH", activity.getParentJudge().getConditions());

                        break;
                    case R.id.radio_weekend:
                        mPresenter.getSalesCompAnalysis("WEEKEND", activity.getParentJudge().getConditions());
                        break;
                }
            }
        });
    }

    public void setRefreshFragment() {
        // getList runs only when isAdd() reports true; otherwise the call is ignored.
        if (isAdd()) {
            getList();
        }
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public void showLoading(String msg) {
        baseShowLoading(msg);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void getVipConsumptionRatioSuccess(VipRatio data) {
        if (data != null) {
            // A null ratio object or an empty list leaves the previous pie data on screen.
            if (data.getMemberConsumptionRatios() != null && data.getMemberConsumptionRatios().size() > 0) {
                List<VipRatio.MemberConsumptionRatiosDTO> datas = data.getMemberConsumptionRatios();
                ArrayList<PieEntry> entries = new ArrayList<>();
                double total = 0;
                for (int i = 0; i < datas.size(); i++) {
                    // Slice size is getXfje, while the label combines getXfcs with getXfzb scaled
                    // by 100, e.g. a getXfzb of 0.25 labels the slice with 25 followed by "%".
                    // With entry labels turned off in initPieChart, these labels appear in the
                    // legend.
                    entries.add(new PieEntry(
                            (float) datas.get(i).getXfje(),
                            datas.get(i).getXfcs() + "：" + NumberUtils.fromat2((datas.get(i).getXfzb()) * 100) + "%")
                    );
                    // The centre text shows the sum of all slice values, not a count of slices.
                    total = total + datas.get(i).getXfje();
                }
                chart.setCenterText(generateCenterSpannableText(NumberUtils.fromat2(total)));
                PieDataSet dataSet = new PieDataSet(entries, "");
                dataSet.setDrawIcons(false);
                // Six colours are given; the chart library cycles through the list by index, so a
                // seventh slice reuses the first colour.
                ArrayList<Integer> colors = new ArrayList<>();
                colors.add(getContext().getResources().getColor(R.color.pie_color_1));
                colors.add(getContext().getResources().getColor(R.color.pie_color_2));
                colors.add(getContext().getResources().getColor(R.color.pie_color_3));
                colors.add(getContext().getResources().getColor(R.color.pie_color_4));
                colors.add(getContext().getResources().getColor(R.color.pie_color_5));
                colors.add(getContext().getResources().getColor(R.color.pie_color_6));
                dataSet.setColors(colors);
                dataSet.setDrawValues(false);
                PieData pieData = new PieData(dataSet);
                chart.setData(pieData);
                // Passing null clears any slice highlighted from the previous data before the
                // redraw.
                chart.highlightValues(null);
                chart.invalidate();
            }
        }
    }

    /**
     * 中间显示文本
     */
    private SpannableString generateCenterSpannableText(String s) {
        // The span starts at index 3, just after the three-character heading, so only the line
        // break and the amount are coloured. For "1234" the text has length 8 and the span covers
        // 3 to 8.
        SpannableString spannableString = new SpannableString("销售额\n" + s);
        spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.them_blue)),
                3, spannableString.length(), 0);
        return spannableString;
    }


    /**
     * 初始化饼状图
     */
    void initPieChart() {
        // This call is later overridden by setUsePercentValues(false) below, so slice values stay
        // raw amounts.
        chart.setUsePercentValues(true);  // 是否显示百分比
        chart.getDescription().setEnabled(false);  //有关每个数据的描述 在chart的右下角
        chart.setExtraOffsets(5, 10, 5, 5);  // 饼图的四周的偏移量。
        chart.setDragDecelerationFrictionCoef(0.95f);   //拖动摩擦系数,值越小，摩擦系数越大
        // Slice labels are not drawn on the pie, which leaves the vertical legend on the right as
        // the only place the labels built in getVipConsumptionRatioSuccess appear.
        chart.setDrawEntryLabels(false);  //不绘制条目的label文字。
        // Starts the centre at "0" so the chart shows a total before the first answer arrives.
        chart.setCenterText(generateCenterSpannableText("0"));
        chart.setHoleRadius(CommonUtils.dip2px(getContext(), 26));   //内孔半径
        chart.setTransparentCircleRadius(0f);   //透明圆的半径
        chart.setDrawCenterText(true);  //绘制中间文本
        chart.setUsePercentValues(false);
        //  图例
        Legend l = chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER); //设置描述的绘制位置
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);  //设置绘制的方向
        l.setDrawInside(false);  //图例不绘制在饼图内部
        l.setYEntrySpace(0f);   //上下两个条目之间的距离
        l.setYOffset(0f); //移动图例条目的像素。

        // Entry label colour and size only matter if entry labels are drawn again, since they are
        // turned off above.
        chart.setEntryLabelColor(Color.WHITE);  //设置实体标签文本的颜色。
        chart.setEntryLabelTextSize(12f);
        chart.invalidate();

    }

    @Override
    public void getgetSalesCompAnalysisSuccess(SalesAnalysisEntity result, String type) {
        // A null result or an empty list keeps the previous chart. The parameter type here is the
        // period key from the presenter and hides the field of the same name.
        if (result != null && result.getSalesCompAnalyses() != null && result.getSalesCompAnalyses().size() > 0) {
            List<SalesAnalysisEntity.SalesCompAnalysesDTO> datas = result.getSalesCompAnalyses();
            List<String> dates = new ArrayList<>();
            List<Float> values = new ArrayList<>();
            List<Float> cycleValues = new ArrayList<>();
            String chartOptions = "";
            // Builds three lists of equal length in answer order: x-axis labels, current amounts
            // and comparison amounts.
            for (SalesAnalysisEntity.SalesCompAnalysesDTO model : datas) {
                dates.add(model.getDb());
                values.add((float) model.getXsje());
                cycleValues.add((float) model.getCyclexsje());
            }
            // TIME, DAY and WEEKEND draw two lines with a comparison series; WEEK, MONTH and any
            // other key draw only the current amounts, with an empty series name.
            if ("TIME".equals(type)) {
                chartOptions = getChartOptions2(dates, values, cycleValues, "今日", "昨日");
            } else if ("DAY".equals(type)) {
                chartOptions = getChartOptions2(dates, values, cycleValues, "最近7天", "7天前");
            } else if ("WEEKEND".equals(type)) {
                chartOptions = getChartOptions2(dates, values, cycleValues, "今日", "上周");
            } else {
                chartOptions = getChartOptions(dates, values, "");
            }
            htEchart.setData(chartOptions);
        }
    }

    /**
     * Builds chart option text with one line series over the given categories. The text is not
     * strict JSON, since it holds single-quoted strings and an inline function; Gson turns the
     * lists into array literals. titles is placed between single quotes as is, so it must not
     * contain one.
     */
    private String getChartOptions(List<String> cates, List<Float> list, String titles) {
        // The y-axis formatter shortens large values: 2500 becomes "2.5k", -1500 becomes "-1.5k"
        // and 800 stays 800. The slider spans categories 0 through 6, so seven points show at a
        // time, and zoomLock keeps that width so dragging pans instead of zooming.
        String template = "{\n" +
                "  \"tooltip\": {\n" +
                "    \"trigger\": 'axis',\n" +
                "    \"triggerOn\": 'click'\n" +
                "  },\n" +
                "  \"grid\": {\n" +
                "    \"left\": '3%',\n" +
                "    \"right\": '4%',\n" +
                "    \"bottom\": '3%',\n" +
                "    \"containLabel\": true\n" +
                "  },\n" +
                "  \"xAxis\": {\n" +
                "    \"type\": 'category',\n" +
                "    \"boundaryGap\": true,\n" +
                "    \"data\": " + new Gson().toJson(cates) + ",\n" +
                "    \"axisTick\": {\n" +
                "      \"alignWithLabel\": true\n" +
                "    },\n" +
                "    \"axisLine\": {\n" +
                "      \"onZero\": false\n" +
                "    },\n" +
                "    \"axisLabel\": {\n" +
                "      \"interval\": 0,\n" +
                "      \"rotate\": 0\n" +
                "    }\n" +
                "  },\n" +
                "  \"yAxis\": {\n" +
                "    \"type\": 'value',\n" +
                "    \"axisLine\": {\n" +
                "      \"show\": false\n" +
                "    },\n" +
                "    \"splitLine\": {\n" +
                "      \"lineStyle\": {\n" +
                "        \"type\": 'dashed',\n" +
                "        \"dashLength\": 2\n" +
                "      }\n" +
                "    },\n" +
                "    \"axisLabel\": {\n" +
                "      \"formatter\": function(value, index) {\n" +
                "        if (value >= 1000 || value <= -1000) {\n" +
                "          return value / 1000 + 'k';\n" +
                "        } else {\n" +
                "          return value;\n" +
                "        }\n" +
                "      }\n" +
                "    }\n" +
                "  },\n" +
                "  \"dataZoom\": [\n" +
                "    {\n" +
                "      \"type\": 'slider',\n" +
                "      \"show\": true,\n" +
                "      \"backgroundColor\": 'rgb(19, 63, 100)',\n" +
                "      \"fillerColor\": 'rgb(16, 171, 198)',\n" +
                "      \"borderColor\": 'rgb(19, 63, 100)',\n" +
                "      \"showDetail\": false,\n" +
                "      \"startValue\": 0,\n" +
                "      \"endValue\": 6,\n" +
                "      \"xAxisIndex\": [0],\n" +
                "      \"filterMode\": 'none',\n" +
                "      \"height\": 8,\n" +
                "      \"width\": '80%',\n" +
                "      \"bottom\": 3,\n" +
                "      \"handleSize\": 0,\n" +
                "      \"zoomLock\": true,\n" +
                "      \"left\": 'center'\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": 'inside',\n" +
                "      \"xAxisIndex\": [0],\n" +
                "      \"zoomOnMouseWheel\": false,\n" +
                "      \"moveOnMouseMove\": true,\n" +
                "      \"moveOnMouseWheel\": true,\n" +
                "      \"zoomLock\": true\n" +
                "    }\n" +
                "  ],\n" +
                "  \"series\": [\n" +
                "    {\n" +
                "      \"name\": '" + titles + "',\n" +
                "      \"type\": 'line',\n" +
                "      \"color\": '#3F87FF',\n" +
                "      \"itemStyle\": {\n" +
                "        \"color\": '#3F87FF',\n" +
                "        \"borderColor\": '#3F87FF'\n" +
                "      },\n" +
                "      \"lineStyle\": {\n" +
                "        \"type\": 'solid'\n" +
                "      },\n" +
                "      \"symbol\": 'circle',\n" +
                "      \"symbolSize\": 8,\n" +
                "      \"label\": {\n" +
                "        \"show\": true,\n" +
                "        \"position\": 'top',\n" +
                "        \"color\": 'black'\n" +
                "      },\n" +
                "      \"data\": " + new Gson().toJson(list) + "\n" +
                "    }\n" +
                "  ]\n" +
                "}";
        return template;
    }

    /**
     * Same layout as getChartOptions plus a legend and a second series drawn in yellow from list2.
     * The legend entries use titles and titles2, the same strings as the series names, which is
     * how each legend item finds its line; list and list2 are expected to align index by index
     * with cates.
     */
    private String getChartOptions2(List<String> cates, List<Float> list, List<Float> list2, String titles, String titles2) {
        String t2 = "{\n" +
                "  \"tooltip\": {\n" +
                "    \"trigger\": 'axis',\n" +
                "    \"triggerOn\": 'click'\n" +
                "  },\n" +
                "  \"legend\": {\n" +
                "    \"data\": ['" + titles + "', '" + titles2 + "'],\n" +
                "    \"top\": '4%',\n" +
                "    \"right\": '4%',\n" +
                "    \"textStyle\": {\n" +
                "      \"fontSize\": 12\n" +
                "    }\n" +
                "  },\n" +
                "  \"grid\": {\n" +
                "    \"left\": '3%',\n" +
                "    \"right\": '4%',\n" +
                "    \"bottom\": '3%',\n" +
                "    \"containLabel\": true\n" +
                "  },\n" +
                "  \"xAxis\": {\n" +
                "    \"type\": 'category',\n" +
                "    \"boundaryGap\": true,\n" +
                "    \"data\": " + new Gson().toJson(cates) + ",\n" +
                "    \"axisTick\": {\n" +
                "      \"alignWithLabel\": true\n" +
                "    },\n" +
                "    \"axisLine\": {\n" +
                "      \"onZero\": false\n" +
                "    },\n" +
                "    \"axisLabel\": {\n" +
                "      \"interval\": 0,\n" +
                "      \"rotate\": 0\n" +
                "    }\n" +
                "  },\n" +
                "  \"yAxis\": {\n" +
                "    \"type\": 'value',\n" +
                "    \"axisLine\": {\n" +
                "      \"show\": false\n" +
                "    },\n" +
                "    \"splitLine\": {\n" +
                "      \"lineStyle\": {\n" +
                "        \"type\": 'dashed',\n" +
                "        \"dashLength\": 2\n" +
                "      }\n" +
                "    },\n" +
                "    \"axisLabel\": {\n" +
                "      \"formatter\": function(value, index) {\n" +
                "        if (value >= 1000 || value <= -1000) {\n" +
                "          return value / 1000 + 'k';\n" +
                "        } else {\n" +
                "          return value;\n" +
                "        }\n" +
                "      }\n" +
                "    }\n" +
                "  },\n" +
                "  \"dataZoom\": [\n" +
                "    {\n" +
                "      \"type\": 'slider',\n" +
                "      \"show\": true,\n" +
                "      \"backgroundColor\": 'rgb(19, 63, 100)',\n" +
                "      \"fillerColor\": 'rgb(16, 171, 198)',\n" +
                "      \"borderColor\": 'rgb(19, 63, 100)',\n" +
                "      \"showDetail\": false,\n" +
                "      \"startValue\": 0,\n" +
                "      \"endValue\": 6,\n" +
                "      \"xAxisIndex\": [0],\n" +
                "      \"filterMode\": 'none',\n" +
                "      \"height\": 8,\n" +
                "      \"width\": '80%',\n" +
                "      \"bottom\": 3,\n" +
                "      \"handleSize\": 0,\n" +
                "      \"zoomLock\": true,\n" +
                "      \"left\": 'center'\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": 'inside',\n" +
                "      \"xAxisIndex\": [0],\n" +
                "      \"zoomOnMouseWheel\": false,\n" +
                "      \"moveOnMouseMove\": true,\n" +
                "      \"moveOnMouseWheel\": true,\n" +
                "      \"zoomLock\": true\n" +
                "    }\n" +
                "  ],\n" +
                "  \"series\": [\n" +
                "    {\n" +
                "      \"name\": '" + titles + "',\n" +
                "      \"type\": 'line',\n" +
                "      \"color\": '#3F87FF',\n" +
                "      \"itemStyle\": {\n" +
                "        \"color\": '#3F87FF',\n" +
                "        \"borderColor\": '#3F87FF'\n" +
                "      },\n" +
                "      \"lineStyle\": {\n" +
                "        \"type\": 'solid'\n" +
                "      },\n" +
                "      \"symbol\": 'circle',\n" +
                "      \"symbolSize\": 8,\n" +
                "      \"label\": {\n" +
                "        \"show\": true,\n" +
                "        \"position\": 'top',\n" +
                "        \"color\": 'black'\n" +
                "      },\n" +
                "      \"data\": " + new Gson().toJson(list) + "\n" +
                "    },\n" +
                "    {\n" +
                "      \"name\": '" + titles2 + "',\n" +
                "      \"type\": 'line',\n" +
                "      \"color\": '#FAC858',\n" +
                "      \"itemStyle\": {\n" +
                "        \"color\": '#FAC858',\n" +
                "        \"borderColor\": '#FAC858'\n" +
                "      },\n" +
                "      \"lineStyle\": {\n" +
                "        \"type\": 'solid'\n" +
                "      },\n" +
                "      \"symbol\": 'circle',\n" +
                "      \"symbolSize\": 8,\n" +
                "      \"label\": {\n" +
                "        \"show\": true,\n" +
                "        \"position\": 'top',\n" +
                "        \"color\": 'black'\n" +
                "      },\n" +
                "      \"data\": " + new Gson().toJson(list2) + "\n" +
                "    }\n" +
                "  ]\n" +
                "}";
        return t2;
    }

    @BindView(R.id.line_chart)
    LineChart lineChart;

    /**
     * Turns the list into entries whose x is the list index, e.g. [5.0, 8.0] gives (0, 5.0) and
     * (1, 8.0). When the chart already holds a data set, only the first one gets the new values
     * and is notified so the chart rescales; otherwise a styled set is created.
     */
    private void initData(LineChart lineChart, List<Float> list) {
        ArrayList<Entry> yValue = new ArrayList<>();
        for (int i = 0; i < list.size(); ++i) {
            float val = list.get(i);
            Entry entry = new Entry(i, val);
            yValue.add(entry);
        }
        if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {
            LineDataSet dataSet = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            dataSet.setValues(yValue);
            dataSet.notifyDataSetChanged();
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
        } else {
            LineDataSet dataSet = new LineDataSet(yValue, "year");
            // The set is attached to the right axis, while initY styles the left axis and disables
            // the right one.
            dataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
            dataSet.setColor(getContext().getResources().getColor(R.color.color_3F87FF));   //设置线条的颜色
            dataSet.setCircleColor(getContext().getResources().getColor(R.color.color_3F87FF));
            dataSet.setLineWidth(2f);
            dataSet.setCircleRadius(3f);
            dataSet.setFillAlpha(65);
            dataSet.setFillColor(getContext().getResources().getColor(R.color.color_3F87FF));
            dataSet.setDrawCircleHole(false);
            dataSet.setHighLightColor(getContext().getResources().getColor(R.color.color_3F87FF));
            dataSet.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet iLineDataSet, LineDataProvider lineDataProvider) {
                    // The filled area under the line reaches down to the left axis minimum instead
                    // of to zero.
                    return lineChart.getAxisLeft().getAxisMinimum();
                }
            });
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(dataSet);
            LineData data = new LineData(dataSets);
            lineChart.setData(data);
            lineChart.invalidate();
        }
    }

    private void initY(LineChart lineChart) {
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setTextColor(ColorTemplate.getHoloBlue());
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);
        // This overrides the holo blue set two lines above, so the left axis labels end up black.
        leftAxis.setTextColor(getResources().getColor(R.color.black));
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);
    }

    private void initX(LineChart lineChart, final List<String> xList) {
        lineChart.setExtraOffsets(15, 10, 10, 10);
        lineChart.getLegend().setEnabled(false);
        lineChart.setPinchZoom(false);
        lineChart.getDescription().setEnabled(false);
        XAxis xAxis = lineChart.getXAxis();
        // 设置X轴间隔值
        xAxis.setGranularity(1);
        // 设置值格式器，这里是设置X轴显示值
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The float x is truncated to an index, so xList must hold an entry for every x
                // used by the chart data, i.e. be at least as long as the list given to initData.
                return "" + xList.get((int) value);
            }
        });
        xAxis.setTextSize(11);
        xAxis.setTextColor(0xff000000);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
    }

    private String getCheckedPeriod() {
        // Mirrors the tab listener in initOtherView. The default branch covers radio_hours and the
        // case where no tab is checked (id -1), so both load the TIME chart.
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.radio_day:
                return "DAY";
            case R.id.radio_week:
                return "WEEK";
            case R.id.radio_month:
                return "MONTH";
            case R.id.radio_weekend:
                return "WEEKEND";
            default:
                return "TIME";
        }
    }

    public void getList() {
        // Nothing is requested until loadData has found the host activity and it has a parent
        // judge; the retail and member requests share its start date, end date and conditions.
        if (activity != null) {
            if (activity.getParentJudge() != null) {
                mPresenter.getRetail(type, activity.getParentJudge().getStartDate(), activity.getParentJudge().getEndDate(), 1, 10, activity.getParentJudge().getConditions());
                // The sales chart is requested for the period of the checked tab, TIME by default.
                mPresenter.getSalesCompAnalysis(getCheckedPeriod(), activity.getParentJudge().getConditions());
                mPresenter.getVipConsumptionRatio(type, activity.getParentJudge().getStartDate(), activity.getParentJudge().getEndDate(), 1, 10, activity.getParentJudge().getConditions());
            }
        }
    }
}
