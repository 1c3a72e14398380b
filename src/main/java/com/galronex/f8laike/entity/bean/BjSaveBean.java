/*
 * Carries an int status, a message string and a DataBean holding a single djbh string, all through
 * plain get/set pairs.
 */
package com.galronex.f8laike.entity.bean;

public class BjSaveBean {
    private int status;
    private String message;
    /**
     * Null until set, so reading getData().getDjbh() without a check throws NullPointerException
     * when no DataBean was stored.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String djbh;

        public String getDjbh() {
            return djbh;
        }

        public void setDjbh(String djbh) {
            this.djbh = djbh;
        }
    }
}
