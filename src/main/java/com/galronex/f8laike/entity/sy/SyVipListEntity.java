/*
 * Holds one paged list response: an outer envelope with status, code, message and paging counters,
 * a nested DataDTOX with its own paging counters and the record list, and DataDTO records whose
 * every value is a String. Each class only stores and returns values. Nothing checks that the
 * outer and inner counters agree, so callers get them exactly as they were set. The classes nest
 * statically, so a response is walked as getData(), then getData() again on the DataDTOX, and then
 * each DataDTO in that list.
 */
package com.galronex.f8laike.entity.sy;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without declaring a serialVersionUID, so Java computes one from the
 * class shape. Adding, removing or renaming a field therefore makes instances serialized earlier
 * fail to read back.
 */
public class SyVipListEntity implements Serializable {

    /**
     * status is a primitive int and reads 0 when never set, so a 0 here cannot be told apart from
     * a missing value.
     */
    private int status;
    /**
     * code and message are null until their setters run.
     */
    private String code;
    private String message;
    /**
     * data stays null until setData is called, so callers must check it before reaching the record
     * list.
     */
    private DataDTOX data;
    /**
     * Like every int counter here, count defaults to 0. DataDTOX carries a second count, and which
     * of the two is filled depends on whoever populates the object.
     */
    private int count;
    /**
     * Field names keep their snake_case spelling and the accessors are built from it, as in
     * getShop_vip_count. Renaming a field therefore means renaming its getter, its setter and
     * every caller.
     */
    private int shop_vip_count;
    private int total;
    private int page_size;
    /**
     * page, page_size and page_count are stored as given and never derived from each other. For
     * example, total 45 with page_size 20 does not make page_count 3 here unless a caller sets it.
     */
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
     * Returns the stored DataDTOX itself rather than a copy, so changes made through it are seen
     * by every holder of this entity.
     */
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
     * Being a static nested class, it can be created and serialized without an enclosing
     * SyVipListEntity. It must implement Serializable itself, or serializing the outer object
     * would fail with NotSerializableException.
     */
    public static class DataDTOX implements Serializable {

        private int count;
        private int page;
        private int page_count;
        /**
         * size sits here where the outer class has page_size. Both are plain stored ints with no
         * link between them.
         */
        private int size;
        private int total;
        /**
         * The record list is null until setData runs. A null list and an empty list are different
         * states, and callers must handle both before iterating.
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

        public int getPage_count() {
            return page_count;
        }

        public void setPage_count(int page_count) {
            this.page_count = page_count;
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

        /**
         * Hands back the stored list itself, so adding or removing elements through the result
         * changes this object.
         */
        public List<DataDTO> getData() {
            return data;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list show
         * up here.
         */
        public void setData(List<DataDTO> data) {
            this.data = data;
        }

        /**
         * No field is typed as a number, so arithmetic on values such as customer_integral or
         * vip_integral needs parsing first and must cope with null or non-numeric text.
         */
        public static class DataDTO implements Serializable {

            private String vip_code;
            private String rebate;
            private String last_consume_time;
            private String tel;
            private String gender;
            private String birthday;
            private String customer_level;
            private String category_id;
            private String shop_name;
            private String jsdy;
            private String jsdymc;
            private String is_add_time;
            private String customer_headphoto;
            private String customer_name;
            private String zd_id_code;
            private String email;
            private String customer_integral;
            private String vip_integral;
            private String customer_sn;
            private String level_code;
            private String dqje;
            private String wsycouponsl;
            /**
             * QYZSZ is upper case unlike its neighbours, which gives the accessors getQYZSZ and
             * setQYZSZ. Keep the exact casing when referring to it.
             */
            private String QYZSZ;
            private String czzk;
            private String xfje;
            private String xfsl;
            private String xfcs;

            public String getQYZSZ() {
                return QYZSZ;
            }

            public void setQYZSZ(String QYZSZ) {
                this.QYZSZ = QYZSZ;
            }

            public String getCzzk() {
                return czzk;
            }

            public void setCzzk(String czzk) {
                this.czzk = czzk;
            }

            public String getVip_integral() {
                return vip_integral;
            }

            public void setVip_integral(String vip_integral) {
                this.vip_integral = vip_integral;
            }

            @Override
            public String toString() {
                // Builds a one-line dump by plain string concatenation, so unset fields print as
                // the text null. Most values are wrapped in single quotes, but rebate, xfje and
                // xfsl are printed bare. vip_integral, QYZSZ and czzk do not appear in the output.
                // For example, vip_code "A1" with rebate unset gives DataDTO{vip_code='A1',
                // rebate=null, ...}.
                return "DataDTO{" +
                        "vip_code='" + vip_code + '\'' +
                        ", rebate=" + rebate +
                        ", last_consume_time='" + last_consume_time + '\'' +
                        ", tel='" + tel + '\'' +
                        ", gender='" + gender + '\'' +
                        ", birthday='" + birthday + '\'' +
                        ", customer_level='" + customer_level + '\'' +
                        ", category_id='" + category_id + '\'' +
                        ", shop_name='" + shop_name + '\'' +
                        ", jsdy='" + jsdy + '\'' +
                        ", jsdymc='" + jsdymc + '\'' +
                        ", is_add_time='" + is_add_time + '\'' +
                        ", customer_headphoto='" + customer_headphoto + '\'' +
                        ", customer_name='" + customer_name + '\'' +
                        ", zd_id_code='" + zd_id_code + '\'' +
                        ", email='" + email + '\'' +
                        ", customer_integral='" + customer_integral + '\'' +
                        ", customer_sn='" + customer_sn + '\'' +
                        ", level_code='" + level_code + '\'' +
                        ", dqje='" + dqje + '\'' +
                        ", wsycouponsl='" + wsycouponsl + '\'' +
                        ", xfje=" + xfje +
                        ", xfsl=" + xfsl +
                        ", xfcs='" + xfcs + '\'' +
                        '}';
            }

            public String getVip_code() {
                return vip_code;
            }

            /**
             * Stores the value as given, with no trimming or format check. The same holds for
             * every setter in these classes, so empty strings and nulls pass straight through.
             */
            public void setVip_code(String vip_code) {
                this.vip_code = vip_code;
            }

            public String getRebate() {
                return rebate;
            }

            public void setRebate(String rebate) {
                this.rebate = rebate;
            }

            public String getLast_consume_time() {
                return last_consume_time;
            }

            /**
             * Time values such as this one, birthday and is_add_time are kept as raw text with no
             * enforced format, so comparing or sorting them needs parsing in the caller.
             */
            public void setLast_consume_time(String last_consume_time) {
                this.last_consume_time = last_consume_time;
            }

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public String getGender() {
                return gender;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public String getBirthday() {
                return birthday;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public String getCustomer_level() {
                return customer_level;
            }

            public void setCustomer_level(String customer_level) {
                this.customer_level = customer_level;
            }

            public String getCategory_id() {
                return category_id;
            }

            public void setCategory_id(String category_id) {
                this.category_id = category_id;
            }

            public String getShop_name() {
                return shop_name;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }

            public String getJsdy() {
                return jsdy;
            }

            public void setJsdy(String jsdy) {
                this.jsdy = jsdy;
            }

            public String getJsdymc() {
                return jsdymc;
            }

            public void setJsdymc(String jsdymc) {
                this.jsdymc = jsdymc;
            }

            public String getIs_add_time() {
                return is_add_time;
            }

            public void setIs_add_time(String is_add_time) {
                this.is_add_time = is_add_time;
            }

            public String getCustomer_headphoto() {
                return customer_headphoto;
            }

            public void setCustomer_headphoto(String customer_headphoto) {
                this.customer_headphoto = customer_headphoto;
            }

            public String getCustomer_name() {
                return customer_name;
            }

            public void setCustomer_name(String customer_name) {
                this.customer_name = customer_name;
            }

            public String getZd_id_code() {
                return zd_id_code;
            }

            public void setZd_id_code(String zd_id_code) {
                this.zd_id_code = zd_id_code;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public String getCustomer_integral() {
                return customer_integral;
            }

            public void setCustomer_integral(String customer_integral) {
                this.customer_integral = customer_integral;
            }

            public String getCustomer_sn() {
                return customer_sn;
            }

            public void setCustomer_sn(String customer_sn) {
                this.customer_sn = customer_sn;
            }

            public String getLevel_code() {
                return level_code;
            }

            public void setLevel_code(String level_code) {
                this.level_code = level_code;
            }

            public String getDqje() {
                return dqje;
            }

            public void setDqje(String dqje) {
                this.dqje = dqje;
            }

            public String getWsycouponsl() {
                return wsycouponsl;
            }

            public void setWsycouponsl(String wsycouponsl) {
                this.wsycouponsl = wsycouponsl;
            }

            public String getXfje() {
                return xfje;
            }

            public void setXfje(String xfje) {
                this.xfje = xfje;
            }

            public String getXfsl() {
                return xfsl;
            }

            public void setXfsl(String xfsl) {
                this.xfsl = xfsl;
            }

            public String getXfcs() {
                return xfcs;
            }

            public void setXfcs(String xfcs) {
                this.xfcs = xfcs;
            }
        }
    }
}
