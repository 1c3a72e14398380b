/*
 * Wraps a list of DataBean summaries, each with two String fields and eighteen double figures.
 * Only date has a setter, so it is the one value code can replace after the object is built. The
 * doubles read as 0.0 when never assigned, which cannot be told apart from a real zero.
 */
package com.galronex.f8laike.entity.home;

import java.util.List;

public class HomeInfoBean {

    /**
     * data stays null when no list is supplied, so code iterating it must check for null first.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String dz;
        private String date;
        /**
         * All figures are doubles, so amounts and counts alike carry binary floating-point
         * rounding; sums or equality checks can be off by tiny fractions.
         */
        private double zbje;
        private double xsje;
        private double qypx;
        private double sdpx;
        private double xsjetb;
        private double xsjehb;
        private double kdj;
        private double vipxsje;
        private double avgdj;
        private double ldl;
        private double hxb;
        private double xssl;
        private double xzvippx;
        private double czye;
        private double viprs;
        private double vipxfrs;
        private double todayxzvipsl;
        private double wcl;

        public String getDz() {
            return dz;
        }

        public String getDate() {
            return date;
        }

        /**
         * setDate overwrites the stored string with no format check, so later readers see exactly
         * the value passed in, including null.
         */
        public void setDate(String date) {
            this.date = date;
        }

        public double getZbje() {
            return zbje;
        }

        public double getXsje() {
            return xsje;
        }

        public double getQypx() {
            return qypx;
        }

        public double getSdpx() {
            return sdpx;
        }

        public double getXsjetb() {
            return xsjetb;
        }

        public double getXsjehb() {
            return xsjehb;
        }

        public double getKdj() {
            return kdj;
        }

        public double getVipxsje() {
            return vipxsje;
        }

        public double getAvgdj() {
            return avgdj;
        }

        public double getLdl() {
            return ldl;
        }

        public double getHxb() {
            return hxb;
        }

        public double getXssl() {
            return xssl;
        }

        public double getXzvippx() {
            return xzvippx;
        }

        public double getCzye() {
            return czye;
        }

        public double getViprs() {
            return viprs;
        }

        public double getVipxfrs() {
            return vipxfrs;
        }

        public double getTodayxzvipsl() {
            return todayxzvipsl;
        }

        public double getWcl() {
            return wcl;
        }
    }
}
