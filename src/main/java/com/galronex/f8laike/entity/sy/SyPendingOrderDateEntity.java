/*
 * Holds one page of pending-order records as a plain mutable bean. An outer envelope carries
 * status, code, message and paging counters, and a list of nested DataDTO records carries each
 * order's values, every one of them as a String. The envelope has the same fields as
 * SyGoodsListEntity's but is a separate class, so a change to one does not carry over to the
 * other. Accessors only store and return values, with no parsing, validation or derived fields.
 */
package com.galronex.f8laike.entity.sy;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without a declared serialVersionUID, so the JVM derives the version from
 * the class shape. Adding, removing or retyping a field changes it, and copies serialized before
 * the change will not deserialize.
 */
public class SyPendingOrderDateEntity implements Serializable{
    private int status;
    private String code;
    private String message;
    private int count;
    private int shop_vip_count;
    private int total;
    private int page_size;
    private int page;
    /**
     * The paging ints default to 0 and nothing derives one from another. The value read from
     * page_count is only what setPage_count last stored.
     */
    private int page_count;
    /**
     * Remains null until setData is called. The stored list is the same reference the caller
     * passed in, so later edits to that list show through getData.
     */
    private List<DataDTO> data;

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

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * DataDTO also implements Serializable, so the envelope's data list can be written along with
     * it. With a serializable list such as ArrayList, the whole page then serializes as one object
     * graph.
     */
    public static class DataDTO implements Serializable{
        /**
         * Every amount is kept as a String, including money, change_money, discount_money,
         * cut_money and final_money. Any sum needs a parse first, and a parse such as
         * Double.parseDouble throws NumberFormatException on non-numeric text. Nothing checks that
         * final_money agrees with the other amounts.
         */
        private String change_money;
        private String money;
        private String record_code;
        private String record_time;
        private String integral;
        private String dgy_list_mc;
        private String remark;
        private String xslx;
        private String vip_code;
        private String vpmc;
        private String shop_code;
        private String guid_user_code;
        private String cashDate;
        /**
         * num is also text, not a number, so ordering or comparing counts as strings follows
         * character order. For example, "10" sorts before "9".
         */
        private String num;
        private String xjqje;
        private String xjqbh;
        private String dgy_list_dm;
        private String yxyjje;
        private String customer_code;
        private String is_add_person;
        /**
         * The is_ flags are Strings, not booleans. No accepted values are defined here, so callers
         * must agree on the literal text they compare against.
         */
        private String is_pending;
        private String discount_money;
        private String init_code;
        private String rebate;
        private String final_money;
        private String cut_money;
        private String cashStore;
        private String is_bjxp;
        private String is_add_time;

        /**
         * Each accessor returns or replaces one field as it stands. null is accepted and returned
         * unchanged, and no other field is touched.
         */
        public String getIs_bjxp() {
            return is_bjxp;
        }

        public void setIs_bjxp(String is_bjxp) {
            this.is_bjxp = is_bjxp;
        }

        public String getIs_add_time() {
            return is_add_time;
        }

        public void setIs_add_time(String is_add_time) {
            this.is_add_time = is_add_time;
        }

        public String getCashStore() {
            return cashStore;
        }

        public void setCashStore(String cashStore) {
            this.cashStore = cashStore;
        }

        public String getChange_money() {
            return change_money;
        }

        public void setChange_money(String change_money) {
            this.change_money = change_money;
        }

        public String getCustomer_code() {
            return customer_code;
        }

        public void setCustomer_code(String customer_code) {
            this.customer_code = customer_code;
        }

        public String getCut_money() {
            return cut_money;
        }

        public void setCut_money(String cut_money) {
            this.cut_money = cut_money;
        }

        public String getDgy_list_dm() {
            return dgy_list_dm;
        }

        public void setDgy_list_dm(String dgy_list_dm) {
            this.dgy_list_dm = dgy_list_dm;
        }

        public String getDgy_list_mc() {
            return dgy_list_mc;
        }

        public void setDgy_list_mc(String dgy_list_mc) {
            this.dgy_list_mc = dgy_list_mc;
        }

        public String getDiscount_money() {
            return discount_money;
        }

        public void setDiscount_money(String discount_money) {
            this.discount_money = discount_money;
        }

        public String getFinal_money() {
            return final_money;
        }

        public void setFinal_money(String final_money) {
            this.final_money = final_money;
        }

        public String getGuid_user_code() {
            return guid_user_code;
        }

        public void setGuid_user_code(String guid_user_code) {
            this.guid_user_code = guid_user_code;
        }

        public String getInit_code() {
            return init_code;
        }

        public void setInit_code(String init_code) {
            this.init_code = init_code;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public String getIs_add_person() {
            return is_add_person;
        }

        public void setIs_add_person(String is_add_person) {
            this.is_add_person = is_add_person;
        }

        public String getCashDate() {
            return cashDate;
        }

        public void setCashDate(String cashDate) {
            this.cashDate = cashDate;
        }

        public String getIs_pending() {
            return is_pending;
        }

        public void setIs_pending(String is_pending) {
            this.is_pending = is_pending;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getRebate() {
            return rebate;
        }

        public void setRebate(String rebate) {
            this.rebate = rebate;
        }

        public String getRecord_code() {
            return record_code;
        }

        public void setRecord_code(String record_code) {
            this.record_code = record_code;
        }

        public String getRecord_time() {
            return record_time;
        }

        public void setRecord_time(String record_time) {
            this.record_time = record_time;
        }

        public String getShop_code() {
            return shop_code;
        }

        public void setShop_code(String shop_code) {
            this.shop_code = shop_code;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getVpmc() {
            return vpmc;
        }

        public void setVpmc(String vpmc) {
            this.vpmc = vpmc;
        }

        public String getVip_code() {
            return vip_code;
        }

        public void setVip_code(String vip_code) {
            this.vip_code = vip_code;
        }

        public String getXjqbh() {
            return xjqbh;
        }

        public void setXjqbh(String xjqbh) {
            this.xjqbh = xjqbh;
        }

        public String getXjqje() {
            return xjqje;
        }

        public void setXjqje(String xjqje) {
            this.xjqje = xjqje;
        }

        public String getXslx() {
            return xslx;
        }

        public void setXslx(String xslx) {
            this.xslx = xslx;
        }

        public String getYxyjje() {
            return yxyjje;
        }

        /**
         * Stores the value as given, with no format check or numeric conversion.
         */
        public void setYxyjje(String yxyjje) {
            this.yxyjje = yxyjje;
        }
    }
}
