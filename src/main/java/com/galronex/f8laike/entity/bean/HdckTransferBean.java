/*
 * Wraps one nested record of two strings, qddm and qdmc, under a single data field. Both strings
 * are stored and returned unchanged, and data stays null until setData is called.
 */
package com.galronex.f8laike.entity.bean;

public class HdckTransferBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String qddm;
        private String qdmc;

        public String getQddm() {
            return qddm;
        }

        public void setQddm(String qddm) {
            this.qddm = qddm;
        }

        public String getQdmc() {
            return qdmc;
        }

        public void setQdmc(String qdmc) {
            this.qdmc = qdmc;
        }
    }
}
