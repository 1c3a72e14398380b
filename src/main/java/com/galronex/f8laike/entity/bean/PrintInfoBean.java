/*
 * Holds a list of DataBean entries, each with a serialnumber string, an int status and an id
 * string; the two strings read null when unset.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

public class PrintInfoBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String serialnumber;
        /**
         * Primitive int, so a missing status reads 0 and cannot be told apart from an explicit 0.
         */
        private int status;
        private String id;

        public String getSerialnumber() {
            return serialnumber;
        }

        public void setSerialnumber(String serialnumber) {
            this.serialnumber = serialnumber;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
