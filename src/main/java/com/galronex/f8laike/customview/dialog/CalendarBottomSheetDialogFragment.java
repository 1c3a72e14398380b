/*
 * Shows a bottom sheet calendar whose days before a minimum date are disabled, reads that minimum
 * and a mode flag from the fragment arguments, and preselects either the minimum or today. Confirm
 * takes the selected day, formats it as yyyy-MM-dd and passes it to the listener before
 * dismissing, while cancel only dismisses. Dates travel in and out as strings in one pattern,
 * converted by parseToCalendarDay and formatCalendarDay.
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
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Bottom sheet date picker; days before the given minimum date are disabled.
 */
public class CalendarBottomSheetDialogFragment extends BottomSheetDialogFragment {

    /**
     * Bundle keys written by newInstance and read back in onCreateView; both sides must use these
     * same constants.
     */
    private static final String ARG_MIN_DATE = "ARG_MIN_DATE";
    private static final String ARG_TYPE = "ARG_TYPE";
    private String mMinDateStr;
    /**
     * Mode flag: "1" preselects the minimum day, and any other value, including empty, preselects
     * today.
     */
    private String type;
    /**
     * Parsed minimum; stays null when the minimum is empty or does not match yyyy-MM-dd.
     */
    private CalendarDay minDay;
    /**
     * Result receiver; when it is null, confirm just closes the sheet.
     */
    private OnDateSelectedListener mListener;

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.mListener = listener;
    }

    public interface OnDateSelectedListener {
        void onDateSelected(String selectedDate);
    }


    /**
     * Stores both values in the arguments Bundle, which the framework keeps when it recreates the
     * fragment.
     */
    public static CalendarBottomSheetDialogFragment newInstance( String minDate,String type){
        CalendarBottomSheetDialogFragment fragment = new CalendarBottomSheetDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_MIN_DATE, minDate);
        bundle.putString(ARG_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_bottom_sheet_calendar, container, false);
        MaterialCalendarView calendarView = view.findViewById(R.id.calendarView);

        // Missing keys fall back to empty strings, so they behave exactly like an empty minimum or
        // mode.
        if (getArguments() != null) {
            mMinDateStr = getArguments().getString(ARG_MIN_DATE, "");
            type = getArguments().getString(ARG_TYPE, "");
            LogUtils.i(mMinDateStr+"====="+type);
        }

        // Without a usable minimum, no decorator is added and every day stays selectable.
        if (!TextUtils.isEmpty(mMinDateStr)) {
            minDay = parseToCalendarDay(mMinDateStr);
            if (minDay != null) {
                calendarView.addDecorator(new DisablePastDatesDecorator(minDay));
            }
        }
        if ("1".equals(type)) {
            calendarView.setDateSelected(minDay, true);
        }else {
            calendarView.setDateSelected(CalendarDay.today(), true);
        }

        TextView tvConfirm = view.findViewById(R.id.tv_time_confirm);
        TextView tvCancel = view.findViewById(R.id.tv_time_cancel);

        // The selection is read at click time; with no day selected, the listener is skipped but
        // the sheet still closes.
        tvConfirm.setOnClickListener(v -> {
            CalendarDay calendarDay= calendarView.getSelectedDate();
            if (calendarDay != null) {
                String selectedDate = formatCalendarDay(calendarDay);
                if (mListener != null) {
                    LogUtils.i("返回的日期===="+selectedDate);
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
                // Calendar.MONTH counts from zero, so adding one gives the month number
                // CalendarDay.from takes here; for example, March goes from 2 to 3.
                return CalendarDay.from(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }


    private String formatCalendarDay(CalendarDay day) {
        // Pads the year to four digits and the month and day to two, so month 3 becomes "03" and
        // the output matches the pattern parseToCalendarDay reads.
        return String.format(Locale.getDefault(), "%04d-%02d-%02d", day.getYear(), (day.getMonth() - 1) + 1, day.getDay());
    }

}
