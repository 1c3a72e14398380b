/*
 * Disables every calendar day strictly before a given minimum day.
 */
package com.galronex.f8laike.customview.dialog;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

public class DisablePastDatesDecorator implements DayViewDecorator {

    /**
     * Lower bound, fixed at construction.
     */
    private final CalendarDay mMinDate;

    public DisablePastDatesDecorator(CalendarDay minDate) {
        mMinDate = minDate;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // The comparison is strict, so the minimum day itself stays selectable and only earlier
        // days are decorated.
        return day.isBefore(mMinDate);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setDaysDisabled(true);
    }
}
