/*
 * Wraps a list of DataBean rows with six fields: mc, rq_s, sj, ydlymc, djbh and bjmc. Every field
 * is a String, so unset values read as null, and the accessors store and return references
 * unchanged.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

public class BjRecordListBean {
    /**
     * The getter returns the stored list itself, so adding or removing rows through it changes
     * this bean.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String mc;
        private String rq_s;
        private String sj;
        private String ydlymc;
        /**
         * A plain String with no format check; duplicates across rows are allowed.
         */
        private String djbh;
        private String bjmc;

        public String getMc() {
            return mc;
        }

        public void setMc(String mc) {
            this.mc = mc;
        }

        public String getRq_s() {
            return rq_s;
        }

        public void setRq_s(String rq_s) {
            this.rq_s = rq_s;
        }

        public String getSj() {
            return sj;
        }

        public void setSj(String sj) {
            this.sj = sj;
        }

        public String getYdlymc() {
            return ydlymc;
        }

        public void setYdlymc(String ydlymc) {
            this.ydlymc = ydlymc;
        }

        public String getDjbh() {
            return djbh;
        }

        public void setDjbh(String djbh) {
            this.djbh = djbh;
        }

        public String getBjmc() {
            return bjmc;
        }

        public void setBjmc(String bjmc) {
            this.bjmc = bjmc;
        }
    }
}
