package com.galronex.f8laike.entity;

import com.galronex.f8laike.utils.DateUtils;

import java.io.Serializable;

/**
 * Report filter (date type, date range, extra conditions as JSON text) handed between screens as
 * Serializable.
 */
public class AppConditionEntity implements Serializable {

    private String dateType;
    private String startDate;
    private String endDate;
    private String conditions;

    public String getDateType() {
        return dateType;
    }

    public void setDateType(String dateType) {
        this.dateType = dateType;
    }

    /** The date set, or else the first day of the date type's range (the list screens set only the type). */
    public String getStartDate() {
        return startDate != null ? startDate : rangePart(0);
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate != null ? endDate : rangePart(1);
    }

    private String rangePart(int part) {
        String range;
        switch (dateType == null ? "" : dateType) {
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
                return null;
        }
        return range.split("x")[part];
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getConditions() {
        return conditions;
    }

    public void setConditions(String conditions) {
        this.conditions = conditions;
    }
}
