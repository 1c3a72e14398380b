/*
 * Shows a bottom sheet calendar that preselects a date passed in as a yyyy-MM-dd string and, when
 * the type argument is "1", disables every day after today. Confirm formats the selected day back
 * into yyyy-MM-dd, hands it to the listener and dismisses, while cancel only dismisses. The date
 * argument feeds only the preselection, not a lower limit, and the type argument is stored under
 * the literal key "type" in both newInstance and onCreateView.
 */
package com.galronex.f8laike.customview.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.galronex.f8laike.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Bottom sheet date picker preselecting the given date; with type "1" days after today are disabled.
 */
public class CalendarBottomSheetDialogFragment2 extends BottomSheetDialogFragment {
    /**
     * Key for the preselected date, shared by newInstance and onCreateView.
     */
    private static final String ARG_SELECT_DATE = "ARG_SELECT_DATE";
    private String mMinDateStr;
    /**
     * Read without a default, so it can be null; "1".equals then returns false and no upper limit
     * is applied.
     */
    private String type;
    private CalendarDay minDay;
    /**
     * Result receiver; when it is null, confirm only dismisses.
     */
    private OnDateSelectedListener mListener;

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.mListener = listener;
    }

    public interface OnDateSelectedListener {
        void onDateSelected(String selectedDate);
    }


    public static CalendarBottomSheetDialogFragment2 newInstance(String minDate, String type) {
        CalendarBottomSheetDialogFragment2 fragment = new CalendarBottomSheetDialogFragment2();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_SELECT_DATE, minDate);
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_bottom_sheet_calendar, container, false);
        MaterialCalendarView calendarView = view.findViewById(R.id.calendarView);

        if (getArguments() != null) {
            mMinDateStr = getArguments().getString(ARG_SELECT_DATE, "");
            type = getArguments().getString("type");
            LogUtils.i(mMinDateStr + "=====");
        }

        // An empty date skips both the preselection and the type check, so no day is disabled even
        // when type is "1".
        if (!TextUtils.isEmpty(mMinDateStr)) {
            minDay = parseToCalendarDay(mMinDateStr);
            calendarView.setDateSelected(minDay, true);
            if ("1".equals(type)) {
                // The decorator compares against CalendarDay.today() each time shouldDecorate
                // runs, so today stays enabled and only later days are disabled.
                calendarView.addDecorator(new DayViewDecorator() {
                    @Override
                    public boolean shouldDecorate(CalendarDay day) {
                        return day.isAfter(CalendarDay.today());
                    }

                    @Override
                    public void decorate(DayViewFacade view) {
                        view.setDaysDisabled(true);
                    }
                });
            }
        }

        TextView tvConfirm = view.findViewById(R.id.tv_time_confirm);
        TextView tvCancel = view.findViewById(R.id.tv_time_cancel);

        // Reads the selection at click time; nothing is delivered when no day is selected, yet the
        // sheet still closes.
        tvConfirm.setOnClickListener(v -> {
            CalendarDay calendarDay = calendarView.getSelectedDate();
            if (calendarDay != null) {
                String selectedDate = formatCalendarDay(calendarDay);
                if (mListener != null) {
                    LogUtils.i("返回的日期====" + selectedDate);
                    mListener.onDateSelected(selectedDate);
                }
            }
            dismiss();
        });

        tvCancel.setOnClickListener(v -> {
            dismiss();
        });
        return view;
    }


    private CalendarDay parseToCalendarDay(String dateStr) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            Date date = formatter.parse(dateStr);
            if (date != null) {
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                // Calendar.MONTH is zero-based, so the +1 yields the month number CalendarDay.from
                // receives; for example, 0 for January becomes 1.
                return CalendarDay.from(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }


    private String formatCalendarDay(CalendarDay day) {
        // Zero-pads to yyyy-MM-dd, the same shape parseToCalendarDay accepts; for example, day 7
        // becomes "07".
        return String.format(Locale.getDefault(), "%04d-%02d-%02d", day.getYear(), (day.getMonth() - 1) + 1, day.getDay());
    }

}
