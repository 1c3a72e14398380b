/*
 * Represents a page of form history rows: a pagecount beside a list of RowsBean records. Each row
 * holds String fields plus a FormStatus. The status has a setter and can therefore be assigned in
 * code after the row arrives, while the other read fields have no setter.
 */
package com.galronex.f8laike.entity.form;

import java.util.List;

public class FormHistoryEntity {

    private int pagecount;
    private List<RowsBean> rows;

    public int getPagecount() {
        return pagecount;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Declaration order fixes each constant's ordinal (Draft 0, Approved 1, Terminated 2), so any
     * code using ordinal() or comparing by position depends on this order.
     */
    public enum FormStatus {
        Draft, Approved, Terminated
    }

    public static class RowsBean {

        /**
         * status stays null until setStatus is called or a value is assigned by other means.
         */
        private FormStatus status;
        private String djbh;
        private String zdr;
        private String rq;
        private String fplx;
        private String showLxdj;
        private String rq_1;
        private String rq_2;
        private String sp;
        private String jz;
        private String lxdj;
        private String showString;

        public FormStatus getStatus() {
            return status;
        }

        public void setStatus(FormStatus status) {
            this.status = status;
        }

        public String getDjbh() {
            return djbh;
        }

        public String getZdr() {
            return zdr;
        }

        public String getRq() {
            return rq;
        }

        public String getFplx() {
            return fplx;
        }

        public String getShowLxdj() {
            return showLxdj;
        }

        public String getRq_1() {
            return rq_1;
        }

        public String getRq_2() {
            return rq_2;
        }

        public String getSp() {
            return sp;
        }

        public String getJz() {
            return jz;
        }

        public String getLxdj() {
            return lxdj;
        }

        public void setShowString(String showString) {
            this.showString = showString;
        }
    }
}
