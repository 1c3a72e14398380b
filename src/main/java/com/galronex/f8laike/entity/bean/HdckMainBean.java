/*
 * Models a response envelope with an integer status, a message and one nested record of eleven
 * string fields. Every field is a plain holder with a getter and setter. Nothing is parsed,
 * validated or derived, so each field starts as 0 or null until it is set.
 */
package com.galronex.f8laike.entity.bean;

public class HdckMainBean {
    /**
     * The status is a primitive int, so an absent value reads as 0 and cannot be told apart from
     * an explicit 0.
     */
    private int status;
    private String message;
    /**
     * This is a single record, not a list like the list beans beside it. It stays null until
     * setData runs, so getData returns null rather than an empty record.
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

    /**
     * All eleven fields are strings, so any numeric-looking value stays as text and callers must
     * convert it themselves.
     */
    public static class DataBean {
        private String dm2;
        private String byzd1;
        /**
         * byzd12 is a separate field from byzd1. The two getters differ only by the trailing
         * digits and are easy to confuse.
         */
        private String byzd12;
        private String fhlxmc;
        private String cfhlx;
        /**
         * thlx and thlxmc are stored independently, and the same holds for fzxx and fzxxmc;
         * setting one never updates its partner.
         */
        private String thlx;
        private String thlxmc;
        private String ygmc;
        private String ygdm;
        private String fzxx;
        private String fzxxmc;

        public String getDm2() {
            return dm2;
        }

        public void setDm2(String dm2) {
            this.dm2 = dm2;
        }

        public String getByzd1() {
            return byzd1;
        }

        public void setByzd1(String byzd1) {
            this.byzd1 = byzd1;
        }

        public String getByzd12() {
            return byzd12;
        }

        public void setByzd12(String byzd12) {
            this.byzd12 = byzd12;
        }

        public String getFhlxmc() {
            return fhlxmc;
        }

        public void setFhlxmc(String fhlxmc) {
            this.fhlxmc = fhlxmc;
        }

        public String getCfhlx() {
            return cfhlx;
        }

        public void setCfhlx(String cfhlx) {
            this.cfhlx = cfhlx;
        }

        public String getThlx() {
            return thlx;
        }

        public void setThlx(String thlx) {
            this.thlx = thlx;
        }

        public String getThlxmc() {
            return thlxmc;
        }

        public void setThlxmc(String thlxmc) {
            this.thlxmc = thlxmc;
        }

        public String getYgmc() {
            return ygmc;
        }

        public void setYgmc(String ygmc) {
            this.ygmc = ygmc;
        }

        public String getYgdm() {
            return ygdm;
        }

        public void setYgdm(String ygdm) {
            this.ygdm = ygdm;
        }

        public String getFzxx() {
            return fzxx;
        }

        public void setFzxx(String fzxx) {
            this.fzxx = fzxx;
        }

        public String getFzxxmc() {
            return fzxxmc;
        }

        public void setFzxxmc(String fzxxmc) {
            this.fzxxmc = fzxxmc;
        }
    }
}
