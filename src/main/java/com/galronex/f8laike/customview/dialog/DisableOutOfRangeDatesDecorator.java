/*
 * Marks every calendar day outside an inclusive range as disabled and draws its label in light
 * grey.
 */
package com.galronex.f8laike.customview.dialog;

import android.graphics.Color;
import android.text.style.ForegroundColorSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

public class DisableOutOfRangeDatesDecorator implements DayViewDecorator {

    private final CalendarDay minDate;
    private final CalendarDay maxDate;

    public DisableOutOfRangeDatesDecorator(CalendarDay minDate, CalendarDay maxDate) {
        this.minDate = minDate;
        this.maxDate = maxDate;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // isBefore and isAfter are strict, so the bounds themselves stay enabled; a day equal to
        // minDate or maxDate is not decorated.
        return day.isBefore(minDate) || day.isAfter(maxDate);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setDaysDisabled(true);
        // Greys the label so disabled days look different from selectable ones.
        view.addSpan(new ForegroundColorSpan(Color.LTGRAY));
    }
}
