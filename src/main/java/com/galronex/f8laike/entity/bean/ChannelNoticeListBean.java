/*
 * Holds a total count and a list of DataBean rows, each with a status enum, string fields and two
 * double fields, all kept in plain mutable fields with no checks. It has the same shape as
 * ChannelAllotListBean, but its RjStatus has five constants and is a distinct type. Because of
 * that, a value of one enum cannot be assigned to the other, and code that uses both must qualify
 * the names.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

public class ChannelNoticeListBean {
    /**
     * Defaults to 0 and is stored independently of data, so nothing keeps it equal to the number
     * of rows actually held.
     */
    private int totalCount;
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
        /**
         * Named status here rather than rjStatus, so its accessors are getStatus and setStatus; it
         * is null until set.
         */
        private RjStatus status;
        private String djbh;
        private String zdr;
        private String ydjh;
        private String rq;
        private String qdmc;
        private String ckmc;
        /**
         * Both doubles read 0.0 when never set, the same as a genuine zero.
         */
        private double sl;
        private double je;
        private String khmc;
        /**
         * The underscore is kept in the accessor names, getDm3_1 and setDm3_1.
         */
        private String dm3_1;
        private String jz;
        private String ys;
        private String sp;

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

        public String getZdr() {
            return zdr;
        }

        public void setZdr(String zdr) {
            this.zdr = zdr;
        }

        public String getYdjh() {
            return ydjh;
        }

        public void setYdjh(String ydjh) {
            this.ydjh = ydjh;
        }

        public String getRq() {
            return rq;
        }

        public void setRq(String rq) {
            this.rq = rq;
        }

        public String getQdmc() {
            return qdmc;
        }

        public void setQdmc(String qdmc) {
            this.qdmc = qdmc;
        }

        public String getCkmc() {
            return ckmc;
        }

        public void setCkmc(String ckmc) {
            this.ckmc = ckmc;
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

        public String getKhmc() {
            return khmc;
        }

        public void setKhmc(String khmc) {
            this.khmc = khmc;
        }

        public String getDm3_1() {
            return dm3_1;
        }

        public void setDm3_1(String dm3_1) {
            this.dm3_1 = dm3_1;
        }

        public String getJz() {
            return jz;
        }

        public void setJz(String jz) {
            this.jz = jz;
        }

        public String getYs() {
            return ys;
        }

        public void setYs(String ys) {
            this.ys = ys;
        }

        public String getSp() {
            return sp;
        }

        public void setSp(String sp) {
            this.sp = sp;
        }
    }

    /**
     * Ordinals run in declaration order from DRAFT at 0 to RECORD at 4, so reordering these
     * constants changes those numbers.
     */
    public enum RjStatus {
        DRAFT, SEND, ACCEPTANCE, ACCEPTANCE2, RECORD
    }
}
