/*
 * Mutable holder that wraps a single nested DataBean, whose fields are plain codes, names and two
 * decimal amounts. Callers reach every value in two steps, getData() and then a DataBean getter,
 * so getData() returning null must be handled first. Neither class checks or changes what it
 * stores: setters keep values exactly as given, and getters hand them back unchanged. A new
 * WholesaleInfoBean reads null from getData(), and a new DataBean reads null from every String
 * field and 0.0 from both double fields.
 */
package com.galronex.f8laike.entity.bean;

public class WholesaleInfoBean {
    /**
     * Null until setData is called, so chained calls such as getData().getCkdm() throw
     * NullPointerException on a fresh instance.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an enclosing WholesaleInfoBean and holds
     * no reference to one.
     */
    public static class DataBean {
        private String ckdm;
        private String qddm;
        private String jgsd;
        private String ckmc;
        private String qdmc;
        private String ygmc;
        private String ygdm;
        /**
         * Stored as a binary double, so decimal sums can drift: 0.1 + 0.2 gives
         * 0.30000000000000004, and totals built from this value need rounding before display or
         * comparison.
         */
        private double zk;
        private String byzd1;
        /**
         * An unset value and a stored zero both read back as 0.0, so a caller cannot tell whether
         * it was ever set.
         */
        private double qkje;
        private String fhckmc;
        private String fhckdm;
        private String thckmc;
        private String thckdm;

        public String getCkdm() {
            return ckdm;
        }

        public void setCkdm(String ckdm) {
            this.ckdm = ckdm;
        }

        public String getQddm() {
            return qddm;
        }

        public void setQddm(String qddm) {
            this.qddm = qddm;
        }

        public String getJgsd() {
            return jgsd;
        }

        public void setJgsd(String jgsd) {
            this.jgsd = jgsd;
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

        public String getYgmc() {
            return ygmc;
        }

        public void setYgmc(String ygmc) {
            this.ygmc = ygmc;
        }

        public String getYgdm() {
            return ygdm;
        }

        public void setYgdm(String ygdm) {
            this.ygdm = ygdm;
        }

        public double getZk() {
            return zk;
        }

        public void setZk(double zk) {
            this.zk = zk;
        }

        public String getByzd1() {
            return byzd1;
        }

        public void setByzd1(String byzd1) {
            this.byzd1 = byzd1;
        }

        public double getQkje() {
            return qkje;
        }

        public void setQkje(double qkje) {
            this.qkje = qkje;
        }

        public String getFhckmc() {
            return fhckmc;
        }

        public void setFhckmc(String fhckmc) {
            this.fhckmc = fhckmc;
        }

        public String getFhckdm() {
            return fhckdm;
        }

        public void setFhckdm(String fhckdm) {
            this.fhckdm = fhckdm;
        }

        public String getThckmc() {
            return thckmc;
        }

        public void setThckmc(String thckmc) {
            this.thckmc = thckmc;
        }

        public String getThckdm() {
            return thckdm;
        }

        public void setThckdm(String thckdm) {
            this.thckdm = thckdm;
        }
    }
}
