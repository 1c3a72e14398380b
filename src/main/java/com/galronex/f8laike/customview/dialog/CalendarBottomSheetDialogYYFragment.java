/*
 * Shows a bottom sheet calendar limited to an inclusive range between a start date and an end
 * date, both passed as yyyy-MM-dd strings in the fragment arguments. Days outside the range are
 * disabled and greyed by DisableOutOfRangeDatesDecorator, and the start day is preselected.
 * Confirm formats the selected day back to yyyy-MM-dd, passes it to the listener and dismisses,
 * while cancel only dismisses.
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
 * Bottom sheet date picker limited to the range between the start date and the end date.
 */
public class CalendarBottomSheetDialogYYFragment extends BottomSheetDialogFragment {
        /**
         * Bundle keys written by newInstance and read in onCreateView; the two must stay in step.
         */
        private static final String ARG_START_DATE = "ARG_START_DATE";
        private static final String ARG_END_TIME = "ARG_END_TIME";
        /**
         * Raw start date; empty when the argument is missing.
         */
        private String mMinDateStr;
        /**
         * Raw end date, the inclusive upper bound of the range.
         */
        private String endTime;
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


        public static CalendarBottomSheetDialogYYFragment newInstance(String startDate, String endTime){
            CalendarBottomSheetDialogYYFragment fragment = new CalendarBottomSheetDialogYYFragment();
            Bundle bundle = new Bundle();
            bundle.putString(ARG_START_DATE, startDate);
            bundle.putString(ARG_END_TIME, endTime);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.layout_bottom_sheet_calendar, container, false);
            MaterialCalendarView calendarView = view.findViewById(R.id.calendarView);

            // Missing keys default to empty strings, which the check below treats like absent
            // dates.
            if (getArguments() != null) {
                mMinDateStr = getArguments().getString(ARG_START_DATE, "");
                endTime = getArguments().getString(ARG_END_TIME, "");
                LogUtils.i(mMinDateStr+"====="+endTime);
            }

            // Both dates are required; if either is empty or fails to parse, no range is applied
            // and no day is preselected, so every day stays selectable.
            if (!TextUtils.isEmpty(mMinDateStr)&&!TextUtils.isEmpty(endTime)) {
                CalendarDay startDay = parseToCalendarDay(mMinDateStr);
                CalendarDay maxDay = parseToCalendarDay(endTime);
                if (startDay != null&&maxDay!=null) {
                    calendarView.addDecorator(new DisableOutOfRangeDatesDecorator(startDay,maxDay));
                    // Preselects the start day, the first day the decorator leaves enabled.
                    calendarView.setDateSelected(startDay, true);
                }
            }

            TextView tvConfirm = view.findViewById(R.id.tv_time_confirm);
            TextView tvCancel = view.findViewById(R.id.tv_time_cancel);

            // Takes the selection at click time; with none selected, the listener is skipped but
            // the sheet still dismisses.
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
                    // Calendar.MONTH counts from zero, so adding one produces the month number
                    // CalendarDay.from is given; for example, 11 for December becomes 12.
                    return CalendarDay.from(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return null;
        }


        private String formatCalendarDay(CalendarDay day) {
            // Zero-pads the year to four digits and the month and day to two, matching the pattern
            // parseToCalendarDay reads; for example, month 12 and day 1 end in "12-01".
            return String.format(Locale.getDefault(), "%04d-%02d-%02d", day.getYear(), (day.getMonth() - 1) + 1, day.getDay());
        }

    }
