/*
 * Turns a list of query-field beans into a filter form, picking a row layout from each field's
 * type: tag chips, option grids, text inputs, date ranges with quick-pick shortcuts, and one-date
 * pickers. Every edit is written straight back into the bean that was bound (label, label2, the
 * select flags of visit types, the selected conditions), so the caller reads the finished filter
 * from the same list it passed in. A per-user day limit is read from MMKV in the constructor and
 * again in setIsDoc. That limit narrows the range of the range picker and hides the longer
 * shortcuts. setAppConditions and setTagList supply the saved date choice and the tag tree, which
 * only rows bound after the call will use.
 */
package com.galronex.f8laike.view.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.customview.popuwindow.BottomTagPopupWindow;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.CommonFilterEntity;
import com.galronex.f8laike.entity.QueryConditionEntity;
import com.galronex.f8laike.entity.VisitType;
import com.galronex.f8laike.entity.bean.MemberTagListBean;
import com.galronex.f8laike.entity.bean.UserReadDayBean;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.JsonArray;
import com.lxj.xpopup.XPopup;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class QueryConditionAdapter extends BaseMultiItemQuickAdapter<QueryConditionEntity.EntityBean.QueryFieldsBean, BaseViewHolder> {

    /**
     * Shared by all rows. It holds the code of the last date choice: TODAY, YESTERDAY, WEEK,
     * MONTH, NEAYWEEK or NEAYMONTH from a shortcut, or CUSTOM after a picker choice, the
     * three-month or year shortcut, or a restored CUSTOM value. With two date-range rows, the last
     * tap in either one wins.
     */
    String dateType = "CUSTOM";
    /**
     * Day limit for date queries; 0 means no limit. setDate reads it to set the earliest
     * selectable date, and case 3 reads it to hide shortcuts.
     */
    private int read_day;
    private boolean isDocReadDay;//是否是单据

    /**
     * Tag tree shown in the popup of type 8 rows. While it is null, tapping the hint in those rows
     * does nothing.
     */
    private MemberTagListBean tagListBean;
    /**
     * Saved date choice. Type 3 rows restore from it the highlighted shortcut and the start and
     * end texts.
     */
    private AppConditionEntity appConditions;

    private OnShowCkListener onShowCkListener;

    public void setOnShowCkListener(OnShowCkListener onShowCkListener) {
        this.onShowCkListener = onShowCkListener;
    }

    public void setAppConditions(AppConditionEntity appConditions) {
        this.appConditions = appConditions;
    }

    /**
     * Called only by option grids whose field id is 1055, with the value of the option just
     * tapped, whether that tap selected or deselected it.
     */
    public interface OnShowCkListener {
        void checkCkType(String value);
    }

    /**
     * isDocReadDay is still false when the constructor runs, so read_day starts from the report
     * limits until setIsDoc picks the order limits.
     */
    public QueryConditionAdapter(List<QueryConditionEntity.EntityBean.QueryFieldsBean> data) {
        super(data);
        addItemType(0, R.layout.item_nomal_layout);
        // Lets the outer item-child click listener receive taps on tv_hint in rows that have that
        // view.
        addChildClickViewIds(R.id.tv_hint);
        addItemType(1, R.layout.item_visit_type_layout);
        addItemType(2, R.layout.item_form_type_layout);
        addItemType(3, R.layout.item_member_date);
        addItemType(4, R.layout.item_member_visit_type_layout);
        addItemType(5, R.layout.item_member_date2);
        addItemType(6, R.layout.item_member_date3);
        addItemType(8, R.layout.item_member_nomal_layout);

        if (CommonUtils.checkServerApi2470()) {
            initReadDayPermission();
        }
    }

    /**
     * Reads the stored day-limit bean. A limit flag equal to 1 makes read_day the matching day
     * count; any other flag value sets read_day to 0, meaning no limit. isDocReadDay chooses
     * between the order limits and the report limits. When nothing is stored, read_day keeps its
     * previous value, which is 0 before any load.
     */
    private void initReadDayPermission() {
        LogUtils.i("=====是否是单据=="+isDocReadDay);
        MMKV mmkv = MMKV.defaultMMKV();
        UserReadDayBean readDay = mmkv.decodeParcelable("read_day_info", UserReadDayBean.class);
        if (readDay != null) {
            LogUtils.json(readDay);
            if (isDocReadDay){//单据
                if (readDay.getLimitQueryOrderDays() == 1){
                    read_day = readDay.getQueryOrderDays();
                }else {
                    read_day = 0;
                }
            }else {
                if (readDay.getLimitQueryReportDays() == 1){//报表
                    read_day = readDay.getQueryReportDays();
                }else {
                    read_day = 0;
                }
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryConditionEntity.EntityBean.QueryFieldsBean item) {

        String label = item.getLabel();
        String label2 = item.getLabel2();


        // Hides the divider under the last row only, so the list does not end with a stray line.
        if (getItemPosition(item) == getData().size() - 1) {
            helper.setVisible(R.id.tv_list_line, false);
        } else {
            helper.setVisible(R.id.tv_list_line, true);
        }
        switch (item.getType()) {
            // Shows the tags already chosen for this field as removable chips, wrapped across
            // lines by a flexbox layout.
            case 0:// 标签选项
                helper.setText(R.id.tv_title, item.getTitle() + "");
                helper.setText(R.id.tv_hint, "请选择" + item.getTitle());
                RecyclerView mRecyclerView = helper.getView(R.id.rcv_item_label);
                // The chip list is shown only when the field has at least one selected condition.
                // A null or empty list hides it with GONE, so it takes no space.
                if (item.getSelectQueryCondition() != null && item.getSelectQueryCondition().size() > 0) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
                    layoutManager.setFlexDirection(FlexDirection.ROW);
                    layoutManager.setFlexWrap(FlexWrap.WRAP);
                    layoutManager.setJustifyContent(JustifyContent.FLEX_START);
                    mRecyclerView.setLayoutManager(layoutManager);
                    FlexboxAdapter mFlexboxAdapter = new FlexboxAdapter(item.getSelectQueryCondition());
                    mFlexboxAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                            // Removes the tag from the field's own list, so it drops out of the
                            // query. Only the inner chip list is refreshed here.
                            item.getSelectQueryCondition().remove(position);
                            adapter.notifyDataSetChanged();//更新列表
                        }
                    });
                    mRecyclerView.setAdapter(mFlexboxAdapter);
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                }

                break;
            case 1:// 查询 类型
                helper.setText(R.id.tv_title, item.getTitle() + "");
                RecyclerView mRecyclerView2 = helper.getView(R.id.rcv_item_label);
                mRecyclerView2.setVisibility(View.VISIBLE);
                FlexboxLayoutManager layoutManager2 = new FlexboxLayoutManager(getContext());
                layoutManager2.setFlexDirection(FlexDirection.ROW);
                layoutManager2.setFlexWrap(FlexWrap.WRAP);
                layoutManager2.setJustifyContent(JustifyContent.FLEX_START);
                mRecyclerView2.setLayoutManager(layoutManager2);
                BaseQuickAdapter mAdapter2;
                // Field 1055 uses the member variant of the option adapter. All other ids share
                // VisitTypeAdapter, and both adapters are given the same bean list.
                if (item.getId() == 1055) {
                    mAdapter2 = new VisitTypeMemberAdapter(item.getVisitTypeList());
                } else {
                    mAdapter2 = new VisitTypeAdapter(item.getVisitTypeList());
                }
                mAdapter2.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                        VisitType v = item.getVisitTypeList().get(position);
                        // Single-choice fields. Tapping the selected option clears it, leaving
                        // nothing selected. Tapping any other option clears all options and then
                        // selects that one.
                        if (item.getId() == 105 || item.getId() == 1055 || item.getId() == 106) {//单选
                            if (v.isSelect()) {
                                v.setSelect(false);
                            } else {
                                for (VisitType visitType : item.getVisitTypeList()) {
                                    visitType.setSelect(false);
                                }
                                v.setSelect(true);
                            }
                        }

                        // Example with options "", "a" and "b": tapping "" leaves only ""
                        // selected, and tapping "" again keeps it selected. Tapping "b" afterwards
                        // clears "" and toggles "b" on, so "a" and "b" can be on together.
                        if (item.getId() == 1056) {//空值选项与其他选项互斥，其他选项可以多选
                            if (v.getValue().equals("")) {//点击的是空值选项
                                for (VisitType visitType : item.getVisitTypeList()) {
                                    visitType.setSelect(false);
                                }
                                v.setSelect(true);
                            } else {//点击的是其他选项，则取消空值选项
                                for (VisitType visitType : item.getVisitTypeList()) {
                                    if (visitType.getValue().equals("")) {
                                        visitType.setSelect(false);
                                    }

                                }
                                v.setSelect(!v.isSelect());
                            }
                        }

                        // Plain multi-choice: each tap flips only the tapped option. Field ids not
                        // matched by any rule here keep their flags unchanged, but the grid still
                        // refreshes.
                        if (item.getId() == 1057) {//多选
                            v.setSelect(!v.isSelect());
                        }
                        item.getVisitTypeList().set(position, v);

                        // The listener runs after the flags are updated, so it sees the new state,
                        // but it receives only the value and not whether it is now selected.
                        if (item.getId() == 1055) {
                            if (onShowCkListener != null) {//通知外部当前点击的类型
                                onShowCkListener.checkCkType(v.getValue());
                            }
                        }

                        // Refreshes only the inner grid so the new select flags are drawn.
                        adapter.notifyDataSetChanged();
                    }
                });


                mRecyclerView2.setAdapter(mAdapter2);

                break;
            case 2:
                //表单 EditText
                helper.setText(R.id.tv_title, item.getTitle() + "");
                EditText editText = helper.getView(R.id.et_document);
                if (item.getId() == 104) {//搜索框输入客户名称或者 id
                    editText.setHint("请输入会员名称或代码");
                }
                if (item.getId() == 105) {
                    editText.setHint("请输入手机号");
                }
                if (item.getId() == 106) {
                    editText.setHint("请输入会员卡号");
                }
                if (item.getId() == 52 || item.getId() == 53) {
                    editText.setHint("请输入单据号");
                }
                editText.setHint("请输入" + item.getTitle());
                //移除复用时保存的旧TextWatcher
                TextWatcher watcher = (TextWatcher) editText.getTag();
                if (watcher != null) {
                    editText.removeTextChangedListener(watcher);
                }
                editText.setTag(R.id.et_document, null);
                // A null label shows as empty text, not as the word null.
                if (item.getLabel() != null) {
                    editText.setText(item.getLabel() + "");
                } else {
                    editText.setText("");
                }
                //监听输入内容
                TextWatcher textWatcher = new TextWatcher() {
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
                editText.addTextChangedListener(textWatcher);
                // Stored as the view's untagged tag so the next bind of this view can find it and
                // remove it.
                editText.setTag(textWatcher);
                // Done, or an action with no IME code, saves the text once more and hides the
                // keyboard. Returning true consumes the action, so the keyboard's default handling
                // does not run.
                editText.setOnEditorActionListener((v, actionId, event) -> { // 实现键盘完成监听
                    if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                        Log.e("TAG", "convert: " + editText.getText().toString());
                        item.setLabel(editText.getText().toString());
                        // Expects the adapter's context to be an Activity; any other context fails
                        // the cast.
                        CommonUtils.hideSoftInputMethod((Activity) getContext());
                        return true;
                    }
                    return false;
                });

                break;
            // Date range row: two text fields open the picker, and eight shortcut buttons fill
            // both ends at once.
            case 3:// 日期单个模块，带时间选择区间
                helper.setText(R.id.tv_title, item.getTitle());

                // The order of add calls below sets each shortcut's index for changeBgColor: 0
                // today, 1 yesterday, 2 this week, 3 this month, 4 near week, 5 near month, 6
                // three months, 7 year. Changing the add order without changing those indexes
                // highlights the wrong button.
                List<TextView> tvList = new ArrayList<>();
                String startText = label;
                String endText = label2;
                // The placeholder is shown only in the text view; the item's label stays empty
                // until a date is chosen.
                if (TextUtils.isEmpty(startText)) {
                    startText = "开始时间";
                }
                if (TextUtils.isEmpty(endText)) {
                    endText = "结束时间";
                }

                TextView startDate = helper.getView(R.id.tv_start_date);
                startDate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // isType true keeps the year column and formats the date with
                        // DateUtils.getDate. isMin true writes to label; the end field writes to
                        // label2.
                        setDate(tvList, startDate, true, true, item);
                    }
                });

                TextView endDate = helper.getView(R.id.tv_end_date);
                endDate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setDate(tvList, endDate, true, false, item);
                    }
                });

                startDate.setText(startText);
                endDate.setText(endText);

                TextView tvToday = helper.getView(R.id.tv_today);
                tvList.add(tvToday);
                tvToday.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changeBgColor(tvList, 0);
                        String date = DateUtils.getTodayDate();
                        // The DateUtils helper returns both ends in one string, which showDate
                        // splits and writes to the text views and to label and label2.
                        showDate(startDate, endDate, date, item);
                        dateType = "TODAY";
                    }
                });
                TextView tvLastDay = helper.getView(R.id.tv_last_day);
                tvList.add(tvLastDay);
                tvLastDay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changeBgColor(tvList, 1);
                        String date = DateUtils.getLastDayDate();
                        showDate(startDate, endDate, date, item);
                        dateType = "YESTERDAY";
                    }
                });
                TextView tvWeek = helper.getView(R.id.tv_week);
                tvList.add(tvWeek);
                tvWeek.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changeBgColor(tvList, 2);
                        String date = DateUtils.getWeekDate();
                        showDate(startDate, endDate, date, item);
                        dateType = "WEEK";
                    }
                });
                TextView tvMonth = helper.getView(R.id.tv_month);
                tvList.add(tvMonth);
                tvMonth.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changeBgColor(tvList, 3);
                        String date = DateUtils.getMonthDate();
                        showDate(startDate, endDate, date, item);
                        dateType = "MONTH";
                    }
                });
                TextView tvLastWeek = helper.getView(R.id.tv_near_week);
                tvList.add(tvLastWeek);
                tvLastWeek.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changeBgColor(tvList, 4);
                        String date = DateUtils.getLastWeekDate();
                        showDate(startDate, endDate, date, item);
                        dateType = "NEAYWEEK";
                    }
                });
                TextView tvLastMonth = helper.getView(R.id.tv_near_month);
                tvList.add(tvLastMonth);
                tvLastMonth.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changeBgColor(tvList, 5);
                        String date = DateUtils.getLastMonthDate();
                        showDate(startDate, endDate, date, item);
                        dateType = "NEAYMONTH";
                    }
                });
                TextView tv_near_three_month = helper.getView(R.id.tv_near_three_month);
                tvList.add(tv_near_three_month);
                tv_near_three_month.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changeBgColor(tvList, 6);
                        // A three-month span counted back from today. dateType is CUSTOM, so a
                        // later restore shows only the stored dates, with no shortcut highlighted.
                        String date = DateUtils.getlastMonthDate(-3);
                        showDate(startDate, endDate, date, item);
                        dateType = "CUSTOM";
                    }
                });
                TextView tvYear = helper.getView(R.id.tv_year);
                tvList.add(tvYear);
                tvYear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changeBgColor(tvList, 7);
                        // Twelve months back from today, stored as a CUSTOM choice like the
                        // three-month shortcut.
                        String date = DateUtils.getlastMonthDate(-12);
                        showDate(startDate, endDate, date, item);
                        dateType = "CUSTOM";
                    }
                });


                //初始化背景
                for (TextView textView : tvList) {
                    // The views may come from a recycled row, so every shortcut is reset to the
                    // unselected look before any saved choice is applied.
                    textView.setBackgroundResource(R.drawable.shape_date_unselect);
                    textView.setTextColor(getContext().getResources().getColor(R.color.text_color_2E3656));
                }
                //获取上次选择时间，设置背景
                if (appConditions != null && !TextUtils.isEmpty(appConditions.getDateType())) {
                    String sType = appConditions.getDateType();
                    switch (sType) {
                        case "TODAY":// 今日
                            changeBgColor(tvList, 0);
                            dateType = "TODAY";
                            break;
                        case "YESTERDAY":// 昨日
                            changeBgColor(tvList, 1);
                            dateType = "YESTERDAY";
                            break;
                        case "WEEK":// 本周
                            changeBgColor(tvList, 2);
                            dateType = "WEEK";
                            break;
                        // There is no break here, so a saved MONTH also runs the CUSTOM branch and
                        // restores the stored start and end texts. Each text is replaced only when
                        // its stored value is not empty.
                        case "MONTH":// 本月，继续设置起止日期
                            changeBgColor(tvList, 3);
                            dateType = "MONTH";
                        case "CUSTOM":// 自定义
                            if (!TextUtils.isEmpty(appConditions.getStartDate())) {
                                startDate.setText(appConditions.getStartDate() + "");
                            }
                            if (!TextUtils.isEmpty(appConditions.getEndDate())) {
                                endDate.setText(appConditions.getEndDate() + "");
                            }
                            break;
                        default:
                            break;
                    }
                }


                //获取权限，显示时间范围
                if (read_day >= 30 && read_day < 90) {
                    // Example: read_day 60 hides both the three-month and the year shortcut, and
                    // read_day 120 hides only the year. A limit of 0, a limit under 30, or a limit
                    // of 360 and up shows all eight. INVISIBLE keeps the space in the layout, and
                    // setEnabled(false) blocks clicks.
                    tvYear.setVisibility(View.INVISIBLE);
                    tv_near_three_month.setVisibility(View.INVISIBLE);
                    tvYear.setEnabled(false);
                    tv_near_three_month.setEnabled(false);
                } else if (read_day >= 90 && read_day < 360) {
                    tvYear.setVisibility(View.INVISIBLE);
                    tvYear.setEnabled(false);
                }


                break;
            // Fixed-title option grid with strict single choice: a tap always selects the tapped
            // option, and no tap can clear the whole selection.
            case 4:
                //查询类型，单选
                helper.setText(R.id.tv_title, "查询类型");
                RecyclerView mRecyclerView5 = helper.getView(R.id.rcv_item_label);
                mRecyclerView5.setVisibility(View.VISIBLE);
                FlexboxLayoutManager flexboxLayoutManager5 = new FlexboxLayoutManager(getContext());
                flexboxLayoutManager5.setFlexDirection(FlexDirection.ROW);
                flexboxLayoutManager5.setFlexWrap(FlexWrap.WRAP);
                flexboxLayoutManager5.setJustifyContent(JustifyContent.FLEX_START);
                mRecyclerView5.setLayoutManager(flexboxLayoutManager5);
                VisitTypeCustomAdapter mAdapter5 = new VisitTypeCustomAdapter(item.getVisitTypeList());
                mAdapter5.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        // Clears every option before selecting the tapped one, so exactly one
                        // option stays selected after each tap.
                        for (VisitType visitType : item.getVisitTypeList()) {
                            visitType.setSelect(false);
                        }
                        VisitType v = item.getVisitTypeList().get(position);
                        v.setSelect(true);
                        item.getVisitTypeList().set(position, v);
                        adapter.notifyDataSetChanged();
                    }
                });
                mRecyclerView5.setAdapter(mAdapter5);
                break;
            // Start and end pickers without shortcuts. They go through setDate2, so the day limit
            // does not apply here.
            case 5:
                // 日期两个子模块：开始和结束
                helper.setText(R.id.tv_title, item.getTitle());
                String startText2 = label;
                String endText2 = label2;
                if (TextUtils.isEmpty(startText2)) {
                    startText2 = "开始时间";
                }
                if (TextUtils.isEmpty(endText2)) {
                    endText2 = "结束时间";
                }
                TextView start2 = helper.getView(R.id.tv_start_date);
                start2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Field id 2 hides the year column and stores a month-and-day date. Every
                        // other id keeps the year.
                        setDate2(start2, item.getId() != 2, true, item);
                    }
                });

                TextView end2 = helper.getView(R.id.tv_end_date);
                end2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setDate2(end2, item.getId() != 2, false, item);
                    }
                });
                start2.setText(startText2);
                end2.setText(endText2);
                break;
            // One-date row: the chosen date goes only into label, and the placeholder shows while
            // label is empty.
            case 6:
                // 日期一个子模块
                helper.setText(R.id.tv_title, item.getTitle());
                String queryText = label;
                if (TextUtils.isEmpty(queryText)) {
                    queryText = "查询日期";
                }
                TextView tvQuery = helper.getView(R.id.tv_start_date);
                tvQuery.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setDate2(tvQuery, true, true, item);
                    }
                });
                tvQuery.setText(queryText);
                break;
            // Same chip display as case 0, plus a popup for picking tags from the tag tree.
            case 8:// 标签选项
                helper.setText(R.id.tv_title, item.getTitle() + "");
                helper.setText(R.id.tv_hint, "请选择" + item.getTitle());
                RecyclerView mRecyclerView8 = helper.getView(R.id.rcv_item_label);
                if (item.getSelectQueryCondition() != null && item.getSelectQueryCondition().size() > 0) {
                    mRecyclerView8.setVisibility(View.VISIBLE);
                    FlexboxLayoutManager layoutManager8 = new FlexboxLayoutManager(getContext());
                    layoutManager8.setFlexDirection(FlexDirection.ROW);
                    layoutManager8.setFlexWrap(FlexWrap.WRAP);
                    layoutManager8.setJustifyContent(JustifyContent.FLEX_START);
                    mRecyclerView8.setLayoutManager(layoutManager8);
                    FlexboxAdapter mFlexboxAdapter8 = new FlexboxAdapter(item.getSelectQueryCondition());
                    mFlexboxAdapter8.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                            item.getSelectQueryCondition().remove(position);
                            adapter.notifyDataSetChanged();//更新列表
                        }
                    });
                    mRecyclerView8.setAdapter(mFlexboxAdapter8);
                } else {
                    mRecyclerView8.setVisibility(View.GONE);
                }

                TextView textView = helper.getView(R.id.tv_hint);
                textView.setOnClickListener(view -> {
                    // No tag tree means no popup; setTagList has to be called before this tap can
                    // do anything.
                    if (tagListBean == null) return;
                    BottomTagPopupWindow tagPopupWindow = (BottomTagPopupWindow) new XPopup.Builder(getContext())
                            .asCustom(new BottomTagPopupWindow(getContext(), tagListBean, 1));
                    tagPopupWindow.show();
                    tagPopupWindow.setOnEnsureClick(new BottomTagPopupWindow.OnEnsureClick() {
                        @Override
                        public void onClick(JsonArray json) {

                        }

                        @Override
                        public void onClickCondition(List<MemberTagListBean.TagsBean> list) {

                            // Collects every checked sub-tag from every group, using its name as
                            // the name and its sid as the code. The result replaces the field's
                            // previous selection entirely, and unchecked tags are dropped.
                            List<CommonFilterEntity.EntitiesDTO> temp = new ArrayList<>();
                            for (MemberTagListBean.TagsBean tagsBean : list) {
                                List<MemberTagListBean.TagsBean.SubBeanX> sub = tagsBean.getSub();
                                for (MemberTagListBean.TagsBean.SubBeanX subBeanX : sub) {
                                    if (subBeanX.isChecked()) {
                                        CommonFilterEntity.EntitiesDTO entity = new CommonFilterEntity.EntitiesDTO();
                                        entity.setName(subBeanX.getName());
                                        entity.setCode(subBeanX.getSid());
                                        entity.setCheck(true);
                                        temp.add(entity);
                                    }
                                }
                            }
                            item.setSelectQueryCondition(temp);

                            // Refreshes the whole outer list so this row rebinds and shows or
                            // hides its chip list for the new selection.
                            notifyDataSetChanged();
                        }
                    });

                });

                break;
        }
    }

    //日期选择
    public void setDate2(TextView tv, boolean isType, boolean isMin, QueryConditionEntity.EntityBean.QueryFieldsBean item) {

        // Opens a bottom date picker that starts at the current date and allows 2013-01-01 to
        // 2050-12-31. The choice goes to tv and to label (isMin true) or label2 (isMin false), and
        // dateType becomes CUSTOM. It does not touch shortcut highlights.
        Calendar selectedDate = Calendar.getInstance();//创建日历选择器，事实上获取的是系统时间
        Calendar startDate = Calendar.getInstance();//创建日历选择器，事实上获取的是系统时间
        Calendar endDate = Calendar.getInstance();//创建日历选择器，事实上获取的是系统时间
        // Calendar months count from zero, so (2013, 0, 1) is 1 January and (2050, 11, 31) is 31
        // December.
        startDate.set(2013, 0, 1);
        endDate.set(2050, 11, 31);
        Resources resources = getContext().getResources();
        TimePickerView pvCustomTime2 = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String dateTemp;
                // Without the year column (isType false), the stored value is month and day only,
                // so the format follows the columns that were shown.
                if (isType) {
                    dateTemp = DateUtils.getDate(date);
                } else {
                    dateTemp = DateUtils.getDateMonthAndDay(date);
                }
                tv.setText(dateTemp);
                if (isMin) {
                    item.setLabel(dateTemp);
                } else {
                    item.setLabel2(dateTemp);
                }
                dateType = "CUSTOM";
            }
        }).setType(new boolean[]{isType, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(CommonUtils.dip2px(getContext(), 6))
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setSubmitColor(resources.getColor(R.color.them_blue))
                .setCancelColor(resources.getColor(R.color.text_color_3F87FF))
                .setBgColor(resources.getColor(R.color.white))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(true)
                .build();


        // The picker is built in dialog mode. If it has no dialog, nothing is shown.
        Dialog mDialog = pvCustomTime2.getDialog();
        if (mDialog != null) {

            // Stretches the picker to the full width and anchors it to the bottom of its dialog
            // container.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvCustomTime2.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
            pvCustomTime2.show();
        }

    }

    /**
     * Same picker as setDate2, with two differences: the range follows the day limit, and choosing
     * a date clears every shortcut highlight in tvList, because the range is now custom.
     */
    public void setDate(List<TextView> tvList, TextView sTv, boolean isType, boolean isMin, QueryConditionEntity.EntityBean.QueryFieldsBean item) {

        Calendar selectedDate = Calendar.getInstance();//创建日历选择器，事实上获取的是系统时间

        Calendar startDate = Calendar.getInstance();//创建日历选择器，事实上获取的是系统时间
        Calendar endDate = Calendar.getInstance();//创建日历选择器，事实上获取的是系统时间
        // Example: read_day 30 lets the user pick from 30 days ago up to the current time, since
        // endDate stays at "now". A negative limit gives a one-day range because of Math.max.
        if (read_day != 0) {
            startDate.add(Calendar.DAY_OF_YEAR, -Math.max(1, read_day));//权限开始日期：今天往前推 read_day 天（至少1天）
        } else {
            startDate.set(2013, 0, 1);
            endDate.set(2050, 11, 31);
        }

        Resources resources = getContext().getResources();
        TimePickerView pvCustomTime2 = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String dateTemp;
                if (isType) {
                    dateTemp = DateUtils.getDate(date);
                } else {
                    dateTemp = DateUtils.getDateMonthAndDay(date);
                }
                sTv.setText(dateTemp);
                if (isMin) {
                    item.setLabel(dateTemp);
                } else {
                    item.setLabel2(dateTemp);
                }
                // Index -1 unhighlights every shortcut without highlighting a new one.
                changeBgColor(tvList, -1);
                dateType = "CUSTOM";
            }
        }).setType(new boolean[]{isType, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(CommonUtils.dip2px(getContext(), 6))
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setSubmitColor(resources.getColor(R.color.them_blue))
                .setCancelColor(resources.getColor(R.color.text_color_3F87FF))
                .setBgColor(resources.getColor(R.color.white))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(true)
                .build();


        Dialog mDialog = pvCustomTime2.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvCustomTime2.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
            pvCustomTime2.show();
        }

    }


    //更新背景
    public void changeBgColor(List<TextView> tvList, int index) {
        // Resets every button, then highlights index when it is 0 or more. The index has to be
        // below tvList.size().
        for (int i = 0; i < tvList.size(); i++) {
            tvList.get(i).setBackgroundResource(R.drawable.shape_date_unselect);
            tvList.get(i).setTextColor(getContext().getResources().getColor(R.color.text_color_2E3656));
        }
        if (index >= 0) {
            tvList.get(index).setBackgroundResource(R.drawable.shape_date_select);
            tvList.get(index).setTextColor(getContext().getResources().getColor(R.color.text_color_3F87FF));
        }

    }


    //显示时间区间
    public void showDate(TextView startDate, TextView endDate, String date, QueryConditionEntity.EntityBean.QueryFieldsBean item) {
        // Expects date in the form "AxB", which sets the start to A and the end to B. A string
        // without an "x" fails when reading index 1.
        startDate.setText(date.split("x")[0]);
        endDate.setText(date.split("x")[1]);
        item.setLabel(date.split("x")[0]);
        item.setLabel2(date.split("x")[1]);
    }

    /**
     * Sets whether order (true) or report (false) limits apply, then reloads read_day. Rows
     * already bound keep their old shortcut visibility until they rebind.
     */
    public void setIsDoc(boolean isDocReadDay) {
        this.isDocReadDay = isDocReadDay;
        if (CommonUtils.checkServerApi2470()) {
            initReadDayPermission();
        }
    }

    /**
     * Rows read the tree only when tapped, so setting it later still takes effect on the next tap.
     */
    public void setTagList(MemberTagListBean tagListBean) {
        this.tagListBean = tagListBean;
    }
}
