/*
 * Fills in default values on a list-screen filter object in place before it is sent. Empty
 * conditions become an empty JSON object, and a preset date type is turned into a start and end
 * date through DateUtils, whose result holds both dates separated by "x".
 */
package com.galronex.f8laike.utils;

import android.text.TextUtils;

import com.galronex.f8laike.entity.AppConditionEntity;

/**
 * Prepares the filter object that list screens send with their queries.
 */
public class GetJsonDataUtil {

    /**
     * Gives missing parts their defaults: conditions become "{}" (an empty JSON object), and the
     * start and end dates follow the date type (TODAY, YESTERDAY, WEEK, MONTH) when both are
     * empty. A custom or missing type leaves the dates as they are.
     */
    public static void initConditions(AppConditionEntity conditions) {
        if (conditions == null) {
            return;
        }
        if (TextUtils.isEmpty(conditions.getConditions())) {
            conditions.setConditions("{}");
        }
        // Either date already set counts as a chosen range and no preset is applied, so one of the
        // two may stay empty.
        if (!TextUtils.isEmpty(conditions.getStartDate()) || !TextUtils.isEmpty(conditions.getEndDate())) {
            return;
        }
        String range = null;
        // Null becomes "" because a switch on a null String throws NullPointerException.
        String type = conditions.getDateType() == null ? "" : conditions.getDateType();
        switch (type) {
            case "TODAY":
                range = DateUtils.getTodayDate();
                break;
            case "YESTERDAY":
                range = DateUtils.getLastDayDate();
                break;
            case "WEEK":
                range = DateUtils.getWeekDate();
                break;
            case "MONTH":
                range = DateUtils.getMonthDate();
                break;
            default:
                break;
        }
        if (range != null) {
            // The range is split at "x", e.g. "AxB" gives start "A" and end "B".
            String[] parts = range.split("x");
            conditions.setStartDate(parts[0]);
            conditions.setEndDate(parts[1]);
        }
    }
}
