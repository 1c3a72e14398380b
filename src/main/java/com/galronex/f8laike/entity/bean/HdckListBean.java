/*
 * Models a list result made of a total count and a list of DataBean rows. Each row carries
 * strings, two doubles and a status drawn from the four-value RjStatus enum. Values are only
 * stored and returned. Nothing is checked, converted or defaulted beyond Java's own 0, 0.0 and
 * null.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

public class HdckListBean {
    /**
     * This count is set separately from data, so it can differ from the size of the list held
     * here; no code ties the two together.
     */
    private int totalCount;
    /**
     * This is null until setData is called. The getter returns the same list reference it was
     * given, so a caller's edits to that list change this bean.
     */
    private List<DataBean> data;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String djbh;
        private String zdr;
        /**
         * The field is an enum rather than a string, so whatever fills it must map its input to
         * DRAFT, SEND, EXECUTE or CANCEL; it is null when unset.
         */
        private RjStatus status;
        private String rq;
        private String zzcckmc;
        private String drfckmc;
        /**
         * sl and je are doubles, so fractions are kept, but arithmetic on them can carry binary
         * rounding error; for example, 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double sl;
        private double je;
        private String sh;
        private String js;
        private String sp;

        public String getDjbh() {
            return djbh;
        }

        public void setDjbh(String djbh) {
            this.djbh = djbh;
        }

        public String getZdr() {
            return zdr;
        }

        public void setZdr(String zdr) {
            this.zdr = zdr;
        }

        public RjStatus getStatus() {
            return status;
        }

        public void setStatus(RjStatus status) {
            this.status = status;
        }

        public String getRq() {
            return rq;
        }

        public void setRq(String rq) {
            this.rq = rq;
        }

        public String getZzcckmc() {
            return zzcckmc;
        }

        public void setZzcckmc(String zzcckmc) {
            this.zzcckmc = zzcckmc;
        }

        public String getDrfckmc() {
            return drfckmc;
        }

        public void setDrfckmc(String drfckmc) {
            this.drfckmc = drfckmc;
        }

        public double getSl() {
            return sl;
        }

        public void setSl(double sl) {
            this.sl = sl;
        }

        public double getJe() {
            return je;
        }

        public void setJe(double je) {
            this.je = je;
        }

        public String getSh() {
            return sh;
        }

        public void setSh(String sh) {
            this.sh = sh;
        }

        public String getJs() {
            return js;
        }

        public void setJs(String js) {
            this.js = js;
        }

        public String getSp() {
            return sp;
        }

        public void setSp(String sp) {
            this.sp = sp;
        }
    }

    /**
     * Declaration order fixes the ordinals as DRAFT 0, SEND 1, EXECUTE 2 and CANCEL 3, so
     * reordering the constants changes any comparison or storage based on ordinal().
     */
    public enum RjStatus {
        DRAFT, SEND, EXECUTE, CANCEL
    }
}
