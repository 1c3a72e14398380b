/*
 * Read-only record of seventeen string fields under data, reached by getData(). None of them has a
 * setter, and any value never filled is null, including the nested data itself.
 */
package com.galronex.f8laike.entity;

public class WholesaleChannelBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Each name has exactly one getter, which returns the field unchanged with no trimming or
         * defaulting.
         */
        private String zjkhmc;
        private String zjkhdm;
        private String zjghsmc;
        private String zjghsdm;
        private String fhckmc;
        /**
         * dh2, dh3 and dh4 are separate strings read one by one; the class offers no way to loop
         * over them.
         */
        private String dh2;
        /**
         * A string like every other field here, so any numeric use needs parsing first.
         */
        private String qkje;
        private String sjqdmc;
        private String sjqd;
        private String byzd1;
        private String khdm;
        private String jgsd;
        private String thckmc;
        private String dh4;
        private String tjsd;
        private String dh3;
        private String zzcckmc;

        public String getZjkhmc() {
            return zjkhmc;
        }

        public String getZjkhdm() {
            return zjkhdm;
        }

        public String getZjghsmc() {
            return zjghsmc;
        }

        public String getZjghsdm() {
            return zjghsdm;
        }

        public String getFhckmc() {
            return fhckmc;
        }

        public String getDh2() {
            return dh2;
        }

        public String getQkje() {
            return qkje;
        }

        public String getSjqdmc() {
            return sjqdmc;
        }

        public String getSjqd() {
            return sjqd;
        }

        public String getByzd1() {
            return byzd1;
        }

        public String getKhdm() {
            return khdm;
        }

        public String getJgsd() {
            return jgsd;
        }

        public String getThckmc() {
            return thckmc;
        }

        public String getDh4() {
            return dh4;
        }

        public String getTjsd() {
            return tjsd;
        }

        public String getDh3() {
            return dh3;
        }

        public String getZzcckmc() {
            return zzcckmc;
        }
    }
}
