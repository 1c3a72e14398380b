// Stand-in for material-calendarview 2.x (com.prolificinteractive.materialcalendarview), not served here: changes
// the days it picks (e.g. disables them) in a MaterialCalendarView.
package com.prolificinteractive.materialcalendarview;

public interface DayViewDecorator {
    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}
