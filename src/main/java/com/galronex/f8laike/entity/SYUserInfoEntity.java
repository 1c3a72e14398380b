/*
 * Holds a nested tree of plain values: the top object keeps seven int fields, the strings code and
 * message, and one DataBeanX reached through getData. DataBeanX in turn keeps a DataBean, a
 * UseractionListBean, a ZdkzbBean, an untyped Object slot and a string. Every field is private and
 * is reached only through its own get/set pair, which store or return the value directly, and no
 * method here computes anything or ties one field to another. Every class in the tree implements
 * Serializable, so a whole instance, nested beans included, can be written as one object graph.
 */
package com.galronex.f8laike.entity;

import java.io.Serializable;

/**
 * No constructor is declared, so the implicit public no-arg constructor leaves ints at 0 and
 * references at null. No equals, hashCode or toString is overridden, so two instances holding
 * identical values are unequal under equals and hash by identity, which matters if they are
 * compared or used as map keys. No serialVersionUID is declared either, so Java derives one from
 * the class members, and adding, removing or retyping a field makes older serialized bytes fail to
 * read back with InvalidClassException.
 */
public class SYUserInfoEntity implements Serializable {

    /**
     * A plain int, so an unset status and an explicit 0 look the same: new
     * SYUserInfoEntity().getStatus() returns 0, and nothing can tell whether setStatus was ever
     * called.
     */
    private int status;
    /**
     * Reference fields start as null, so getCode() and getMessage() return null until set, and a
     * caller doing getCode().equals(...) on a fresh instance throws NullPointerException;
     * comparing the other way round, "x".equals(getCode()), just yields false.
     */
    private String code;
    private String message;
    /**
     * The only link from the top object into the nested tree. A chain such as
     * getData().getData().getUserCode() passes three levels, and any level left null makes the
     * next call throw NullPointerException, so each step needs its own null check when the tree
     * may be partial.
     */
    private DataBeanX data;
    /**
     * Declared here, while shop_vip_count and the other counters sit further down; Java lets
     * methods use fields declared anywhere in the class body, so this scattered order has no
     * effect on behavior.
     */
    private int count;

    /**
     * Reads a field declared only after this method, which the language allows; the method returns
     * whatever int was last stored, or 0 if setShop_vip_count was never called.
     */
    public int getShop_vip_count() {
        return shop_vip_count;
    }

    public void setShop_vip_count(int shop_vip_count) {
        this.shop_vip_count = shop_vip_count;
    }

    /**
     * Independent of count and total: setting shop_vip_count to 5 leaves both of them unchanged,
     * since no setter here writes more than its own field.
     */
    private int shop_vip_count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * total, page_size, page and page_count are four separate ints with nothing relating them.
     * Calling setTotal(45) and setPage_size(10) does not make getPage_count() return 5; it still
     * returns whatever setPage_count last stored, or 0, so any derived value must be set
     * explicitly.
     */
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
     * These four counters are declared after their accessors; moving the declarations up or down
     * changes nothing at run time.
     */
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

    public DataBeanX getData() {
        return data;
    }

    /**
     * Stores the given reference itself, so later changes made through that same DataBeanX object
     * are visible through getData. Passing null is accepted and makes getData return null.
     */
    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * A static nested class, so it holds no hidden reference to an enclosing SYUserInfoEntity; it
     * can be built alone as new SYUserInfoEntity.DataBeanX() and serialized without the outer
     * object. The three classes nested inside it are static too and behave the same way.
     */
    public static class DataBeanX implements Serializable {

        /**
         * Shares its name with the outer field but has type DataBean, so reaching the user fields
         * takes two hops: entity.getData() gives a DataBeanX and its getData() gives this
         * DataBean.
         */
        private DataBean data;
        /**
         * Holds a single UseractionListBean object rather than a collection, so there is nothing
         * to iterate: getUseraction_list() returns one bean or null.
         */
        private UseractionListBean useraction_list;


        /**
         * The largest branch of the tree; the ZdkzbBean here is stored and returned by reference
         * like every other nested bean.
         */
        private ZdkzbBean zdkzb;
        /**
         * Typed Object, so any value can be stored and is returned unchanged with static type
         * Object; a caller must cast, and a wrong cast throws ClassCastException at the cast, not
         * here. When the graph is serialized, a non-null value whose class is not Serializable
         * makes writing fail with NotSerializableException.
         */
        private Object o2o_qx;



        /**
         * A plain String with no shown link to the user codes in DataBean; setting one never
         * updates the other.
         */
        private String customercode;

        public UseractionListBean getUseraction_list() {
            return useraction_list;
        }

        public void setUseraction_list(UseractionListBean useraction_list) {
            this.useraction_list = useraction_list;
        }

        public ZdkzbBean getZdkzb() {
            return zdkzb;
        }

        public void setZdkzb(ZdkzbBean zdkzb) {
            this.zdkzb = zdkzb;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }


        /**
         * Returns the stored object as-is; a caller that expects a particular type must check it
         * with instanceof before casting, since the setter accepts anything.
         */
        public Object getO2o_qx() {
            return o2o_qx;
        }

        public void setO2o_qx(Object o2o_qx) {
            this.o2o_qx = o2o_qx;
        }

        public String getCustomercode() {
            return customercode;
        }

        public void setCustomercode(String customercode) {
            this.customercode = customercode;
        }

        /**
         * Holds sixteen String fields and no ints, so every getter here returns null until its
         * setter is called.
         */
        public static class DataBean implements Serializable {

            /**
             * UserCode and user_code are two separate fields with separate accessors. After
             * setUserCode("A"), getUser_code() still returns null, and the reverse holds too, so
             * code that reads one spelling sees only values written through that same spelling.
             */
            private String UserCode;
            /**
             * UserName and user_name are likewise independent; writing one leaves the other
             * untouched.
             */
            private String UserName;
            private String user_code;
            private String user_name;

            /**
             * Its field is declared just below, between methods, which Java permits; placement
             * inside the class body has no effect on behavior.
             */
            public String getKhwymkz() {
                return khwymkz;
            }

            public void setKhwymkz(String khwymkz) {
                this.khwymkz = khwymkz;
            }

            private String khwymkz;
            public String getDymc() {
                return dymc;
            }

            public void setDymc(String dymc) {
                this.dymc = dymc;
            }

            public String getDyxzdm() {
                return dyxzdm;
            }

            public void setDyxzdm(String dyxzdm) {
                this.dyxzdm = dyxzdm;
            }

            public String getDydm() {
                return dydm;
            }

            public void setDydm(String dydm) {
                this.dydm = dydm;
            }

            private String dymc;
            private String dyxzdm;
            private String dydm;
            /**
             * DataBean.khdm is distinct from the khdm that ZdkzbBean declares; they live in
             * different objects, so writing one leaves the other unchanged even though both beans
             * hang off the same DataBeanX.
             */
            private String khdm;
            private String khmc;



            private String dz;
            private String dh;
            private String sytdm;
            private String sytmc;
            private String zd_id;
            private String org_code;

            public String getUserCode() {
                return UserCode;
            }

            /**
             * The parameter userCode differs from the field UserCode only in case, so the bare
             * assignment targets the field without needing this. If the parameter were renamed to
             * UserCode, the line would assign the parameter to itself and the field would stay
             * null.
             */
            public void setUserCode(String userCode) {
                UserCode = userCode;
            }

            public String getUserName() {
                return UserName;
            }

            /**
             * Same pattern as setUserCode: the assignment reaches UserName only because the
             * parameter spelling differs in case from the field name.
             */
            public void setUserName(String userName) {
                UserName = userName;
            }

            /**
             * getUser_code and getUserCode are different method names, so both coexist; callers
             * must pick the accessor that matches the field that was actually written.
             */
            public String getUser_code() {
                return user_code;
            }

            public void setUser_code(String user_code) {
                this.user_code = user_code;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public String getKhdm() {
                return khdm;
            }

            public void setKhdm(String khdm) {
                this.khdm = khdm;
            }


            /**
             * zd_id is a String like the other DataBean fields, so it keeps exactly the text
             * stored, and any numeric use needs a parse; Integer.parseInt throws
             * NumberFormatException for null or for non-numeric text.
             */
            public String getZd_id() {
                return zd_id;
            }

            public void setZd_id(String zd_id) {
                this.zd_id = zd_id;
            }

            public String getKhmc() {
                return khmc;
            }

            public void setKhmc(String khmc) {
                this.khmc = khmc;
            }

            public String getDz() {
                return dz;
            }

            public void setDz(String dz) {
                this.dz = dz;
            }

            public String getDh() {
                return dh;
            }

            public void setDh(String dh) {
                this.dh = dh;
            }

            public String getSytdm() {
                return sytdm;
            }

            public void setSytdm(String sytdm) {
                this.sytdm = sytdm;
            }

            public String getSytmc() {
                return sytmc;
            }

            public void setSytmc(String sytmc) {
                this.sytmc = sytmc;
            }

            public String getOrg_code() {
                return org_code;
            }

            public void setOrg_code(String org_code) {
                this.org_code = org_code;
            }


        }

        /**
         * Holds nine independent String fields. bbsj1 to bbsj5 are five separate fields, not an
         * array, so they cannot be reached by index or looped over, and adding a sixth means a new
         * field and a new get/set pair.
         */
        public static class UseractionListBean implements Serializable {

            private String bbbzsj;
            private String bbsj1;
            private String bbsj2;
            private String bbsj3;
            private String bbsj4;
            private String bbsj5;
            /**
             * bzjj, jj1 and jj2 are also separate fields with no shown relation to the bbsj
             * fields; each starts as null.
             */
            private String bzjj;
            private String jj1;
            private String jj2;

            /**
             * Like every getter in this class, it returns the stored String reference, or null if
             * the matching setter was never called.
             */
            public String getBbbzsj() {
                return bbbzsj;
            }

            public void setBbbzsj(String bbbzsj) {
                this.bbbzsj = bbbzsj;
            }

            public String getBbsj1() {
                return bbsj1;
            }

            public void setBbsj1(String bbsj1) {
                this.bbsj1 = bbsj1;
            }

            public String getBbsj2() {
                return bbsj2;
            }

            public void setBbsj2(String bbsj2) {
                this.bbsj2 = bbsj2;
            }

            public String getBbsj3() {
                return bbsj3;
            }

            public void setBbsj3(String bbsj3) {
                this.bbsj3 = bbsj3;
            }

            public String getBbsj4() {
                return bbsj4;
            }

            public void setBbsj4(String bbsj4) {
                this.bbsj4 = bbsj4;
            }

            public String getBbsj5() {
                return bbsj5;
            }

            public void setBbsj5(String bbsj5) {
                this.bbsj5 = bbsj5;
            }

            public String getBzjj() {
                return bzjj;
            }

            public void setBzjj(String bzjj) {
                this.bzjj = bzjj;
            }

            public String getJj1() {
                return jj1;
            }

            public void setJj1(String jj1) {
                this.jj1 = jj1;
            }

            public String getJj2() {
                return jj2;
            }

            public void setJj2(String jj2) {
                this.jj2 = jj2;
            }
        }

        /**
         * Mixes many String fields with eight int fields (smvp, zgzk, zdzk, endday_ctrl, qxqy,
         * tmkz, sys_pagesize, rjsdy). The ints read 0 when unset, while the Strings read null, so
         * a caller checks for "not set" differently depending on the field type. Fields are
         * declared partly in the block below and partly between accessors; that placement has no
         * effect at run time.
         */
        public static class ZdkzbBean implements Serializable {

            private String pre_open_days;
            private String pos_open_days;
            private String xp_width;
            private String xp_height;
            private String kccxprice;
            private String xskcxssl;
            private String dgyjft;
            private String automatic_bag;
            private String autokhcode;
            private String dgy;
            private String ddtotaljemxyksyzsje;
            private String ddtotaljemxyksyzsjevalue;
            /**
             * One of the few ints in this block; getSmvp() returns 0 on a fresh bean, the same as
             * an explicit setSmvp(0).
             */
            private int smvp;
            private String vipczkzszhssyfs;
            private String dyxzspbksy;
            private String zszhjesybl;
            private String zsjezhsyblvalue;
            private String dyxyspbksyvalue;
            private String ykkz;
            private String wymgz;


            private String djdyxp_height;
            private String ticket_page_goods;
            private String tjspgj;
            private String dj_mrqzqrrq;
            private String dj_mrhzqrrq;
            private String tkjexg;
            private String qtthqmmkz;
            private String qthhqmmkz;
            private String qtsy_jcdgy;
            /**
             * zgzk and zdzk are separate ints with no shown ordering between them; nothing stops
             * one from being set larger or smaller than the other.
             */
            private int zgzk;
            private int zdzk;
            /**
             * An int, so getEndday_ctrl() on a fresh bean returns 0 rather than null.
             */
            private int endday_ctrl;
            private String qddurl;
            private String hkjexg;
            private String spkw;
            private String ppyc;

            /**
             * Reads the int qxqy declared just after this method; it returns 0 until setQxqy is
             * called.
             */
            public int getQxqy() {
                return qxqy;
            }

            public void setQxqy(int qxqy) {
                this.qxqy = qxqy;
            }

            private int qxqy;
            public String getSrvp() {
                return srvp;
            }

            public void setSrvp(String srvp) {
                this.srvp = srvp;
            }

            private String srvp;

            public String getVpgkshow() {
                return vpgkshow;
            }

            public void setVpgkshow(String vpgkshow) {
                this.vpgkshow = vpgkshow;
            }

            private String vpgkshow;

            /**
             * The accessor names repeat the field name exactly, double underscore included, so the
             * field and both methods have to be renamed together.
             */
            public String getYz__vipczk() {
                return yz__vipczk;
            }

            public void setYz__vipczk(String yz__vipczk) {
                this.yz__vipczk = yz__vipczk;
            }

            private String yz__vipczk;

            /**
             * dgy and dgyjft are separate fields, each with its own pair; setDgy does not touch
             * dgyjft.
             */
            public String getDgy() {
                return dgy;
            }

            public void setDgy(String dgy) {
                this.dgy = dgy;
            }

            public String getThbdjsfs() {
                return thbdjsfs;
            }

            public void setThbdjsfs(String thbdjsfs) {
                this.thbdjsfs = thbdjsfs;
            }

            private String thbdjsfs;

            public String getG_tkje_kz() {
                return g_tkje_kz;
            }

            public void setG_tkje_kz(String g_tkje_kz) {
                this.g_tkje_kz = g_tkje_kz;
            }

            private String g_tkje_kz;
            public String getAutocx() {
                return autocx;
            }

            public void setAutocx(String autocx) {
                this.autocx = autocx;
            }
            private String autocx;


            public String getDefaultvipxl() {
                return defaultvipxl;
            }

            public void setDefaultvipxl(String defaultvipxl) {
                this.defaultvipxl = defaultvipxl;
            }

            public String getDefaultviplb() {
                return defaultviplb;
            }

            public void setDefaultviplb(String defaultviplb) {
                this.defaultviplb = defaultviplb;
            }

            private String defaultvipxl;
            private String defaultviplb;

            /**
             * Both are Strings declared just before their accessors, and both start as null.
             */
            private String need_cashier;
            private String mr_yzfs;
            public String getNeed_cashier() {
                return need_cashier;
            }

            public void setNeed_cashier(String need_cashier) {
                this.need_cashier = need_cashier;
            }

            public String getMr_yzfs() {
                return mr_yzfs;
            }

            public void setMr_yzfs(String mr_yzfs) {
                this.mr_yzfs = mr_yzfs;
            }

            /**
             * Returns a primitive int, so unlike the String getters around it there is no null to
             * check.
             */
            public int getSmvp() {
                return smvp;
            }

            public void setSmvp(int smvp) {
                this.smvp = smvp;
            }

            public String getLsfxrqxd() {
                return lsfxrqxd;
            }

            public void setLsfxrqxd(String lsfxrqxd) {
                this.lsfxrqxd = lsfxrqxd;
            }

            public String getLsfxcxtsxd() {
                return lsfxcxtsxd;
            }

            public void setLsfxcxtsxd(String lsfxcxtsxd) {
                this.lsfxcxtsxd = lsfxcxtsxd;
            }

            private String lsfxrqxd;
            private String lsfxcxtsxd;

            public String getSjkcmode() {
                return sjkcmode;
            }

            public void setSjkcmode(String sjkcmode) {
                this.sjkcmode = sjkcmode;
            }

            public String getLdkcmode() {
                return ldkcmode;
            }

            public void setLdkcmode(String ldkcmode) {
                this.ldkcmode = ldkcmode;
            }

            public String getYcckdck() {
                return ycckdck;
            }

            public void setYcckdck(String ycckdck) {
                this.ycckdck = ycckdck;
            }



            /**
             * These three fields sit after their accessors; the getters above still read them,
             * because declaration order inside a class does not matter to methods.
             */
            private String sjkcmode;
            private String ldkcmode;
            private String ycckdck;
            private String sendcoupon;
            private String lqsm;

            public String getSendcoupon() {
                return sendcoupon;
            }

            public void setSendcoupon(String sendcoupon) {
                this.sendcoupon = sendcoupon;
            }

            public String getLqsm() {
                return lqsm;
            }

            public void setLqsm(String lqsm) {
                this.lqsm = lqsm;
            }

            public String getPpyc() {
                return ppyc;
            }

            public void setPpyc(String ppyc) {
                this.ppyc = ppyc;
            }

            public String getSpsxyc() {
                return spsxyc;
            }

            public void setSpsxyc(String spsxyc) {
                this.spsxyc = spsxyc;
            }

            private String spsxyc;

            public String getZdpdd_srfs() {
                return zdpdd_srfs;
            }

            public void setZdpdd_srfs(String zdpdd_srfs) {
                this.zdpdd_srfs = zdpdd_srfs;
            }

            private String zdpdd_srfs;


            public String getSendcards() {
                return sendcards;
            }

            public void setSendcards(String sendcards) {
                this.sendcards = sendcards;
            }

            public String getEnableczk() {
                return enableczk;
            }

            public void setEnableczk(String enableczk) {
                this.enableczk = enableczk;
            }

            public String getEnablerfid() {
                return enablerfid;
            }

            public void setEnablerfid(String enablerfid) {
                this.enablerfid = enablerfid;
            }

            public String getMlje() {
                return mlje;
            }

            public void setMlje(String mlje) {
                this.mlje = mlje;
            }

            /**
             * Four String fields whose accessors all appear above; each holds whatever text was
             * last set and nothing else.
             */
            private String sendcards;
            private String enableczk;
            private String enablerfid;
            private String mlje;

            public String getSmtmkcxs() {
                return smtmkcxs;
            }

            public void setSmtmkcxs(String smtmkcxs) {
                this.smtmkcxs = smtmkcxs;
            }

            private String smtmkcxs;
            public String getQtthqmmkz() {
                return qtthqmmkz;
            }

            public void setQtthqmmkz(String qtthqmmkz) {
                this.qtthqmmkz = qtthqmmkz;
            }

            public String getQthhqmmkz() {
                return qthhqmmkz;
            }

            public void setQthhqmmkz(String qthhqmmkz) {
                this.qthhqmmkz = qthhqmmkz;
            }

            public String getXpdy() {
                return xpdy;
            }

            public void setXpdy(String xpdy) {
                this.xpdy = xpdy;
            }

            public String getCytx() {
                return cytx;
            }

            public void setCytx(String cytx) {
                this.cytx = cytx;
            }

            private String xpdy;
            private String cytx;

            public String getQtsjfxss() {
                return qtsjfxss;
            }

            public void setQtsjfxss(String qtsjfxss) {
                this.qtsjfxss = qtsjfxss;
            }

            private String qtsjfxss;

            /**
             * Declared here, while its get/set pair appears below after the mrdydm getter;
             * splitting a field from its accessors has no effect on behavior.
             */
            private String qtzfqmmkz;

            public String getMrdydm() {
                return mrdydm;
            }

            public void setMrdydm(String mrdydm) {
                this.mrdydm = mrdydm;
            }

            public String getQtzfqmmkz() {
                return qtzfqmmkz;
            }

            public void setQtzfqmmkz(String qtzfqmmkz) {
                this.qtzfqmmkz = qtzfqmmkz;
            }

            private String mrdydm;



            public String getDgyjft() {
                return dgyjft;
            }

            public void setDgyjft(String dgyjft) {
                this.dgyjft = dgyjft;
            }

            public String getDrfkckz() {
                return drfkckz;
            }

            public void setDrfkckz(String drfkckz) {
                this.drfkckz = drfkckz;
            }

            private String drfkckz;
            public String getUsecoupons() {
                return usecoupons;
            }

            public void setUsecoupons(String usecoupons) {
                this.usecoupons = usecoupons;
            }

            public String getJsfsbl() {
                return jsfsbl;
            }

            public void setJsfsbl(String jsfsbl) {
                this.jsfsbl = jsfsbl;
            }

            public String getCashhigh() {
                return cashhigh;
            }

            public void setCashhigh(String cashhigh) {
                this.cashhigh = cashhigh;
            }

            public String getSendmobilemsg() {
                return sendmobilemsg;
            }

            public void setSendmobilemsg(String sendmobilemsg) {
                this.sendmobilemsg = sendmobilemsg;
            }

            /**
             * These four fields each back one get/set pair above and are not linked to each other.
             */
            private String usecoupons;

            private String jsfsbl;

            private String cashhigh;

            private String sendmobilemsg;

            private String thhlryy;

            public String getThhlryy() {
                return thhlryy;
            }

            public void setThhlryy(String thhlryy) {
                this.thhlryy = thhlryy;
            }

            public String getDysl() {
                return dysl;
            }

            public void setDysl(String dysl) {
                this.dysl = dysl;
            }

            private String dysl;

            private String pddhtyk;

            public String getPddhtyk() {
                return pddhtyk;
            }

            public void setPddhtyk(String pddhtyk) {
                this.pddhtyk = pddhtyk;
            }

            public String getDtmyxq() {
                return dtmyxq;
            }

            public void setDtmyxq(String dtmyxq) {
                this.dtmyxq = dtmyxq;
            }

            private String dtmyxq;

            public String getG_qrrq() {
                return g_qrrq;
            }

            public void setG_qrrq(String g_qrrq) {
                this.g_qrrq = g_qrrq;
            }

            private String g_qrrq;
            public String getQyvipczkfzh() {
                return qyvipczkfzh;
            }

            public void setQyvipczkfzh(String qyvipczkfzh) {
                this.qyvipczkfzh = qyvipczkfzh;
            }

            public String getSyvipczkzhsz() {
                return syvipczkzhsz;
            }

            public void setSyvipczkzhsz(String syvipczkzhsz) {
                this.syvipczkzhsz = syvipczkzhsz;
            }

            public String getVipczkzszhssyfs() {
                return vipczkzszhssyfs;
            }

            public void setVipczkzszhssyfs(String vipczkzszhssyfs) {
                this.vipczkzszhssyfs = vipczkzszhssyfs;
            }

            /**
             * Independent Strings; setting qyvipczkfzh leaves syvipczkzhsz and vipczkzszhssyfs
             * unchanged.
             */
            private String qyvipczkfzh;
            private String syvipczkzhsz;

            public String getDyxzspbksy() {
                return dyxzspbksy;
            }

            public void setDyxzspbksy(String dyxzspbksy) {
                this.dyxzspbksy = dyxzspbksy;
            }

            public String getDyxzspbksyvalue() {
                return dyxzspbksyvalue;
            }

            public void setDyxzspbksyvalue(String dyxzspbksyvalue) {
                this.dyxzspbksyvalue = dyxzspbksyvalue;
            }

            public String getDyxyspbksy() {
                return dyxyspbksy;
            }

            public void setDyxyspbksy(String dyxyspbksy) {
                this.dyxyspbksy = dyxyspbksy;
            }

            public String getDyxyspbksyvalue() {
                return dyxyspbksyvalue;
            }

            public void setDyxyspbksyvalue(String dyxyspbksyvalue) {
                this.dyxyspbksyvalue = dyxyspbksyvalue;
            }

            private String dyxzspbksyvalue;
            private String dyxyspbksy;

            public String getZszhjesybl() {
                return zszhjesybl;
            }

            public void setZszhjesybl(String zszhjesybl) {
                this.zszhjesybl = zszhjesybl;
            }

            public String getZsjezhsyblvalue() {
                return zsjezhsyblvalue;
            }

            public void setZsjezhsyblvalue(String zsjezhsyblvalue) {
                this.zsjezhsyblvalue = zsjezhsyblvalue;
            }

            public String getDdtotaljemxyksyzsje() {
                return ddtotaljemxyksyzsje;
            }

            public void setDdtotaljemxyksyzsje(String ddtotaljemxyksyzsje) {
                this.ddtotaljemxyksyzsje = ddtotaljemxyksyzsje;
            }

            public String getDdtotaljemxyksyzsjevalue() {
                return ddtotaljemxyksyzsjevalue;
            }

            public void setDdtotaljemxyksyzsjevalue(String ddtotaljemxyksyzsjevalue) {
                this.ddtotaljemxyksyzsjevalue = ddtotaljemxyksyzsjevalue;
            }

            public String getYkkz() {
                return ykkz;
            }

            public void setYkkz(String ykkz) {
                this.ykkz = ykkz;
            }

            public String getWymch() {
                return wymch;
            }

            public void setWymch(String wymch) {
                this.wymch = wymch;
            }

            public String getWymgz() {
                return wymgz;
            }

            public void setWymgz(String wymgz) {
                this.wymgz = wymgz;
            }

            public String getWymsr() {
                return wymsr;
            }

            public void setWymsr(String wymsr) {
                this.wymsr = wymsr;
            }


            /**
             * wymch and wymsr join wymgz, which is declared near the top of the class; the three
             * are separate fields despite the shared prefix.
             */
            private String wymch;
            private String wymsr;

            public String getStock_position_control() {
                return stock_position_control;
            }

            public void setStock_position_control(String stock_position_control) {
                this.stock_position_control = stock_position_control;
            }

            public String getYgkzjsyy() {
                return ygkzjsyy;
            }

            public void setYgkzjsyy(String ygkzjsyy) {
                this.ygkzjsyy = ygkzjsyy;
            }

            public String getDcyy() {
                return dcyy;
            }

            public void setDcyy(String dcyy) {
                this.dcyy = dcyy;
            }

            public String getYxyhfs_pt() {
                return yxyhfs_pt;
            }

            public void setYxyhfs_pt(String yxyhfs_pt) {
                this.yxyhfs_pt = yxyhfs_pt;
            }



            /**
             * Four String fields backing the accessors above, each null until its setter is
             * called.
             */
            private String stock_position_control;
            private String ygkzjsyy;
            private String dcyy;
            private String yxyhfs_pt;

            public String getCunhuo_default_sku() {
                return cunhuo_default_sku;
            }

            public void setCunhuo_default_sku(String cunhuo_default_sku) {
                this.cunhuo_default_sku = cunhuo_default_sku;
            }

            public String getCunhuo_default_sku_hide_spdm() {
                return cunhuo_default_sku_hide_spdm;
            }

            public void setCunhuo_default_sku_hide_spdm(String cunhuo_default_sku_hide_spdm) {
                this.cunhuo_default_sku_hide_spdm = cunhuo_default_sku_hide_spdm;
            }

            public String getCunhuo_show_color_code() {
                return cunhuo_show_color_code;
            }

            public void setCunhuo_show_color_code(String cunhuo_show_color_code) {
                this.cunhuo_show_color_code = cunhuo_show_color_code;
            }

            public String getCunhuo_show_size_code() {
                return cunhuo_show_size_code;
            }

            public void setCunhuo_show_size_code(String cunhuo_show_size_code) {
                this.cunhuo_show_size_code = cunhuo_show_size_code;
            }

            /**
             * Four separate Strings sharing a prefix; nothing here groups them, so each one is set
             * and read on its own.
             */
            private String cunhuo_default_sku;
            private String cunhuo_default_sku_hide_spdm;
            private String cunhuo_show_color_code;
            private String cunhuo_show_size_code;

            private String thzx_qy;

            public String getThzx_qy() {
                return thzx_qy;
            }

            public void setThzx_qy(String thzx_qy) {
                this.thzx_qy = thzx_qy;
            }

            public String getDj_mrqzqrrq() {
                return dj_mrqzqrrq;
            }

            public void setDj_mrqzqrrq(String dj_mrqzqrrq) {
                this.dj_mrqzqrrq = dj_mrqzqrrq;
            }

            public String getDj_mrhzqrrq() {
                return dj_mrhzqrrq;
            }

            public void setDj_mrhzqrrq(String dj_mrhzqrrq) {
                this.dj_mrhzqrrq = dj_mrhzqrrq;
            }

            public String getFkcxx() {
                return fkcxx;
            }

            public void setFkcxx(String fkcxx) {
                this.fkcxx = fkcxx;
            }

            public String getThkz() {
                return thkz;
            }

            public void setThkz(String thkz) {
                this.thkz = thkz;
            }

            /**
             * Together with xsdcxxd and xsdcxtsxd just below, these are plain Strings with
             * accessors placed on both sides of the declarations.
             */
            private String fkcxx;
            private String thkz;
            private String xsdcxxd;
            private String xsdcxtsxd;

            public String getXsdcxxd() {
                return xsdcxxd;
            }

            public void setXsdcxxd(String xsdcxxd) {
                this.xsdcxxd = xsdcxxd;
            }

            public String getXsdcxtsxd() {
                return xsdcxtsxd;
            }

            public void setXsdcxtsxd(String xsdcxtsxd) {
                this.xsdcxtsxd = xsdcxtsxd;
            }


            public String getSendwxmsg() {
                return sendwxmsg;
            }

            public void setSendwxmsg(String sendwxmsg) {
                this.sendwxmsg = sendwxmsg;
            }

            public String getSqbfhlx() {
                return sqbfhlx;
            }

            public void setSqbfhlx(String sqbfhlx) {
                this.sqbfhlx = sqbfhlx;
            }

            public String getLqsmfw3() {
                return lqsmfw3;
            }

            public void setLqsmfw3(String lqsmfw3) {
                this.lqsmfw3 = lqsmfw3;
            }

            public String getWpthvp() {
                return wpthvp;
            }

            public void setWpthvp(String wpthvp) {
                this.wpthvp = wpthvp;
            }

            public String getHidezjf() {
                return hidezjf;
            }

            public void setHidezjf(String hidezjf) {
                this.hidezjf = hidezjf;
            }

            /**
             * Five independent Strings whose accessors all appear above.
             */
            private String sendwxmsg;
            private String sqbfhlx;
            private String lqsmfw3;
            private String wpthvp;
            private String hidezjf;

            public String getSyyhqtk() {
                return syyhqtk;
            }

            public void setSyyhqtk(String syyhqtk) {
                this.syyhqtk = syyhqtk;
            }

            public String getQtsy_jcdgy() {
                return qtsy_jcdgy;
            }

            public void setQtsy_jcdgy(String qtsy_jcdgy) {
                this.qtsy_jcdgy = qtsy_jcdgy;
            }

            private String syyhqtk;


            public String getAutokhcode() {
                return autokhcode;
            }

            public void setAutokhcode(String autokhcode) {
                this.autokhcode = autokhcode;
            }

            public String getPddslzero() {
                return pddslzero;
            }

            public void setPddslzero(String pddslzero) {
                this.pddslzero = pddslzero;
            }

            private String pddslzero;

            public String getSpkw() {
                return spkw;
            }

            public void setSpkw(String spkw) {
                this.spkw = spkw;
            }

            public String getQydkuwei() {
                return qydkuwei;
            }

            public void setQydkuwei(String qydkuwei) {
                this.qydkuwei = qydkuwei;
            }

            private String qydkuwei;
            public String getAllow_sell_credit() {
                return allow_sell_credit;
            }

            public void setAllow_sell_credit(String allow_sell_credit) {
                this.allow_sell_credit = allow_sell_credit;
            }

            private String allow_sell_credit;
            public String getVpcxbymc() {
                return vpcxbymc;
            }

            public void setVpcxbymc(String vpcxbymc) {
                this.vpcxbymc = vpcxbymc;
            }

            private String vpcxbymc;
            public String getAutomatic_bag() {
                return automatic_bag;
            }

            public void setAutomatic_bag(String automatic_bag) {
                this.automatic_bag = automatic_bag;
            }

            public String getKccxprice() {
                return kccxprice;
            }

            public void setKccxprice(String kccxprice) {
                this.kccxprice = kccxprice;
            }

            public String getXskcxssl() {
                return xskcxssl;
            }

            public void setXskcxssl(String xskcxssl) {
                this.xskcxssl = xskcxssl;
            }

            public String getTkjexg() {
                return tkjexg;
            }

            public void setTkjexg(String tkjexg) {
                this.tkjexg = tkjexg;
            }

            public String getTjspgj() {
                return tjspgj;
            }

            public void setTjspgj(String tjspgj) {
                this.tjspgj = tjspgj;
            }


            /**
             * ZdkzbBean's own khdm, separate from DataBean.khdm; reading one after writing the
             * other returns that field's own value, possibly null.
             */
            public String getKhdm() {
                return khdm;
            }

            public void setKhdm(String khdm) {
                this.khdm = khdm;
            }

            private String khdm;


            /**
             * A String declared right after its accessors; it starts as null.
             */
            public String getShop_code() {
                return shop_code;
            }

            public void setShop_code(String shop_code) {
                this.shop_code = shop_code;
            }

            private String shop_code;

            public String getPre_open_days() {
                return pre_open_days;
            }

            public void setPre_open_days(String pre_open_days) {
                this.pre_open_days = pre_open_days;
            }

            public String getPos_open_days() {
                return pos_open_days;
            }

            public void setPos_open_days(String pos_open_days) {
                this.pos_open_days = pos_open_days;
            }

            public String getMoney_end_pos() {
                return money_end_pos;
            }

            public void setMoney_end_pos(String money_end_pos) {
                this.money_end_pos = money_end_pos;
            }

            public String getMoney_display() {
                return money_display;
            }

            public void setMoney_display(String money_display) {
                this.money_display = money_display;
            }

            public String getMoney_end() {
                return money_end;
            }

            public void setMoney_end(String money_end) {
                this.money_end = money_end;
            }

            public String getRkcyqr() {
                return rkcyqr;
            }

            public void setRkcyqr(String rkcyqr) {
                this.rkcyqr = rkcyqr;
            }

            /**
             * The margin and size values are kept as Strings, so any numeric use needs a parse:
             * Integer.parseInt("12") gives 12, while null or text such as "12.5" throws
             * NumberFormatException.
             */
            public String getLeft_margin() {
                return left_margin;
            }

            public void setLeft_margin(String left_margin) {
                this.left_margin = left_margin;
            }

            public String getTop_margin() {
                return top_margin;
            }

            public void setTop_margin(String top_margin) {
                this.top_margin = top_margin;
            }

            public String getWidth() {
                return width;
            }

            public void setWidth(String width) {
                this.width = width;
            }

            public String getHeight() {
                return height;
            }

            public void setHeight(String height) {
                this.height = height;
            }

            /**
             * xp_width, xp_height, djdyxp_width and djdyxp_height are four separate Strings;
             * setting one width leaves the other pair unchanged.
             */
            public String getXp_width() {
                return xp_width;
            }

            public void setXp_width(String xp_width) {
                this.xp_width = xp_width;
            }

            public String getXp_height() {
                return xp_height;
            }

            public void setXp_height(String xp_height) {
                this.xp_height = xp_height;
            }

            public String getDjdyxp_width() {
                return djdyxp_width;
            }

            public void setDjdyxp_width(String djdyxp_width) {
                this.djdyxp_width = djdyxp_width;
            }

            public String getDjdyxp_height() {
                return djdyxp_height;
            }

            public void setDjdyxp_height(String djdyxp_height) {
                this.djdyxp_height = djdyxp_height;
            }

            public String getTicket_page_goods() {
                return ticket_page_goods;
            }

            public void setTicket_page_goods(String ticket_page_goods) {
                this.ticket_page_goods = ticket_page_goods;
            }

            public String getFkckz() {
                return fkckz;
            }

            public void setFkckz(String fkckz) {
                this.fkckz = fkckz;
            }

            public String getDdg() {
                return ddg;
            }

            public void setDdg(String ddg) {
                this.ddg = ddg;
            }

            public String getRzbft() {
                return rzbft;
            }

            public void setRzbft(String rzbft) {
                this.rzbft = rzbft;
            }

            public String getMbyj() {
                return mbyj;
            }

            public void setMbyj(String mbyj) {
                this.mbyj = mbyj;
            }

            public String getWrjkz() {
                return wrjkz;
            }

            public void setWrjkz(String wrjkz) {
                this.wrjkz = wrjkz;
            }

            /**
             * An int, so getTmkz() on a fresh bean returns 0, unlike the String fields around it.
             */
            public int getTmkz() {
                return tmkz;
            }

            public void setTmkz(int tmkz) {
                this.tmkz = tmkz;
            }


            /**
             * An int that reads 0 until set; code that divides by this value would throw
             * ArithmeticException for that default.
             */
            public int getSys_pagesize() {
                return sys_pagesize;
            }

            public void setSys_pagesize(int sys_pagesize) {
                this.sys_pagesize = sys_pagesize;
            }

            /**
             * rjsdy is an int while rjsyt just below is a String, so an unset rjsdy reads 0 and an
             * unset rjsyt reads null.
             */
            public int getRjsdy() {
                return rjsdy;
            }

            public void setRjsdy(int rjsdy) {
                this.rjsdy = rjsdy;
            }

            public String getRjsyt() {
                return rjsyt;
            }

            public void setRjsyt(String rjsyt) {
                this.rjsyt = rjsyt;
            }

            /**
             * These fields back accessors declared earlier in the class; placement does not change
             * what the getters return.
             */
            private String money_end_pos;
            private String money_display;
            private String money_end;

            private String rkcyqr;
            private String left_margin;
            private String top_margin;

            private String djqdd;

            public String getDjqdd() {
                return djqdd;
            }

            public void setDjqdd(String djqdd) {
                this.djqdd = djqdd;
            }

            public String getHkjexg() {
                return hkjexg;
            }

            public void setHkjexg(String hkjexg) {
                this.hkjexg = hkjexg;
            }
            /**
             * Backs the width, height, djdyxp_width and remaining accessors above; tmkz,
             * sys_pagesize and rjsdy here are ints and the others are Strings.
             */
            private String width;
            private String height;
            private String djdyxp_width;
            private String fkckz;
            private String ddg;
            private String rzbft;
            private String mbyj;
            private String wrjkz;
            private int tmkz;

            private int sys_pagesize;
            private int rjsdy;
            private String rjsyt;

            /**
             * Returns the primitive zgzk, 0 until setZgzk is called.
             */
            public int getZgzk() {
                return zgzk;
            }

            public void setZgzk(int zgzk) {
                this.zgzk = zgzk;
            }

            public int getZdzk() {
                return zdzk;
            }

            public void setZdzk(int zdzk) {
                this.zdzk = zdzk;
            }

            /**
             * Returns the primitive endday_ctrl; there is no null state, only 0 when unset.
             */
            public int getEndday_ctrl() {
                return endday_ctrl;
            }

            public void setEndday_ctrl(int endday_ctrl) {
                this.endday_ctrl = endday_ctrl;
            }

            /**
             * Returns the stored String unchanged, or null if setQddurl was never called.
             */
            public String getQddurl() {
                return qddurl;
            }

            public void setQddurl(String qddurl) {
                this.qddurl = qddurl;
            }
        }
    }
}
