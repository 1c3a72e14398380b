/*
 * Holds task counts for a guide: count, doneCount, notDoneCount and expectDone as strings, plus
 * rate as a double, with plain accessors and no computation.
 */
package com.galronex.f8laike.entity;

public class GuiderTaskEntity {

    /**
     * Counts are Strings, so arithmetic on them needs parsing. Rate is not derived from them here,
     * and nothing checks that doneCount plus notDoneCount equals count.
     */
    private String count;
    private String doneCount;
    private String notDoneCount;
    private String expectDone;
    private double rate;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getDoneCount() {
        return doneCount;
    }

    public void setDoneCount(String doneCount) {
        this.doneCount = doneCount;
    }

    public String getNotDoneCount() {
        return notDoneCount;
    }

    public void setNotDoneCount(String notDoneCount) {
        this.notDoneCount = notDoneCount;
    }

    public String getExpectDone() {
        return expectDone;
    }

    public void setExpectDone(String expectDone) {
        this.expectDone = expectDone;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }
}
