/*
 * Holds a list of DataBean entries, each pairing two strings, hdmc and id, with a mutable select
 * flag that starts false.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

public class PackageCxListBean {
    /**
     * No initializer, so this is null until setData runs; callers must check before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String hdmc;
        /**
         * Each entry keeps its own flag, and nothing here clears the flags of other entries when
         * one is set.
         */
        private boolean select;
        private String id;

        public String getHdmc() {
            return hdmc;
        }

        public void setHdmc(String hdmc) {
            this.hdmc = hdmc;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
