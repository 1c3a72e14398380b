/*
 * Plain data holders with no behaviour of their own. SYSalesListEntity carries a status, a code, a
 * message and page counters, and wraps a DataDTOX that repeats its own count, page, size and
 * total, adds one Sum of four string totals and holds the list of DataDTO rows. Values come in
 * only through setters and go out only through getters, and nothing here computes, validates or
 * links one field to another. Each accessor returns the field as stored, so int fields read 0 and
 * object fields read null until something sets them, and a caller walking getData().getData() must
 * check each step for null.
 */
package com.galronex.f8laike.entity.sy;

import java.util.List;

/**
 * The outer fields match SYXiaoShouEntity field for field, and only the nested DataDTOX type
 * differs, so code shared between the two cannot take one type for the other.
 */
public class SYSalesListEntity {

    /**
     * An int with no setter call reads 0, so an unset status cannot be told apart from a status
     * that really is 0; code and message are separate fields that nothing here keeps consistent
     * with it.
     */
    private int status;
    private String code;
    private String message;
    /**
     * Stays null until setData is called; getData hands back that same object, so edits made
     * through it show up here.
     */
    private DataDTOX data;
    /**
     * The top-level count and total sit beside the count and total inside DataDTOX; the two sets
     * are independent fields and can hold different numbers.
     */
    private int count;
    private int shop_vip_count;
    private int total;
    /**
     * None of the paging numbers is derived here: page_count is stored as given, so with total 45
     * and page_size 20 it reads 3 only if a setter put 3 there, and 0 if nothing did.
     */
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

    public DataDTOX getData() {
        return data;
    }

    public void setData(DataDTOX data) {
        this.data = data;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Bean property names come from the accessor names, so getShop_vip_count and setShop_vip_count
     * expose a property named shop_vip_count; renaming a field or an accessor changes the name
     * that any name-based binder matches.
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
     * A static nested class, so it can be created without an outer instance; SYVipKardEntity and
     * SYXiaoShouEntity each declare their own unrelated DataDTOX, so references and imports must
     * name the outer class.
     */
    public static class DataDTOX {

        private int count;
        private int page;
        private int size;
        private int total;
        private Sum sum;
        /**
         * getData returns this list itself, not a copy, so adding or removing rows through the
         * getter changes this object; the field can be null as well as empty, and calling isEmpty
         * on a null list throws NullPointerException.
         */
        private List<DataDTO> data;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<DataDTO> getData() {
            return data;
        }

        public void setData(List<DataDTO> data) {
            this.data = data;
        }

        public Sum getSum() {
            return sum;
        }

        public void setSum(Sum sum) {
            this.sum = sum;
        }

        /**
         * All four totals are Strings, so any arithmetic needs parsing first, and the caller has
         * to handle a null, blank or non-numeric value; nothing here adds up the rows to produce
         * these values.
         */
        public static class Sum {

            private String sl;
            private String cjbs;
            private String yxyjje;
            private String je;

            public String getCjbs() {
                return cjbs;
            }

            public void setCjbs(String cjbs) {
                this.cjbs = cjbs;
            }


            public String getJe() {
                return je;
            }

            public void setJe(String je) {
                this.je = je;
            }

            public String getSl() {
                return sl;
            }

            public void setSl(String sl) {
                this.sl = sl;
            }


            public String getYxyjje() {
                return yxyjje;
            }

            public void setYxyjje(String yxyjje) {
                this.yxyjje = yxyjje;
            }



        }

        /**
         * One row of the list, with almost every field a String, including those holding amounts
         * and counts; ordering or adding them needs a numeric conversion first, because string
         * order puts "10" before "9".
         */
        public static class DataDTO {
            private String record_code;
            private String cashDate;
            private String shop_code;
            private String cashStore;
            private String change_money;
            /**
             * Typed as Object, so the stored value can be of any type or null, and readers must
             * test its type with instanceof before casting.
             */
            private Object customer_code;
            private String cut_money;
            private String dgy_list_dm;
            private String dgy_list_mc;
            private String discount_money;
            private String final_money;
            private String guid_user_code;
            private String init_code;
            private String is_add_person;
            private String is_add_time;
            private String is_checkout;
            private String num;
            private String money;
            /**
             * Stored as plain text like cashDate; no format is parsed or enforced here, so sorting
             * these values as strings only gives time order when every value uses the same
             * fixed-width layout.
             */
            private String record_time;
            private String remark;
            private String vip_code;
            private String vpmc;
            private String xslx;
            /**
             * The same name appears in Sum; the per-row value and the Sum value are separate
             * fields, and nothing here checks that the rows add up to the total.
             */
            private String yxyjje;
            private String bzje;
            private String tel;
            private String hz;
            private String zf;
            /**
             * Like customer_code and mxbh, sh is an Object and needs a type check before any cast.
             */
            private Object sh;
            private String gd;
            private Object mxbh;
            private String syt;
            private String ssje;

            public String getBzje() {
                return bzje;
            }

            public void setBzje(String bzje) {
                this.bzje = bzje;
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

            public String getShop_code() {
                return shop_code;
            }

            public void setShop_code(String shop_code) {
                this.shop_code = shop_code;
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

            public Object getCustomer_code() {
                return customer_code;
            }

            public void setCustomer_code(Object customer_code) {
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

            public String getIs_add_person() {
                return is_add_person;
            }

            public void setIs_add_person(String is_add_person) {
                this.is_add_person = is_add_person;
            }

            public String getIs_add_time() {
                return is_add_time;
            }

            public void setIs_add_time(String is_add_time) {
                this.is_add_time = is_add_time;
            }

            public String getIs_checkout() {
                return is_checkout;
            }

            public void setIs_checkout(String is_checkout) {
                this.is_checkout = is_checkout;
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

            public String getVpmc() {
                return vpmc;
            }

            public void setVpmc(String vpmc) {
                this.vpmc = vpmc;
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



            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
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

            public Object getSh() {
                return sh;
            }

            public void setSh(Object sh) {
                this.sh = sh;
            }

            public String getGd() {
                return gd;
            }

            public void setGd(String gd) {
                this.gd = gd;
            }

            public Object getMxbh() {
                return mxbh;
            }

            public void setMxbh(Object mxbh) {
                this.mxbh = mxbh;
            }

            public String getSyt() {
                return syt;
            }

            public void setSyt(String syt) {
                this.syt = syt;
            }

            public String getSsje() {
                return ssje;
            }

            public void setSsje(String ssje) {
                this.ssje = ssje;
            }
        }
    }
}
