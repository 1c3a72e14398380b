/*
 * Holds a single customer DataBean of eighteen string values, each with a plain getter and setter.
 * Values are stored and returned as given, with no parsing, trimming or validation. Related values
 * are kept as separate fields that never update one another.
 */
package com.galronex.f8laike.entity.bean;

public class CustomerInfoBean {
    /**
     * A single DataBean, not a list. It stays null until setData is called, so callers must check
     * it before reading nested values.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every value is a String, including any a caller may treat as a number. Arithmetic or
     * comparison on such fields needs parsing by the caller.
     */
    public static class DataBean {
        /**
         * Null, empty and whitespace-only strings all pass through every accessor unchanged.
         */
        private String ZJF;
        private String BZ1;
        private String BYZD5;
        /**
         * Several fields come in pairs that share a prefix and end in DM and MC (KH, QD, LB, QY,
         * YG). The class keeps each pair independent, so setting one never updates its partner.
         */
        private String KHDM;
        private String KHMC;
        private String ZK;
        private String JGSD;
        private String QDMC;
        private String QDDM;
        private String LBMC;
        private String LBDM;
        private String QYMC;
        private String QYDM;
        private String YGMC;
        private String YGDM;
        private String SJ;
        private String DH1;
        private String DZ;

        public String getZJF() {
            return ZJF;
        }

        public void setZJF(String ZJF) {
            this.ZJF = ZJF;
        }

        public String getBZ1() {
            return BZ1;
        }

        public void setBZ1(String BZ1) {
            this.BZ1 = BZ1;
        }

        public String getBYZD5() {
            return BYZD5;
        }

        public void setBYZD5(String BYZD5) {
            this.BYZD5 = BYZD5;
        }

        public String getKHDM() {
            return KHDM;
        }

        public void setKHDM(String KHDM) {
            this.KHDM = KHDM;
        }

        public String getKHMC() {
            return KHMC;
        }

        public void setKHMC(String KHMC) {
            this.KHMC = KHMC;
        }

        public String getZK() {
            return ZK;
        }

        public void setZK(String ZK) {
            this.ZK = ZK;
        }

        public String getJGSD() {
            return JGSD;
        }

        public void setJGSD(String JGSD) {
            this.JGSD = JGSD;
        }

        public String getQDMC() {
            return QDMC;
        }

        public void setQDMC(String QDMC) {
            this.QDMC = QDMC;
        }

        public String getQDDM() {
            return QDDM;
        }

        public void setQDDM(String QDDM) {
            this.QDDM = QDDM;
        }

        public String getLBMC() {
            return LBMC;
        }

        public void setLBMC(String LBMC) {
            this.LBMC = LBMC;
        }

        public String getLBDM() {
            return LBDM;
        }

        public void setLBDM(String LBDM) {
            this.LBDM = LBDM;
        }

        public String getQYMC() {
            return QYMC;
        }

        public void setQYMC(String QYMC) {
            this.QYMC = QYMC;
        }

        public String getQYDM() {
            return QYDM;
        }

        public void setQYDM(String QYDM) {
            this.QYDM = QYDM;
        }

        public String getYGMC() {
            return YGMC;
        }

        public void setYGMC(String YGMC) {
            this.YGMC = YGMC;
        }

        public String getYGDM() {
            return YGDM;
        }

        public void setYGDM(String YGDM) {
            this.YGDM = YGDM;
        }

        public String getSJ() {
            return SJ;
        }

        public void setSJ(String SJ) {
            this.SJ = SJ;
        }

        public String getDH1() {
            return DH1;
        }

        public void setDH1(String DH1) {
            this.DH1 = DH1;
        }

        public String getDZ() {
            return DZ;
        }

        public void setDZ(String DZ) {
            this.DZ = DZ;
        }
    }
}
