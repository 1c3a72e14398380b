/*
 * Holds a flat List of DataBean rows, each with three String fields: id, hdmc and cxtype. There is
 * no status or message field.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

public class GoodsChangeBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * id is a String here, so ordering and comparison are textual; for example, "10" sorts
         * before "9".
         */
        private String id;
        private String hdmc;
        private String cxtype;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getHdmc() {
            return hdmc;
        }

        public void setHdmc(String hdmc) {
            this.hdmc = hdmc;
        }

        public String getCxtype() {
            return cxtype;
        }

        public void setCxtype(String cxtype) {
            this.cxtype = cxtype;
        }
    }
}
