/*
 * Holds one result as two parts: a single summary object of ten double amounts and a list of
 * detail rows, each row carrying three text fields and two doubles. The outer class and both
 * nested classes implement Serializable, so a whole instance, list included, can go through Java
 * serialization as long as the list passed to the setter is itself serializable. Values only move
 * in through setters and out through getters, and nothing here derives the summary from the rows
 * or checks one against the other.
 */
package com.galronex.f8laike.entity;

import java.io.Serializable;
import java.util.List;

public class CustomDetailCaiWuDuiZhangEntity implements Serializable {

    /**
     * Stays null until setStoreFinancialSummary is called, so a caller reading the summary must
     * handle null before calling its getters.
     */
    private StoreFinancialSummaryBean storeFinancialSummary;
    /**
     * The setter stores the list reference as given and the getter returns that same reference, so
     * changes a caller makes to the list show up in this object.
     */
    private List<StoreFinancialDetailsBean> storeFinancialDetails;

    public StoreFinancialSummaryBean getStoreFinancialSummary() {
        return storeFinancialSummary;
    }

    public void setStoreFinancialSummary(StoreFinancialSummaryBean storeFinancialSummary) {
        this.storeFinancialSummary = storeFinancialSummary;
    }

    public List<StoreFinancialDetailsBean> getStoreFinancialDetails() {
        return storeFinancialDetails;
    }

    public void setStoreFinancialDetails(List<StoreFinancialDetailsBean> storeFinancialDetails) {
        this.storeFinancialDetails = storeFinancialDetails;
    }

    /**
     * Static nested, so it holds no reference to the outer instance and can be built and
     * serialized on its own. With no serialVersionUID declared, Java computes one from the class
     * shape, so adding, removing or retyping a field changes it and older serialized data no
     * longer reads back.
     */
    public static class StoreFinancialSummaryBean implements Serializable {

        /**
         * All ten amounts are primitive doubles that start at 0.0, so an unset value reads as zero
         * and cannot be told apart from a real zero; binary floating point also means a sum such
         * as 0.1 + 0.2 comes out as 0.30000000000000004.
         */
        private double qcqkje;
        private double bqfhje;
        private double bqfhsl;
        private double bqthje;
        private double bqthsl;
        private double bqtzje;
        private double bqsk;
        /**
         * The underscore is part of the property name, so the accessors are getBqfy_wf and
         * setBqfy_wf and bean introspection reports the property as bqfy_wf.
         */
        private double bqfy_wf;
        private double bqfy_df;
        private double qmqkje;

        public double getQcqkje() {
            return qcqkje;
        }

        public void setQcqkje(double qcqkje) {
            this.qcqkje = qcqkje;
        }

        public double getBqfhje() {
            return bqfhje;
        }

        public void setBqfhje(double bqfhje) {
            this.bqfhje = bqfhje;
        }

        public double getBqfhsl() {
            return bqfhsl;
        }

        public void setBqfhsl(double bqfhsl) {
            this.bqfhsl = bqfhsl;
        }

        public double getBqthje() {
            return bqthje;
        }

        public void setBqthje(double bqthje) {
            this.bqthje = bqthje;
        }

        public double getBqthsl() {
            return bqthsl;
        }

        public void setBqthsl(double bqthsl) {
            this.bqthsl = bqthsl;
        }

        public double getBqtzje() {
            return bqtzje;
        }

        public void setBqtzje(double bqtzje) {
            this.bqtzje = bqtzje;
        }

        public double getBqsk() {
            return bqsk;
        }

        public void setBqsk(double bqsk) {
            this.bqsk = bqsk;
        }

        public double getBqfy_wf() {
            return bqfy_wf;
        }

        public void setBqfy_wf(double bqfy_wf) {
            this.bqfy_wf = bqfy_wf;
        }

        public double getBqfy_df() {
            return bqfy_df;
        }

        public void setBqfy_df(double bqfy_df) {
            this.bqfy_df = bqfy_df;
        }

        public double getQmqkje() {
            return qmqkje;
        }

        public void setQmqkje(double qmqkje) {
            this.qmqkje = qmqkje;
        }
    }

    /**
     * One row of the list; the three String fields default to null and the two doubles to 0.0, and
     * each is kept exactly as set, with no parsing or trimming.
     */
    public static class StoreFinancialDetailsBean implements Serializable {

        private String rq;
        private String djbh;
        private String lxmc;
        private double sl;
        private double je;

        public String getRq() {
            return rq;
        }

        public void setRq(String rq) {
            this.rq = rq;
        }

        public String getDjbh() {
            return djbh;
        }

        public void setDjbh(String djbh) {
            this.djbh = djbh;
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
    }
}
