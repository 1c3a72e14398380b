/*
 * Holds a list of Rejected rows with a totalCount; each row carries text fields, sl and je doubles
 * and an RjStatus that only setStatus can change. All other fields are read-only.
 */
package com.galronex.f8laike.entity.purchase;

import java.util.List;

public class PurchaseWholesaleEntity {

    /**
     * Kept apart from data and not derived from its size.
     */
    private int totalCount;
    private List<Rejected> data;

    public int getTotalCount() {
        return totalCount;
    }

    public List<Rejected> getData() {
        return data;
    }

    /**
     * Not the same type as PurchaseRejectedEntity.Rejected despite the shared name; it adds more
     * text fields and uses this file's own RjStatus.
     */
    public static class Rejected {

        private RjStatus status;
        private String djbh;
        private String khmc;
        private String dm1;
        private String rq;
        private String zdr;
        private String ydjh;
        private String ckmc;
        private double sl;
        private double je;
        private String qddm;
        private String ys;
        private String jz;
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

        public String getKhmc() {
            return khmc;
        }

        public String getDm1() {
            return dm1;
        }

        public String getRq() {
            return rq;
        }

        public String getZdr() {
            return zdr;
        }

        public String getYdjh() {
            return ydjh;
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

        public String getQddm() {
            return qddm;
        }

        public String getYs() {
            return ys;
        }

        public String getJz() {
            return jz;
        }

        public String getSp() {
            return sp;
        }
    }

    /**
     * Distinct from PurchaseRejectedEntity.RjStatus: five upper-case constants instead of two, and
     * values of one cannot be assigned to the other.
     */
    public enum RjStatus {
        DRAFT, ACCEPTANCE, ACCEPTANCE2, RECORD, REVOKE
    }
}
