/*
 * Wraps one DataBean with ten fields: mc, vpdm, cxid, bjh, sj, ydsl, ydly, hdmc, rq_s and bz.
 * Unlike BjydInfoBean there is no list, only a single record. Every field is a String, so none has
 * a numeric default, and each reads as null until set.
 */
package com.galronex.f8laike.entity.bean;

public class BjydDetailBean {
    /**
     * Null until setData stores a record; chained calls such as getData().getMc() throw
     * NullPointerException in that case.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String mc;
        private String vpdm;
        private String cxid;
        private String bjh;
        private String sj;
        /**
         * ydsl is a String here, as in BjLookBean, not a number.
         */
        private String ydsl;
        private String ydly;
        private String hdmc;
        private String rq_s;
        /**
         * Like the rest, bz is stored without trimming or length limits.
         */
        private String bz;

        public String getMc() {
            return mc;
        }

        public void setMc(String mc) {
            this.mc = mc;
        }

        public String getVpdm() {
            return vpdm;
        }

        public void setVpdm(String vpdm) {
            this.vpdm = vpdm;
        }

        public String getCxid() {
            return cxid;
        }

        public void setCxid(String cxid) {
            this.cxid = cxid;
        }

        public String getBjh() {
            return bjh;
        }

        public void setBjh(String bjh) {
            this.bjh = bjh;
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

        public String getYdly() {
            return ydly;
        }

        public void setYdly(String ydly) {
            this.ydly = ydly;
        }

        public String getHdmc() {
            return hdmc;
        }

        public void setHdmc(String hdmc) {
            this.hdmc = hdmc;
        }

        public String getRq_s() {
            return rq_s;
        }

        public void setRq_s(String rq_s) {
            this.rq_s = rq_s;
        }

        public String getBz() {
            return bz;
        }

        public void setBz(String bz) {
            this.bz = bz;
        }
    }
}
