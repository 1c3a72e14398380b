/*
 * Holds a list of DataBean rows together with an int count. Each row has eight string fields,
 * status and je among them. Accessors store and return values unchanged.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

public class DepositListBean {
    private List<DataBean> data;
    /**
     * Not derived from data. Setting data to a list of 20 leaves count at whatever was last set, 0
     * by default, so the two can disagree.
     */
    private int count;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public static class DataBean {
        /**
         * A String here, not an int as in other response classes, so comparisons on it are text
         * comparisons.
         */
        private String status;
        private String sddm;
        private String djbh;
        private String rq;
        private String khmc;
        /**
         * A String in this class, while DepositHistoryBean keeps je as a double. Moving values
         * between the two needs parsing or formatting.
         */
        private String je;
        private String sj;
        private String gkmc;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getSddm() {
            return sddm;
        }

        public void setSddm(String sddm) {
            this.sddm = sddm;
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

        public String getKhmc() {
            return khmc;
        }

        public void setKhmc(String khmc) {
            this.khmc = khmc;
        }

        public String getJe() {
            return je;
        }

        public void setJe(String je) {
            this.je = je;
        }

        public String getSj() {
            return sj;
        }

        public void setSj(String sj) {
            this.sj = sj;
        }

        public String getGkmc() {
            return gkmc;
        }

        public void setGkmc(String gkmc) {
            this.gkmc = gkmc;
        }
    }
}
