/*
 * Models a nested record as a tree of plain beans: the outer object keeps a status, a code, a
 * message, counters and paging numbers plus one DataBean, which in turn keeps one RecordBean
 * header, an untyped payment list and a list of RecordDetailBean lines. No method computes or
 * checks anything; each getter returns its field exactly as the last setter call or field-level
 * deserialization left it. Most amounts, quantities and flags are Strings that callers must parse
 * and null-check, while int and boolean fields fall back to 0 and false when never set.
 */
package com.galronex.f8laike.entity.sy;

import java.io.Serializable;
import java.util.List;

/**
 * Every class in this tree implements Serializable without declaring serialVersionUID, so the JVM
 * computes one from the class structure; adding, removing or retyping a field changes it, and
 * copies serialized before the change then fail to deserialize with InvalidClassException.
 * Serializing the whole tree also needs the runtime List objects and their elements to be
 * serializable, which the List<?> and List declarations do not guarantee.
 */
public class SYHoldOrderEntity implements Serializable {

    /**
     * status is an int and code a String, and nothing here ties them to each other or to message;
     * an unset status reads as 0, which a caller cannot tell apart from an explicit 0.
     */
    private int status;
    private String code;
    private String message;
    /**
     * Null until set, since no default DataBean is created; a call chain like
     * getData().getRecord().getShop_code() needs a null check at each level.
     */
    private DataBean data;
    /**
     * count, shop_vip_count, total, page_size, page and page_count are independent ints: none is
     * derived from another here, so total 45 with page_size 20 leaves page_count at whatever was
     * set, not at the 3 pages that division would give.
     */
    private int count;
    private int shop_vip_count;
    private int total;
    private int page_size;
    private int page;
    private int page_count;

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

    /**
     * Returns the stored DataBean itself, so setters called on the result change this object's
     * data in place.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Accessors keep the underscores, so bean introspection reports this property as
     * shop_vip_count, the same as the field; renaming the methods to camel case would change the
     * name that accessor-based mappers use.
     */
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

    /**
     * Static nested, so it needs no outer instance and holds no reference back to it; it can be
     * built and serialized on its own.
     */
    public static class DataBean implements Serializable {

        private RecordBean record;
        /**
         * Declared as List<?>, so elements come back as Object and must be cast by the caller, and
         * only null can be added through this reference; the element type is never checked when
         * the list is set.
         */
        private List<?> payment;
        /**
         * Lines keep the order of the list that was set; nothing here sorts, deduplicates or
         * validates them, and an empty list and a null field remain distinct states.
         */
        private List<RecordDetailBean> record_detail;

        public RecordBean getRecord() {
            return record;
        }

        public void setRecord(RecordBean record) {
            this.record = record;
        }

        /**
         * Returns the stored list itself rather than a copy, so changes made through the result
         * show up in this bean and in every other holder of that list.
         */
        public List<?> getPayment() {
            return payment;
        }

        public void setPayment(List<?> payment) {
            this.payment = payment;
        }

        public List<RecordDetailBean> getRecord_detail() {
            return record_detail;
        }

        /**
         * Keeps the caller's reference, so later edits to that list are seen here; passing null
         * drops the lines instead of emptying them.
         */
        public void setRecord_detail(List<RecordDetailBean> record_detail) {
            this.record_detail = record_detail;
        }

        /**
         * Flat header of the record: each field has exactly one getter and one setter that only
         * read or write it, and 44 of its 47 fields are Strings, the rest being the ints
         * allow_ddhh, allow_ddth and ssje.
         */
        public static class RecordBean implements Serializable {

            private String record_code;
            private String kwdm;
            /**
             * cashDate and record_time are plain Strings; no date format is parsed or enforced, so
             * any ordering done on them compares text, not instants.
             */
            private String cashDate;
            private String is_add_time;
            private String dgy_list_dm;
            //店铺代码
            private String shop_code;
            private String trade_user_name;
            /**
             * The capitalised name means the field and the accessor-derived property differ:
             * introspection decapitalises the suffix of getShopName to shopName, while a mapper
             * that binds by field name looks for ShopName.
             */
            private String ShopName;
            private String init_code;
            private String dgy_list_mc;
            private String trade_user_code;
            private String cashStore;
            /**
             * Fields named with money are Strings, so arithmetic needs parsing first; an unset
             * value does not mean zero, as Double.parseDouble(null) throws NullPointerException
             * and Double.parseDouble("") throws NumberFormatException.
             */
            private String change_money;
            private String customer_code;
            private String cut_money;
            private String num;
            private String final_money;
            private String money;
            private String discount_money;
            private String is_checkout;
            /**
             * guid_user_code and guide_user_code are separate fields with separate accessors;
             * setting one leaves the other unchanged.
             */
            private String guid_user_code;
            private String is_add_person;
            private String record_time;
            private String remark;
            private String vip_code;
            private String vip_name;
            private String xfjf;
            private String jf;
            private String xslx;
            /**
             * The declaration is split over two lines but is an ordinary String field like its
             * neighbours.
             */
            private String
            pay_money;
            private String tel;
            private String guide_user_code;
            private String guide_user_name;
            private String kw_id;
            private String kwmc;
            private String hz;
            private String zf;
            /**
             * Unlike String flags such as is_checkout and isth, these two are ints, so an unset
             * value reads as 0 rather than null and is compared numerically.
             */
            private int allow_ddhh;
            private int allow_ddth;
            /**
             * vipinfo is a single String, not a nested bean; any structure inside it is left for
             * the caller to parse.
             */
            private String vipinfo;
            //储值的当前金额
            private String cz_dqje;
            private String yxyjje;
            private String sj;

            //店铺的积分
            private String shopzjf;
            private String zdrq;

            /**
             * An int, so it holds whole numbers only and defaults to 0; the payment entity keeps
             * its ssje as a double, and moving 12.5 from there into this setter needs a cast such
             * as (int) 12.5, which yields 12.
             */
            private int ssje;

            //退货标识
            private String isth;

            public String getZdrq() {
                return zdrq;
            }

            public void setZdrq(String zdrq) {
                this.zdrq = zdrq;
            }

            public String getKwdm() {
                return kwdm;
            }

            public void setKwdm(String kwdm) {
                this.kwdm = kwdm;
            }

            public String getRecord_code() {
                return record_code;
            }

            public void setRecord_code(String record_code) {
                this.record_code = record_code;
            }

            public String getCashDate() {
                return cashDate;
            }

            public void setCashDate(String cashDate) {
                this.cashDate = cashDate;
            }

            public String getIs_add_time() {
                return is_add_time;
            }

            public void setIs_add_time(String is_add_time) {
                this.is_add_time = is_add_time;
            }

            public String getShop_code() {
                return shop_code;
            }

            public void setShop_code(String shop_code) {
                this.shop_code = shop_code;
            }

            public String getShopName() {
                return ShopName;
            }

            /**
             * Assigns without this. because the parameter shopName differs from the field ShopName
             * only in case, so neither shadows the other.
             */
            public void setShopName(String shopName) {
                ShopName = shopName;
            }

            public String getShopzjf() {
                return shopzjf;
            }

            public void setShopzjf(String shopzjf) {
                this.shopzjf = shopzjf;
            }

            public String getInit_code() {
                return init_code;
            }

            public void setInit_code(String init_code) {
                this.init_code = init_code;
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

            public String getChange_money() {
                return change_money;
            }

            public void setChange_money(String change_money) {
                this.change_money = change_money;
            }

            public String getCashStore() {
                return cashStore;
            }

            public void setCashStore(String cashStore) {
                this.cashStore = cashStore;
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

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getFinal_money() {
                return final_money;
            }

            public void setFinal_money(String final_money) {
                this.final_money = final_money;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getDiscount_money() {
                return discount_money;
            }

            public void setDiscount_money(String discount_money) {
                this.discount_money = discount_money;
            }

            /**
             * is_checkout, like is_add_time and is_add_person, is a String despite its prefix, so
             * it is null when unset and tests on it need equals against an expected text, not a
             * boolean check.
             */
            public String getIs_checkout() {
                return is_checkout;
            }

            public void setIs_checkout(String is_checkout) {
                this.is_checkout = is_checkout;
            }

            public String getGuid_user_code() {
                return guid_user_code;
            }

            public void setGuid_user_code(String guid_user_code) {
                this.guid_user_code = guid_user_code;
            }

            public String getIs_add_person() {
                return is_add_person;
            }

            public void setIs_add_person(String is_add_person) {
                this.is_add_person = is_add_person;
            }

            public String getRecord_time() {
                return record_time;
            }

            public void setRecord_time(String record_time) {
                this.record_time = record_time;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getVip_code() {
                return vip_code;
            }

            public void setVip_code(String vip_code) {
                this.vip_code = vip_code;
            }

            public String getSj() {
                return sj;
            }

            public void setSj(String sj) {
                this.sj = sj;
            }

            public String getVip_name() {
                return vip_name;
            }

            public void setVip_name(String vip_name) {
                this.vip_name = vip_name;
            }

            public String getXfjf() {
                return xfjf;
            }

            public void setXfjf(String xfjf) {
                this.xfjf = xfjf;
            }

            public String getJf() {
                return jf;
            }

            public void setJf(String jf) {
                this.jf = jf;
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

            public void setYxyjje(String yxyjje) {
                this.yxyjje = yxyjje;
            }

            public String getPay_money() {
                return pay_money;
            }

            public void setPay_money(String pay_money) {
                this.pay_money = pay_money;
            }

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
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

            public String getKw_id() {
                return kw_id;
            }

            public void setKw_id(String kw_id) {
                this.kw_id = kw_id;
            }

            public String getKwmc() {
                return kwmc;
            }

            public void setKwmc(String kwmc) {
                this.kwmc = kwmc;
            }

            public String getHz() {
                return hz;
            }

            public void setHz(String hz) {
                this.hz = hz;
            }

            public String getZf() {
                return zf;
            }

            public void setZf(String zf) {
                this.zf = zf;
            }

            public int getAllow_ddhh() {
                return allow_ddhh;
            }

            public void setAllow_ddhh(int allow_ddhh) {
                this.allow_ddhh = allow_ddhh;
            }

            public int getAllow_ddth() {
                return allow_ddth;
            }

            public void setAllow_ddth(int allow_ddth) {
                this.allow_ddth = allow_ddth;
            }

            public String getVipinfo() {
                return vipinfo;
            }

            public void setVipinfo(String vipinfo) {
                this.vipinfo = vipinfo;
            }

            public String getCz_dqje() {
                return cz_dqje;
            }

            public void setCz_dqje(String cz_dqje) {
                this.cz_dqje = cz_dqje;
            }

            /**
             * isth stays a String flag, so it is null when unset and must be compared with equals
             * rather than ==.
             */
            public String getIsth() {
                return isth;
            }

            public void setIsth(String isth) {
                this.isth = isth;
            }

            /**
             * Returns the int as stored; it is never derived from money, pay_money or the payment
             * entries.
             */
            public int getSsje() {
                return ssje;
            }

            public void setSsje(int ssje) {
                this.ssje = ssje;
            }
        }

        /**
         * One line of the record. Several names repeat RecordBean fields (cashStore, kwmc, kwdm,
         * guide_user_code, guide_user_name, remark, money, num), but each line keeps its own
         * copies, and nothing here copies values between a line and the header.
         */
        public static class RecordDetailBean implements Serializable {

            private String small_img;
            private String big_img;
            private String goods_code;
            private String goods_name;
            private String zjf;
            private String color_code;
            private String color_name;
            private String size_code;
            private String size_name;
            /**
             * num and sl are Strings while return_num and yssl are ints, so comparing quantities
             * across the two groups needs parsing first, e.g. Integer.parseInt(num) before
             * checking it against return_num.
             */
            private String num;
            private int thcl;
            /**
             * No bound is kept between return_num and num or any other quantity; every int is
             * stored exactly as passed.
             */
            private int return_num;
            private String ckj;
            private String bzsj;
            private String refer_price;
            private String rebate;
            private String price;
            private String money;
            private String kl;
            private String cashStore;
            private String kwmc;
            private String guide_user_code;
            private String guide_user_name;
            private String sp_status;
            private String kbcxdh;
            private String kbcxmc;
            private String zdcxdh;
            private String zdcxmc;
            private String remark;
            private String goods_status;
            private int yssl;
            private String sl;
            /**
             * detail_index is a String, so sorting lines by it is textual: "10" sorts before "9"
             * unless the values are parsed as numbers first.
             */
            private String detail_index;
            /**
             * mx_allow_ddth and mx_allow_ddhh are per-line ints kept apart from the header's
             * allow_ddth and allow_ddhh; the beans never combine or check the two levels against
             * each other.
             */
            private int mx_allow_ddth;
            //允许换货
            private int mx_allow_ddhh;
            /**
             * Defaults to 0 when never set, the same value an explicit id of 0 would give.
             */
            private int receipt_record_detail_id;
            /**
             * Primitive boolean, so a line that never received a value reads as false, never null.
             */
            private boolean is_return;
            //品牌代码
            private String ppdm;
            //品牌名称
            private String ppmc;
            //库位代码
            private String kwdm;
            //货位条码
            private String possptm;

            public String getPossptm() {
                return possptm;
            }

            public void setPossptm(String possptm) {
                this.possptm = possptm;
            }


            public String getKwdm() {
                return kwdm;
            }

            public void setKwdm(String kwdm) {
                this.kwdm = kwdm;
            }

            public String getSmall_img() {
                return small_img;
            }

            public void setSmall_img(String small_img) {
                this.small_img = small_img;
            }

            public String getBig_img() {
                return big_img;
            }

            public void setBig_img(String big_img) {
                this.big_img = big_img;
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

            public String getZjf() {
                return zjf;
            }

            public void setZjf(String zjf) {
                this.zjf = zjf;
            }

            public String getColor_code() {
                return color_code;
            }

            public void setColor_code(String color_code) {
                this.color_code = color_code;
            }

            public String getColor_name() {
                return color_name;
            }

            public void setColor_name(String color_name) {
                this.color_name = color_name;
            }

            public String getSize_code() {
                return size_code;
            }

            public void setSize_code(String size_code) {
                this.size_code = size_code;
            }

            public String getSize_name() {
                return size_name;
            }

            public void setSize_name(String size_name) {
                this.size_name = size_name;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            /**
             * thcl is an int with no range check; any value passed in, including a negative one,
             * is stored as is.
             */
            public int getThcl() {
                return thcl;
            }

            public void setThcl(int thcl) {
                this.thcl = thcl;
            }

            public int getReturn_num() {
                return return_num;
            }

            public void setReturn_num(int return_num) {
                this.return_num = return_num;
            }

            public String getCkj() {
                return ckj;
            }

            public void setCkj(String ckj) {
                this.ckj = ckj;
            }

            public String getBzsj() {
                return bzsj;
            }

            public void setBzsj(String bzsj) {
                this.bzsj = bzsj;
            }

            public String getRefer_price() {
                return refer_price;
            }

            public void setRefer_price(String refer_price) {
                this.refer_price = refer_price;
            }

            public String getRebate() {
                return rebate;
            }

            public void setRebate(String rebate) {
                this.rebate = rebate;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getKl() {
                return kl;
            }

            public void setKl(String kl) {
                this.kl = kl;
            }

            public String getCashStore() {
                return cashStore;
            }

            public void setCashStore(String cashStore) {
                this.cashStore = cashStore;
            }

            public String getKwmc() {
                return kwmc;
            }

            public void setKwmc(String kwmc) {
                this.kwmc = kwmc;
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

            public String getSp_status() {
                return sp_status;
            }

            public void setSp_status(String sp_status) {
                this.sp_status = sp_status;
            }

            public String getKbcxdh() {
                return kbcxdh;
            }

            public void setKbcxdh(String kbcxdh) {
                this.kbcxdh = kbcxdh;
            }

            public String getKbcxmc() {
                return kbcxmc;
            }

            public void setKbcxmc(String kbcxmc) {
                this.kbcxmc = kbcxmc;
            }

            public String getZdcxdh() {
                return zdcxdh;
            }

            public void setZdcxdh(String zdcxdh) {
                this.zdcxdh = zdcxdh;
            }

            public String getZdcxmc() {
                return zdcxmc;
            }

            public void setZdcxmc(String zdcxmc) {
                this.zdcxmc = zdcxmc;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getGoods_status() {
                return goods_status;
            }

            public void setGoods_status(String goods_status) {
                this.goods_status = goods_status;
            }

            /**
             * yssl is an int whereas sl beside it is a String; the two are never kept in step by
             * this class.
             */
            public int getYssl() {
                return yssl;
            }

            public void setYssl(int yssl) {
                this.yssl = yssl;
            }

            public String getSl() {
                return sl;
            }

            public void setSl(String sl) {
                this.sl = sl;
            }

            public String getDetail_index() {
                return detail_index;
            }

            public void setDetail_index(String detail_index) {
                this.detail_index = detail_index;
            }

            public int getMx_allow_ddth() {
                return mx_allow_ddth;
            }

            public void setMx_allow_ddth(int mx_allow_ddth) {
                this.mx_allow_ddth = mx_allow_ddth;
            }

            public int getMx_allow_ddhh() {
                return mx_allow_ddhh;
            }

            public void setMx_allow_ddhh(int mx_allow_ddhh) {
                this.mx_allow_ddhh = mx_allow_ddhh;
            }

            public int getReceipt_record_detail_id() {
                return receipt_record_detail_id;
            }

            public void setReceipt_record_detail_id(int receipt_record_detail_id) {
                this.receipt_record_detail_id = receipt_record_detail_id;
            }

            /**
             * Introspection treats the is prefix of a boolean getter as the accessor marker,
             * strips it and decapitalises Is_return to is_return, so the property name matches the
             * field even though the method reads isIs_return.
             */
            public boolean isIs_return() {
                return is_return;
            }

            public void setIs_return(boolean is_return) {
                this.is_return = is_return;
            }

            /**
             * ppdm and ppmc are independent Strings; setting one never fills the other, so a line
             * can carry a brand code with a null name.
             */
            public String getPpdm() {
                return ppdm;
            }

            public void setPpdm(String ppdm) {
                this.ppdm = ppdm;
            }

            public String getPpmc() {
                return ppmc;
            }

            /**
             * Like every setter in the file, it stores the reference as given, so passing null
             * clears the value rather than leaving the old one.
             */
            public void setPpmc(String ppmc) {
                this.ppmc = ppmc;
            }

        }
    }


}
