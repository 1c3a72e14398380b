/*
 * Holds one page of results: a total page count plus a list of DataBean rows, each carrying a
 * RjStatus value, string fields and two double amounts. All members are plain accessors with no
 * validation or copying, so the list passed to setData is the same object getData hands back, and
 * callers that mutate it change the bean's state. Primitive fields read 0 until set and object
 * fields read null. Nothing ties totalPage to the size of data.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

public class MatchListBean {
    /**
     * Defaults to 0 when never set, so a caller paging through results sees zero pages rather than
     * an error; it is never checked against the length of data.
     */
    private int totalPage;
    /**
     * Null until setData is called, so callers iterating it must handle null as well as an empty
     * list.
     */
    private List<DataBean> data;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested type, so rows can be built without an enclosing MatchListBean instance.
     */
    public static class DataBean {
        /**
         * Null when unset; otherwise one of the six RjStatus constants.
         */
        private RjStatus status;
        private String djbh;
        private String rq;
        private String zdr;
        private String qddm;
        private String khmc;
        private String dm1;
        private String ydjh;
        private String ckmc;
        private String qdmc;
        private String ghsmc;
        private String lxmc;
        /**
         * sl and je are primitive doubles, so an absent value and an explicit 0.0 look the same
         * through getSl and getJe. Binary floating point also applies: storing 0.1 + 0.2 here
         * reads back as 0.30000000000000004.
         */
        private double sl;
        private double je;
        private String ys;
        private String sh;
        private String sp;
        private String jz;

        public RjStatus getStatus() {
            return status;
        }

        public void setStatus(RjStatus status) {
            this.status = status;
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

        public String getZdr() {
            return zdr;
        }

        public void setZdr(String zdr) {
            this.zdr = zdr;
        }

        public String getQddm() {
            return qddm;
        }

        public void setQddm(String qddm) {
            this.qddm = qddm;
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

        public String getYdjh() {
            return ydjh;
        }

        public void setYdjh(String ydjh) {
            this.ydjh = ydjh;
        }

        public String getCkmc() {
            return ckmc;
        }

        public void setCkmc(String ckmc) {
            this.ckmc = ckmc;
        }

        public String getQdmc() {
            return qdmc;
        }

        public void setQdmc(String qdmc) {
            this.qdmc = qdmc;
        }

        public String getGhsmc() {
            return ghsmc;
        }

        public void setGhsmc(String ghsmc) {
            this.ghsmc = ghsmc;
        }

        public String getLxmc() {
            return lxmc;
        }

        public void setLxmc(String lxmc) {
            this.lxmc = lxmc;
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

        public String getYs() {
            return ys;
        }

        public void setYs(String ys) {
            this.ys = ys;
        }

        public String getSh() {
            return sh;
        }

        public void setSh(String sh) {
            this.sh = sh;
        }

        public String getSp() {
            return sp;
        }

        public void setSp(String sp) {
            this.sp = sp;
        }

        public String getJz() {
            return jz;
        }

        public void setJz(String jz) {
            this.jz = jz;
        }
    }

    /**
     * Constants keep declaration order, so ordinal() gives DRAFT 0 up to REVOKE 5; reordering or
     * renaming them changes any value derived from ordinal() or name().
     */
    public enum RjStatus {
        DRAFT, SEND, ACCEPTANCE, ACCEPTANCE2, RECORD, REVOKE
    }
}
