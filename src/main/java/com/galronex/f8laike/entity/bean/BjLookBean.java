/*
 * Wraps a list of DataBean rows, each with five fields: bjmc, rq_s, mc, sj and ydsl. All of them
 * are Strings, including ydsl, and the accessors pass values through unchanged.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

public class BjLookBean {
    /**
     * Null until setData runs; the same list reference is stored and returned.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String bjmc;
        private String rq_s;
        private String mc;
        private String sj;
        /**
         * Kept as a String; no conversion applies, and its only default is null.
         */
        private String ydsl;

        public String getBjmc() {
            return bjmc;
        }

        public void setBjmc(String bjmc) {
            this.bjmc = bjmc;
        }

        public String getRq_s() {
            return rq_s;
        }

        public void setRq_s(String rq_s) {
            this.rq_s = rq_s;
        }

        public String getMc() {
            return mc;
        }

        public void setMc(String mc) {
            this.mc = mc;
        }

        public String getSj() {
            return sj;
        }

        public void setSj(String sj) {
            this.sj = sj;
        }

        public String getYdsl() {
            return ydsl;
        }

        public void setYdsl(String ydsl) {
            this.ydsl = ydsl;
        }
    }
}
