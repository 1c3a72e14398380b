/*
 * Mutable holder passed whole between screens. startDate and endDate begin as empty strings, while
 * dateType and conditions stay null until set, so readers must null-check those two but can call
 * string methods on the dates directly.
 */
package com.galronex.f8laike.entity;

import java.io.Serializable;

/**
 * Report filter (date type, date range, extra conditions as JSON text) handed between screens as
 * Serializable.
 */
public class AppConditionEntity implements Serializable {

    private String dateType;
    private String startDate = "";
    private String endDate = "";
    private String conditions;

    public String getDateType() {
        return dateType;
    }

    public void setDateType(String dateType) {
        this.dateType = dateType;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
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
