/*
 * Holds one flat record of ten String fields and nine double fields, each with a get/set pair,
 * with no nested type, list or paging counts. Values are stored exactly as set: strings start as
 * null and doubles as 0.0, and no method validates, converts or derives anything.
 */
package com.galronex.f8laike.entity;

public class VipInfoEntity {

        private String sj;
        private String lbdm;
        private String lbmc;
        private String vipdm;
        private String vipmc;
        private String gkdm;
        /**
         * These String fields are kept as given, with no trimming, parsing or format check, so an
         * empty string and null remain different stored values.
         */
        private String sr;
        private String jdrq;
        private String jsdy;
        private String zjrq;
        /**
         * ljxfsl, ljxfje and ljxfcs share their names with fields in VipComsumerEntity rows, but
         * nothing here links, copies or syncs values between the two classes.
         */
        private double ljxfsl;
        private double ljxfje;
        private double ljxfcs;
        /**
         * avgzk, avgdj, kdj and ldl are stored values, not computed from the ljxf fields. For
         * example, setting ljxfje does not change kdj.
         */
        private double avgzk;
        private double avgdj;
        private double kdj;
        private double ldl;
        private double lqje;
        private double lqsl;

        public String getSj() {
            return sj;
        }

        public void setSj(String sj) {
            this.sj = sj;
        }

        public String getLbdm() {
            return lbdm;
        }

        public void setLbdm(String lbdm) {
            this.lbdm = lbdm;
        }

        public String getLbmc() {
            return lbmc;
        }

        public void setLbmc(String lbmc) {
            this.lbmc = lbmc;
        }

        public String getVipdm() {
            return vipdm;
        }

        public void setVipdm(String vipdm) {
            this.vipdm = vipdm;
        }

        public String getVipmc() {
            return vipmc;
        }

        public void setVipmc(String vipmc) {
            this.vipmc = vipmc;
        }

        public String getGkdm() {
            return gkdm;
        }

        public void setGkdm(String gkdm) {
            this.gkdm = gkdm;
        }

        public String getSr() {
            return sr;
        }

        public void setSr(String sr) {
            this.sr = sr;
        }

        public String getJdrq() {
            return jdrq;
        }

        public void setJdrq(String jdrq) {
            this.jdrq = jdrq;
        }

        public String getJsdy() {
            return jsdy;
        }

        public void setJsdy(String jsdy) {
            this.jsdy = jsdy;
        }

        public String getZjrq() {
            return zjrq;
        }

        public void setZjrq(String zjrq) {
            this.zjrq = zjrq;
        }

        public double getLjxfsl() {
            return ljxfsl;
        }

        public void setLjxfsl(double ljxfsl) {
            this.ljxfsl = ljxfsl;
        }

        public double getLjxfje() {
            return ljxfje;
        }

        public void setLjxfje(double ljxfje) {
            this.ljxfje = ljxfje;
        }

        public double getLjxfcs() {
            return ljxfcs;
        }

        public void setLjxfcs(double ljxfcs) {
            this.ljxfcs = ljxfcs;
        }

        public double getAvgzk() {
            return avgzk;
        }

        public void setAvgzk(double avgzk) {
            this.avgzk = avgzk;
        }

        public double getAvgdj() {
            return avgdj;
        }

        public void setAvgdj(double avgdj) {
            this.avgdj = avgdj;
        }

        public double getKdj() {
            return kdj;
        }

        public void setKdj(double kdj) {
            this.kdj = kdj;
        }

        public double getLdl() {
            return ldl;
        }

        public void setLdl(double ldl) {
            this.ldl = ldl;
        }

        public double getLqje() {
            return lqje;
        }

        public void setLqje(double lqje) {
            this.lqje = lqje;
        }

        /**
         * lqsl and lqje are independent doubles and, like the other numeric fields, accept any
         * value, including negative numbers or NaN.
         */
        public double getLqsl() {
            return lqsl;
        }

        public void setLqsl(double lqsl) {
            this.lqsl = lqsl;
        }
    }
