/*
 * Holds one sales-payment record in three parts: a single QtlsdBean header, a list of QtlsdjsBean
 * rows and a list of QtlsdmxBean rows. Each nested class is a plain mutable holder with one getter
 * and setter per field. No method here computes, checks or links values. Data goes in through
 * setters and comes back unchanged through getters, so any agreement between header totals and row
 * amounts is left to whoever fills the object. Nothing is synchronized, so an instance shared
 * across threads needs outside locking.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

public class SalesPayBean {

    /**
     * Null until setQtlsd is called, so getQtlsd on a fresh instance returns null rather than an
     * empty header, and callers reading header fields must check for that first.
     */
    private QtlsdBean qtlsd;
    /**
     * Both lists start as null, not empty, so looping over getQtlsdjs() or getQtlsdmx() on a fresh
     * instance throws NullPointerException unless the matching setter has run.
     */
    private List<QtlsdjsBean> qtlsdjs;
    private List<QtlsdmxBean> qtlsdmx;

    public QtlsdBean getQtlsd() {
        return qtlsd;
    }

    public void setQtlsd(QtlsdBean qtlsd) {
        this.qtlsd = qtlsd;
    }

    public List<QtlsdjsBean> getQtlsdjs() {
        return qtlsdjs;
    }

    /**
     * Stores the caller's list reference itself, not a copy, so later adds or removes on that list
     * show through getQtlsdjs, and changes made through the getter reach the caller's list too.
     */
    public void setQtlsdjs(List<QtlsdjsBean> qtlsdjs) {
        this.qtlsdjs = qtlsdjs;
    }

    public List<QtlsdmxBean> getQtlsdmx() {
        return qtlsdmx;
    }

    public void setQtlsdmx(List<QtlsdmxBean> qtlsdmx) {
        this.qtlsdmx = qtlsdmx;
    }

    /**
     * Every amount in this header is a String, so any arithmetic needs parsing first, for example
     * new BigDecimal(getPay_money()). Only num is an int, and it reads 0 when never set, which
     * looks the same as a real 0.
     */
    public static class QtlsdBean {

        private String cashDate;
        private String cashNum;
        /**
         * change_money, charge_money, final_money and pay_money are stored independently. Setting
         * one never updates another, so a caller that changes one total must update the others
         * itself.
         */
        private String change_money;
        private String charge_money;
        private String customer_code;
        private String final_money;
        private String fmid;
        private String gid;
        private String guide_user_code;
        private String guide_user_name;
        /**
         * An int here, while QtlsdmxBean keeps its num as a String. Copying between them needs
         * Integer.parseInt or String.valueOf, and parseInt throws NumberFormatException on text
         * such as "2.5".
         */
        private int num;
        private String pay_money;
        private String record_code;
        private String remark;
        private String shop_code;
        private String trade_user_code;
        private String trade_user_name;
        private String vip_code;

        public String getCashDate() {
            return cashDate;
        }

        public void setCashDate(String cashDate) {
            this.cashDate = cashDate;
        }

        public String getCashNum() {
            return cashNum;
        }

        public void setCashNum(String cashNum) {
            this.cashNum = cashNum;
        }

        /**
         * The accessor keeps the underscore, so bean introspection derives the property name
         * change_money, which matches the field. The same holds for every underscored accessor in
         * this file.
         */
        public String getChange_money() {
            return change_money;
        }

        public void setChange_money(String change_money) {
            this.change_money = change_money;
        }

        public String getCharge_money() {
            return charge_money;
        }

        public void setCharge_money(String charge_money) {
            this.charge_money = charge_money;
        }

        public String getCustomer_code() {
            return customer_code;
        }

        public void setCustomer_code(String customer_code) {
            this.customer_code = customer_code;
        }

        public String getFinal_money() {
            return final_money;
        }

        public void setFinal_money(String final_money) {
            this.final_money = final_money;
        }

        public String getFmid() {
            return fmid;
        }

        public void setFmid(String fmid) {
            this.fmid = fmid;
        }

        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public String getGuide_user_code() {
            return guide_user_code;
        }

        public void setGuide_user_code(String guide_user_code) {
            this.guide_user_code = guide_user_code;
        }

        public String getGuide_user_name() {
            return guide_user_name;
        }

        public void setGuide_user_name(String guide_user_name) {
            this.guide_user_name = guide_user_name;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getPay_money() {
            return pay_money;
        }

        public void setPay_money(String pay_money) {
            this.pay_money = pay_money;
        }

        public String getRecord_code() {
            return record_code;
        }

        public void setRecord_code(String record_code) {
            this.record_code = record_code;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getShop_code() {
            return shop_code;
        }

        public void setShop_code(String shop_code) {
            this.shop_code = shop_code;
        }

        public String getTrade_user_code() {
            return trade_user_code;
        }

        public void setTrade_user_code(String trade_user_code) {
            this.trade_user_code = trade_user_code;
        }

        public String getTrade_user_name() {
            return trade_user_name;
        }

        public void setTrade_user_name(String trade_user_name) {
            this.trade_user_name = trade_user_name;
        }

        public String getVip_code() {
            return vip_code;
        }

        public void setVip_code(String vip_code) {
            this.vip_code = vip_code;
        }
    }

    /**
     * Every field is a String, including money, pay_money and integral. Summing across the qtlsdjs
     * list therefore requires each value to be parsed, and a null row or a null field has to be
     * handled before parsing.
     */
    public static class QtlsdjsBean {

        private String wwsb_dm;
        private String coupon_code;
        private String integral;
        private String money;
        /**
         * The header QtlsdBean also has a pay_money field, but the two are separate Strings with
         * no link. Any equality between the header amount and these rows holds only if the caller
         * maintains it.
         */
        private String pay_money;
        private String remark;
        private String trade_type_code;

        public String getWwsb_dm() {
            return wwsb_dm;
        }

        public void setWwsb_dm(String wwsb_dm) {
            this.wwsb_dm = wwsb_dm;
        }

        public String getCoupon_code() {
            return coupon_code;
        }

        public void setCoupon_code(String coupon_code) {
            this.coupon_code = coupon_code;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getPay_money() {
            return pay_money;
        }

        public void setPay_money(String pay_money) {
            this.pay_money = pay_money;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getTrade_type_code() {
            return trade_type_code;
        }

        public void setTrade_type_code(String trade_type_code) {
            this.trade_type_code = trade_type_code;
        }
    }

    /**
     * All twenty fields are Strings, including num, price, money, rebate and refer_price.
     * Multiplying price by num, for instance, needs both parsed first: new
     * BigDecimal("19.90").multiply(new BigDecimal("3")) gives 59.70.
     */
    public static class QtlsdmxBean {

        private String bind_pro;
        private String bind_pro_name;
        private String color_code;
        /**
         * Stored as text, so sorting rows by it with String comparison puts "10" before "9".
         * Numeric order needs each value parsed first.
         */
        private String detail_index;
        private String dzbh;
        private String dzyhje;
        private String dzzk;
        private String goods_code;
        private String goods_name;
        private String goods_status;
        /**
         * guide_user_code and guide_user_name repeat header fields of the same names, but each row
         * stores its own values. Rows may therefore differ from the header and from each other.
         */
        private String guide_user_code;
        private String guide_user_name;
        private String money;
        private String num;
        private String price;
        private String rebate;
        private String refer_price;
        private String size_code;
        private String whole_pro;
        private String whole_pro_name;

        public String getBind_pro() {
            return bind_pro;
        }

        public void setBind_pro(String bind_pro) {
            this.bind_pro = bind_pro;
        }

        public String getBind_pro_name() {
            return bind_pro_name;
        }

        public void setBind_pro_name(String bind_pro_name) {
            this.bind_pro_name = bind_pro_name;
        }

        public String getColor_code() {
            return color_code;
        }

        public void setColor_code(String color_code) {
            this.color_code = color_code;
        }

        public String getDetail_index() {
            return detail_index;
        }

        public void setDetail_index(String detail_index) {
            this.detail_index = detail_index;
        }

        public String getDzbh() {
            return dzbh;
        }

        public void setDzbh(String dzbh) {
            this.dzbh = dzbh;
        }

        public String getDzyhje() {
            return dzyhje;
        }

        public void setDzyhje(String dzyhje) {
            this.dzyhje = dzyhje;
        }

        public String getDzzk() {
            return dzzk;
        }

        public void setDzzk(String dzzk) {
            this.dzzk = dzzk;
        }

        public String getGoods_code() {
            return goods_code;
        }

        public void setGoods_code(String goods_code) {
            this.goods_code = goods_code;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_status() {
            return goods_status;
        }

        public void setGoods_status(String goods_status) {
            this.goods_status = goods_status;
        }

        public String getGuide_user_code() {
            return guide_user_code;
        }

        public void setGuide_user_code(String guide_user_code) {
            this.guide_user_code = guide_user_code;
        }

        public String getGuide_user_name() {
            return guide_user_name;
        }

        public void setGuide_user_name(String guide_user_name) {
            this.guide_user_name = guide_user_name;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getNum() {
            return num;
        }

        /**
         * Accepts any text, because num is a String in this class. A value like "2.5" is stored as
         * is and only fails later, if a caller parses it as an integer.
         */
        public void setNum(String num) {
            this.num = num;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getRebate() {
            return rebate;
        }

        public void setRebate(String rebate) {
            this.rebate = rebate;
        }

        public String getRefer_price() {
            return refer_price;
        }

        public void setRefer_price(String refer_price) {
            this.refer_price = refer_price;
        }

        public String getSize_code() {
            return size_code;
        }

        public void setSize_code(String size_code) {
            this.size_code = size_code;
        }

        public String getWhole_pro() {
            return whole_pro;
        }

        public void setWhole_pro(String whole_pro) {
            this.whole_pro = whole_pro;
        }

        public String getWhole_pro_name() {
            return whole_pro_name;
        }

        /**
         * Like every setter in this file, it stores the value as given, with no trimming or null
         * check. Passing null makes getWhole_pro_name return null.
         */
        public void setWhole_pro_name(String whole_pro_name) {
            this.whole_pro_name = whole_pro_name;
        }
    }
}
