/*
 * Holds a list of Rejected rows with a total; each row has text fields, sl and je doubles and an
 * RjStatus that only setStatus can change.
 */
package com.galronex.f8laike.entity.purchase;

import java.util.List;

public class PurchaseRejectedEntity {

    /**
     * total is not computed from data, so it can differ from data.size().
     */
    private int total;
    private List<Rejected> data;

    public int getTotal() {
        return total;
    }

    public List<Rejected> getData() {
        return data;
    }

    /**
     * Shares its simple name with PurchaseWholesaleEntity.Rejected, so code using both must
     * qualify it with the outer class.
     */
    public static class Rejected {

        private String djbh;
        private String zdr;
        private RjStatus status;
        private String rq;
        private String ghsmc;
        private String ckmc;
        private double sl;
        private double je;
        private String ys;

        public String getDjbh() {
            return djbh;
        }

        public String getZdr() {
            return zdr;
        }

        public RjStatus getStatus() {
            return status;
        }

        public void setStatus(RjStatus status) {
            this.status = status;
        }

        public String getRq() {
            return rq;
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

        public String getYs() {
            return ys;
        }
    }

    /**
     * Two states only; an unset status field reads as null, not Draft.
     */
    public enum RjStatus {
        Draft, Acceptance
    }
}
