/*
 * Three-level holder: FjInfoBean carries a String code and a DataBeanX, which wraps a List of
 * DataBean rows, each with two String fields, LYFS and FMID. Reaching a row takes
 * getData().getData().get(i), and any link in that chain can be null.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

public class FjInfoBean {
    /**
     * Kept as a String, unlike the int status used by the other beans here, so comparisons need
     * equals rather than ==.
     */
    private String code;
    private DataBeanX data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            /**
             * Upper-case field names give the accessor names getLYFS and getFMID, which differ
             * from the camel-case pattern used elsewhere.
             */
            private String LYFS;
            private String FMID;

            public String getLYFS() {
                return LYFS;
            }

            public void setLYFS(String LYFS) {
                this.LYFS = LYFS;
            }

            public String getFMID() {
                return FMID;
            }

            public void setFMID(String FMID) {
                this.FMID = FMID;
            }
        }
    }
}
