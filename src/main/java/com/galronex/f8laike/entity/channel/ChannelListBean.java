/*
 * Wraps one page of list rows: a total count beside a list of DataBean records, each carrying
 * strings, two double amounts and an RjStatus. Apart from status, every field is read-only here,
 * so values arrive by means outside the shown code and default to null or 0.0 when absent.
 */
package com.galronex.f8laike.entity.channel;

import java.util.List;

public class ChannelListBean {

    /**
     * total is stored separately from data, so nothing here keeps it equal to data.size().
     */
    private int total;
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * status is the one row field with a setter, so it can be assigned after the row is built;
         * the shown code does not derive it from is_sure, is_shift_in or is_shift_out.
         */
        private RjStatus status;
        private String record_code;
        private String zdr;
        private String rq;
        private String qdckmc;
        private String ckmc;
        private double num;
        private double money;
        private String is_sure;
        private String is_shift_in;
        private String is_shift_out;

        public RjStatus getStatus() {
            return status;
        }

        public void setStatus(RjStatus status) {
            this.status = status;
        }

        public String getRecord_code() {
            return record_code;
        }

        public String getZdr() {
            return zdr;
        }

        public String getRq() {
            return rq;
        }

        public String getQdckmc() {
            return qdckmc;
        }

        public String getCkmc() {
            return ckmc;
        }

        public double getNum() {
            return num;
        }

        public double getMoney() {
            return money;
        }

        public String getIs_sure() {
            return is_sure;
        }

        public String getIs_shift_in() {
            return is_shift_in;
        }

        public String getIs_shift_out() {
            return is_shift_out;
        }
    }

    public enum RjStatus {
        DRAFT, SEND, ACCEPTANCE
    }
}
