/*
 * Holds a list reply made of code, message and status Strings plus a list of DataBean rows, each
 * row having thirteen String fields. DataBean implements Serializable but the outer class does
 * not. Single rows, or a list of them, can therefore go through Java serialization, while the
 * wrapper itself cannot.
 */
package com.galronex.f8laike.entity.bean;

import java.io.Serializable;
import java.util.List;

public class SalesErrorListBean {

    /**
     * code and status are Strings, so comparisons must use equals rather than ==, and no set of
     * allowed values is defined here.
     */
    private String code;
    private String message;
    private String status;
    /**
     * data stays null until setData is called. Callers iterating it need a null check, and an
     * empty list is a separate case.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Implements Serializable without a serialVersionUID, so the JVM derives one from the class
     * shape. Adding, removing or retyping a field makes previously serialized rows fail to read
     * back with InvalidClassException.
     */
    public static class DataBean implements Serializable {

        /**
         * JS is the only field here that starts with a capital letter; its accessors are getJS and
         * setJS, and like the rest it is a String with no checks.
         */
        private String JS;
        private String djbh;
        private String je;
        private String lastchanged;
        private String record_type;
        private String res;
        private String sl;
        private String sty_dm;
        /**
         * xpdata is one String; this class neither parses nor builds its content.
         */
        private String xpdata;
        private String ydjh;
        private String yyrq;
        private String zf;
        private String zzdm;

        public String getJS() {
            return JS;
        }

        public void setJS(String JS) {
            this.JS = JS;
        }

        public String getDjbh() {
            return djbh;
        }

        public void setDjbh(String djbh) {
            this.djbh = djbh;
        }

        public String getJe() {
            return je;
        }

        public void setJe(String je) {
            this.je = je;
        }

        public String getLastchanged() {
            return lastchanged;
        }

        public void setLastchanged(String lastchanged) {
            this.lastchanged = lastchanged;
        }

        public String getRecord_type() {
            return record_type;
        }

        public void setRecord_type(String record_type) {
            this.record_type = record_type;
        }

        public String getRes() {
            return res;
        }

        public void setRes(String res) {
            this.res = res;
        }

        public String getSl() {
            return sl;
        }

        public void setSl(String sl) {
            this.sl = sl;
        }

        public String getSty_dm() {
            return sty_dm;
        }

        public void setSty_dm(String sty_dm) {
            this.sty_dm = sty_dm;
        }

        public String getXpdata() {
            return xpdata;
        }

        public void setXpdata(String xpdata) {
            this.xpdata = xpdata;
        }

        public String getYdjh() {
            return ydjh;
        }

        public void setYdjh(String ydjh) {
            this.ydjh = ydjh;
        }

        public String getYyrq() {
            return yyrq;
        }

        public void setYyrq(String yyrq) {
            this.yyrq = yyrq;
        }

        public String getZf() {
            return zf;
        }

        public void setZf(String zf) {
            this.zf = zf;
        }

        public String getZzdm() {
            return zzdm;
        }

        public void setZzdm(String zzdm) {
            this.zzdm = zzdm;
        }
    }
}
