/*
 * Binds a list of query-condition fields to form rows in a multi-type RecyclerView adapter,
 * picking the layout and editor from each field's type number. Each editor writes straight back
 * into its field bean: text input and date pickers set label and label2, check boxes set value to
 * "1" or "0", tag toggles flip each VisitType's select flag, and chip clicks remove entries from
 * the selected list. Date rows share setDate, changeBgColor and showDate, which also record the
 * last shortcut in dateType. Saved conditions given through setAppConditions restore the
 * date-range highlight on bind until the user picks a date, which clears them.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class CustomQueryConditionAdapter extends BaseMultiItemQuickAdapter<QueryConditionEntity.EntityBean.QueryFieldsBean, BaseViewHolder> {

    /**
     * Last date shortcut chosen in a date-range row: TODAY, YESTERDAY, WEEK or MONTH for those
     * buttons, and CUSTOM for manual picks and the near-week, near-month, three-month and year
     * buttons. It is one field for the whole adapter, so with several date-range rows the last
     * click in any of them wins.
     */
    String dateType = "CUSTOM";
    //0 selected labels 1 visit type (tags) 2 text box 3 date range 4 single date 5 check box 6 bottom picker
    private AppConditionEntity appConditions;
    /**
     * Each type number from the bean's getType maps to one layout here, and convert switches on
     * the same numbers; a type with no registered layout cannot be inflated.
     */
    public CustomQueryConditionAdapter(List<QueryConditionEntity.EntityBean.QueryFieldsBean> data) {

        super(data);
        addItemType(0, R.layout.item_member_nomal_layout);
        addItemType(1, R.layout.item_member_visit_type_layout);
        addItemType(2, R.layout.item_member_form_type_layout_custom);
        addItemType(3, R.layout.item_member_date);
        addItemType(4, R.layout.item_member_date2_custom);
        addItemType(5, R.layout.footer_custom_view);
        addItemType(6, R.layout.item_member_visit_type_layout2);

        // Registers tv_hint for child clicks, so the owner's child-click listener receives taps on
        // that hint instead of this class handling them.
        addChildClickViewIds(R.id.tv_hint);
    }
    /**
     * Call before the list binds, or before a refresh, for the saved date state to appear; passing
     * null turns the restore off.
     */
    public void setAppConditions(AppConditionEntity appConditions){
        this.appConditions = appConditions;
    }

    @Override
    protected void convert(BaseViewHolder holder, QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldsBean) {
        // For text, date and bottom-choice rows, label holds the main value (the text, start date
        // or chosen value) and label2 holds the end date of a range.
        String start = queryFieldsBean.getLabel();
        String end = queryFieldsBean.getLabel2();
        // Both branches are needed because holders are recycled: a holder that once showed the
        // last row would otherwise keep its divider hidden in every later position.
        if (getItemPosition(queryFieldsBean) == getData().size()-1){//hide the bottom divider on the last item
            holder.setVisible(R.id.tv_list_line,false);
        }else {
            holder.setVisible(R.id.tv_list_line,true);
        }
        String title = queryFieldsBean.getTitle();
        holder.setText(R.id.tv_title,""+title);
        switch (queryFieldsBean.getType()) {
            case 0:  // selected conditions, removable on click
                holder.setText(R.id.tv_hint, "请选择" + title);
                // Shows chips only when the selected list has entries; an empty or null list hides
                // the chip row and leaves only the hint.
                RecyclerView recyclerView = holder.getView(R.id.rcv_item_label);
                if (queryFieldsBean.getSelectQueryCondition() != null && queryFieldsBean.getSelectQueryCondition().size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    // A new wrapping Flexbox manager and chip adapter are built on every bind, so
                    // chips flow left to right and wrap onto new lines.
                    FlexboxLayoutManager manager = new FlexboxLayoutManager(getContext());
                    manager.setFlexDirection(FlexDirection.ROW);
                    manager.setFlexWrap(FlexWrap.WRAP);
                    manager.setJustifyContent(JustifyContent.FLEX_START);
                    recyclerView.setLayoutManager(manager);
                    FlexboxAdapter flexboxAdapter = new FlexboxAdapter(queryFieldsBean.getSelectQueryCondition());
                    flexboxAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter1, @NonNull View view, int position) {
                            // Removes the tapped chip from the bean's selected list, then
                            // refreshes only the chip adapter; the outer row is not rebound, so
                            // the chip row stays visible even once the list becomes empty.
                            queryFieldsBean.getSelectQueryCondition().remove(position);
                            adapter1.notifyDataSetChanged();
                        }
                    });
                    recyclerView.setAdapter(flexboxAdapter);
                }else {
                    recyclerView.setVisibility(View.GONE);
                }
                break;
            case 1:  //visit type (tags)
                RecyclerView recyclerView2 = holder.getView(R.id.rcv_item_label);
                recyclerView2.setVisibility(View.VISIBLE);
                FlexboxLayoutManager manager2 = new FlexboxLayoutManager(getContext());
                manager2.setFlexDirection(FlexDirection.ROW);
                manager2.setFlexWrap(FlexWrap.WRAP);
                manager2.setJustifyContent(JustifyContent.FLEX_START);
                recyclerView2.setLayoutManager(manager2);
                // The tag adapter gets the bean's VisitType list, and taps toggle selection on
                // those same entries.
                VisitTypeCustomAdapter outAdapter = new VisitTypeCustomAdapter(queryFieldsBean.getVisitTypeList());
                outAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        VisitType visitType = queryFieldsBean.getVisitTypeList().get(position);
                        // Flips the selection flag on the VisitType object held in the list;
                        // writing it back with set at the same position keeps the list in place
                        // before the tag adapter redraws.
                        visitType.setSelect(!visitType.isSelect());
                        queryFieldsBean.getVisitTypeList().set(position,visitType);
                        outAdapter.notifyDataSetChanged();
                    }
                });
                recyclerView2.setAdapter(outAdapter);
                break;
            case 2: //text box
                EditText editTextMin = holder.getView(R.id.et_min);
                // The watcher from the previous bind is kept in the view's tag under the et_min
                // key; a recycled EditText still carries the watcher of the bean it showed before,
                // and without removing it the setText below would write this row's text into that
                // old bean.
                Object oldWatcher = editTextMin.getTag(R.id.et_min);
                if (oldWatcher instanceof TextWatcher) {
                    editTextMin.removeTextChangedListener((TextWatcher) oldWatcher);
                }
                // Text is set after the old watcher is removed and before the new one is added, so
                // restoring the value triggers no watcher at all; a null label shows as empty.
                editTextMin.setText(""+(start == null? "":start));
                editTextMin.setHint("请输入"+title);
                TextWatcher textWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {}
                    @Override
                    public void afterTextChanged(Editable s) {
                        // Every edit copies the whole text into the bean's label at once, so the
                        // bean is current even if the keyboard action below never fires.
                        if (s != null){
                            queryFieldsBean.setLabel(s.toString());
                        }
                    }
                };
                editTextMin.addTextChangedListener(textWatcher);
                editTextMin.setTag(R.id.et_min, textWatcher);
                editTextMin.setOnEditorActionListener((v, actionId, event) -> {
                    // Only the Done action or IME_NULL (sent for a hardware Enter key) is handled;
                    // other actions return false so the system handles them normally.
                    if (actionId != EditorInfo.IME_ACTION_DONE && actionId != EditorInfo.IME_NULL) {
                        return false;
                    }
                    queryFieldsBean.setLabel(editTextMin.getText().toString());

                    // The cast requires the adapter's context to be an Activity; any other context
                    // throws ClassCastException here.
                    CommonUtils.hideSoftInputMethod((Activity) getContext());
                    return true;
                });
                break;
            case 3: //date range
                // Shortcut buttons are added in a fixed order, and the index passed to
                // changeBgColor is their position in this list: today 0, yesterday 1, week 2,
                // month 3, near week 4, near month 5, three months 6, year 7. The list fills after
                // the click listeners are attached, but it is complete before any click can run.
                List<TextView> tvList = new ArrayList<TextView>();
                // Empty or null dates show placeholder prompts instead; only the displayed text
                // changes, not the bean.
                String startStr = TextUtils.isEmpty(start) ? "开始时间" : start;
                String endStr = TextUtils.isEmpty(end) ? "结束时间" : end;
                TextView tv_start_date = holder.getView(R.id.tv_start_date);
                tv_start_date.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Start picker: isMin true stores the result in label, and setRangDate
                        // true shows the year column and formats with DateUtils.getDate.
                        setDate(tvList, tv_start_date, true,true,queryFieldsBean);
                    }
                });
                TextView tv_end_date = holder.getView(R.id.tv_end_date);
                tv_end_date.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // End picker: isMin false stores the result in label2.
                        setDate(tvList, tv_end_date, true,false,queryFieldsBean);
                    }
                });
                tv_start_date.setText(startStr);
                tv_end_date.setText(endStr);
                TextView tv_today = holder.getView(R.id.tv_today);
                tvList.add(tv_today);
                tv_today.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changeBgColor(tvList, 0);
                        // DateUtils returns both ends in one string that showDate splits on "x";
                        // showDate also writes both labels, so a shortcut replaces any manual
                        // picks.
                        String today = DateUtils.getTodayDate();
                        showDate(tv_start_date, tv_end_date, today,queryFieldsBean);
                        dateType = "TODAY";
                    }
                });
                TextView tv_last_day = holder.getView(R.id.tv_last_day);
                tvList.add(tv_last_day);
                tv_last_day.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changeBgColor(tvList, 1);
                        String lastDay = DateUtils.getLastDayDate();
                        showDate(tv_start_date, tv_end_date, lastDay,queryFieldsBean);
                        dateType = "YESTERDAY";
                    }
                });
                TextView tv_week = holder.getView(R.id.tv_week);
                tvList.add(tv_week);
                tv_week.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changeBgColor(tvList, 2);
                        String week = DateUtils.getWeekDate();
                        showDate(tv_start_date, tv_end_date, week,queryFieldsBean);
                        dateType = "WEEK";
                    }
                });
                TextView tv_month = holder.getView(R.id.tv_month);
                tvList.add(tv_month);
                tv_month.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changeBgColor(tvList, 3);
                        String month = DateUtils.getMonthDate();
                        showDate(tv_start_date, tv_end_date, month,queryFieldsBean);
                        dateType = "MONTH";
                    }
                });
                TextView tv_near_week = holder.getView(R.id.tv_near_week);
                tvList.add(tv_near_week);
                tv_near_week.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changeBgColor(tvList, 4);
                        // Passes a day offset of -6 to DateUtils; the range it returns goes to
                        // showDate just like the fixed shortcuts.
                        String day = DateUtils.getlastDayDate(-6);
                        showDate(tv_start_date, tv_end_date, day,queryFieldsBean);
                        dateType = "CUSTOM";
                    }
                });
                TextView tv_near_month = holder.getView(R.id.tv_near_month);
                tvList.add(tv_near_month);
                tv_near_month.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changeBgColor(tvList, 5);
                        // Month offsets -1, -3 and -12 serve the near-month, three-month and year
                        // buttons; all three, and near week, set dateType to CUSTOM rather than a
                        // shortcut name of their own.
                        String day = DateUtils.getlastMonthDate(-1);
                        showDate(tv_start_date, tv_end_date, day,queryFieldsBean);
                        dateType = "CUSTOM";
                    }
                });
                TextView tv_near_three_month = holder.getView(R.id.tv_near_three_month);
                tvList.add(tv_near_three_month);
                tv_near_three_month.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changeBgColor(tvList, 6);
                        String day = DateUtils.getlastMonthDate(-3);
                        showDate(tv_start_date, tv_end_date, day,queryFieldsBean);
                        dateType = "CUSTOM";
                    }
                });
                TextView tv_year = holder.getView(R.id.tv_year);
                tvList.add(tv_year);
                tv_year.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changeBgColor(tvList, 7);
                        String day = DateUtils.getlastMonthDate(-12);
                        showDate(tv_start_date, tv_end_date, day,queryFieldsBean);
                        dateType = "CUSTOM";
                    }
                });

                //reset all shortcut buttons
                for (TextView textView : tvList){
                    // Clears highlights left on recycled views before any saved shortcut is
                    // reapplied below.
                    textView.setBackgroundResource(R.drawable.shape_date_unselect);
                    textView.setTextColor(getContext().getResources().getColor(R.color.text_color_2E3656));
                }
                // Restores the shortcut highlight from the saved conditions until the user picks a
                // date, so later choices are not overwritten. TODAY, YESTERDAY and
                // WEEK only highlight, so the text fields keep the bean labels. CUSTOM and MONTH
                // also copy the saved start and end dates when they are not empty.
                if (appConditions != null && !TextUtils.isEmpty(appConditions.getDateType())){
                    // Unknown dateType strings match no case and leave every button unhighlighted,
                    // with the bean labels showing.
                    switch (appConditions.getDateType()){
                        case "CUSTOM":
                            if (!TextUtils.isEmpty(appConditions.getStartDate())){
                                tv_start_date.setText(""+appConditions.getStartDate());
                            }
                            if (!TextUtils.isEmpty(appConditions.getEndDate())){
                                tv_end_date.setText(""+appConditions.getEndDate());
                            }
                            break;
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

                            if (!TextUtils.isEmpty(appConditions.getStartDate())){
                                tv_start_date.setText(""+appConditions.getStartDate());
                            }
                            if (!TextUtils.isEmpty(appConditions.getEndDate())){
                                tv_end_date.setText(""+appConditions.getEndDate());
                            }
                            break;
                    }
                }
                break;
            case 4://single date
                // The single-date row has no shortcut buttons, so this list stays empty and
                // changeBgColor(-1) in setDate loops over nothing.
                List<TextView> tvList2 = new ArrayList<TextView>();
                // The placeholder is the select prompt followed by the field title, shown only
                // while label is empty or null.
                String startStr2 = TextUtils.isEmpty(start) ? "请选择"+title : start;
                TextView tv_start_date2 = holder.getView(R.id.tv_start_date);
                tv_start_date2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Writes the picked date to label; year-month formatting still applies if
                        // the bean's date format is yyyy-MM.
                        setDate(tvList2, tv_start_date2, true, true,queryFieldsBean);
                    }
                });
                tv_start_date2.setText(startStr2);
                break;
            case 5://check box
                CheckBox checkBox = holder.getView(R.id.cb_zero);
                checkBox.setText(title);
                String checkValue = queryFieldsBean.getValue();
                // Setting checked state with a listener attached would fire the previous bean's
                // listener on a recycled view and overwrite its value, so the listener is removed
                // first and attached again afterwards.
                checkBox.setOnCheckedChangeListener(null); // detach listener before restoring state

                // Value "0", empty or null shows unchecked; any other string, such as "1", shows
                // checked.
                if ("0".equals(checkValue) || TextUtils.isEmpty(checkValue)){
                    checkBox.setChecked(false);
                }else {
                    checkBox.setChecked(true);
                }

                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Checking stores "1" and unchecking stores "0", so a null value turns
                        // into "0" after the user checks and unchecks once.
                        if (isChecked){
                            queryFieldsBean.setValue("1");
                        }else {
                            queryFieldsBean.setValue("0");
                        }
                    }
                });
                break;
            case 6:  //single choice from a bottom popup
                TextView tvBottom = holder.getView(R.id.tv_bottom_condition);
                TextView tvTitle = holder.getView(R.id.tv_title);
                tvTitle.setText(title);
                // Shows the bean's label when set, else the select prompt; after a choice the
                // label holds the chosen item's value, while the popup callback shows its display
                // label.
                String s = queryFieldsBean.getLabel();
                if (TextUtils.isEmpty(s)){
                    tvBottom.setText("请选择"+title);
                }else {
                    tvBottom.setText(s);
                }

                List<VisitType> visitTypeList = queryFieldsBean.getVisitTypeList();

                // The list is read at bind time, so the popup offers the entries the bean held
                // when the row was bound.
                tvBottom.setOnClickListener(v -> showChoosePaymentView(visitTypeList,title,tvBottom,queryFieldsBean));

                break;
        }
    }

    /**
     * Opens a bottom single-choice popup built from the VisitType labels and, on confirm, shows
     * the chosen label and stores its value in the bean.
     */
    private void showChoosePaymentView(List<VisitType> visitTypeList,String title,TextView tvBottom,QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldsBean){

        // Labels are added in list order, so the index the popup returns maps straight back to
        // visitTypeList.get(index).
        List<String> booleans = new ArrayList<>();
        for (VisitType visitType1:visitTypeList){
            booleans.add(visitType1.getLabel());
        }
        // XPopup's asCustom returns its base popup type, so the cast back to
        // BottomChoosePopupWindow is needed to reach setOnEnsureClick.
        BottomChoosePopupWindow window = (BottomChoosePopupWindow) new XPopup.Builder(getContext())
                .asCustom(new BottomChoosePopupWindow(getContext(),booleans, "请选择"+title));

        window.show();
        // The confirm listener is set after show(); it runs only when the user confirms, so it is
        // in place by then.
        window.setOnEnsureClick(new BottomChoosePopupWindow.OnEnsureClick() {
            @Override
            public void onClick(String content,int index) {
                VisitType visitType = visitTypeList.get(index);
                tvBottom.setText(visitType.getLabel());
                queryFieldsBean.setLabel(visitType.getValue());
            }
        });
    }

    /**
     * Opens a bottom-sheet date picker and, on confirm, writes the formatted date to the TextView
     * and to label (isMin true) or label2 (false), clears the shortcut highlight in tvList, sets
     * dateType to CUSTOM and drops appConditions.
     */
    public void setDate(List<TextView> tvList, TextView tv, boolean setRangDate, boolean isMin, QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldsBean) {
        // The picker opens on the current moment; Calendar months are zero-based, so 0 and 11
        // below are the first and last months, making the range run from the first day of 2013 to
        // the last day of 2050.
        final Calendar selectedDate = Calendar.getInstance();
        final Calendar startDate = Calendar.getInstance();
        final Calendar endDate = Calendar.getInstance();
        startDate.set(2013, 0, 1);
        endDate.set(2050, 11, 31);
        Resources resources = getContext().getResources();

        // year-month only selection support
        boolean isYearMonthOnly = false;
        boolean showDays = true; // show the day column by default

        // Only the exact format string yyyy-MM switches to year-month mode; any other or empty
        // format keeps full dates.
        if (!TextUtils.isEmpty(queryFieldsBean.getDateFormat())) {
            if ("yyyy-MM".equals(queryFieldsBean.getDateFormat())) {
                showDays = false; // yyyy-MM format hides the day column
                isYearMonthOnly = true; // pure year-month mode
            }
        }

        // Copied into a final local so the anonymous listener can capture it.
        boolean finalIsYearMonthOnly = isYearMonthOnly;
        TimePickerView build = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String mothers = "";
                // Year-month mode takes priority over setRangDate; otherwise setRangDate true
                // gives a full date from getDate and false gives month and day from
                // getDateMonthAndDay.
                if (finalIsYearMonthOnly) {
                    // year-month mode returns only year and month
                    mothers = DateUtils.getYearMonth(date);
                } else {
                    if (setRangDate) {
                        mothers = DateUtils.getDate(date);
                    } else {
                        mothers = DateUtils.getDateMonthAndDay(date);
                    }
                }
                tv.setText(mothers);
                if (isMin) {
                    queryFieldsBean.setLabel(mothers);
                } else {
                    queryFieldsBean.setLabel2(mothers);
                }
                // Passing -1 unhighlights every shortcut, since a manual pick no longer matches
                // any shortcut range.
                changeBgColor(tvList, -1);
                dateType = "CUSTOM";
                appConditions = null;
            }
        })
                .setType(new boolean[]{setRangDate, true, showDays, false, false, false})// date fields to show
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(CommonUtils.dip2px(getContext(), 6f))
                .setOutSideCancelable(true)//close on outside click
                .isCyclic(true) // cyclic scrolling
                .setSubmitColor(resources.getColor(R.color.them_blue))
                .setCancelColor(resources.getColor(R.color.text_color_3F87FF))
                .setBgColor(resources.getColor(R.color.white))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(true)//show as a dialog
                .build();
        // getDialog returns the dialog only because isDialog(true) was set; if it is null, the
        // picker is never shown.
        Dialog mDialog = build.getDialog();
        if (mDialog != null) {

            // Makes the picker content full width and pins it to the bottom of the dialog
            // container, so it looks like a bottom sheet.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            build.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//slide animation
                dialogWindow.setGravity(Gravity.BOTTOM);//show at the bottom
                dialogWindow.setDimAmount(0.3f);
            }
            build.show();
        }
    }

    /**
     * Resets every TextView in the list to the unselected background and dark text, then
     * highlights the one at index; any negative index only clears, and index must be below the
     * list size.
     */
    public void changeBgColor(List<TextView> tvList, int index) {
        for (int i = 0; i < tvList.size(); i++) {
            tvList.get(i).setBackgroundResource(R.drawable.shape_date_unselect);
            tvList.get(i).setTextColor(getContext().getResources().getColor(R.color.text_color_2E3656));
        }
        //-1 clears every selection
        if (index >= 0){
            tvList.get(index).setBackgroundResource(R.drawable.shape_date_select);
            tvList.get(index).setTextColor(getContext().getResources().getColor(R.color.text_color_3F87FF));
        }
    }

    /**
     * Expects date as the start and end joined by "x", such as start + "x" + end; part 0 goes to
     * the start view and label, part 1 to the end view and label2, and a string without "x" makes
     * index 1 throw.
     */
    public void showDate(TextView tvStartDate, TextView tvEndDate, String date,QueryConditionEntity.EntityBean.QueryFieldsBean queryFieldsBean) {
        tvStartDate.setText(date.split("x")[0]);
        tvEndDate.setText(date.split("x")[1]);
        queryFieldsBean.setLabel(date.split("x")[0]);
        queryFieldsBean.setLabel2(date.split("x")[1]);
        // Dropping the saved conditions stops a later rebind from overwriting this shortcut choice
        // with the restored one.
        appConditions = null;
    }
}
