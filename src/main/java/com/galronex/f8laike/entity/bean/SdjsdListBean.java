/*
 * Holds a page of list rows shaped like SaleCollectListBean, but each row has fewer values: a
 * RecordStatus, strings and a single double je. totalPage defaults to 0 and data to null until
 * set, and getData() hands back the stored list itself.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

public class SdjsdListBean {
    private int totalPage;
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

    public static class DataBean {
        /**
         * Null until set, which is the only state outside DRAFT and RECORD.
         */
        private RecordStatus recordStatus;
        private String djbh;
        private String rq;
        private String zdr;
        /**
         * Primitive double, so an unset je reads as 0.0.
         */
        private double je;
        private String khmc;
        private String qdmc;
        private String jz;

        public RecordStatus getRecordStatus() {
            return recordStatus;
        }

        public void setRecordStatus(RecordStatus recordStatus) {
            this.recordStatus = recordStatus;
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

        public String getQdmc() {
            return qdmc;
        }

        public void setQdmc(String qdmc) {
            this.qdmc = qdmc;
        }

        public String getJz() {
            return jz;
        }

        public void setJz(String jz) {
            this.jz = jz;
        }
    }

    /**
     * A distinct type from SaleCollectListBean.RecordStatus with the same constants; code handling
     * both lists has to compare them by name(), not by reference.
     */
    public enum RecordStatus {
        DRAFT, RECORD
    }
}
