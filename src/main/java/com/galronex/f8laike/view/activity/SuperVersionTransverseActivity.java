/*
 * Shows a sales comparison line chart. On start it reads filter conditions from the launching
 * intent and asks the presenter for "TIME" data. Each later radio-button change requests another
 * period type with the same conditions. The presenter answers through
 * getgetSalesCompAnalysisSuccess, which turns the returned rows into x labels and one or two value
 * series, builds an ECharts-style option string with getChartOptions or getChartOptions2, and
 * hands it to htEchart. addNetCount and deleteNetCount share netCount to keep one loading
 * indicator up while any request is pending.
 */
package com.galronex.f8laike.view.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.cyvotor.library.base.XDBaseActivity;

import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.ISuperVersionCenterContract;
import com.galronex.f8laike.customview.echart.HtEChartView;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.RetailEntity;
import com.galronex.f8laike.entity.SalesAnalysisEntity;
import com.galronex.f8laike.entity.VipRatio;
import com.galronex.f8laike.presenter.SuperVersionCenterPresenter;
import com.galronex.f8laike.utils.DateUtils;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the contract's view so the presenter can report loading state, toasts and sales
 * results back to this screen.
 */
public class SuperVersionTransverseActivity extends XDBaseActivity<ISuperVersionCenterContract.View, SuperVersionCenterPresenter> implements ISuperVersionCenterContract.View {

    /**
     * These four fields are assigned by SuperVersionTransverseActivity_ViewBinding and set back to
     * null by its unbind, so they are only usable between the two.
     */
    @BindView(R.id.ht_echart_id)
    HtEChartView htEchart;
    @BindView(R.id.radiogroup)
    RadioGroup radioGroup;
    @BindView(R.id.radio_weekend)
    RadioButton radioWeekend;
    @BindView(R.id.tv_transverse)
    TextView tvTransverse;
    /**
     * Number of presenter requests still in flight; the loading indicator is shown on the 0 to 1
     * step and hidden on the 1 to 0 step.
     */
    int netCount = 0;
    /**
     * Filter conditions from the launching intent; every chart request, initial or from a radio
     * change, sends appConditions.getConditions() unchanged.
     */
    private AppConditionEntity appConditions;

    @Override
    public void initViewsAndEvents() {
        // The listener is attached before appConditions is read, which works because it only
        // dereferences appConditions when a button is later checked.
        initOtherView();
        // The extra is read as Serializable and then cast, so the caller must put an
        // AppConditionEntity under the key "condition".
        Serializable condition = getIntent().getSerializableExtra("condition");
        if(condition!=null) {
            appConditions = (AppConditionEntity) condition;
        }
        // The initial load uses "TIME", the same type the radio_hours button sends, so the first
        // chart compares today against yesterday.
        mPresenter.getSalesCompAnalysis("TIME",appConditions.getConditions());

        // 是否显示周末按钮
        String week = DateUtils.getWeek();
        // DateUtils.getWeek is compared against the Chinese names for Sunday, Saturday and Friday;
        // on any other day this code leaves the weekend button's visibility as the layout set it.
        if ("星期日".equals(week) || "星期六".equals(week)  || "星期五".equals(week)) {
            radioWeekend.setVisibility(View.VISIBLE);
        }


        // Tapping the tv_transverse label closes this activity.
        tvTransverse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                finish();
            }
        });

    }

    @Override
    public SuperVersionCenterPresenter initPresenter() {
        return new SuperVersionCenterPresenter();
    }

    /**
     * Maps each radio button id to the period type string sent to the presenter; an id not listed
     * falls to default and sends no request.
     */
    private void initOtherView() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_day:
                        mPresenter.getSalesCompAnalysis("DAY",appConditions.getConditions());
                        break;
                    case R.id.radio_month:
                        mPresenter.getSalesCompAnalysis("MONTH",appConditions.getConditions());
                        break;
                    case R.id.radio_week:
                        mPresenter.getSalesCompAnalysis("WEEK",appConditions.getConditions());
                        break;
                    case R.id.radio_weekend:
                        mPresenter.getSalesCompAnalysis("WEEKEND",appConditions.getConditions());
                        break;
                    case R.id.radio_hours:
                        mPresenter.getSalesCompAnalysis("TIME",appConditions.getConditions());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Builds a chart option object with a single line series. It is not strict JSON: strings use
     * single quotes and the y-axis formatter is an inline JavaScript function, so the text must be
     * evaluated as JavaScript rather than parsed as JSON. Gson turns each list into an array, e.g.
     * xData ["01","02"] and yData [1.5, 2.0] are embedded as ["01","02"] and [1.5,2.0].
     */
    private String getChartOptions(List<String> xData, List<Float> yData, String seriesName) {
        // The y labels divide by 1000 once the magnitude reaches 1000, so 2500 shows as 2.5k,
        // -1500 as -1.5k, and 999 stays 999. The slider opens on category indices 0 to 10 (11
        // points), and zoomLock keeps that width, so the user pans rather than zooms. handleSize 0
        // hides the resize handles, and the inside zoom moves on drag or wheel but never zooms on
        // the wheel.
        String options = "{\n" +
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
                "    \"data\": " + (new Gson()).toJson(xData) + ",\n" +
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
                "      \"endValue\": 10,\n" +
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
                "      \"name\": '" + seriesName + "',\n" +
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
                "      \"data\": " + (new Gson()).toJson(yData) + "\n" +
                "    }\n" +
                "  ]\n" +
                "}";
        return options;
    }

    /**
     * Uses the same layout as getChartOptions, adding a second series and a legend that lists both
     * names. The first series keeps '#3F87FF' as its series color but draws points and borders in
     * 'blue'; the second uses '#FAC858' throughout. Both y arrays are laid against xData by index;
     * getgetSalesCompAnalysisSuccess fills all three lists in one loop, so their lengths always
     * match.
     */
    private String getChartOptions2(List<String> xData, List<Float> yData1, List<Float> yData2, String seriesName1, String seriesName2) {
        String options = "{\n" +
                "  \"tooltip\": {\n" +
                "    \"trigger\": 'axis',\n" +
                "    \"triggerOn\": 'click'\n" +
                "  },\n" +
                "  \"legend\": {\n" +
                "    \"data\": ['" + seriesName1 + "', '" + seriesName2 + "'],\n" +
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
                "    \"data\": " + (new Gson()).toJson(xData) + ",\n" +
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
                "      \"endValue\": 10,\n" +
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
                "      \"name\": '" + seriesName1 + "',\n" +
                "      \"type\": 'line',\n" +
                "      \"color\": '#3F87FF',\n" +
                "      \"itemStyle\": {\n" +
                "        \"color\": 'blue',\n" +
                "        \"borderColor\": 'blue'\n" +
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
                "      \"data\": " + (new Gson()).toJson(yData1) + "\n" +
                "    },\n" +
                "    {\n" +
                "      \"name\": '" + seriesName2 + "',\n" +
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
                "      \"data\": " + (new Gson()).toJson(yData2) + "\n" +
                "    }\n" +
                "  ]\n" +
                "}";
        return options;
    }

    /**
     * showToast, showLoading and hideLoading forward straight to the base activity's helpers.
     */
    @Override
    public void showToast(String message) {
        baseShowToast(message);
    }

    @Override
    public void showLoading(String message) {
        baseShowLoading(message);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }


    @Override
    public void getRetailSuccess(RetailEntity userInfoRefresh) {

    }

    @Override
    public void getVipConsumptionRatioSuccess(VipRatio vipRatio) {

    }

    /**
     * Redraws the chart from the returned rows, with type selecting whether one or two series are
     * drawn and how they are labelled.
     */
    @Override
    public void getgetSalesCompAnalysisSuccess(SalesAnalysisEntity analysisEntity, String type) {
        // A null result, a null list or an empty list leaves the chart showing its previous data;
        // nothing is redrawn.
        if(analysisEntity!=null && analysisEntity.getSalesCompAnalyses()!=null && analysisEntity.getSalesCompAnalyses().size()>0) {
            List<SalesAnalysisEntity.SalesCompAnalysesDTO> salesCompAnalyses = analysisEntity.getSalesCompAnalyses();
             List<String>  xData = new ArrayList<>();
             List<Float> yData1 = new ArrayList<>();
             List<Float> yData2 = new ArrayList<>();

            // Each row adds getDb to xData, getXsje to yData1 and getCyclexsje to yData2 at the
            // same index, so the three lists stay aligned; the casts produce floats for the Float
            // lists.
            for(SalesAnalysisEntity.SalesCompAnalysesDTO dto : salesCompAnalyses) {
                xData.add(dto.getDb());
                yData1.add((float) dto.getXsje());
                yData2.add((float) dto.getCyclexsje());
            }

            String options = "";

            // TIME, DAY and WEEKEND draw both series, with legend names today/yesterday, last 7
            // days/7 days ago, and today/last week. MONTH, WEEK and any other type draw only
            // yData1 with an empty series name, so yData2 is built but not shown for them.
            if("TIME".equals(type)) {
                options = getChartOptions2(xData,yData1,yData2,"今日","昨日");
            } else if("DAY".equals(type)) {
                options = getChartOptions2(xData,yData1,yData2,"最近7天","7天前");
            } else if("MONTH".equals(type)) {
                options = getChartOptions(xData,yData1,"");
            } else if("WEEK".equals(type)) {
                options = getChartOptions(xData,yData1,"");
            } else if("WEEKEND".equals(type)) {
                options = getChartOptions2(xData,yData1,yData2,"今日","上周");
            } else {
                options = getChartOptions(xData,yData1,"");
            }

            htEchart.setData(options);
        }
    }

    /**
     * Reference-counts pending requests. With two overlapping calls, add takes the count from 0 to
     * 1 and shows the loading indicator, the second add takes it to 2, one delete takes it to 1,
     * and only the final delete (1 to 0) hides it.
     */
    @Override
    public void addNetCount() {
        if (netCount == 0) {
            showLoading("");
        }
        netCount++;
    }

    /**
     * Must be called once per addNetCount; the indicator hides only when the count lands exactly
     * on zero, and here it calls baseHideLoading directly rather than hideLoading.
     */
    @Override
    public void deleteNetCount() {
        --netCount;
        if (netCount == 0) {
            baseHideLoading();
        }
    }

    /**
     * Layout resource for this screen; it must contain ht_echart_id, radiogroup, radio_weekend and
     * tv_transverse, which the binding looks up.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_super_transverse;
    }
}
