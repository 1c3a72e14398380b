/*
 * Wraps one DataBean of four int day counts: queryOrderDays and queryReportDays beside
 * limitQueryOrderDays and limitQueryReportDays. The class stores them as given and never checks
 * that a query value stays within its limit value.
 */
package com.galronex.f8laike.entity.bean;

public class RoleReadPermissionBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Primitive ints, so any count that was never set reads 0 and cannot be told apart from an
         * explicit 0; negative values are also accepted as they are.
         */
        private int queryOrderDays;
        private int queryReportDays;
        private int limitQueryOrderDays;
        private int limitQueryReportDays;

        public int getQueryOrderDays() {
            return queryOrderDays;
        }

        public void setQueryOrderDays(int queryOrderDays) {
            this.queryOrderDays = queryOrderDays;
        }

        public int getQueryReportDays() {
            return queryReportDays;
        }

        public void setQueryReportDays(int queryReportDays) {
            this.queryReportDays = queryReportDays;
        }

        public int getLimitQueryOrderDays() {
            return limitQueryOrderDays;
        }

        public void setLimitQueryOrderDays(int limitQueryOrderDays) {
            this.limitQueryOrderDays = limitQueryOrderDays;
        }

        public int getLimitQueryReportDays() {
            return limitQueryReportDays;
        }

        public void setLimitQueryReportDays(int limitQueryReportDays) {
            this.limitQueryReportDays = limitQueryReportDays;
        }
    }
}
