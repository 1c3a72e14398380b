/*
 * Holds a status plus a list of DataBean rows that describe fields through uppercase string keys.
 * Each row can carry its own conditionList of CustomConditionBelowBean.DataBean entries, which
 * links these rows to that class and to the field entries in CustomDocDetailBean that use the same
 * element type.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

public class CustomDocBean {
    private List<DataBean> data;
    /**
     * Reads 0 until set, so an unset status is the same as an explicit 0.
     */
    private int status;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {
        private String FDISPLYNAME;
        private String FEDITTYPE;
        private String FFIELDNAME;
        /**
         * FISGRIDVIEW is a string, not a boolean, so any flag test must compare text and must cope
         * with null.
         */
        private String FISGRIDVIEW;
        private String FPKFLD;
        /**
         * Null until set; the element type is the same as in CustomDocDetailBean, so a list from
         * one can be assigned to the other without conversion.
         */
        private List<CustomConditionBelowBean.DataBean> conditionList;
        private String FMID;

        public String getFDISPLYNAME() {
            return FDISPLYNAME;
        }

        public void setFDISPLYNAME(String FDISPLYNAME) {
            this.FDISPLYNAME = FDISPLYNAME;
        }

        public String getFEDITTYPE() {
            return FEDITTYPE;
        }

        public void setFEDITTYPE(String FEDITTYPE) {
            this.FEDITTYPE = FEDITTYPE;
        }

        public String getFFIELDNAME() {
            return FFIELDNAME;
        }

        public void setFFIELDNAME(String FFIELDNAME) {
            this.FFIELDNAME = FFIELDNAME;
        }

        public String getFISGRIDVIEW() {
            return FISGRIDVIEW;
        }

        public void setFISGRIDVIEW(String FISGRIDVIEW) {
            this.FISGRIDVIEW = FISGRIDVIEW;
        }

        public String getFPKFLD() {
            return FPKFLD;
        }

        public void setFPKFLD(String FPKFLD) {
            this.FPKFLD = FPKFLD;
        }

        public List<CustomConditionBelowBean.DataBean> getConditionList() {
            return conditionList;
        }

        public void setConditionList(List<CustomConditionBelowBean.DataBean> conditionList) {
            this.conditionList = conditionList;
        }

        public String getFMID() {
            return FMID;
        }

        public void setFMID(String FMID) {
            this.FMID = FMID;
        }
    }
}
