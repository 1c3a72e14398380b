/*
 * Groups coupons into five lists that all share the UsedBean element type, so a single piece of
 * rendering code can take any of them. The outer bean and UsedBean both implement Serializable, so
 * the whole object can go through Java serialization as long as every list holds only serializable
 * elements. Lists are stored and returned by reference, so adding to a returned list changes the
 * bean itself.
 */
package com.galronex.f8laike.entity.bean;

import java.io.Serializable;
import java.util.List;

public class MemberCouponBean implements Serializable {
    /**
     * All five list fields start null, so a caller must either treat a missing list and an empty
     * one alike or check each one separately.
     */
    private List<UsedBean> datalist;
    private List<UsedBean> cash_list;
    private List<UsedBean> discount_list;
    private List<UsedBean> expired_list;
    /**
     * Nothing stops the same UsedBean instance from appearing in several lists; membership is
     * whatever the caller sets.
     */
    private List<UsedBean> used_list;

    public List<UsedBean> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<UsedBean> datalist) {
        this.datalist = datalist;
    }

    public List<UsedBean> getCash_list() {
        return cash_list;
    }

    public void setCash_list(List<UsedBean> cash_list) {
        this.cash_list = cash_list;
    }

    public List<UsedBean> getDiscount_list() {
        return discount_list;
    }

    public void setDiscount_list(List<UsedBean> discount_list) {
        this.discount_list = discount_list;
    }

    public List<UsedBean> getExpired_list() {
        return expired_list;
    }

    public void setExpired_list(List<UsedBean> expired_list) {
        this.expired_list = expired_list;
    }

    public List<UsedBean> getUsed_list() {
        return used_list;
    }

    public void setUsed_list(List<UsedBean> used_list) {
        this.used_list = used_list;
    }

    /**
     * The single element type for all five lists; its six fields are strings with no parsing or
     * validation.
     */
    public static class UsedBean implements Serializable {
        private String baseType;
        private String number;
        private String name;
        /**
         * condition and time are opaque text here; no comparison or date handling happens in this
         * class.
         */
        private String condition;
        private String time;
        private String code;

        public String getBaseType() {
            return baseType;
        }

        public void setBaseType(String baseType) {
            this.baseType = baseType;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCondition() {
            return condition;
        }

        public void setCondition(String condition) {
            this.condition = condition;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
