/*
 * Holds one page of list results as plain mutable data: a page count plus a list of DataBean rows,
 * each row carrying an RjStatus value, several strings and two doubles. No method does more than
 * store or return a field, so nothing is validated, defaulted or copied. The RjStatus enum nested
 * here is separate from the enum of the same simple name in ChannelNoticeListBean and has
 * different constants.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

public class ChannelAllotListBean {
    /**
     * An int, so it reads 0 until set; nothing checks it against the size of data.
     */
    private int totalPage;
    /**
     * Null until set; the getter hands back the same list reference, so callers that change the
     * list change this bean's contents too.
     */
    private List<DataBean> data;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null when never set; otherwise one of the four constants below.
         */
        private RjStatus rjStatus;
        private String rq;
        private String djbh;
        private String zdr;
        private String fplx;
        private String drfmc;
        private String dcfmc;
        /**
         * sl and je are doubles defaulting to 0.0, unlike the other row fields, which are strings
         * defaulting to null, so an unset amount and a real zero cannot be told apart.
         */
        private double sl;
        private double je;
        private String js;
        private String jz;
        private String sp;

        public RjStatus getRjStatus() {
            return rjStatus;
        }

        public void setRjStatus(RjStatus rjStatus) {
            this.rjStatus = rjStatus;
        }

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

        public String getZdr() {
            return zdr;
        }

        public void setZdr(String zdr) {
            this.zdr = zdr;
        }

        public String getFplx() {
            return fplx;
        }

        public void setFplx(String fplx) {
            this.fplx = fplx;
        }

        public String getDrfmc() {
            return drfmc;
        }

        public void setDrfmc(String drfmc) {
            this.drfmc = drfmc;
        }

        public String getDcfmc() {
            return dcfmc;
        }

        public void setDcfmc(String dcfmc) {
            this.dcfmc = dcfmc;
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

        public String getJs() {
            return js;
        }

        public void setJs(String js) {
            this.js = js;
        }

        public String getJz() {
            return jz;
        }

        public void setJz(String jz) {
            this.jz = jz;
        }

        public String getSp() {
            return sp;
        }

        public void setSp(String sp) {
            this.sp = sp;
        }
    }

    /**
     * Declaration order fixes ordinal(): DRAFT is 0 and REVOKE is 3, so inserting or reordering
     * constants shifts every ordinal after the change.
     */
    public enum RjStatus {
        DRAFT, ACCEPTANCE, EXECUTE, REVOKE
    }
}
