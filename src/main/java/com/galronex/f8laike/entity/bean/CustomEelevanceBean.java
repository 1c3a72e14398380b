/*
 * Wraps a list of DataBean records, each a field string paired with a value string.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

public class CustomEelevanceBean {
    /**
     * Null until setData runs. getData returns that same list, not a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String field;
        private String value;

        public String getField() {
            return field;
        }

        public void setField(String field) {
            this.field = field;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
