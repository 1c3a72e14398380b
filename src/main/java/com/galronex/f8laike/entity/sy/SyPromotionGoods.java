/*
 * Carries data with no behaviour of its own: a top-level object with an int status, a String
 * message, several double and int scalars, and a list of nested MXDTO records, each a flat set of
 * double, int and String values. Every member is a private field reached through a plain getter
 * and setter pair. No method reads or changes any field other than its own, so calls may come in
 * any order. Nothing is checked or converted on the way in or out: whatever a caller sets comes
 * back unchanged, and unset fields keep Java defaults.
 */
package com.galronex.f8laike.entity.sy;

import java.io.Serializable;
import java.util.List;

/**
 * With no declared constructor, Java supplies a public no-argument one. A fresh instance has
 * status and zdmg_id at 0, every double at 0.0, and message, cxact_mark and mx at null until their
 * setters run.
 */
public class SyPromotionGoods {

    /**
     * Plain int with no range check; setStatus accepts any value, negatives included, and the
     * class attaches no meaning to any particular number.
     */
    private int status;
    /**
     * Kept exactly as given: null stays null, and an empty string is stored as empty rather than
     * turned into null.
     */
    private String message;
    private String cxact_mark;
    /**
     * These four doubles are independent; no method sums, compares or derives one from another, so
     * any relation among them must be kept by whoever fills them. Being binary floating point,
     * decimal fractions are inexact, e.g. 0.1 + 0.2 yields 0.30000000000000004.
     */
    private double total_je;
    private double zdcx_lqje;
    private double zdcx_mgje;
    private double mgptjyx;
    /**
     * Declared int, so only whole numbers fit; a fractional input value has to be converted by the
     * caller before setZdmg_id, since the setter takes int.
     */
    private int zdmg_id;
    /**
     * Holds whatever list reference setMx receives: null until set, and an empty list stays empty.
     */
    private List<MXDTO> mx;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * The get/set naming follows the bean pattern, so bean introspection derives the property name
     * cxact_mark, underscore included, from getCxact_mark; renaming a method renames that property
     * for any reflection-based mapper.
     */
    public String getCxact_mark() {
        return cxact_mark;
    }

    public void setCxact_mark(String cxact_mark) {
        this.cxact_mark = cxact_mark;
    }

    public double getTotal_je() {
        return total_je;
    }

    public void setTotal_je(double total_je) {
        this.total_je = total_je;
    }

    public double getZdcx_lqje() {
        return zdcx_lqje;
    }

    public void setZdcx_lqje(double zdcx_lqje) {
        this.zdcx_lqje = zdcx_lqje;
    }

    public double getZdcx_mgje() {
        return zdcx_mgje;
    }

    public void setZdcx_mgje(double zdcx_mgje) {
        this.zdcx_mgje = zdcx_mgje;
    }

    public double getMgptjyx() {
        return mgptjyx;
    }

    public void setMgptjyx(double mgptjyx) {
        this.mgptjyx = mgptjyx;
    }

    public int getZdmg_id() {
        return zdmg_id;
    }

    public void setZdmg_id(int zdmg_id) {
        this.zdmg_id = zdmg_id;
    }

    /**
     * Returns the stored reference itself, so adding or removing rows through the returned list
     * changes this object's rows. A null result means mx was never set or was set to null.
     */
    public List<MXDTO> getMx() {
        return mx;
    }

    /**
     * Stores the caller's list without copying, so later changes the caller makes to that list
     * show up through getMx.
     */
    public void setMx(List<MXDTO> mx) {
        this.mx = mx;
    }

    /**
     * Static nested, so an instance needs no enclosing SyPromotionGoods and can be built through
     * its implicit public no-argument constructor. It implements Serializable without a
     * serialVersionUID, so the JVM computes one from the class shape. Adding, removing or retyping
     * a field changes that value and makes previously serialized rows unreadable by the new class.
     * The enclosing class is not itself marked Serializable.
     */
    public static class MXDTO implements Serializable {
        /**
         * Doubles default to 0.0, so an unset value cannot be told apart from one explicitly set
         * to zero; the int fields behave the same way at 0.
         */
        private double bzj;
        private String bz;
        private double ckj;
        private String cx;
        private int goods_sort_index;
        private int kb_id;
        private double sjzk;
        private double spzk;
        private int zdcx_id;
        private double zk;
        /**
         * Every String field from here on defaults to null and holds text exactly as set. None is
         * parsed, so numeric-looking values such as num, price, kcsl, jf and jfbl stay strings and
         * need explicit conversion before any arithmetic.
         */
        private String epc;
        private double ckj_i;
        private String cx_rl;
        private double dj;
        /**
         * sl is an int while num is a String; the two are separate fields, and setting one never
         * updates the other.
         */
        private int sl;
        private double je;
        private String pp_id;
        private String sp_id;
        private String dgy_dm;
        private String dgy_id;
        private String dgy_mc;
        private String dgy_qz;
        private String djdh;
        private String gg1_dm;
        private String gg1_id;
        private String gg1_mc;
        private String gg2_dm;
        private String gg2_id;
        private String gg2_mc;
        private String gg3_id;
        private String gg3_mc;
        private String hdmc;
        private String index;
        private String jf;
        private String jfbl;
        private String kbcxdh;
        private String zdcxdh;
        private String zdcxmc;
        private String kbcxmc;
        private String kbfj;
        private String kbfj_rl;
        private String kbcx_spid;
        private String kbsp_id;
        private String kcsl;
        private String zdfjid;
        private String kw_id;
        private String kwmc;
        private String mx_id;
        private String zkdy_id;
        private String num;
        private String price;
        private String spdm;
        private String spmc;
        private String sp_status;
        private String sptm;
        private String qtsygj;
        private String vpxe;
        private String tj;
        private String is_mgzd_djp;
        private String weborder;
        private String zkq_sy;

        public String getBz() {
            return bz;
        }

        public void setBz(String bz) {
            this.bz = bz;
        }

        public double getBzj() {
            return bzj;
        }

        /**
         * Accepts any double, including NaN and infinities. A NaN stored here compares unequal to
         * itself, so == checks on it always fail.
         */
        public void setBzj(double bzj) {
            this.bzj = bzj;
        }

        public double getCkj() {
            return ckj;
        }

        public void setCkj(double ckj) {
            this.ckj = ckj;
        }

        public double getCkj_i() {
            return ckj_i;
        }

        public void setCkj_i(double ckj_i) {
            this.ckj_i = ckj_i;
        }

        public double getDj() {
            return dj;
        }

        public void setDj(double dj) {
            this.dj = dj;
        }

        public double getJe() {
            return je;
        }

        public void setJe(double je) {
            this.je = je;
        }

        public double getSjzk() {
            return sjzk;
        }

        public void setSjzk(double sjzk) {
            this.sjzk = sjzk;
        }

        public double getSpzk() {
            return spzk;
        }

        public void setSpzk(double spzk) {
            this.spzk = spzk;
        }

        public double getZk() {
            return zk;
        }

        public void setZk(double zk) {
            this.zk = zk;
        }

        public String getCx() {
            return cx;
        }

        public void setCx(String cx) {
            this.cx = cx;
        }

        /**
         * Returns sl as stored; nothing keeps it non-negative, so a negative value set earlier
         * comes back unchanged.
         */
        public int getSl() {
            return sl;
        }

        public void setSl(int sl) {
            this.sl = sl;
        }

        public String getSp_status() {
            return sp_status;
        }

        public void setSp_status(String sp_status) {
            this.sp_status = sp_status;
        }

        /**
         * zdcx_id and kb_id are int, while most other *_id fields in this class are String. A
         * mapper filling them must supply whole numbers for these and text for the rest.
         */
        public int getZdcx_id() {
            return zdcx_id;
        }

        public void setZdcx_id(int zdcx_id) {
            this.zdcx_id = zdcx_id;
        }

        public int getKb_id() {
            return kb_id;
        }

        public void setKb_id(int kb_id) {
            this.kb_id = kb_id;
        }

        public int getGoods_sort_index() {
            return goods_sort_index;
        }

        public void setGoods_sort_index(int goods_sort_index) {
            this.goods_sort_index = goods_sort_index;
        }


        public String getEpc() {
            return epc;
        }

        public void setEpc(String epc) {
            this.epc = epc;
        }

        public String getCx_rl() {
            return cx_rl;
        }

        public void setCx_rl(String cx_rl) {
            this.cx_rl = cx_rl;
        }

        public String getDgy_dm() {
            return dgy_dm;
        }

        public void setDgy_dm(String dgy_dm) {
            this.dgy_dm = dgy_dm;
        }

        public String getDgy_id() {
            return dgy_id;
        }

        public void setDgy_id(String dgy_id) {
            this.dgy_id = dgy_id;
        }

        public String getDgy_mc() {
            return dgy_mc;
        }

        public void setDgy_mc(String dgy_mc) {
            this.dgy_mc = dgy_mc;
        }

        public String getDgy_qz() {
            return dgy_qz;
        }

        public void setDgy_qz(String dgy_qz) {
            this.dgy_qz = dgy_qz;
        }

        public String getDjdh() {
            return djdh;
        }

        public void setDjdh(String djdh) {
            this.djdh = djdh;
        }

        public String getGg1_dm() {
            return gg1_dm;
        }

        public void setGg1_dm(String gg1_dm) {
            this.gg1_dm = gg1_dm;
        }

        public String getGg1_id() {
            return gg1_id;
        }

        public void setGg1_id(String gg1_id) {
            this.gg1_id = gg1_id;
        }

        public String getGg1_mc() {
            return gg1_mc;
        }

        public void setGg1_mc(String gg1_mc) {
            this.gg1_mc = gg1_mc;
        }

        public String getGg2_dm() {
            return gg2_dm;
        }

        public void setGg2_dm(String gg2_dm) {
            this.gg2_dm = gg2_dm;
        }

        public String getGg2_id() {
            return gg2_id;
        }

        public void setGg2_id(String gg2_id) {
            this.gg2_id = gg2_id;
        }

        public String getGg2_mc() {
            return gg2_mc;
        }

        public void setGg2_mc(String gg2_mc) {
            this.gg2_mc = gg2_mc;
        }

        public String getGg3_id() {
            return gg3_id;
        }

        public void setGg3_id(String gg3_id) {
            this.gg3_id = gg3_id;
        }

        public String getGg3_mc() {
            return gg3_mc;
        }

        public void setGg3_mc(String gg3_mc) {
            this.gg3_mc = gg3_mc;
        }

        public String getHdmc() {
            return hdmc;
        }

        public void setHdmc(String hdmc) {
            this.hdmc = hdmc;
        }

        /**
         * index is a String, not an int, so it orders as text: "10" sorts before "9" in a string
         * comparison, unlike goods_sort_index, which compares numerically.
         */
        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public String getJf() {
            return jf;
        }

        public void setJf(String jf) {
            this.jf = jf;
        }

        public String getJfbl() {
            return jfbl;
        }

        public void setJfbl(String jfbl) {
            this.jfbl = jfbl;
        }

        public String getKbcxmc() {
            return kbcxmc;
        }

        public void setKbcxmc(String kbcxmc) {
            this.kbcxmc = kbcxmc;
        }

        public String getKbcx_spid() {
            return kbcx_spid;
        }

        public void setKbcx_spid(String kbcx_spid) {
            this.kbcx_spid = kbcx_spid;
        }

        public String getKbcxdh() {
            return kbcxdh;
        }

        public void setKbcxdh(String kbcxdh) {
            this.kbcxdh = kbcxdh;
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

        public String getKbfj() {
            return kbfj;
        }

        public void setKbfj(String kbfj) {
            this.kbfj = kbfj;
        }

        public String getKbfj_rl() {
            return kbfj_rl;
        }

        public void setKbfj_rl(String kbfj_rl) {
            this.kbfj_rl = kbfj_rl;
        }

        public String getKbsp_id() {
            return kbsp_id;
        }

        public void setKbsp_id(String kbsp_id) {
            this.kbsp_id = kbsp_id;
        }

        public String getKcsl() {
            return kcsl;
        }

        public void setKcsl(String kcsl) {
            this.kcsl = kcsl;
        }

        public String getZdfjid() {
            return zdfjid;
        }

        public void setZdfjid(String zdfjid) {
            this.zdfjid = zdfjid;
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

        public String getMx_id() {
            return mx_id;
        }

        public void setMx_id(String mx_id) {
            this.mx_id = mx_id;
        }

        public String getZkdy_id() {
            return zkdy_id;
        }

        public void setZkdy_id(String zkdy_id) {
            this.zkdy_id = zkdy_id;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getPp_id() {
            return pp_id;
        }

        public void setPp_id(String pp_id) {
            this.pp_id = pp_id;
        }

        /**
         * Returns the text unchanged, and a caller needing a number must parse it. For example,
         * Double.parseDouble("12.50") gives 12.5, parsing null throws NullPointerException, and
         * parsing "" throws NumberFormatException.
         */
        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getQtsygj() {
            return qtsygj;
        }

        public void setQtsygj(String qtsygj) {
            this.qtsygj = qtsygj;
        }

        public String getSp_id() {
            return sp_id;
        }

        public void setSp_id(String sp_id) {
            this.sp_id = sp_id;
        }

        public String getSpdm() {
            return spdm;
        }

        public void setSpdm(String spdm) {
            this.spdm = spdm;
        }

        public String getSpmc() {
            return spmc;
        }

        public void setSpmc(String spmc) {
            this.spmc = spmc;
        }

        public String getSptm() {
            return sptm;
        }

        public void setSptm(String sptm) {
            this.sptm = sptm;
        }


        /**
         * Like the other String pairs, these store and return the reference as is, with no
         * trimming or case change applied.
         */
        public String getVpxe() {
            return vpxe;
        }


        public void setVpxe(String vpxe) {
            this.vpxe = vpxe;
        }


        public String getTj() {
            return tj;
        }


        public void setTj(String tj) {
            this.tj = tj;
        }


        /**
         * weborder is held as text with no conversion, so its users compare and interpret it as a
         * string.
         */
        public String getWeborder() {
            return weborder;
        }


        public void setWeborder(String weborder) {
            this.weborder = weborder;
        }


        /**
         * is_mgzd_djp is a String despite its is_ prefix. Bean introspection therefore treats
         * getIs_mgzd_djp as the getter of a property named is_mgzd_djp, not as a boolean isXxx
         * accessor.
         */
        public String getIs_mgzd_djp() {
            return is_mgzd_djp;
        }


        public void setIs_mgzd_djp(String is_mgzd_djp) {
            this.is_mgzd_djp = is_mgzd_djp;
        }


        public String getZkq_sy() {
            return zkq_sy;
        }


        /**
         * This is the last accessor pair. A field added to MXDTO needs its own getter and setter
         * like these to be visible to bean-based mapping, and it also changes the computed
         * serialization identifier.
         */
        public void setZkq_sy(String zkq_sy) {
            this.zkq_sy = zkq_sy;
        }


    }
}
