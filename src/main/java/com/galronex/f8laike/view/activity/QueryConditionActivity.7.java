package com.galronex.f8laike.view.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.cyvotor.library.base.XDBaseActivity;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galronex.f8laike.R;
import com.galronex.f8laike.contract.IQueryConditionContract;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.QueryConditionEntity;
import com.galronex.f8laike.entity.bean.DataModelBean;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.galronex.f8laike.utils.NetworkUtils;
import com.galronex.f8laike.view.adapter.QueryConditionAdapter;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class QueryConditionActivity
        extends XDBaseActivity<IQueryConditionContract.View, IQueryConditionContract.Presenter>
        implements IQueryConditionContract.View, OnItemChildClickListener, RadioGroup.OnCheckedChangeListener, OnItemClickListener, OnRefreshListener, OnLoadMoreListener {
    private EditText edtTextVip;
    private CheckBox zero, fushu, cbStopGoods, cbStopWarehouse;
    String queryType;
    private QueryConditionAdapter adapter;
    private AppConditionEntity appConditions;

    /**
     * Filters the given list in place, keeping only fields whose arguments match a visible model
     * field name, then refreshes the adapter.
     */
    private void getDataModel(List<QueryConditionEntity.EntityBean.QueryFieldsBean> entities) {
        NetworkUtils.getDataModel(new NetworkUtils.ApiCallback<DataModelBean>() {
            @Override
            public void onSuccess(DataModelBean data) {
                if (data != null) {
                    List<DataModelBean.DataBean> data1 = data.getData();
                    // An explicit Iterator is used so that entries can be removed during the walk
                    // without a ConcurrentModificationException.
                    Iterator<QueryConditionEntity.EntityBean.QueryFieldsBean> iterator = entities.iterator();
                    while (iterator.hasNext()) {
                        QueryConditionEntity.EntityBean.QueryFieldsBean next = iterator.next();
                        boolean keep = false;
                        for (DataModelBean.DataBean dataBean : data1) {
                            String fisview = dataBean.getFISVIEW();
                            String ffieldname = dataBean.getFFIELDNAME();
                            // Only a view flag equal to exactly "True" (case-sensitive) keeps a
                            // field. If the model list is empty, every field is removed.
                            if ("True".equals(fisview) && ffieldname.equals(next.getArguments())) {
                                keep = true;
                                break;
                            }
                        }
                        if (!keep) {
                            iterator.remove();
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            // On failure the list is left unfiltered, so every field stays shown.
            @Override
            public void onFailure(Throwable throwable) {
            }
        });
    }

    List<QueryConditionEntity.EntityBean.QueryFieldsBean> list = new ArrayList<>();
    private String keyword = "";
    /**
     * Defaults to CUSTOM; it changes only when a preset is restored or a date is picked.
     */
    String dateType = "CUSTOM";
    /**
     * Maps arguments + value of type-0 fields to their selections, filled by save() and read by
     * echo().
     */
    HashMap<String, List<CommonFilterEntity.EntitiesDTO>> showMap = new HashMap<>();
    TextView startDate, endDate;
    private String birthdayStart, birthdayEnd;
    /**
     * Listed query types get a footer of stock checkboxes, and MSA101 gets a keyword header and a
     * birthday-range row. Any other type adds neither.
     */
    private void initZeroType() {
        if ("MSA37".equals(queryType)
                || "MSA12".equals(queryType)
                || "MSA991".equals(queryType)
                || "MSA99".equals(queryType)
                || "MSA13".equals(queryType)
                || "MSA1613".equals(queryType)
                || "MSA1619".equals(queryType)
                || "MSA14".equals(queryType)
                || "MSA51".equals(queryType)) {
            View view = LayoutInflater.from(this).inflate(R.layout.footer_view, null);
            zero = view.findViewById(R.id.cb_zero);
            fushu = view.findViewById(R.id.cb_fushu);
            cbStopGoods = view.findViewById(R.id.cb_stop_goods);
            cbStopWarehouse = view.findViewById(R.id.cb_stop_warehouse);
            // 查询类型为"MSA13"、"MSA14"、"MSA51"时，隐藏零库存和负库存
            if ("MSA13".equals(queryType) || "MSA14".equals(queryType) || "MSA51".equals(queryType)) {
                zero.setVisibility(View.GONE);
                fushu.setVisibility(View.GONE);
            }

            //查询类型为"MSA37"、"MSA991"时隐藏停售商品
            if ("MSA37".equals(queryType) || "MSA991".equals(queryType)) {
                cbStopGoods.setVisibility(View.GONE);
            }

            //查询类型为"MSA14"时隐藏停售仓位
            if ("MSA14".equals(queryType)) {
                cbStopWarehouse.setVisibility(View.GONE);
            }

            // 优先从appConditions读取，如果没有则从SPUtils读取
            LogUtils.i("========initZeroType 开始，queryType=" + queryType);
            // One key holding "1" or "0" in appConditions sets this flag, and then SPUtils is
            // skipped for all four boxes. Boxes whose key is missing there keep their layout
            // default rather than the stored value.
            boolean hasConditions = false;
            
            // 优先从传入的实体类读取
            if (appConditions != null && !android.text.TextUtils.isEmpty(appConditions.getConditions())) {
                LogUtils.i("========appConditions 不为空，conditions=" + appConditions.getConditions());
                JSONObject conditionsJson = JSONObject.parseObject(appConditions.getConditions());
                if (conditionsJson != null) {
                    String zeroStr = conditionsJson.getString("zero");
                    LogUtils.i("========从 appConditions 读取 zero=" + zeroStr);
                    // Only "1" and "0" count; any other value, or a missing key, leaves the box
                    // untouched and does not set hasConditions.
                    if ("1".equals(zeroStr)) {
                        zero.setChecked(true);
                        LogUtils.i("========设置 zero 为 true");
                        hasConditions = true;
                    } else if ("0".equals(zeroStr)) {
                        zero.setChecked(false);
                        LogUtils.i("========设置 zero 为 false");
                        hasConditions = true;
                    }
                    String fushuStr = conditionsJson.getString("negative");
                    LogUtils.i("========从 appConditions 读取 negative=" + fushuStr);
                    if ("1".equals(fushuStr)) {
                        fushu.setChecked(true);
                        LogUtils.i("========设置 negative 为 true");
                        hasConditions = true;
                    } else if ("0".equals(fushuStr)) {
                        fushu.setChecked(false);
                        LogUtils.i("========设置 negative 为 false");
                        hasConditions = true;
                    }
                    String stopGoodsStr = conditionsJson.getString("stop_goods");
                    LogUtils.i("========从 appConditions 读取 stop_goods=" + stopGoodsStr);
                    if ("1".equals(stopGoodsStr)) {
                        cbStopGoods.setChecked(true);
                        LogUtils.i("========设置 stop_goods 为 true");
                        hasConditions = true;
                    } else if ("0".equals(stopGoodsStr)) {
                        cbStopGoods.setChecked(false);
                        LogUtils.i("========设置 stop_goods 为 false");
                        hasConditions = true;
                    }
                    String stopWarehouseStr = conditionsJson.getString("stop_warehouse");
                    LogUtils.i("========从 appConditions 读取 stop_warehouse=" + stopWarehouseStr);
                    if ("1".equals(stopWarehouseStr)) {
                        cbStopWarehouse.setChecked(true);
                        LogUtils.i("========设置 stop_warehouse 为 true");
                        hasConditions = true;
                    } else if ("0".equals(stopWarehouseStr)) {
                        cbStopWarehouse.setChecked(false);
                        LogUtils.i("========设置 stop_warehouse 为 false");
                        hasConditions = true;
                    }
                } else {
                    LogUtils.i("========appConditions 解析为 null");
                }
            } else {
                LogUtils.i("========appConditions 为空或 conditions 为空，appConditions=" + appConditions);
            }
            
            // 如果实体类中没有状态，从SPUtils读取
            if (!hasConditions) {
                LogUtils.i("========appConditions 中没有条件，从 SPUtils 读取，queryType=" + queryType);
                // Keys are per query type, as in "MSA12_zero". An absent key reads as "" and
                // leaves the default.
                String zeroStr = SPUtils.getInstance().getString(queryType + "_zero", "");
                LogUtils.i("========从 SPUtils 读取 " + queryType + "_zero=" + zeroStr);
                if ("1".equals(zeroStr)) {
                    zero.setChecked(true);
                    LogUtils.i("========从 SPUtils 设置 zero 为 true");
                } else if ("0".equals(zeroStr)) {
                    zero.setChecked(false);
                    LogUtils.i("========从 SPUtils 设置 zero 为 false");
                } else {
                    // 如果SPUtils中没有值，保持默认值
                    LogUtils.i("========从 SPUtils 读取 zero 为空，保持默认值");
                }
                String fushuStr = SPUtils.getInstance().getString(queryType + "_negative", "");
                LogUtils.i("========从 SPUtils 读取 " + queryType + "_negative=" + fushuStr);
                if ("1".equals(fushuStr)) {
                    fushu.setChecked(true);
                    LogUtils.i("========从 SPUtils 设置 negative 为 true");
                } else if ("0".equals(fushuStr)) {
                    fushu.setChecked(false);
                    LogUtils.i("========从 SPUtils 设置 negative 为 false");
                } else {
                    LogUtils.i("========从 SPUtils 读取 negative 为空，保持默认值");
                }
                String stopGoodsStr = SPUtils.getInstance().getString(queryType + "_stop_goods", "");
                LogUtils.i("========从 SPUtils 读取 " + queryType + "_stop_goods=" + stopGoodsStr);
                if ("1".equals(stopGoodsStr)) {
                    cbStopGoods.setChecked(true);
                    LogUtils.i("========从 SPUtils 设置 stop_goods 为 true");
                } else if ("0".equals(stopGoodsStr)) {
                    cbStopGoods.setChecked(false);
                    LogUtils.i("========从 SPUtils 设置 stop_goods 为 false");
                } else {
                    LogUtils.i("========从 SPUtils 读取 stop_goods 为空，保持默认值");
                }
                String stopWarehouseStr = SPUtils.getInstance().getString(queryType + "_stop_warehouse", "");
                LogUtils.i("========从 SPUtils 读取 " + queryType + "_stop_warehouse=" + stopWarehouseStr);
                if ("1".equals(stopWarehouseStr)) {
                    cbStopWarehouse.setChecked(true);
                    LogUtils.i("========从 SPUtils 设置 stop_warehouse 为 true");
                } else if ("0".equals(stopWarehouseStr)) {
                    cbStopWarehouse.setChecked(false);
                    LogUtils.i("========从 SPUtils 设置 stop_warehouse 为 false");
                } else {
                    LogUtils.i("========从 SPUtils 读取 stop_warehouse 为空，保持默认值");
                }
            } else {
                LogUtils.i("========已从 appConditions 读取到条件，hasConditions=true");
            }
            
            LogUtils.i("========initZeroType 结束，zero=" + (zero != null ? zero.isChecked() : "null") + 
                ", fushu=" + (fushu != null ? fushu.isChecked() : "null") + 
                ", cbStopGoods=" + (cbStopGoods != null ? cbStopGoods.isChecked() : "null") +
                ", cbStopWarehouse=" + (cbStopWarehouse != null ? cbStopWarehouse.isChecked() : "null"));
            // The footer is attached only after all four boxes hold their restored state.
            adapter.addFooterView(view);
        } else if ("MSA101".equals(queryType)) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_query_condition_member_header, null);
            edtTextVip = view.findViewById(R.id.et_document);
            edtTextVip.setText(keyword);
            edtTextVip.setOnEditorActionListener((v, actionId, event) -> {
                // The keyword is stored only when this action fires; typing alone does not update
                // it.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    Log.e("TAG", "convert: " + edtTextVip.getText().toString());
                    keyword = edtTextVip.getText().toString();
                    CommonUtils.hideSoftInputMethod(this);
                    // Returning true consumes the action, so the IME does not also handle it.
                    return true;
                }
                return false;
            });
            adapter.addHeaderView(view);
            //添加生日范围
            QueryConditionEntity.EntityBean.QueryFieldsBean queryFields = new QueryConditionEntity.EntityBean.QueryFieldsBean();
            // A synthetic type-5 row holds the birthday bounds in label and label2. Either bound
            // may be null until the user picks one.
            queryFields.setId(2);
            queryFields.setTitle("生日范围");
            queryFields.setType(5);
            queryFields.setLabel(birthdayStart);
            queryFields.setLabel2(birthdayEnd);
            // The row is appended after the server fields, so it is always listed last.
            list.add(queryFields);
        }
    }

    private void echo(QueryConditionEntity entity) {
        if (entity == null || entity.getEntity() == null) {
            return;
        }
        if (entity.getEntity().getQueryFields() == null || entity.getEntity().getQueryFields().size() <= 0) {
            return;
        }
        for (int i = 0; i < entity.getEntity().getQueryFields().size(); i++) {
            QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldsBean = entity.getEntity().getQueryFields().get(i);
            // Only type-0 fields have their selection restored; other types keep what the entity
            // carries.
            if (queryFieldsBean.getType() == 0) {
                // The key is arguments and value concatenated, as in "a" + "1" -> "a1", and a null
                // part reads as "null". It must match the key built in save().
                String id = queryFieldsBean.getArguments() + queryFieldsBean.getValue();
                if (showMap.containsKey(id)) {
                    queryFieldsBean.setSelectQueryCondition(showMap.get(id));
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Snapshots the current type-0 selections into showMap so that echo() can put them back onto a
     * freshly loaded entity.
     */
    private void save() {
        List<QueryConditionEntity.EntityBean.QueryFieldsBean> data = adapter.getData();
        if (data == null || data.size() <= 0) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldsBean = data.get(i);
            if (queryFieldsBean.getType() == 0) {
                String id = queryFieldsBean.getArguments() + queryFieldsBean.getValue();
                showMap.put(id, queryFieldsBean.getSelectQueryCondition());
            }
        }
    }

    public void showDate(String date) {
        if (startDate != null && endDate != null) {
            // The string must hold start and end joined by "x", as in "AxB". Without an "x", index
            // 1 is out of bounds. Nothing happens until both views are bound.
            startDate.setText(date.split("x")[0]);
            endDate.setText(date.split("x")[1]);
        }
    }

    public void setDate(TextView startTime, boolean showYear, int minDay) {
        // These local Calendars shadow the startDate/endDate TextView fields; the picker range
        // uses only these.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();

        if (minDay != 0) {
            // A negative minDay is clamped to 1. For example, minDay 30 lets the user pick from 30
            // days before now up to now.
            int daysToSubtract = Math.max(1, minDay);
            startDate.add(Calendar.DAY_OF_YEAR, -daysToSubtract);
        } else {
            // Calendar months are zero-based, so this range runs from January 1 2013 to December
            // 31 2050.
            startDate.set(2013, 0, 1);
            endDate.set(2050, 11, 31);
        }

        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (showYear) {
                    startTime.setText(DateUtils.getDate(date));
                } else {
                    startTime.setText(DateUtils.getDateMonthAndDay(date));
                }
                // -1 is outside the 0–3 preset indices, and a picked date always turns the range
                // into CUSTOM.
                changeBgColor(-1);
                dateType = "CUSTOM";
            }
        });

        TimePickerView timePickerView = timePickerBuilder
                .setType(new boolean[]{showYear, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(CommonUtils.dip2px(getMContext(), 6.0f))
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setSubmitColor(getResources().getColor(R.color.them_blue))
                .setCancelColor(getResources().getColor(R.color.text_color_3F87FF))
                .setBgColor(getResources().getColor(R.color.white))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(true)
                .build();
        Dialog dialog = timePickerView.getDialog();
        // If the picker has no dialog, nothing is shown at all.
        if (dialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            timePickerView.getDialogContainerLayout().setLayoutParams(params);

            Window window = dialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.picker_view_slide_anim);
                window.setGravity(Gravity.BOTTOM);
                window.setDimAmount(0.3f);
            }
            timePickerView.show();
        }
    }

    private void setQueryDate() {
        // Without a saved date type the screen keeps the default CUSTOM range.
        if (appConditions == null || android.text.TextUtils.isEmpty(appConditions.getDateType())) {
            return;
        }
        LogUtils.i(appConditions.getDateType());
        switch (appConditions.getDateType()) {
            case "TODAY":
                // Preset indices are 0 TODAY, 1 YESTERDAY, 2 WEEK and 3 MONTH. They are passed to
                // changeBgColor to highlight the matching preset.
                changeBgColor(0);
                dateType = "TODAY"; // 设置dateType为TODAY
                showDate(DateUtils.getTodayDate());
                break;
            case "YESTERDAY":
                changeBgColor(1);
                dateType = "YESTERDAY"; // 设置dateType为YESTERDAY
                showDate(DateUtils.getLastDayDate());
                break;
            case "WEEK":
                changeBgColor(2);
                dateType = "WEEK"; // 设置dateType为WEEK
                showDate(DateUtils.getWeekDate());
                break;
            case "MONTH":
                changeBgColor(3);
                dateType = "MONTH"; // 设置dateType为MONTH
                // MONTH reuses the saved start and end dates instead of recomputing them. Empty
                // saved values leave the current text in place.
                if (!android.text.TextUtils.isEmpty(appConditions.getStartDate())) {
                    // Unlike showDate, this does no null check, so startDate and endDate must
                    // already be bound.
                    startDate.setText("" + appConditions.getStartDate());
                }
                if (!android.text.TextUtils.isEmpty(appConditions.getEndDate())) {
                    endDate.setText("" + appConditions.getEndDate());
                }
                break;
            // CUSTOM does not call changeBgColor, so no preset is highlighted.
            case "CUSTOM":
                if (!android.text.TextUtils.isEmpty(appConditions.getStartDate())) {
                    startDate.setText("" + appConditions.getStartDate());
                }
                if (!android.text.TextUtils.isEmpty(appConditions.getEndDate())) {
                    endDate.setText("" + appConditions.getEndDate());
                }
                break;
        }
    }
}
