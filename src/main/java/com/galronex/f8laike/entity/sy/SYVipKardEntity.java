/*
 * Plain data holder for one record: SYVipKardEntity carries a status, a code and a message plus a
 * single DataDTOX, which holds text, int and double fields and three lists of nested beans.
 * ZszInfoBean is used directly in zsz_info and again inside each DsxZszInfoBean, while DzkInfoBean
 * fills dzk_info. No method computes or checks anything, and every accessor stores or returns the
 * field unchanged. Unset numbers therefore read 0, unset strings and lists read null, and the
 * lists that getters return are the stored objects themselves.
 */
package com.galronex.f8laike.entity.sy;

import java.util.List;

/**
 * Unlike SYSalesListEntity and SYXiaoShouEntity, it has no page or count fields, only the status
 * envelope and one data object.
 */
public class SYVipKardEntity {

    /**
     * Reads 0 when never set, which a caller cannot tell apart from a real 0; code and message are
     * not kept in step with it here.
     */
    private int status;
    private String code;
    private String message;
    /**
     * Null until setData runs, so callers must check it before reading any member.
     */
    private DataDTOX data;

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

    /**
     * Mixes types: czkje, cz_kyje, zjczje and cz_dqje are double while most other values are
     * String, and zk here is a String while the zk in each nested bean is a double, so the same
     * name does not mean the same type.
     */
    public static class DataDTOX {

        private String vip_code;
        private String name;
        private String sr;
        private String tel;
        private String age;
        private String password;
        /**
         * Doubles are binary floating point, so sums drift: 0.1 + 0.2 gives 0.30000000000000004,
         * and equality tests on these amounts need a tolerance or a BigDecimal conversion.
         */
        private double czkje; //卡余额
        private String vip_integral; //会员积分
        private double cz_kyje; //充值可用余额
        private String czzk; //会员卡折扣
        private String zk; //商品折扣
        private double zjczje; //总计充值金额
        private double cz_dqje;
        private String zsjeye;
        /**
         * These three int fields default to 0 when never set, so a 0 here may mean either an
         * explicit zero or no value at all.
         */
        private int sryh_cs;
        private int sryh_tzyx;
        private int sryh_sl;
        private String sryh;
        private String czbjye;
        private String yhzkdjtjzk;
        private String jfdxje;
        private String vplbdm;
        private String sryh_djbh;
        private String sryh_zk;
        private String birthday;
        private String customer_code;
        private String customer_name;
        private String customer_sn;
        private String cus_cate_name;
        private String bz;
        private String cus_cate_level;
        private String srzk_lx;

        /**
         * The getter returns this list itself, so changes made through it alter the entity; the
         * field is null until setZsz_info runs, not an empty list.
         */
        private List<ZszInfoBean> zsz_info;
        /**
         * zk_limit and zk_min are Strings here, while ZszInfoBean keeps zk_min and zk_max as
         * doubles; moving a value between them needs parsing, and Double.parseDouble throws
         * NumberFormatException on blank or non-numeric text and NullPointerException on null.
         */
        private String zk_limit;
        private String zk_min;
        private String rebate;
        private List<DzkInfoBean> dzk_info;
        /**
         * Stored next to the dzk_info list, as dsxzsz_table is next to dsxzsz_info; nothing here
         * builds a table string from its list, so the two can disagree.
         */
        private String dzk_table;
        private List<DsxZszInfoBean> dsxzsz_info;
        private String dsxzsz_table;
        /**
         * Under the JavaBeans naming rule, a name whose first two letters are capitals keeps its
         * case, so getQYZSZ maps to the property QYZSZ, not qYZSZ; a binder that matches by field
         * name also sees QYZSZ.
         */
        private String QYZSZ;

        public String getQYZSZ() {
            return QYZSZ;
        }

        public void setQYZSZ(String QYZSZ) {
            this.QYZSZ = QYZSZ;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getBz() {
            return bz;
        }

        public void setBz(String bz) {
            this.bz = bz;
        }

        public String getCus_cate_level() {
            return cus_cate_level;
        }

        public void setCus_cate_level(String cus_cate_level) {
            this.cus_cate_level = cus_cate_level;
        }

        public String getCus_cate_name() {
            return cus_cate_name;
        }

        public void setCus_cate_name(String cus_cate_name) {
            this.cus_cate_name = cus_cate_name;
        }

        public String getCustomer_code() {
            return customer_code;
        }

        public void setCustomer_code(String customer_code) {
            this.customer_code = customer_code;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public void setCustomer_name(String customer_name) {
            this.customer_name = customer_name;
        }

        public String getCustomer_sn() {
            return customer_sn;
        }

        public void setCustomer_sn(String customer_sn) {
            this.customer_sn = customer_sn;
        }

        public double getCz_dqje() {
            return cz_dqje;
        }

        public void setCz_dqje(double cz_dqje) {
            this.cz_dqje = cz_dqje;
        }

        public double getCz_kyje() {
            return cz_kyje;
        }

        public void setCz_kyje(double cz_kyje) {
            this.cz_kyje = cz_kyje;
        }

        public String getCzbjye() {
            return czbjye;
        }

        public void setCzbjye(String czbjye) {
            this.czbjye = czbjye;
        }

        public double getCzkje() {
            return czkje;
        }

        public void setCzkje(double czkje) {
            this.czkje = czkje;
        }

        public String getCzzk() {
            return czzk;
        }

        public void setCzzk(String czzk) {
            this.czzk = czzk;
        }

        public String getJfdxje() {
            return jfdxje;
        }

        public void setJfdxje(String jfdxje) {
            this.jfdxje = jfdxje;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getSr() {
            return sr;
        }

        public void setSr(String sr) {
            this.sr = sr;
        }

        public String getSryh() {
            return sryh;
        }

        public void setSryh(String sryh) {
            this.sryh = sryh;
        }

        public int getSryh_cs() {
            return sryh_cs;
        }

        public void setSryh_cs(int sryh_cs) {
            this.sryh_cs = sryh_cs;
        }

        public String getSryh_djbh() {
            return sryh_djbh;
        }

        public void setSryh_djbh(String sryh_djbh) {
            this.sryh_djbh = sryh_djbh;
        }

        public int getSryh_sl() {
            return sryh_sl;
        }

        public void setSryh_sl(int sryh_sl) {
            this.sryh_sl = sryh_sl;
        }

        public int getSryh_tzyx() {
            return sryh_tzyx;
        }

        public void setSryh_tzyx(int sryh_tzyx) {
            this.sryh_tzyx = sryh_tzyx;
        }

        public String getSryh_zk() {
            return sryh_zk;
        }

        public void setSryh_zk(String sryh_zk) {
            this.sryh_zk = sryh_zk;
        }

        public String getSrzk_lx() {
            return srzk_lx;
        }

        public void setSrzk_lx(String srzk_lx) {
            this.srzk_lx = srzk_lx;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getVip_code() {
            return vip_code;
        }

        public void setVip_code(String vip_code) {
            this.vip_code = vip_code;
        }

        public String getVip_integral() {
            return vip_integral;
        }

        public void setVip_integral(String vip_integral) {
            this.vip_integral = vip_integral;
        }

        public String getVplbdm() {
            return vplbdm;
        }

        public void setVplbdm(String vplbdm) {
            this.vplbdm = vplbdm;
        }

        public String getYhzkdjtjzk() {
            return yhzkdjtjzk;
        }

        public void setYhzkdjtjzk(String yhzkdjtjzk) {
            this.yhzkdjtjzk = yhzkdjtjzk;
        }

        public double getZjczje() {
            return zjczje;
        }

        public void setZjczje(double zjczje) {
            this.zjczje = zjczje;
        }

        public String getZk() {
            return zk;
        }

        public void setZk(String zk) {
            this.zk = zk;
        }

        public String getZsjeye() {
            return zsjeye;
        }

        public void setZsjeye(String zsjeye) {
            this.zsjeye = zsjeye;
        }

        public List<ZszInfoBean> getZsz_info() {
            return zsz_info;
        }

        public void setZsz_info(List<ZszInfoBean> zsz_info) {
            this.zsz_info = zsz_info;
        }

        public String getZk_limit() {
            return zk_limit;
        }

        public void setZk_limit(String zk_limit) {
            this.zk_limit = zk_limit;
        }

        public String getZk_min() {
            return zk_min;
        }

        public void setZk_min(String zk_min) {
            this.zk_min = zk_min;
        }

        public List<DzkInfoBean> getDzk_info() {
            return dzk_info;
        }

        public void setDzk_info(List<DzkInfoBean> dzk_info) {
            this.dzk_info = dzk_info;
        }

        public String getDzk_table() {
            return dzk_table;
        }

        public void setDzk_table(String dzk_table) {
            this.dzk_table = dzk_table;
        }

        public String getRebate() {
            return rebate;
        }

        public void setRebate(String rebate) {
            this.rebate = rebate;
        }

        public List<DsxZszInfoBean> getDsxzsz_info() {
            return dsxzsz_info;
        }

        public void setDsxzsz_info(List<DsxZszInfoBean> dsxzsz_info) {
            this.dsxzsz_info = dsxzsz_info;
        }

        public String getDsxzsz_table() {
            return dsxzsz_table;
        }

        public void setDsxzsz_table(String dsxzsz_table) {
            this.dsxzsz_table = dsxzsz_table;
        }

        /**
         * Holds two separate code fields, sxdm and sx_dm; setting one leaves the other untouched,
         * so a reader must know which of the two was filled.
         */
        public static class DzkInfoBean {

            private double zk;
            private String sxdm;
            private String sx_dm;

            public String getSxdm() {
                return sxdm;
            }

            public void setSxdm(String sxdm) {
                this.sxdm = sxdm;
            }

            public String getSx_dm() {
                return sx_dm;
            }

            public void setSx_dm(String sx_dm) {
                this.sx_dm = sx_dm;
            }

            public double getZk() {
                return zk;
            }

            public void setZk(double zk) {
                this.zk = zk;
            }
        }

        /**
         * No range check exists: setZk(1.2) with zk_max at 1.0 stores 1.2 unchanged, and zk_min
         * may exceed zk_max, so any bound check is the caller's job.
         */
        public static class ZszInfoBean {

            private double zk;
            private double zk_max;
            private double zk_min;

            public double getZk() {
                return zk;
            }

            public void setZk(double zk) {
                this.zk = zk;
            }

            public double getZk_max() {
                return zk_max;
            }

            public void setZk_max(double zk_max) {
                this.zk_max = zk_max;
            }

            public double getZk_min() {
                return zk_min;
            }

            public void setZk_min(double zk_min) {
                this.zk_min = zk_min;
            }
        }

        /**
         * Reuses ZszInfoBean for its zszList, so each entry of dsxzsz_info carries its own nested
         * list beside the top-level zsz_info; zszList is null until set.
         */
        public static class DsxZszInfoBean {

            private String dldm;//大类代码
            private List<ZszInfoBean> zszList;
            private double zk;
            private double mrzsz;//默认折数值
            /**
             * Has zk_max but no zk_min field, unlike ZszInfoBean, so this class holds no lower
             * bound of its own apart from the entries inside zszList.
             */
            private double zk_max;

            public String getDldm() {
                return dldm;
            }

            public void setDldm(String dldm) {
                this.dldm = dldm;
            }

            public double getZk() {
                return zk;
            }

            public void setZk(double zk) {
                this.zk = zk;
            }

            public double getMrzsz() {
                return mrzsz;
            }

            public void setMrzsz(double mrzsz) {
                this.mrzsz = mrzsz;
            }

            public double getZk_max() {
                return zk_max;
            }

            public void setZk_max(double zk_max) {
                this.zk_max = zk_max;
            }

            /**
             * Returns the stored list, not a copy, so edits through it change this entry.
             */
            public List<ZszInfoBean> getZszList() {
                return zszList;
            }

            public void setZszList(List<ZszInfoBean> zszList) {
                this.zszList = zszList;
            }

        }
    }
}
