/*
 * Wraps a list of DataBean entries, each with four uppercase string fields. DataBean is reused as
 * the element type of conditionList in CustomDocBean and CustomDocDetailBean. DataBean implements
 * Serializable while the outer class does not, so entries can be serialized on their own.
 */
package com.galronex.f8laike.entity.bean;

import java.io.Serializable;
import java.util.List;

public class CustomConditionBelowBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Each of these is a String that is null until set; there are no defaults and no checks.
         */
        private String FFIELDNAME;
        private String FDEFAULTNAME;
        private String FDISPLYNAME;
        /**
         * Because FEDITORDER is a string, sorting by it compares text, so "10" comes before "9"
         * unless the value is parsed first.
         */
        private String FEDITORDER;

        public String getFFIELDNAME() {
            return FFIELDNAME;
        }

        public void setFFIELDNAME(String FFIELDNAME) {
            this.FFIELDNAME = FFIELDNAME;
        }

        public String getFDEFAULTNAME() {
            return FDEFAULTNAME;
        }

        public void setFDEFAULTNAME(String FDEFAULTNAME) {
            this.FDEFAULTNAME = FDEFAULTNAME;
        }

        public String getFDISPLYNAME() {
            return FDISPLYNAME;
        }

        public void setFDISPLYNAME(String FDISPLYNAME) {
            this.FDISPLYNAME = FDISPLYNAME;
        }

        public String getFEDITORDER() {
            return FEDITORDER;
        }

        public void setFEDITORDER(String FEDITORDER) {
            this.FEDITORDER = FEDITORDER;
        }
    }
}
