/*
 * Models a list response in which the top bean wraps DataBeanX. DataBeanX holds the row list and a
 * total, and each row is a gkmc and vpdm string pair. Rows are read through getData().getData(),
 * and either level is null until set.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

public class LsMemberBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {
        private List<DataBean> data;
        /**
         * total is kept as a string, unlike the int totalCount in HdckListBean. A caller needs
         * Integer.parseInt before comparing it with the list size, for example "25" against a page
         * of 10 rows.
         */
        private String total;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public static class DataBean {
            private String gkmc;
            private String vpdm;

            public String getGkmc() {
                return gkmc;
            }

            public void setGkmc(String gkmc) {
                this.gkmc = gkmc;
            }

            public String getVpdm() {
                return vpdm;
            }

            public void setVpdm(String vpdm) {
                this.vpdm = vpdm;
            }
        }
    }
}
