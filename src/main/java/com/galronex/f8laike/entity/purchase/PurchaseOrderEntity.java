/*
 * Holds a page of orders: totalPage with a list of Order rows, each with text fields, two doubles
 * and an OrStatus. status is the only mutable field, set through setStatus; the rest stay as
 * delivered.
 */
package com.galronex.f8laike.entity.purchase;

import java.util.List;

public class PurchaseOrderEntity {

    /**
     * Held apart from data and not derived from it; data is null when absent.
     */
    private int totalPage;
    private List<Order> data;

    public int getTotalPage() {
        return totalPage;
    }

    public List<Order> getData() {
        return data;
    }

    /**
     * Three states; a status field that was never set is null, not Draft.
     */
    public enum OrStatus {
        Draft, Approval, Termination
    }

    public static class Order {

        private OrStatus status;
        private String djbh;
        private String rq;
        private String zdr;
        private String ghsmc;
        private String ckmc;
        private double sl;
        private double je;
        private String jz;
        private String sp;

        public OrStatus getStatus() {
            return status;
        }

        public void setStatus(OrStatus status) {
            this.status = status;
        }

        public String getDjbh() {
            return djbh;
        }

        public String getRq() {
            return rq;
        }

        public String getZdr() {
            return zdr;
        }

        public String getGhsmc() {
            return ghsmc;
        }

        public String getCkmc() {
            return ckmc;
        }

        public double getSl() {
            return sl;
        }

        public double getJe() {
            return je;
        }

        public String getJz() {
            return jz;
        }

        public String getSp() {
            return sp;
        }
    }
}
