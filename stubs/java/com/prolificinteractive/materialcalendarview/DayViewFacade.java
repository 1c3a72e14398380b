// Stand-in for material-calendarview 2.x (com.prolificinteractive.materialcalendarview), not served here: what a
// DayViewDecorator asks for one day: disabled, and spans over the day number.
package com.prolificinteractive.materialcalendarview;

import java.util.ArrayList;
import java.util.List;

public class DayViewFacade {
    private boolean daysDisabled;
    private final List<Object> spans = new ArrayList<>();

    DayViewFacade() {
    }

    /** true: the day cannot be tapped to select it. */
    public void setDaysDisabled(boolean daysDisabled) {
        this.daysDisabled = daysDisabled;
    }

    /** A span (e.g. a ForegroundColorSpan) over the day's number. */
    public void addSpan(Object span) {
        spans.add(span);
    }

    boolean isDaysDisabled() {
        return daysDisabled;
    }

    List<Object> getSpans() {
        return spans;
    }
}
