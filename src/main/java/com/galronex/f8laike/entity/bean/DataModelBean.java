/*
 * Wraps a list of DataBean rows, each an FISVIEW string paired with an FFIELDNAME string, both
 * stored and returned as given.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

public class DataModelBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A String, not a boolean, so any test on it must compare text.
         */
        private String FISVIEW;
        private String FFIELDNAME;

        public String getFISVIEW() {
            return FISVIEW;
        }

        public void setFISVIEW(String FISVIEW) {
            this.FISVIEW = FISVIEW;
        }

        public String getFFIELDNAME() {
            return FFIELDNAME;
        }

        public void setFFIELDNAME(String FFIELDNAME) {
            this.FFIELDNAME = FFIELDNAME;
        }
    }
}
