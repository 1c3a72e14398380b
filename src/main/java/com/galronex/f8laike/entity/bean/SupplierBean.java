/*
 * Holds a response envelope: status, code and message, several count and paging integers, and a
 * list of DataBean rows. Each DataBean holds mostly String fields plus one Object and one boolean.
 * Values pass through getters and setters with no checks. Nothing ties page, page_size,
 * page_count, total or recordcount to each other or to data.size(), so callers reading one should
 * not assume the others match.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

public class SupplierBean {

    /**
     * status is an int and code is a String, kept separately. Setting one leaves the other
     * unchanged, and status reads 0 when never set.
     */
    private int status;
    private String code;
    private String message;
    /**
     * count, shop_vip_count, total and recordcount are separate ints. None is derived from another
     * here.
     */
    private int count;
    private int shop_vip_count;
    private int total;
    /**
     * The paging ints read 0 when never set, so a 0 can mean either unset or an actual zero.
     * Dividing by page_size without a check throws ArithmeticException when it is 0.
     */
    private int page_size;
    private int page;
    private int page_count;
    private int recordcount;
    /**
     * Null until setData runs. The setter keeps the caller's list itself rather than a copy.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getShop_vip_count() {
        return shop_vip_count;
    }

    public void setShop_vip_count(int shop_vip_count) {
        this.shop_vip_count = shop_vip_count;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPage_size() {
        return page_size;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPage_count() {
        return page_count;
    }

    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }

    public int getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(int recordcount) {
        this.recordcount = recordcount;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The field is named Empty with a capital E, but isEmpty and setEmpty give the bean
         * property empty. Field-based and accessor-based binding therefore use different names.
         * The value is false until set.
         */
        private boolean Empty;
        private String abc;
        private String byzd1;
        /**
         * Declared as Object, so it holds whatever was last set. Callers must test the type with
         * instanceof before casting, or a wrong cast throws ClassCastException.
         */
        private Object rklxmx;
        /**
         * The accessors start with two capitals, as in getVDefine9, so java.beans.Introspector
         * keeps the property name VDefine9, unlike the field vDefine9. Tools that work by field
         * and tools that work by property see different names for all five of these fields.
         */
        private String vDefine9;
        private String vDefine6;
        private String vDefine7;
        private String vDefine8;
        private String vDefine10;
        private String lbdm;
        private String jgxd;
        private String ghsdm;
        private String ghsmc;
        private String ygdm;
        private String xzdm;
        private String qddm;
        private String jgsd;
        /**
         * zk and qkje are Strings, so any numeric use needs parsing first, and a null value must
         * be handled before that.
         */
        private String zk;
        private String jdrq;
        private String tzsy;
        private String qydm;
        private String ygmc;
        private String qkje;

        public String getYgmc() {
            return ygmc;
        }

        public void setYgmc(String ygmc) {
            this.ygmc = ygmc;
        }

        public String getQkje() {
            return qkje;
        }

        public void setQkje(String qkje) {
            this.qkje = qkje;
        }

        public String getGhsdm() {
            return ghsdm;
        }

        public void setGhsdm(String ghsdm) {
            this.ghsdm = ghsdm;
        }

        public String getGhsmc() {
            return ghsmc;
        }

        public void setGhsmc(String ghsmc) {
            this.ghsmc = ghsmc;
        }

        public String getXzdm() {
            return xzdm;
        }

        public void setXzdm(String xzdm) {
            this.xzdm = xzdm;
        }

        public String getQddm() {
            return qddm;
        }

        public void setQddm(String qddm) {
            this.qddm = qddm;
        }

        public String getLbdm() {
            return lbdm;
        }

        public void setLbdm(String lbdm) {
            this.lbdm = lbdm;
        }

        public String getQydm() {
            return qydm;
        }

        public void setQydm(String qydm) {
            this.qydm = qydm;
        }

        public String getYgdm() {
            return ygdm;
        }

        public void setYgdm(String ygdm) {
            this.ygdm = ygdm;
        }

        public String getAbc() {
            return abc;
        }

        public void setAbc(String abc) {
            this.abc = abc;
        }

        public String getJgsd() {
            return jgsd;
        }

        public void setJgsd(String jgsd) {
            this.jgsd = jgsd;
        }

        public String getJdrq() {
            return jdrq;
        }

        public void setJdrq(String jdrq) {
            this.jdrq = jdrq;
        }

        public String getTzsy() {
            return tzsy;
        }

        public void setTzsy(String tzsy) {
            this.tzsy = tzsy;
        }

        public String getByzd1() {
            return byzd1;
        }

        public void setByzd1(String byzd1) {
            this.byzd1 = byzd1;
        }

        public String getVDefine6() {
            return vDefine6;
        }

        public void setVDefine6(String vDefine6) {
            this.vDefine6 = vDefine6;
        }

        public String getVDefine7() {
            return vDefine7;
        }

        public void setVDefine7(String vDefine7) {
            this.vDefine7 = vDefine7;
        }

        public String getVDefine8() {
            return vDefine8;
        }

        public void setVDefine8(String vDefine8) {
            this.vDefine8 = vDefine8;
        }

        public String getVDefine9() {
            return vDefine9;
        }

        public void setVDefine9(String vDefine9) {
            this.vDefine9 = vDefine9;
        }

        public String getVDefine10() {
            return vDefine10;
        }

        public void setVDefine10(String vDefine10) {
            this.vDefine10 = vDefine10;
        }

        public Object getRklxmx() {
            return rklxmx;
        }

        public void setRklxmx(Object rklxmx) {
            this.rklxmx = rklxmx;
        }

        public boolean isEmpty() {
            return Empty;
        }

        /**
         * Assigns the parameter to the field without a this. prefix. This works because empty and
         * Empty differ in case and so name different variables.
         */
        public void setEmpty(boolean empty) {
            Empty = empty;
        }

        public String getZk() {
            return zk;
        }

        public void setZk(String zk) {
            this.zk = zk;
        }

        public String getJgxd() {
            return jgxd;
        }

        /**
         * Like every setter in DataBean, it stores the given text as is, null included, and leaves
         * the other fields untouched.
         */
        public void setJgxd(String jgxd) {
            this.jgxd = jgxd;
        }

    }
}
