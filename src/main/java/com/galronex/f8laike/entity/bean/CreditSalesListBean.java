/*
 * Holds a list of DataBean rows with nine string fields and no paging or status fields. Unlike the
 * channel list beans, sl and je here are strings, so numeric use needs parsing, and null is what
 * an absent value looks like.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

public class CreditSalesListBean {
    /**
     * Null until set; the getter returns the same list reference that was passed in.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Every field, including sl and je, is a String defaulting to null; none of them is parsed
         * or checked in this class.
         */
        private String whkje;
        private String djbh;
        private String rq;
        private String sl;
        private String gkmc;
        private String vpdm;
        private String sj;
        private String je;
        private String hkzt;

        public String getWhkje() {
            return whkje;
        }

        public void setWhkje(String whkje) {
            this.whkje = whkje;
        }

        public String getDjbh() {
            return djbh;
        }

        public void setDjbh(String djbh) {
            this.djbh = djbh;
        }

        public String getRq() {
            return rq;
        }

        public void setRq(String rq) {
            this.rq = rq;
        }

        public String getSl() {
            return sl;
        }

        public void setSl(String sl) {
            this.sl = sl;
        }

        public String getGkmc() {
            return gkmc;
        }

        public void setGkmc(String gkmc) {
            this.gkmc = gkmc;
        }

        public String getVpdm() {
            return vpdm;
        }

        public void setVpdm(String vpdm) {
            this.vpdm = vpdm;
        }

        public String getSj() {
            return sj;
        }

        public void setSj(String sj) {
            this.sj = sj;
        }

        public String getJe() {
            return je;
        }

        public void setJe(String je) {
            this.je = je;
        }

        public String getHkzt() {
            return hkzt;
        }

        public void setHkzt(String hkzt) {
            this.hkzt = hkzt;
        }
    }
}
