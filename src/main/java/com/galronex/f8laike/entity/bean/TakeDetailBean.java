/*
 * Holds one DataBean of string values reached through getData(), the single-item counterpart of
 * TakeListBean's rows without the id and image fields.
 */
package com.galronex.f8laike.entity.bean;

public class TakeDetailBean {
    /**
     * Null until set, so getData().getSpmc() throws before then.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String spmc;
        private String spdm;
        /**
         * mxsl and sl are both Strings, so a numeric comparison between them needs parsing first;
         * as text, "10" sorts before "9".
         */
        private String mxsl;
        private String sl;
        /**
         * createdate is a plain String with no date parsing.
         */
        private String createdate;
        private String createname;

        public String getSpmc() {
            return spmc;
        }

        public void setSpmc(String spmc) {
            this.spmc = spmc;
        }

        public String getSpdm() {
            return spdm;
        }

        public void setSpdm(String spdm) {
            this.spdm = spdm;
        }

        public String getMxsl() {
            return mxsl;
        }

        public void setMxsl(String mxsl) {
            this.mxsl = mxsl;
        }

        public String getSl() {
            return sl;
        }

        public void setSl(String sl) {
            this.sl = sl;
        }

        public String getCreatedate() {
            return createdate;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }

        public String getCreatename() {
            return createname;
        }

        public void setCreatename(String createname) {
            this.createname = createname;
        }
    }
}
