/*
 * Checks DateUtils.calculateRemainingDays against a fixed "now", so the results never depend on
 * the real clock. The helper builds each date in the default time zone to the exact hour.
 */
package com.galronex.f8laike.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {

    /**
     * month is 1-based here and shifted to Calendar's 0-based month. clear() zeroes minutes,
     * seconds and milliseconds, so two calls with the same arguments give equal dates.
     */
    private static Date at(int year, int month, int day, int hour) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day, hour, 0);
        return c.getTime();
    }

    /** The expiry check's day count: past is expired, the same day is "today", later counts whole days. */
    @Test
    public void remainingDaysArePastTodayOrWholeDaysLater() {
        Date now = at(2026, 3, 10, 15);
        // Now is 15:00, so 23:00 on the day before is only 16 hours earlier, yet it still counts
        // as expired: the count goes by calendar day, not by elapsed hours.
        assertEquals("已到期", DateUtils.calculateRemainingDays(at(2026, 3, 9, 23), now));
        assertEquals("已到期", DateUtils.calculateRemainingDays(at(2025, 12, 31, 0), now));
        // Midnight of the same day is already earlier than now but still reads as due today, not
        // expired.
        assertEquals("将在今天到期", DateUtils.calculateRemainingDays(at(2026, 3, 10, 0), now));
        assertEquals("1天", DateUtils.calculateRemainingDays(at(2026, 3, 11, 0), now));
        assertEquals("5天", DateUtils.calculateRemainingDays(at(2026, 3, 15, 0), now));
        // This date crosses a month end: 21 days remain in March after the 10th (31 − 10), plus 2
        // days into April, gives 23.
        assertEquals("23天", DateUtils.calculateRemainingDays(at(2026, 4, 2, 0), now));
    }
}
