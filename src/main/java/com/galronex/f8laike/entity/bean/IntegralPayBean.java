/*
 * Holds a response with an integer status, a message and a nested record of two strings, all
 * stored and returned exactly as given.
 */
package com.galronex.f8laike.entity.bean;

public class IntegralPayBean {
    private int status;
    private DataBean data;
    private String message;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {
        /**
         * fh_jf and fh_je are kept as strings, so callers must parse them before any arithmetic; a
         * null or non-numeric value fails at that parse, not here.
         */
        private String fh_jf;
        private String fh_je;

        public String getFh_jf() {
            return fh_jf;
        }

        public void setFh_jf(String fh_jf) {
            this.fh_jf = fh_jf;
        }

        public String getFh_je() {
            return fh_je;
        }

        public void setFh_je(String fh_je) {
            this.fh_je = fh_je;
        }
    }
}
