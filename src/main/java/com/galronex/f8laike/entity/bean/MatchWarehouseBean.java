/*
 * Wraps one DataBean with a double zk and nine string fields, exposed only through getters and
 * setters that store and return values unchanged. MatchWarehouseInfoBean has the same field names
 * and types in a different order, but the two are unrelated classes. An instance of one therefore
 * cannot be passed where the other is expected without copying each field across.
 */
package com.galronex.f8laike.entity.bean;

public class MatchWarehouseBean {
    /**
     * Null until setData is called, so readers of getData must check before dereferencing.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Primitive double, so an unset zk reads 0.0 and cannot be told apart from a real zero.
         */
        private double zk;
        private String jgsd;
        private String byzd1;
        private String ygdm;
        private String ygmc;
        /**
         * qkje is kept as a String, unlike zk, so any arithmetic on it needs an explicit parse,
         * and Double.parseDouble throws NumberFormatException on empty or non-numeric text.
         */
        private String qkje;
        private String fhckmc;
        private String fhckdm;
        private String thckmc;
        private String thckdm;

        public double getZk() {
            return zk;
        }

        public void setZk(double zk) {
            this.zk = zk;
        }

        public String getJgsd() {
            return jgsd;
        }

        public void setJgsd(String jgsd) {
            this.jgsd = jgsd;
        }

        public String getByzd1() {
            return byzd1;
        }

        public void setByzd1(String byzd1) {
            this.byzd1 = byzd1;
        }

        public String getYgdm() {
            return ygdm;
        }

        public void setYgdm(String ygdm) {
            this.ygdm = ygdm;
        }

        public String getYgmc() {
            return ygmc;
        }

        public void setYgmc(String ygmc) {
            this.ygmc = ygmc;
        }

        public String getQkje() {
            return qkje;
        }

        public void setQkje(String qkje) {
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
