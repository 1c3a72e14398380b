/*
 * Holds one paged customer-list response as nested serializable beans. The outer class carries
 * status, code, message and paging counters. Its data field holds a DataDTOX page, whose own data
 * list holds one DataDTO per customer record. Each DataDTO carries identity, contact, level,
 * points, balance, usage and shop values. All three classes are plain holders with getters and
 * setters and no logic, and all implement Serializable so the whole tree can be written with Java
 * serialization.
 */
package com.galronex.f8laike.entity.sy;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape; adding, removing
 * or retyping a field changes it, and copies serialized earlier then fail to read with
 * InvalidClassException.
 */
public class SyVipDetailListEntity implements Serializable {

    /**
     * This status is an int, while each DataDTO has its own separate String status.
     */
    private int status;
    private String code;
    private String message;
    /**
     * data is a single DataDTOX object, not a list; the rows sit one level deeper in
     * DataDTOX.data, so reading them takes getData().getData(), and either level can be null.
     */
    private DataDTOX data;
    /**
     * Paging counters exist both here and in DataDTOX, which has size where this class has
     * page_size; nothing here copies one set to the other or checks that they agree.
     */
    private int shop_vip_count;
    private int count;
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
     * Returns the held DataDTOX itself, not a copy, and null until setData runs.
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
     * One page of rows. Its counters read 0 until set and data reads null, so callers must tell a
     * missing list apart from an empty one.
     */
    public static class DataDTOX implements Serializable {

        private int count;
        private int total;
        private int page;
        private int page_count;
        private int size;
        /**
         * Serialization succeeds only if the list and its elements are serializable; DataDTO is,
         * and ArrayList is, but a list type that is not would make writeObject throw
         * NotSerializableException.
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

        public List<DataDTO> getData() {
            return data;
        }

        public void setData(List<DataDTO> data) {
            this.data = data;
        }

        /**
         * Fields read null, or 0.0 for the double ones, until set; nothing validates or converts
         * them.
         */
        public static class DataDTO implements Serializable {

            private String customer_headphoto;
            private String customer_name;
            private String customer_sn;
            private String level_code;
            private String tel;
            /**
             * add_time, use_time, last_consume_time and birthday are kept as text with no parsing
             * here, so sorting them with compareTo orders by characters, not by time.
             */
            private String add_time;
            /**
             * vip_integral and customer_integral are text, so arithmetic on them needs a parse
             * first.
             */
            private String vip_integral;
            private String customer_integral;
            private String status;
            private String zd_id_code;
            private String birthday;
            private String gender;
            private String customer_level;
            private String czbjye;
            private String zsjeye;
            /**
             * use_money, use_num and czkye are double while most other fields are String; these
             * three read 0.0 when unset, which cannot be told apart from a real zero.
             */
            private double use_money;
            private double use_num;
            private String use_time;
            private String dqje;
            private String kdj;
            private String jdj;
            private String yxrq;
            private String jsdy;
            private String jsdymc;
            private double czkye;
            private String rebate;
            private String czzk;
            private String lqsl;
            private String ldl;
            private String last_consume_time;
            private String shop_name;
            private String zhxfje;
            private String QYZSZ;
            private String vip_code;
            private String category_id;
            private String email;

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

            public String getVip_code() {
                return vip_code;
            }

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

            public void setLast_consume_time(String last_consume_time) {
                this.last_consume_time = last_consume_time;
            }

            /**
             * tel and email are plain text with no format check here.
             */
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

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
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

            /**
             * level_code and customer_level are separate String fields, and nothing here keeps
             * them in agreement.
             */
            public String getLevel_code() {
                return level_code;
            }

            public void setLevel_code(String level_code) {
                this.level_code = level_code;
            }

            public double getUse_money() {
                return use_money;
            }

            public void setUse_money(double use_money) {
                this.use_money = use_money;
            }

            public double getUse_num() {
                return use_num;
            }

            public void setUse_num(double use_num) {
                this.use_num = use_num;
            }

            public String getUse_time() {
                return use_time;
            }

            public void setUse_time(String use_time) {
                this.use_time = use_time;
            }

            public String getVip_integral() {
                return vip_integral;
            }

            public void setVip_integral(String vip_integral) {
                this.vip_integral = vip_integral;
            }

            /**
             * Returns this row's String status, which is distinct from the outer entity's int
             * status.
             */
            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getDqje() {
                return dqje;
            }

            public void setDqje(String dqje) {
                this.dqje = dqje;
            }

            public String getCzbjye() {
                return czbjye;
            }

            public void setCzbjye(String czbjye) {
                this.czbjye = czbjye;
            }

            public String getZsjeye() {
                return zsjeye;
            }

            public void setZsjeye(String zsjeye) {
                this.zsjeye = zsjeye;
            }

            public String getKdj() {
                return kdj;
            }

            public void setKdj(String kdj) {
                this.kdj = kdj;
            }

            public String getJdj() {
                return jdj;
            }

            public void setJdj(String jdj) {
                this.jdj = jdj;
            }

            public String getYxrq() {
                return yxrq;
            }

            public void setYxrq(String yxrq) {
                this.yxrq = yxrq;
            }

            /**
             * Returns a double, unlike czbjye and zsjeye, which are String.
             */
            public double getCzkye() {
                return czkye;
            }

            public void setCzkye(double czkye) {
                this.czkye = czkye;
            }

            public String getLqsl() {
                return lqsl;
            }

            public void setLqsl(String lqsl) {
                this.lqsl = lqsl;
            }

            public String getLdl() {
                return ldl;
            }

            public void setLdl(String ldl) {
                this.ldl = ldl;
            }

            public String getZhxfje() {
                return zhxfje;
            }

            public void setZhxfje(String zhxfje) {
                this.zhxfje = zhxfje;
            }
        }
    }
}
