/*
 * Mutable holder for a list of DataBean rows, each with three String fields and two double
 * quantities; the setters store values and list references as given, without copying or checking
 * them.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

public class AllocateAllBean {
    /**
     * Null until setData is called; the getter hands back the same list, so edits to it change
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
        private String spdm;
        private String spmc;
        private String zjf;
        /**
         * sl and yfpsl are primitive doubles, so an absent value reads as 0.0 rather than null.
         */
        private double sl;
        private double yfpsl;

        public String getSpdm() {
            return spdm;
        }

        public void setSpdm(String spdm) {
            this.spdm = spdm;
        }

        public String getSpmc() {
            return spmc;
        }

        public void setSpmc(String spmc) {
            this.spmc = spmc;
        }

        public String getZjf() {
            return zjf;
        }

        public void setZjf(String zjf) {
            this.zjf = zjf;
        }

        public double getSl() {
            return sl;
        }

        public void setSl(double sl) {
            this.sl = sl;
        }

        public double getYfpsl() {
            return yfpsl;
        }

        public void setYfpsl(double yfpsl) {
            this.yfpsl = yfpsl;
        }
    }
}
