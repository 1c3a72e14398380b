/*
 * Renders the rows of a query-condition form and writes what the user enters back into each
 * QueryFieldsBean, as label, label2, value or selection flags. The constructor maps item types 0
 * to 7 to layouts, and convert fills a row by its type: a text box, a date range with shortcut
 * buttons, a single date, a checkbox, removable chips, a bottom-sheet chooser or a selectable tag
 * list. Picking a date goes through setDate, which opens a picker dialog; shortcut buttons go
 * through showDate and changeBgColor. Two fields are shared by every row: dateType records the
 * last date mode picked, and appConditions holds saved conditions that restore the date-range row.
 * Both setDate and showDate set appConditions to null, so once the user picks a date, saved values
 * stop overriding it on later binds.
 */
package com.galronex.f8laike.view.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galronex.f8laike.R;
import com.galronex.f8laike.customview.popuwindow.BottomChoosePopupWindow;
import com.galronex.f8laike.entity.AppConditionEntity;
import com.galronex.f8laike.entity.QueryConditionEntity;
import com.galronex.f8laike.entity.VisitType;
import com.galronex.f8laike.utils.CommonUtils;
import com.galronex.f8laike.utils.DateUtils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

//查询条件
public class CustomQueryDocmentAdapter extends BaseMultiItemQuickAdapter<QueryConditionEntity.EntityBean.QueryFieldsBean, BaseViewHolder> {

    /**
     * Last date mode picked, one value for the whole adapter. Shortcut clicks, the picker and the
     * restore step in convert all overwrite it, and it starts as CUSTOM.
     */
    String dateType = "CUSTOM";

    /**
     * Each item's type chooses its layout from these eight registrations. Registering tv_hint
     * makes taps on it reach the base adapter's child-click listener, which the hosting screen
     * handles, for example to open a selector for a type-0 row.
     */
    public CustomQueryDocmentAdapter(List<QueryConditionEntity.EntityBean.QueryFieldsBean> data) {
        super(data);
        addItemType(0, R.layout.item_member_nomal_layout);
        addItemType(1, R.layout.item_member_visit_type_layout);
        addItemType(2, R.layout.item_member_form_type_layout_custom);
        addItemType(3, R.layout.item_member_date);
        addItemType(4, R.layout.item_member_date2_custom);
        addItemType(5, R.layout.footer_custom_view);
        addItemType(6, R.layout.item_member_visit_type_layout2);
        addItemType(7, R.layout.item_visit_type_layout);
        addChildClickViewIds(R.id.tv_hint);
    }

    /**
     * Saved conditions read only when a type-3 date row is bound. They stay in use until a picker
     * or shortcut selection sets this to null.
     */
    private AppConditionEntity appConditions;

    public void setAppConditions(AppConditionEntity appConditions) {
        this.appConditions = appConditions;
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryConditionEntity.EntityBean.QueryFieldsBean item) {
        String label = item.getLabel();
        String label2 = item.getLabel2();
        // The divider is hidden only on the last row. The row's position is looked up from the
        // item itself.
        helper.setVisible(R.id.tv_list_line, getItemPosition(item) != getData().size() - 1);
        String title = item.getTitle();
        helper.setText(R.id.tv_title, title + "");
        switch (item.getType()) {
            case 2://查询框
                // Rows are recycled, so the watcher from an earlier binding is kept in a tag and
                // removed before setText. Otherwise setText would fire the old watcher and write
                // this text into another bean, and watchers would pile up on the view.
                EditText etMin = helper.getView(R.id.et_min);
                if (etMin.getTag(R.id.et_min) instanceof TextWatcher) {
                    etMin.removeTextChangedListener((TextWatcher) etMin.getTag(R.id.et_min));
                }
                etMin.setInputType(InputType.TYPE_CLASS_TEXT);
                // A null label shows as an empty box rather than the text "null".
                etMin.setText(label == null ? "" : label + "");
                etMin.setHint("请输入" + title);
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Every edit copies the full text into label, so the bean stays current
                        // even if the user never presses done.
                        if (editable != null) {
                            item.setLabel(editable.toString());
                        }
                    }
                };
                etMin.addTextChangedListener(watcher);
                etMin.setTag(R.id.et_min, watcher);
                etMin.setOnEditorActionListener((v, actionId, event) -> {
                    // Both DONE and UNSPECIFIED are handled, the second being what a plain enter
                    // key can report. Returning true consumes the action. The cast requires the
                    // adapter's context to be an Activity.
                    if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                        //处理事件
                        item.setLabel(etMin.getText().toString());//保存数据
                        CommonUtils.hideSoftInputMethod((Activity) getContext());
                        return true;
                    }
                    return false;
                });
                break;
            case 3://日期控件
                // The order of adds below fixes the indexes that changeBgColor uses: 0 today, 1
                // yesterday, 2 week, 3 month, 4 near week, 5 near month, 6 near three months, 7
                // year.
                List<TextView> tvList = new ArrayList<>();
                // Placeholder text shows only while the bean has no saved start or end date.
                String startDateStr = TextUtils.isEmpty(label) ? "开始时间" : label;
                String endDateStr = TextUtils.isEmpty(label2) ? "结束时间" : label2;
                TextView startDate = helper.getView(R.id.tv_start_date);
                startDate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The start button writes label (isMin true) and the end button writes
                        // label2, both with the year shown.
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
                startDate.setText(startDateStr);
                endDate.setText(endDateStr);
                TextView textView0 = helper.getView(R.id.tv_today);
                tvList.add(textView0);
                textView0.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changeBgColor(tvList, 0);
                        // Each DateUtils range comes back as one string with start and end
                        // separated by "x", which showDate splits.
                        String todayDate = DateUtils.getTodayDate();
                        showDate(startDate, endDate, todayDate, item);
                        dateType = "TODAY";
                    }
                });
                TextView textView1 = helper.getView(R.id.tv_last_day);
                tvList.add(textView1);
                textView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changeBgColor(tvList, 1);
                        String todayDate = DateUtils.getLastDayDate();
                        showDate(startDate, endDate, todayDate, item);
                        dateType = "YESTERDAY";
                    }
                });
                TextView textView2 = helper.getView(R.id.tv_week);
                tvList.add(textView2);
                textView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changeBgColor(tvList, 2);
                        String todayDate = DateUtils.getWeekDate();
                        showDate(startDate, endDate, todayDate, item);
                        dateType = "WEEK";
                    }
                });
                TextView textView3 = helper.getView(R.id.tv_month);
                tvList.add(textView3);
                textView3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changeBgColor(tvList, 3);
                        String monthDate = DateUtils.getMonthDate();
                        showDate(startDate, endDate, monthDate, item);
                        dateType = "MONTH";
                    }
                });
                TextView nearWeekView = helper.getView(R.id.tv_near_week);
                tvList.add(nearWeekView);
                nearWeekView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changeBgColor(tvList, 4);
                        // The last four shortcuts set dateType to CUSTOM, because only today,
                        // yesterday, week and month have a named type.
                        String nearWeek = DateUtils.getlastDayDate(-6);
                        showDate(startDate, endDate, nearWeek, item);
                        dateType = "CUSTOM";
                    }
                });
                TextView nearMonthView = helper.getView(R.id.tv_near_month);
                tvList.add(nearMonthView);
                nearMonthView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changeBgColor(tvList, 5);
                        String nearMonth = DateUtils.getlastMonthDate(-1);
                        showDate(startDate, endDate, nearMonth, item);
                        dateType = "CUSTOM";
                    }
                });
                TextView nearThreeMonthView = helper.getView(R.id.tv_near_three_month);
                tvList.add(nearThreeMonthView);
                nearThreeMonthView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changeBgColor(tvList, 6);
                        String nearMonth = DateUtils.getlastMonthDate(-3);
                        showDate(startDate, endDate, nearMonth, item);
                        dateType = "CUSTOM";
                    }
                });
                TextView yearView = helper.getView(R.id.tv_year);
                tvList.add(yearView);
                yearView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changeBgColor(tvList, 7);
                        String year = DateUtils.getlastMonthDate(-12);
                        showDate(startDate, endDate, year, item);
                        dateType = "CUSTOM";
                    }
                });
                // Every shortcut is reset to the unselected look first, because a recycled row may
                // still show the highlight from another binding.
                for (TextView textView : tvList) {
                    textView.setBackgroundResource(R.drawable.shape_date_unselect);
                    textView.setTextColor(getContext().getResources().getColor(R.color.text_color_2E3656));
                }
                // The saved type is restored only until the user picks a date or a shortcut.
                // Only TODAY, YESTERDAY and WEEK are restored as a highlight alone, keeping the
                // label text. MONTH and CUSTOM also restore saved non-empty dates. Any other value
                // is ignored.
                if (appConditions != null && !TextUtils.isEmpty(appConditions.getDateType())) {
                    String type = appConditions.getDateType();
                    switch (type) {
                        case "TODAY":
                            changeBgColor(tvList, 0);
                            dateType = "TODAY";
                            break;
                        case "YESTERDAY":
                            changeBgColor(tvList, 1);
                            dateType = "YESTERDAY";
                            break;
                        case "WEEK":
                            changeBgColor(tvList, 2);
                            dateType = "WEEK";
                            break;
                        case "MONTH":
                            changeBgColor(tvList, 3);
                            dateType = "MONTH";
                            if (!TextUtils.isEmpty(appConditions.getStartDate())) {
                                startDate.setText(appConditions.getStartDate() + "");
                            }
                            if (!TextUtils.isEmpty(appConditions.getEndDate())) {
                                endDate.setText(appConditions.getEndDate() + "");
                            }
                            break;
                        // CUSTOM leaves no shortcut highlighted and only replaces the label text
                        // with the saved dates when they are non-empty.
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
            case 4://日期一个控件
                List<TextView> tvList2 = new ArrayList<>();
                // A single-date row keeps only label. Its placeholder asks the user to choose the
                // title.
                String startDateStr2 = TextUtils.isEmpty(label) ? "请选择" + title : label;
                TextView startDate2 = helper.getView(R.id.tv_start_date);
                startDate2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A row whose id is 2 picks month and day without a year. Others pick a
                        // full date. tvList2 stays empty, so the picker's highlight reset changes
                        // nothing here.
                        setDate(tvList2, startDate2, item.getId() != 2, true, item);
                    }
                });
                startDate2.setText(startDateStr2);
                break;
            case 5://复选框
                CheckBox checkBox = helper.getView(R.id.cb_zero);
                checkBox.setText(title);
                // The listener is cleared before setChecked, so restoring state on a recycled view
                // cannot fire the previous item's listener and overwrite its value.
                checkBox.setOnCheckedChangeListener(null);
                // Only the string "0" means unchecked. A null or any other value shows as checked,
                // but the value itself stays unchanged until the user toggles.
                if ("0".equals(item.getValue())) {
                    checkBox.setChecked(false);
                } else {
                    checkBox.setChecked(true);
                }
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            item.setValue("1");
                        } else {
                            item.setValue("0");
                        }
                    }
                });
                break;
            case 0://多标签
                // tv_hint is the child-click view registered in the constructor. The hosting
                // screen fills getSelectQueryCondition, and those entries appear as chips below
                // it.
                helper.setText(R.id.tv_hint, "请选择" + title);
                RecyclerView rcvItemLabel = helper.getView(R.id.rcv_item_label);
                // Chips appear only when at least one condition is selected. A fresh layout
                // manager and adapter are built on each bind.
                if (item.getSelectQueryCondition() != null && item.getSelectQueryCondition().size() > 0) {
                    rcvItemLabel.setVisibility(View.VISIBLE);
                    FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
                    layoutManager.setFlexDirection(FlexDirection.ROW);
                    layoutManager.setFlexWrap(FlexWrap.WRAP);
                    layoutManager.setJustifyContent(JustifyContent.FLEX_START);
                    rcvItemLabel.setLayoutManager(layoutManager);
                    FlexboxAdapter outAdapter = new FlexboxAdapter(item.getSelectQueryCondition());
                    outAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                            // Tapping a chip removes it from the bean's own list and refreshes
                            // only the inner list. If that leaves it empty, the chip area stays
                            // visible until the row is bound again.
                            item.getSelectQueryCondition().remove(position);
                            adapter.notifyDataSetChanged();
                        }
                    });
                    rcvItemLabel.setAdapter(outAdapter);
                } else {
                    rcvItemLabel.setVisibility(View.GONE);
                }
                break;
            case 6://底部支付方式筛选
                TextView tvBottom = helper.getView(R.id.tv_bottom_condition);
                TextView tv_title = helper.getView(R.id.tv_title);
                tv_title.setText(title);
                String payMentTitle = item.getLabel();
                // An empty label shows a prompt. Otherwise the stored label text is shown as it
                // is.
                if (TextUtils.isEmpty(payMentTitle)) {
                    tvBottom.setText("请选择" + title);
                } else {
                    tvBottom.setText(payMentTitle);
                }
                List<VisitType> visitTypeList = item.getVisitTypeList();
                // The option list is captured at bind time and passed, with this text view and
                // item, to the chooser.
                tvBottom.setOnClickListener(view -> showChoosePaymentView(visitTypeList, title, tvBottom, item));
                break;
            case 1://标签选择，id为105时单选
                RecyclerView rcv = helper.getView(R.id.rcv_item_label);
                rcv.setVisibility(View.VISIBLE);
                FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
                layoutManager.setFlexDirection(FlexDirection.ROW);
                layoutManager.setFlexWrap(FlexWrap.WRAP);
                layoutManager.setJustifyContent(JustifyContent.FLEX_START);
                rcv.setLayoutManager(layoutManager);
                // Tags are bound straight from the bean's VisitType list, so selection flags set
                // here are kept in the data itself.
                VisitTypeCustomAdapter outAdapter = new VisitTypeCustomAdapter(item.getVisitTypeList());
                outAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        // Row 105 is single-select: all flags are cleared before the tapped one is
                        // toggled. Because of that order, tapping an already selected tag clears
                        // it and then sets it again, so one tag always stays selected once chosen.
                        if (item.getId() == 105) {
                            for (VisitType type : item.getVisitTypeList()) {
                                type.setSelect(false);
                            }
                        }
                        VisitType type = item.getVisitTypeList().get(position);
                        type.setSelect(!type.isSelect());
                        item.getVisitTypeList().set(position, type);
                        outAdapter.notifyDataSetChanged();
                    }
                });
                rcv.setAdapter(outAdapter);
                break;
        }
    }

    /**
     * 显示选择支付方式窗口
     *
     * @param visitTypeList 支付方式列表
     * @param title         标题
     * @param tvPayment     显示视图
     */
    private void showChoosePaymentView(List<VisitType> visitTypeList, String title, TextView tvPayment, QueryConditionEntity.EntityBean.QueryFieldsBean item) {
        // Labels are collected in list order, so the chooser's selectIndex points to the same
        // VisitType in visitTypeList.
        List<String> list = new ArrayList<>();
        for (VisitType visitType : visitTypeList) {
            list.add(visitType.getLabel());
        }
        // asCustom returns the base popup type, so a cast is needed to reach setOnEnsureClick.
        BottomChoosePopupWindow popupWindow = (BottomChoosePopupWindow) new XPopup.Builder(getContext())
                .asCustom(new BottomChoosePopupWindow(getContext(), list, "请选择" + title));
        popupWindow.show();
        // The listener is attached after show; it runs only on confirm, so this order still
        // catches the choice.
        popupWindow.setOnEnsureClick(new BottomChoosePopupWindow.OnEnsureClick() {
            @Override
            public void onClick(String result, int selectIndex) {
                VisitType visitType = visitTypeList.get(selectIndex);
                tvPayment.setText(visitType.getLabel());
                // The text view shows the option's label, while the bean's label field stores the
                // option's value.
                item.setLabel(visitType.getValue());
            }
        });
    }

    /**
     * Opens a bottom-sheet date picker. On confirm it writes the formatted date into tv and into
     * label (isMin) or label2, clears every shortcut highlight, and sets dateType to CUSTOM.
     */
    public void setDate(List<TextView> tvList, TextView tv, boolean isShowYear, boolean isMin, QueryConditionEntity.EntityBean.QueryFieldsBean item) {
        /**
         * 日期的弹出框
         */
        Calendar selectedDate = Calendar.getInstance();
        // Calendar months are zero-based, so the range is January 1, 2013 to December 31, 2050,
        // and the picker starts at the current date.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2013, 0, 1);
        endDate.set(2050, 11, 31);
        Resources res = getContext().getResources();
        TimePickerView pvCustomTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // isShowYear chooses between a full date and a month-and-day string. The same
                // string goes both to the view and to the bean.
                String dateStr = isShowYear ? DateUtils.getDate(date) : DateUtils.getDateMonthAndDay(date);
                tv.setText(dateStr);
                if (isMin) {
                    item.setLabel(dateStr);
                } else {
                    item.setLabel2(dateStr);
                }
                // Passing -1 clears every shortcut, because a hand-picked date matches none of
                // them.
                changeBgColor(tvList, -1);
                dateType = "CUSTOM";
                // Dropping the saved conditions keeps a later rebind from putting the saved dates
                // back over the user's choice.
                appConditions = null;
            }
        })
                .setType(new boolean[]{isShowYear, true, true, false, false, false})// 只显示年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(CommonUtils.dip2px(getContext(), 6))//滚轮文字大小
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setSubmitColor(res.getColor(R.color.them_blue))//确定按钮文字颜色
                .setCancelColor(res.getColor(R.color.text_color_3F87FF))//取消按钮文字颜色
                .setBgColor(res.getColor(R.color.white))//滚轮背景颜色 Night mode
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒

                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(true)//是否显示为对话框样式
                .build();
        // The dialog exists because isDialog(true) is set above. If it were null, the picker would
        // never be shown.
        Dialog mDialog = pvCustomTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            // The picker container is stretched to full width and pinned to the bottom edge, with
            // no side margins.
            pvCustomTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                // The area behind the sheet is dimmed to 30 percent and the sheet slides in from
                // the bottom.
                dialogWindow.setDimAmount(0.3f);
            }
            pvCustomTime.show();
        }
    }

    /**
     * @param tvList   日期快捷选项
     * @param position 选中的位置，小于0时全部不选中
     */
    public void changeBgColor(List<TextView> tvList, int position) {
        //背景颜色
        for (int a = 0; a < tvList.size(); a++) {
            // All shortcuts are reset first, so at most one ends up highlighted.
            tvList.get(a).setBackgroundResource(R.drawable.shape_date_unselect);
            tvList.get(a).setTextColor(getContext().getResources().getColor(R.color.text_color_2E3656));
        }
        // A negative position leaves all of them unselected. A non-negative one must be below
        // tvList.size(); for example, 7 is the last valid index of the eight shortcuts.
        if (position >= 0) {
            tvList.get(position).setBackgroundResource(R.drawable.shape_date_select);
            tvList.get(position).setTextColor(getContext().getResources().getColor(R.color.text_color_3F87FF));
        }
    }

    /**
     * The range string is split on "x"; for "AxB", the start view and label get A, and the end
     * view and label2 get B. A string without "x" has no index 1 and throws.
     */
    public void showDate(TextView tvMin, TextView tvMax, String todayDate, QueryConditionEntity.EntityBean.QueryFieldsBean item) {
        tvMin.setText(todayDate.split("x")[0]);
        tvMax.setText(todayDate.split("x")[1]);
        item.setLabel(todayDate.split("x")[0]);
        item.setLabel2(todayDate.split("x")[1]);
        // As in setDate, the saved conditions are dropped so rebinding keeps this shortcut's
        // range.
        appConditions = null;
    }
}
