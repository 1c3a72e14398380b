/*
 * Carries one payload: data holds a single XhskdBean header and a list of XhskdmxBean lines. The
 * header is all strings, while each line mixes two doubles (je and skje), two ints (mibh and mxbh)
 * and strings. Reaching either part goes through getData first, which returns null when unset.
 * Nothing here sums the lines, links header to lines or checks any value; it is a mutable holder
 * whose list is kept by reference.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

public class SaleCollectDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A single object, not a list, so there is one header per payload; the lines live
         * separately in xhskdmx.
         */
        private XhskdBean xhskd;
        /**
         * Null until setXhskdmx runs. An empty list and a null list are different states, and
         * loops must guard against null.
         */
        private List<XhskdmxBean> xhskdmx;

        public XhskdBean getXhskd() {
            return xhskd;
        }

        public void setXhskd(XhskdBean xhskd) {
            this.xhskd = xhskd;
        }

        public List<XhskdmxBean> getXhskdmx() {
            return xhskdmx;
        }

        public void setXhskdmx(List<XhskdmxBean> xhskdmx) {
            this.xhskdmx = xhskdmx;
        }

        /**
         * Every field is a String, including rq, so values are compared as text, with no parsing
         * or format check here.
         */
        public static class XhskdBean {
            private String qdmc;
            private String qddm;
            private String ffxz;
            private String ghsmc;
            private String ghsdm;
            private String dqqk;
            private String ygmc;
            private String ygdm;
            private String rq;
            private String bz;
            private String jz;
            private String ydjh;
            /**
             * dm2 and dm2_mc are separate fields; setting one never updates the other, so callers
             * must keep them matched.
             */
            private String dm2;
            private String dm2_mc;
            private String khmc;
            private String dm1;

            public String getQdmc() {
                return qdmc;
            }

            public void setQdmc(String qdmc) {
                this.qdmc = qdmc;
            }

            public String getQddm() {
                return qddm;
            }

            public void setQddm(String qddm) {
                this.qddm = qddm;
            }

            public String getFfxz() {
                return ffxz;
            }

            public void setFfxz(String ffxz) {
                this.ffxz = ffxz;
            }

            public String getGhsmc() {
                return ghsmc;
            }

            public void setGhsmc(String ghsmc) {
                this.ghsmc = ghsmc;
            }

            public String getGhsdm() {
                return ghsdm;
            }

            public void setGhsdm(String ghsdm) {
                this.ghsdm = ghsdm;
            }

            public String getDqqk() {
                return dqqk;
            }

            public void setDqqk(String dqqk) {
                this.dqqk = dqqk;
            }

            public String getYgmc() {
                return ygmc;
            }

            public void setYgmc(String ygmc) {
                this.ygmc = ygmc;
            }

            public String getYgdm() {
                return ygdm;
            }

            public void setYgdm(String ygdm) {
                this.ygdm = ygdm;
            }

            public String getRq() {
                return rq;
            }

            public void setRq(String rq) {
                this.rq = rq;
            }

            public String getBz() {
                return bz;
            }

            public void setBz(String bz) {
                this.bz = bz;
            }

            public String getJz() {
                return jz;
            }

            public void setJz(String jz) {
                this.jz = jz;
            }

            public String getYdjh() {
                return ydjh;
            }

            public void setYdjh(String ydjh) {
                this.ydjh = ydjh;
            }

            public String getDm2() {
                return dm2;
            }

            public void setDm2(String dm2) {
                this.dm2 = dm2;
            }

            public String getDm2_mc() {
                return dm2_mc;
            }

            public void setDm2_mc(String dm2_mc) {
                this.dm2_mc = dm2_mc;
            }

            public String getKhmc() {
                return khmc;
            }

            public void setKhmc(String khmc) {
                this.khmc = khmc;
            }

            public String getDm1() {
                return dm1;
            }

            public void setDm1(String dm1) {
                this.dm1 = dm1;
            }
        }

        public static class XhskdmxBean {
            /**
             * Binary double, so summing je across lines can drift: 0.1 added three times gives
             * 0.30000000000000004, and totals compared for equality need rounding or a tolerance.
             */
            private double je;
            private String kmmc;
            /**
             * Independent of the header's bz; setting one leaves the other unchanged.
             */
            private String bz;
            private String kmdm;
            /**
             * mibh and mxbh are primitive ints that read 0 when unset, so an unset value cannot be
             * told apart from 0.
             */
            private int mibh;
            /**
             * A String per line, not an int as in PrintInfoBean, so it is compared as text.
             */
            private String status;
            private int mxbh;
            private String skzh;
            /**
             * Stored independently of je; nothing here derives one from the other or checks that
             * they agree.
             */
            private double skje;

            public double getJe() {
                return je;
            }

            public void setJe(double je) {
                this.je = je;
            }

            public String getKmmc() {
                return kmmc;
            }

            public void setKmmc(String kmmc) {
                this.kmmc = kmmc;
            }

            public String getBz() {
                return bz;
            }

            public void setBz(String bz) {
                this.bz = bz;
            }

            public String getKmdm() {
                return kmdm;
            }

            public void setKmdm(String kmdm) {
                this.kmdm = kmdm;
            }

            public int getMibh() {
                return mibh;
            }

            public void setMibh(int mibh) {
                this.mibh = mibh;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public int getMxbh() {
                return mxbh;
            }

            public void setMxbh(int mxbh) {
                this.mxbh = mxbh;
            }

            public String getSkzh() {
                return skzh;
            }

            public void setSkzh(String skzh) {
                this.skzh = skzh;
            }

            public double getSkje() {
                return skje;
            }

            public void setSkje(double skje) {
                this.skje = skje;
            }
        }
    }
}
