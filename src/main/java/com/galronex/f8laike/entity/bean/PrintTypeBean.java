/*
 * Holds a list of DataBean entries, each a pair of strings, djmc and djtype, with plain accessors.
 * The list is null until setData runs and is stored by reference, not copied.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

public class PrintTypeBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String djmc;
        private String djtype;

        public String getDjmc() {
            return djmc;
        }

        public void setDjmc(String djmc) {
            this.djmc = djmc;
        }

        public String getDjtype() {
            return djtype;
        }

        public void setDjtype(String djtype) {
            this.djtype = djtype;
        }
    }
}
