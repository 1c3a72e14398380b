/*
 * Wraps one DataBean holding a dh3 string and a dh3mc string.
 */
package com.galronex.f8laike.entity.bean;

public class ChannelAllotInfoBean {
    /**
     * Null until setData is called, so getData().getDh3() throws NullPointerException when no
     * DataBean was stored.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String dh3;
        private String dh3mc;

        public String getDh3() {
            return dh3;
        }

        public void setDh3(String dh3) {
            this.dh3 = dh3;
        }

        public String getDh3mc() {
            return dh3mc;
        }

        public void setDh3mc(String dh3mc) {
            this.dh3mc = dh3mc;
        }
    }
}
