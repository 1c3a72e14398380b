/*
 * Wraps one DataBean made of a JhfkdBean header and a list of JhfkdmxBean lines. The header holds
 * fourteen String fields, including the name and code pairs qdmc/qddm, ygmc/ygdm, ghsmc/ghsdm and
 * lxdm/lxmc. Each line holds a String status, a kmdm String, a double je and two ints, mibh and
 * mxbh. Everything is a plain get/set pair, so null strings and zero numbers pass through
 * unchanged, and the line list is shared by reference.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

public class CgfkdDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A single header object; it is null until setJhfkd is called, and nothing here checks it
         * against the lines.
         */
        private JhfkdBean jhfkd;
        /**
         * Lines are kept in list order, with no sorting by mxbh and no check that mxbh values are
         * unique.
         */
        private List<JhfkdmxBean> jhfkdmx;

        public JhfkdBean getJhfkd() {
            return jhfkd;
        }

        public void setJhfkd(JhfkdBean jhfkd) {
            this.jhfkd = jhfkd;
        }

        public List<JhfkdmxBean> getJhfkdmx() {
            return jhfkdmx;
        }

        public void setJhfkdmx(List<JhfkdmxBean> jhfkdmx) {
            this.jhfkdmx = jhfkdmx;
        }

        public static class JhfkdBean {
            private String ydjh;
            /**
             * sjje is stored as a String, while each line keeps je as a double; nothing here adds
             * up the lines or compares them with sjje.
             */
            private String sjje;
            private String qdmc;
            /**
             * Each name and code pair is set independently, so the two can disagree if only one
             * setter is called.
             */
            private String qddm;
            private String ygmc;
            private String ygdm;
            private String ghsmc;
            private String ghsdm;
            private String dqqk;
            private String lxdm;
            private String lxmc;
            /**
             * rq is a plain String with no parsing or format check.
             */
            private String rq;
            private String bz;
            private String jz;

            public String getYdjh() {
                return ydjh;
            }

            public void setYdjh(String ydjh) {
                this.ydjh = ydjh;
            }

            public String getSjje() {
                return sjje;
            }

            public void setSjje(String sjje) {
                this.sjje = sjje;
            }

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

            public String getLxdm() {
                return lxdm;
            }

            public void setLxdm(String lxdm) {
                this.lxdm = lxdm;
            }

            public String getLxmc() {
                return lxmc;
            }

            public void setLxmc(String lxmc) {
                this.lxmc = lxmc;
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
        }

        public static class JhfkdmxBean {
            /**
             * status is a String in these lines, whereas the other beans in this package use an
             * int status.
             */
            private String status;
            private String kmdm;
            private double je;
            /**
             * mibh and mxbh are primitive ints, so an absent value reads as 0 and cannot be told
             * apart from a stored 0.
             */
            private int mibh;
            private int mxbh;

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getKmdm() {
                return kmdm;
            }

            public void setKmdm(String kmdm) {
                this.kmdm = kmdm;
            }

            public double getJe() {
                return je;
            }

            public void setJe(double je) {
                this.je = je;
            }

            public int getMibh() {
                return mibh;
            }

            public void setMibh(int mibh) {
                this.mibh = mibh;
            }

            public int getMxbh() {
                return mxbh;
            }

            public void setMxbh(int mxbh) {
                this.mxbh = mxbh;
            }
        }
    }
}
