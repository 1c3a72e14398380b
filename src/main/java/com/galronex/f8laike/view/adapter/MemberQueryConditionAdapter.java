/*
 * Binds the rows of a member query-condition form in a RecyclerView, choosing each row's layout
 * and behaviour from its type. What the user enters is written straight back into that row's bean,
 * through its label, label2, value, visit-type selection or selected-condition list. Chip lists,
 * tag and option popups, min/max boxes and date pickers all edit the bean in place, so the owner
 * reads the beans afterwards rather than getting callbacks. Type-3 date rows share adapter state:
 * startDate, endDate and tvList point at the last bound such row, so showDate and a non-negative
 * changeBgColor need that row bound first. setAppConditions and setTagList supply restore data and
 * the tag tree, used at the next bind or tap.
 */
package com.galronex.f8laike.view.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.customview.popuwindow.BottomChoosePopupWindow;
import com.galronex.f8laike.customview.popuwindow.BottomTagPopupWindow;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.QueryConditionEntity;
import com.galronex.f8laike.entity.VisitType;
import com.galronex.f8laike.entity.bean.MemberTagListBean;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.JsonArray;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Each item's getType selects the layout registered in the constructor, and convert wires that
 * row's behaviour.
 */
public class MemberQueryConditionAdapter extends BaseMultiItemQuickAdapter<QueryConditionEntity.EntityBean.QueryFieldsBean, BaseViewHolder> {

    /**
     * Date labels of the most recently bound type-3 row; type-4 rows use locals of the same names,
     * so showDate and the presets never write into them.
     */
    private TextView startDate;
    private TextView endDate;
    /**
     * Preset range buttons of the last bound type-3 row, rebuilt on each such bind and indexed by
     * changeBgColor.
     */
    private List<TextView> tvList = new ArrayList<>();
    /**
     * Last range mode chosen: TODAY, YESTERDAY, WEEK or MONTH from the matching presets; CUSTOM
     * from the four rolling presets, from manual picks and by default.
     */
    String dateType = "CUSTOM";
    /**
     * Saved conditions read on every type-3 bind to restore the highlighted preset and, for MONTH
     * and CUSTOM, the date texts; null skips restoring.
     */
    private AppConditionEntity appConditions;
    /**
     * Tag tree for the type-8 popup; while it is null, taps on the type-8 hint do nothing.
     */
    private MemberTagListBean tagListBean;

    /**
     * Registers one layout per row type; types 0 and 8 share a layout and differ only in the tag
     * popup wired in convert. tv_hint is registered as a child-click view so the base adapter can
     * report taps on it to an outside listener.
     */
    public MemberQueryConditionAdapter(List<QueryConditionEntity.EntityBean.QueryFieldsBean> data) {
        super(data);
        addItemType(0, R.layout.item_member_nomal_layout);
        addItemType(1, R.layout.item_member_visit_type_layout);
        addItemType(2, R.layout.item_member_form_type_layout);
        addItemType(3, R.layout.item_member_date);
        addItemType(4, R.layout.item_member_date2);
        addItemType(6, R.layout.item_member_visit_type_layout2);
        addItemType(7, R.layout.item_visit_type_layout);
        addItemType(8, R.layout.item_member_nomal_layout);
        addChildClickViewIds(R.id.tv_hint);
    }


    /**
     * Read only when a type-3 row is bound, so an already shown list needs a rebind before the
     * restored state appears.
     */
    public void setAppConditions(AppConditionEntity conditions) {
        appConditions = conditions;
    }

    /**
     * Runs on every bind, including rebinds of recycled holders, so each branch sets the views it
     * touches from the bean instead of relying on what the holder showed before. Appending ""
     * turns a null title into the text null.
     */
    @Override
    protected void convert(BaseViewHolder helper, QueryConditionEntity.EntityBean.QueryFieldsBean item) {
        String label = item.getLabel();
        String label2 = item.getLabel2();
        helper.setText(R.id.tv_title, item.getTitle() + "");
        switch (item.getType()) {
            case 0:
            case 8:
                helper.setText(R.id.tv_hint, "请选择" + item.getTitle());
                RecyclerView rvHorizontal = helper.getView(R.id.rcv_item_label);
                // Chips appear only when at least one condition is selected; a null or empty list
                // hides the chip row.
                if (item.getSelectQueryCondition() != null && item.getSelectQueryCondition().size() > 0) {
                    rvHorizontal.setVisibility(View.VISIBLE);
                    // A fresh wrapping flex layout and chip adapter are made on each bind, so
                    // chips flow left to right and wrap onto new lines.
                    FlexboxLayoutManager mFlexboxLayoutManager = new FlexboxLayoutManager(getContext());
                    // 设置主轴排列方式
                    mFlexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
                    //设置是否换行
                    mFlexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
                    mFlexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
                    rvHorizontal.setLayoutManager(mFlexboxLayoutManager);
                    FlexboxAdapter flexboxAdapter = new FlexboxAdapter(item.getSelectQueryCondition());
                    flexboxAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                            // Tapping a chip removes it from the bean's own list, which is what
                            // the owner later reads. Only the chip adapter is refreshed, so the
                            // chip row stays visible after its last chip goes, until the whole row
                            // is rebound.
                            item.getSelectQueryCondition().remove(position);
                            adapter.notifyDataSetChanged();
                        }
                    });
                    rvHorizontal.setAdapter(flexboxAdapter);
                } else {
                    rvHorizontal.setVisibility(View.GONE);
                }

                // Only type 8 opens the tag popup; setOnClickListener replaces any click listener
                // set earlier on this hint view.
                if (item.getType() == 8) {
                    TextView tvHint = helper.getView(R.id.tv_hint);
                    tvHint.setOnClickListener(v -> {
                        if (tagListBean == null) {
                            return;
                        }
                        // The cast gives access to setOnEnsureClick on the popup that XPopup's
                        // builder wraps.
                        BottomTagPopupWindow bottomTagPopupWindow =
                                (BottomTagPopupWindow) new XPopup.Builder(getContext()).asCustom(new BottomTagPopupWindow(getContext(), tagListBean, 1));
                        bottomTagPopupWindow.show();
                        bottomTagPopupWindow.setOnEnsureClick(new BottomTagPopupWindow.OnEnsureClick() {
                            @Override
                            public void onClick(JsonArray array) {

                            }

                            @Override
                            public void onClickCondition(List<MemberTagListBean.TagsBean> checkList) {
                                // Flattens the checked children of every returned tag into chip
                                // entries: name from the child name, code from sid, status from
                                // pid. For example, two tags with one and two checked children
                                // give three chips. The new list replaces the earlier selection
                                // rather than adding to it, and the full rebind then builds or
                                // hides the chip row.
                                List<CommonFilterEntity.EntitiesDTO> entities = new ArrayList<>();
                                for (MemberTagListBean.TagsBean tagsBean : checkList) {
                                    for (MemberTagListBean.TagsBean.SubBeanX subBeanX : tagsBean.getSub()) {
                                        if (subBeanX.isChecked()) {
                                            CommonFilterEntity.EntitiesDTO entitiesDTO = new CommonFilterEntity.EntitiesDTO();
                                            entitiesDTO.setName(subBeanX.getName());
                                            entitiesDTO.setCode(subBeanX.getSid());
                                            entitiesDTO.setStatus(subBeanX.getPid());
                                            entitiesDTO.setCheck(true);
                                            entities.add(entitiesDTO);
                                        }
                                    }
                                }
                                item.setSelectQueryCondition(entities);
                                notifyDataSetChanged();
                            }
                        });
                    });
                }
                break;
            case 1:
                // Visit-type options are always shown as wrapping chips, with selection kept on
                // each VisitType.
                RecyclerView visitRv = helper.getView(R.id.rcv_item_label);
                visitRv.setVisibility(View.VISIBLE);
                FlexboxLayoutManager mFlexboxLayoutManager = new FlexboxLayoutManager(getContext());
                // 设置主轴排列方式
                mFlexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
                //设置是否换行
                mFlexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
                mFlexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
                visitRv.setLayoutManager(mFlexboxLayoutManager);
                VisitTypeMemberAdapter mVisitTypeMemberAdapter = new VisitTypeMemberAdapter(item.getVisitTypeList());
                mVisitTypeMemberAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int pos) {
                        // Rows with id 105, 106 or 12 are single choice. Every option is cleared
                        // first, so the toggle below always ends selected, and tapping the
                        // selected option again keeps it selected. Rows with other ids toggle each
                        // option on its own.
                        if (item.getId() == 105 || item.getId() == 106 || item.getId() == 12) {
                            for (VisitType visitType : item.getVisitTypeList()) {
                                visitType.setSelect(false);
                            }
                        }
                        // Row 12 goes ahead only once the type-0 row with id 1 has at least one
                        // chip; otherwise a toast asks for goods first and the toggle is skipped.
                        if (item.getId() == 12) {
                            for (QueryConditionEntity.EntityBean.QueryFieldsBean dataBean : getData()) {
                                if (dataBean.getType() == 0 && dataBean.getId() == 1) {
                                    if (dataBean.getSelectQueryCondition() == null || dataBean.getSelectQueryCondition().size() == 0) {
                                        ToastUtils.showShort("请先选择消费商品");
                                        return;
                                    }
                                }
                            }
                        }
                        VisitType visitType = item.getVisitTypeList().get(pos);
                        visitType.setSelect(!visitType.isSelect());
                        item.getVisitTypeList().set(pos, visitType);
                        mVisitTypeMemberAdapter.notifyDataSetChanged();
                    }
                });
                visitRv.setAdapter(mVisitTypeMemberAdapter);
                break;
            case 2:
                // Holders are recycled, so the watcher stored in each box's tag by an earlier bind
                // is removed first. Otherwise setting this row's text below would fire it and
                // write that text into the previous row's bean.
                EditText etMin = helper.getView(R.id.et_min);
                EditText etMax = helper.getView(R.id.et_max);

                TextWatcher textWatcher = (TextWatcher) etMin.getTag();
                if (textWatcher != null) {
                    etMin.removeTextChangedListener(textWatcher);
                }
                etMin.setTag(R.id.et_min, null);

                TextWatcher textWatcher2 = (TextWatcher) etMax.getTag();
                if (textWatcher2 != null) {
                    etMax.removeTextChangedListener(textWatcher2);
                }
                etMax.setTag(R.id.et_max, null);

                // Null labels show as empty boxes instead of the text null.
                label2 = label2 == null ? "" : label2;
                label = label == null ? "" : label;
                etMin.setText(label + "");
                etMax.setText(label2 + "");
                // Ids 3 and 5 ask for an amount, 6 for a count, 7, 9 and 10 for days; other ids
                // keep the layout's own hint.
                if (item.getId() == 3) {
                    etMin.setHint("请输入金额");
                    etMax.setHint("请输入金额");
                } else if (item.getId() == 5) {
                    etMin.setHint("请输入金额");
                    etMax.setHint("请输入金额");
                } else if (item.getId() == 6) {
                    etMin.setHint("请输入次数");
                    etMax.setHint("请输入次数");
                } else if (item.getId() == 7) {
                    etMin.setHint("请输入天数");
                    etMax.setHint("请输入天数");
                } else if (item.getId() == 9 || item.getId() == 10) {
                    etMin.setHint("请输入天数");
                    etMax.setHint("请输入天数");
                }
                // Every edit to the min box writes straight to label, so typed values are saved
                // without pressing done. The watcher is stored in the tag so the next bind can
                // remove it.
                TextWatcher textWatcher3 = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (s != null) {
                            item.setLabel(s.toString());
                        }
                    }
                };
                etMin.addTextChangedListener(textWatcher3);
                etMin.setTag(textWatcher3);
                // Done, or a plain enter key reported as IME_NULL, saves the text once more and
                // hides the keyboard. The context is cast to Activity, so this adapter must run in
                // an Activity context.
                etMin.setOnEditorActionListener((v, actionId, event) -> {
                    if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL) {
                        item.setLabel(etMin.getText().toString());
                        CommonUtils.hideSoftInputMethod((Activity) getContext());
                        return true;
                    }
                    return false;
                });
                // Same pairing for the max box, writing label2.
                TextWatcher textWatcher2_ = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (s != null) {
                            item.setLabel2(s.toString());
                        }
                    }
                };
                etMax.addTextChangedListener(textWatcher2_);
                etMax.setTag(textWatcher2_);
                etMax.setOnEditorActionListener((v, actionId, event) -> {
                    if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL) {
                        item.setLabel2(etMax.getText().toString());
                        CommonUtils.hideSoftInputMethod((Activity) getContext());
                        return true;
                    }
                    return false;
                });
                break;
            case 3:
                // label feeds the start text and label2 the end text; an empty value shows a
                // placeholder instead.
                String s = label2;
                String start = label;
                // Stores this row's date views in the fields, so presets via showDate and later
                // restores act on whichever type-3 row was bound last.
                startDate = helper.getView(R.id.tv_start_date);
                startDate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Full year-month-day picker; the pick goes to label for the start view
                        // and to label2 for the end view.
                        setDate(startDate, true, true, item);
                    }
                });
                endDate = helper.getView(R.id.tv_end_date);
                endDate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setDate(endDate, true, false, item);
                    }
                });
                if (TextUtils.isEmpty(start)) {
                    start = "开始时间";
                }
                if (TextUtils.isEmpty(s)) {
                    s = "结束时间";
                }
                startDate.setText(start);
                endDate.setText(s);


                // tvList is rebuilt in a fixed order so each changeBgColor index names one button:
                // 0 today, 1 yesterday, 2 week, 3 month, 4 near week, 5 near month, 6 near three
                // months, 7 year.
                tvList.clear();
                TextView today = helper.getView(R.id.tv_today);
                tvList.add(today);
                today.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each preset highlights its button, fills both date views and both labels
                        // through showDate from the DateUtils string, then records the mode.
                        changeBgColor(0);
                        String dateTime = DateUtils.getTodayDate();
                        showDate(dateTime, item);
                        dateType = "TODAY";
                    }
                });
                TextView tv_last_day = helper.getView(R.id.tv_last_day);
                tvList.add(tv_last_day);
                tv_last_day.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changeBgColor(1);
                        String dateTime = DateUtils.getLastDayDate();
                        showDate(dateTime, item);
                        dateType = "YESTERDAY";
                    }
                });
                TextView tv_week = helper.getView(R.id.tv_week);
                tvList.add(tv_week);
                tv_week.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changeBgColor(2);
                        String dateTime = DateUtils.getWeekDate();
                        showDate(dateTime, item);
                        dateType = "WEEK";
                    }
                });
                TextView tv_month = helper.getView(R.id.tv_month);
                tvList.add(tv_month);
                tv_month.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changeBgColor(3);
                        String dateTime = DateUtils.getMonthDate();
                        showDate(dateTime, item);
                        dateType = "MONTH";
                    }
                });
                TextView tv_near_week = helper.getView(R.id.tv_near_week);
                tvList.add(tv_near_week);
                tv_near_week.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changeBgColor(4);
                        String dateTime = DateUtils.getlastDayDate(-6);//近7天-1
                        showDate(dateTime, item);
                        // Rolling ranges are recorded as CUSTOM, the same mode a manual pick sets.
                        dateType = "CUSTOM";
                    }
                });
                TextView tv_near_month = helper.getView(R.id.tv_near_month);
                tvList.add(tv_near_month);
                tv_near_month.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changeBgColor(5);
                        String dateTime = DateUtils.getlastMonthDate(-1);//近一个月
                        showDate(dateTime, item);
                        dateType = "CUSTOM";
                    }
                });
                TextView tv_near_three_month = helper.getView(R.id.tv_near_three_month);
                tvList.add(tv_near_three_month);
                tv_near_three_month.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changeBgColor(6);
                        String dateTime = DateUtils.getlastMonthDate(-3);//近三个月
                        showDate(dateTime, item);
                        dateType = "CUSTOM";
                    }
                });
                TextView tv_year = helper.getView(R.id.tv_year);
                tvList.add(tv_year);
                tv_year.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changeBgColor(7);
                        String dateTime = DateUtils.getlastMonthDate(-12);//近一年
                        showDate(dateTime, item);
                        dateType = "CUSTOM";
                    }
                });
                // Every button is reset before restoring, because a recycled holder may still show
                // an old highlight.
                for (TextView tv : tvList) {
                    tv.setBackgroundResource(R.drawable.shape_date_unselect);
                    tv.setTextColor(getContext().getResources().getColor(R.color.text_color_2E3656));
                }
                // Runs on every bind, so after any rebind the highlight and mode follow
                // appConditions rather than the preset last tapped; the bean's labels are not
                // changed here. TODAY, YESTERDAY and WEEK restore only the highlight. MONTH also
                // restores its non-empty dates, and CUSTOM restores only those dates, with no
                // highlight. Any other type changes nothing.
                if (appConditions != null && !TextUtils.isEmpty(appConditions.getDateType())) {
                    switch (appConditions.getDateType()) {
                        case "TODAY":
                            changeBgColor(0);
                            dateType = "TODAY";
                            break;
                        case "YESTERDAY":
                            changeBgColor(1);
                            dateType = "YESTERDAY";
                            break;
                        case "WEEK":
                            changeBgColor(2);
                            dateType = "WEEK";
                            break;
                        case "MONTH":
                            changeBgColor(3);
                            dateType = "MONTH";
                            if (!TextUtils.isEmpty(appConditions.getStartDate())) {
                                startDate.setText(appConditions.getStartDate() + "");
                            }
                            if (!TextUtils.isEmpty(appConditions.getEndDate())) {
                                endDate.setText(appConditions.getEndDate() + "");
                            }
                            break;
                        case "CUSTOM":
                            if (!TextUtils.isEmpty(appConditions.getStartDate())) {
                                startDate.setText(appConditions.getStartDate() + "");
                            }
                            if (!TextUtils.isEmpty(appConditions.getEndDate())) {
                                endDate.setText(appConditions.getEndDate() + "");
                            }
                            break;
                    }
                }
                break;
            case 4:
                item.getId();
                // Empty labels show placeholders, as in type 3.
                String startTime = TextUtils.isEmpty(label) ? "开始时间" : label;
                String endTime = TextUtils.isEmpty(label2) ? "结束时间" : label2;
                // These locals shadow the fields, so presets and showDate never reach type-4 rows.
                TextView startDate = helper.getView(R.id.tv_start_date);
                startDate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Row id 2 gets a picker with no year wheel and a month-day string; other
                        // ids get the full date.
                        setDate(startDate, item.getId() != 2, true, item);
                    }
                });
                TextView endDate = helper.getView(R.id.tv_end_date);
                endDate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setDate(endDate, item.getId() != 2, false, item);
                    }
                });
                startDate.setText(startTime);
                endDate.setText(endTime);
                break;
            case 6:
                // Shows the chosen label, or a prompt when there is none, and opens a
                // single-choice list built from the row's visit types.
                String queryTitle = item.getTitle();
                TextView visitTextView2 = helper.getView(R.id.tv_bottom_condition);
                TextView tv_title = helper.getView(R.id.tv_title);
                tv_title.setText(queryTitle);

                String connent2 = item.getLabel();
                if (TextUtils.isEmpty(connent2)) {
                    visitTextView2.setText("请选择" + queryTitle);
                } else {
                    visitTextView2.setText(connent2);
                }
                List<VisitType> visitTypeList2 = item.getVisitTypeList();
                visitTextView2.setOnClickListener(v -> showChoosePaymentView(visitTypeList2, queryTitle, visitTextView2, item));
                break;
        }
    }

    private void showChoosePaymentView(List<VisitType> visitTypeList2, String queryTitle, TextView visitTextView,
                                       QueryConditionEntity.EntityBean.QueryFieldsBean item) {
        // Labels are listed in the order of visitTypeList2, so the position the popup returns
        // indexes straight back into it.
        List<String> dataList = new ArrayList<>();
        for (VisitType visitType : visitTypeList2) {
            dataList.add(visitType.getLabel());
        }
        BottomChoosePopupWindow bottomChoosePopupWindow = (BottomChoosePopupWindow) new XPopup.Builder(getContext()).asCustom(new BottomChoosePopupWindow(getContext(), dataList, "请选择" + queryTitle));
        bottomChoosePopupWindow.show();
        bottomChoosePopupWindow.setOnEnsureClick(new BottomChoosePopupWindow.OnEnsureClick() {
            @Override
            public void onClick(String choosePayType, int postion) {
                // Writes both the shown label and the value to the bean, updating only the tapped
                // view without rebinding the adapter.
                VisitType visitType = visitTypeList2.get(postion);
                visitTextView.setText(visitType.getLabel());
                item.setLabel(visitType.getLabel());
                item.setValue(visitType.getValue());
            }
        });
    }

    /**
     * Builds and shows a bottom date picker for one end of a range. startIsYear decides whether
     * the year wheel is shown and which DateUtils formatter makes the text; isStartDate decides
     * between label and label2.
     */
    public void setDate(TextView v, boolean startIsYear, boolean isStartDate, QueryConditionEntity.EntityBean.QueryFieldsBean
            item) {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar endDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero based, so 0 is January and 11 December: the range runs from the
        // first day of the lower year to the last day of the upper one.
        startDate.set(2013, 0, 1);
        endDate.set(2050, 11, 31);
        // The setType flags below turn on year (only when startIsYear), month and day, and turn
        // off hour, minute and second. The picker opens on the current time, limited to the range
        // above.
        Resources mResources = getContext().getResources();
        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v1) {
                String dateString = "";
                if (startIsYear) {
                    dateString = DateUtils.getDate(date);
                } else {
                    dateString = DateUtils.getDateMonthAndDay(date);
                }
                v.setText(dateString);
                if (isStartDate) {
                    item.setLabel(dateString);
                } else {
                    item.setLabel2(dateString);
                }
                // A manual pick matches no preset, so every preset button is shown unselected and
                // the mode becomes CUSTOM.
                changeBgColor(-1);
                dateType = "CUSTOM";
            }
        })
                .setType(new boolean[]{startIsYear, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(CommonUtils.dip2px(getContext(), 6))//滚轮文字大小
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setSubmitColor(mResources.getColor(R.color.them_blue))//确定按钮文字颜色
                .setCancelColor(mResources.getColor(R.color.text_color_3F87FF))//取消按钮文字颜色
                .setBgColor(mResources.getColor(R.color.white))//滚轮背景颜色
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(true)//是否显示为对话框样式
                .build();
        // The picker is shown only when it produced a dialog. Its content is pinned full width at
        // the bottom with no side margins, and the window slides in from the bottom with a light
        // dim.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
            pvTime.show();
        }
    }

    /**
     * Resets every preset button, then highlights the one at i; -1 only clears. i must be -1 or
     * below tvList.size(): 7 is valid after a type-3 bind, but any non-negative index throws while
     * tvList is empty.
     */
    public void changeBgColor(int i) {
        for (int j = 0; j < tvList.size(); j++) {
            tvList.get(j).setBackgroundResource(R.drawable.shape_date_unselect);
            tvList.get(j).setTextColor(getContext().getResources().getColor(R.color.text_color_2E3656));
        }
        if (i >= 0) {
            tvList.get(i).setBackgroundResource(R.drawable.shape_date_select);
            tvList.get(i).setTextColor(getContext().getResources().getColor(R.color.text_color_3F87FF));
        }
    }

    /**
     * Expects start and end joined by the letter x: "AxB" sets start A and end B on both the views
     * and the bean. Text after a second x is dropped, and a string with no x throws at index 1.
     * The field views must already have been set by a type-3 bind.
     */
    public void showDate(String dateTime, QueryConditionEntity.EntityBean.QueryFieldsBean item) {
        startDate.setText(dateTime.split("x")[0]);
        endDate.setText(dateTime.split("x")[1]);
        item.setLabel(dateTime.split("x")[0]);
        item.setLabel2(dateTime.split("x")[1]);
    }

    /**
     * Used at the next tap on a type-8 hint, so no rebind is needed.
     */
    public void setTagList(MemberTagListBean tagList) {
        tagListBean = tagList;
    }
}
