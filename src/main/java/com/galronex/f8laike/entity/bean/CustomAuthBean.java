/*
 * Pairs a reportName string with an int status through plain accessors; status reads 0 until set.
 */
package com.galronex.f8laike.entity.bean;

public class CustomAuthBean {
    private String reportName;
    private int status;

    public String getReportName() {
        return reportName;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
