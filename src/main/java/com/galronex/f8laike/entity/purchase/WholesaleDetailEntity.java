/*
 * Models a nested response as plain Serializable beans. An outer object holds status, code,
 * message and paging counters, plus a Detail. That Detail pairs a Record header with a PageDetail,
 * which carries its own status, code, message and a paged payload. Every method reads or writes
 * exactly one field, with no validation, conversion or derived value, so the objects can be filled
 * by setters or reflection in any order and read back unchanged. Unset numeric fields read 0 or
 * 0.0 and unset references read null, so code walking down from getData() must check each level
 * for null.
 */
package com.galronex.f8laike.entity.purchase;

import java.io.Serializable;
import java.util.List;

/**
 * Status, code and message sit beside the paging counters and data with nothing tying them
 * together, so a status or code value says nothing about whether data was set. No serialVersionUID
 * is declared here or in the nested classes, so the JVM derives one from each class's shape, and
 * adding or removing a field makes earlier serialized instances fail to deserialize with
 * InvalidClassException.
 */
public class WholesaleDetailEntity implements Serializable {

    /**
     * Root of the tree and never created by default, so a chain such as getData().getDetail_page()
     * throws NullPointerException when data was never set.
     */
    private Detail data;
    private String message;
    private String code;
    private int status;
    /**
     * count, shop_vip_count, total, page_size, page and page_count are stored exactly as given,
     * and none is computed from another. With total 45 and page_size 20, nothing here yields
     * page_count 3; that value is whatever the setter received.
     */
    private int count;
    private int shop_vip_count;
    private int total;
    /**
     * An int that was never set reads 0, which cannot be told apart from a real zero; if calling
     * code divides by page_size, a 0 there makes integer division throw ArithmeticException.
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

    public Detail getData() {
        return data;
    }

    public void setData(Detail data) {
        this.data = data;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Accessors keep the underscore from the field name, so the bean property is shop_vip_count
     * rather than a camel-case form; renaming either side changes which name a reflection-based
     * mapper matches.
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
     * Static nesting means a Detail is created without an enclosing WholesaleDetailEntity and
     * holds no reference to one, so it can be built, passed around or serialized on its own.
     */
    public static class Detail implements Serializable{
        /**
         * The header record and detail_page are set independently, so a Detail may hold either,
         * both or neither.
         */
        private Record stm_store_shift_record;
        /**
         * The fully qualified nested name resolves to the same PageDetail that the short name in
         * the accessors below refers to.
         */
        private WholesaleDetailEntity.Detail.PageDetail detail_page;

        public Record getStm_store_shift_record() {
            return stm_store_shift_record;
        }

        public void setStm_store_shift_record(Record stm_store_shift_record) {
            this.stm_store_shift_record = stm_store_shift_record;
        }

        public PageDetail getDetail_page() {
            return detail_page;
        }

        public void setDetail_page(PageDetail detail_page) {
            this.detail_page = detail_page;
        }

        /**
         * Repeats the status, code and message trio one level below the outer envelope; nothing
         * copies, compares or merges the two sets, so their values may differ.
         */
        public static class PageDetail implements Serializable {

            private int status;
            /**
             * Typed as the DataDX nested in RejectedDetailEntity, not the DataDX declared below in
             * this class. Changes to the local DataDX or its Goods therefore do not alter what
             * this field holds or what getData returns.
             */
            private RejectedDetailEntity.Detail.PageDetail.DataDX data;
            private String code;
            private String message;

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

            public RejectedDetailEntity.Detail.PageDetail.DataDX getData() {
                return data;
            }

            public void setData(RejectedDetailEntity.Detail.PageDetail.DataDX data) {
                this.data = data;
            }

            /**
             * A page of items with its own counters. count, page, size, start and total are stored
             * as given and never checked against data.size(), so a list of 7 items can sit beside
             * a total of 120.
             */
            public static class DataDX implements Serializable{

                private int count;
                private int page;
                private int size;
                /**
                 * start is not computed from page and size; for page 3 and size 20 it holds 40, 60
                 * or anything else only because a caller set it so.
                 */
                private int start;
                private int total;
                /**
                 * Kept by reference: getData returns the very List passed to setData, so adding or
                 * removing through it changes this object, and a list that was never set stays
                 * null rather than empty.
                 */
                private List<Goods> data;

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

                public int getStart() {
                    return start;
                }

                public void setStart(int start) {
                    this.start = start;
                }

                public int getTotal() {
                    return total;
                }

                public void setTotal(int total) {
                    this.total = total;
                }

                public List<Goods> getData() {
                    return data;
                }

                public void setData(List<Goods> data) {
                    this.data = data;
                }

                /**
                 * One line item of text fields and double amounts, plus an edit flag. Accessors
                 * pass values through unchecked, so negative, NaN or infinite amounts are stored
                 * as given.
                 */
                public static class Goods implements Serializable{

                    private String spdm;
                    private String isbh;
                    private String big_img;
                    private String small_img;
                    private String spmc;
                    private String bz;
                    private String gg1dm;
                    private String gg1mc;
                    private String gg2dm;
                    private String gg2mc;
                    /**
                     * The six amounts here are binary doubles, so decimal values are not exact:
                     * 0.1 + 0.2 gives 0.30000000000000004. No field is derived from or kept in
                     * step with another, so any total has to be worked out and rounded by the
                     * caller.
                     */
                    private double je;
                    private double dj;
                    private double sl;
                    private double zk;
                    private double bzj;
                    private double ckj;
                    private String byzd8;
                    private String byzd9;
                    private String byzd10;
                    private String byzd11;
                    /**
                     * bzje is a String, unlike the double amounts, so it can be null and must be
                     * parsed before arithmetic. Double.parseDouble throws NullPointerException on
                     * null and NumberFormatException on non-numeric text.
                     */
                    private String bzje;
                    public String getIsbh() {
                        return isbh;
                    }

                    public void setIsbh(String isbh) {
                        this.isbh = isbh;
                    }
                    public String getBzje() {
                        return bzje;
                    }

                    public void setBzje(String bzje) {
                        this.bzje = bzje;
                    }
                    public String getByzd8() {
                        return byzd8;
                    }

                    public void setByzd8(String byzd8) {
                        this.byzd8 = byzd8;
                    }

                    public String getByzd9() {
                        return byzd9;
                    }

                    public void setByzd9(String byzd9) {
                        this.byzd9 = byzd9;
                    }

                    public String getByzd10() {
                        return byzd10;
                    }

                    public void setByzd10(String byzd10) {
                        this.byzd10 = byzd10;
                    }

                    public String getByzd11() {
                        return byzd11;
                    }

                    public void setByzd11(String byzd11) {
                        this.byzd11 = byzd11;
                    }
                    /**
                     * Starts false on every new Goods and changes only through setEdit; being
                     * neither static nor transient, it travels with Java serialization together
                     * with the data fields.
                     */
                    private boolean isEdit = false;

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
                    /**
                     * gg1dm/gg1mc and gg2dm/gg2mc have interleaved accessors, but each is an
                     * independent field. Setting a code never fills its paired name, and either
                     * may be null while the other is set.
                     */
                    public String getGg1dm() {
                        return gg1dm;
                    }

                    public String getGg1mc() {
                        return gg1mc;
                    }

                    public void setGg1mc(String gg1mc) {
                        this.gg1mc = gg1mc;
                    }

                    public void setGg1dm(String gg1dm) {
                        this.gg1dm = gg1dm;
                    }

                    public String getGg2dm() {
                        return gg2dm;
                    }

                    public String getGg2mc() {
                        return gg2mc;
                    }

                    public void setGg2mc(String gg2mc) {
                        this.gg2mc = gg2mc;
                    }

                    public void setGg2dm(String gg2dm) {
                        this.gg2dm = gg2dm;
                    }
                    public double getJe() {
                        return je;
                    }

                    public void setJe(double je) {
                        this.je = je;
                    }
                    public double getSl() {
                        return sl;
                    }

                    public void setSl(double sl) {
                        this.sl = sl;
                    }
                    public double getZk() {
                        return zk;
                    }

                    public void setZk(double zk) {
                        this.zk = zk;
                    }
                    public String getBig_img() {
                        return big_img;
                    }

                    public void setBig_img(String big_img) {
                        this.big_img = big_img;
                    }

                    public String getSmall_img() {
                        return small_img;
                    }

                    public void setSmall_img(String small_img) {
                        this.small_img = small_img;
                    }

                    public double getBzj() {
                        return bzj;
                    }

                    public void setBzj(double bzj) {
                        this.bzj = bzj;
                    }

                    public double getDj() {
                        return dj;
                    }

                    public void setDj(double dj) {
                        this.dj = dj;
                    }

                    public double getCkj() {
                        return ckj;
                    }

                    public void setCkj(double ckj) {
                        this.ckj = ckj;
                    }

                    public String getBz() {
                        return bz;
                    }

                    public void setBz(String bz) {
                        this.bz = bz;
                    }

                    /**
                     * The is-prefix getter makes the bean property edit while the field is isEdit,
                     * so tools matching by field name and tools matching by property name see
                     * different names for the same value.
                     */
                    public boolean isEdit() {
                        return isEdit;
                    }

                    public void setEdit(boolean edit) {
                        isEdit = edit;
                    }
                }
            }
        }
        /**
         * A flat header made of many independent fields, mostly Strings with a few int and double
         * values. Each method touches one field, so no value is kept in step with another, and
         * every String reads null until set.
         */
        public static class Record implements Serializable {

            private String rq;
            private String ygmc;
            /**
             * kxs is an int and sl and je are doubles, so when unset they read 0 and 0.0 rather
             * than null, which makes a missing value look the same as a real zero.
             */
            private int kxs;
            private String jz;
            private String js;
            private double sl;
            private double je;
            private String fplx;
            private String lxdm;
            private String lxmc;
            private String lxdj;
            private String khmc;
            private String khckmc;
            private String zdr;
            private String record_code;
            private String jgxd;
            private String jsdydm;
            private String jsdymc;
            private String lastchanged;
            private String quwei;
            private String pdlx;
            private String ydjh;
            private String sh;
            private String byzd1;
            private String byzd3;
            private String sp;
            private String ygdm;
            private String shift_in_shop_code;
            private String drfdm;
            private String drfmc;
            private String dcfdm;
            private String dcfmc;
            private String qdckdm;
            private String qdckmc;
            private String fzxx;
            private String fzxxmc;
            private String remark;
            private String ll;

            private String dm3;
            private String ghsmc;
            public String getSh() {
                return sh;
            }

            public void setSh(String sh) {
                this.sh = sh;
            }
            public String getSp() {
                return sp;
            }

            public void setSp(String sp) {
                this.sp = sp;
            }
            /**
             * task_code is declared after its accessors; member order in a class body does not
             * limit access, so methods may use a field declared further down, as several here do.
             */
            public String getTask_code() {
                return task_code;
            }

            public void setTask_code(String task_code) {
                this.task_code = task_code;
            }
            private String task_code;
            public String getQuwei() {
                return quwei;
            }

            public void setQuwei(String quwei) {
                this.quwei = quwei;
            }
            public String getPdlx() {
                return pdlx;
            }

            public void setPdlx(String pdlx) {
                this.pdlx = pdlx;
            }

            public String getFzxx() {
                return fzxx;
            }

            public void setFzxx(String fzxx) {
                this.fzxx = fzxx;
            }
            public String getFzxxmc() {
                return fzxxmc;
            }

            public void setFzxxmc(String fzxxmc) {
                this.fzxxmc = fzxxmc;
            }

            public String getLxdj() {
                return lxdj;
            }

            public void setLxdj(String lxdj) {
                this.lxdj = lxdj;
            }
            public String getByzd3() {
                return byzd3;
            }

            public void setByzd3(String byzd3) {
                this.byzd3 = byzd3;
            }
            public String getYdjh() {
                return ydjh;
            }

            public void setYdjh(String ydjh) {
                this.ydjh = ydjh;
            }
            /**
             * rq and rq_4 are separate Strings that are never parsed as dates here, so any text
             * format, or null, is stored and returned as is.
             */
            public String getRq_4() {
                return rq_4;
            }

            public void setRq_4(String rq_4) {
                this.rq_4 = rq_4;
            }
            private String rq_4;
            private String dm4;
            public String getLl() {
                return ll;
            }

            public void setLl(String ll) {
                this.ll = ll;
            }
            public String getKhckdm() {
                return khckdm;
            }

            public void setKhckdm(String khckdm) {
                this.khckdm = khckdm;
            }
            private String khckdm;
            private String ckmc;
            private String ckdm;

            public String getKhckmc() {
                return khckmc;
            }

            public void setKhckmc(String khckmc) {
                this.khckmc = khckmc;
            }

            public int getKxs() {
                return kxs;
            }

            public void setKxs(int kxs) {
                this.kxs = kxs;
            }

            public String getGhsmc() {
                return ghsmc;
            }

            public void setGhsmc(String ghsmc) {
                this.ghsmc = ghsmc;
            }
            public String getCkdm() {
                return ckdm;
            }

            public void setCkdm(String ckdm) {
                this.ckdm = ckdm;
            }
            public String getCkmc() {
                return ckmc;
            }

            public void setCkmc(String ckmc) {
                this.ckmc = ckmc;
            }

            public String getDm3() {
                return dm3;
            }

            public void setDm3(String dm3) {
                this.dm3 = dm3;
            }

            public String getDm4() {
                return dm4;
            }

            public void setDm4(String dm4) {
                this.dm4 = dm4;
            }
            /**
             * These byzd fields belong to the Record and are separate from the byzd8 to byzd11
             * fields in Goods. A header and a line item each keep their own values, and nothing
             * links them.
             */
            private String byzd9;
            private String byzd10;
            private String byzd11;
            private String byzd12;
            private String byzd13;

            public String getByzd12() {
                return byzd12;
            }

            public void setByzd12(String byzd12) {
                this.byzd12 = byzd12;
            }

            public String getByzd13() {
                return byzd13;
            }

            public void setByzd13(String byzd13) {
                this.byzd13 = byzd13;
            }
            public String getLxmc() {
                return lxmc;
            }

            public void setLxmc(String lxmc) {
                this.lxmc = lxmc;
            }
            public String getDm2() {
                return dm2;
            }

            public void setDm2(String dm2) {
                this.dm2 = dm2;
            }
            /**
             * zk here is a String while Goods.zk is a double, so moving a value between them needs
             * conversion, with null and non-numeric text handled before parsing.
             */
            private String zk;
            public String getZdr() {
                return zdr;
            }

            public void setZdr(String zdr) {
                this.zdr = zdr;
            }

            public String getYs() {
                return ys;
            }

            public void setYs(String ys) {
                this.ys = ys;
            }
            private String ys;
            public String getJz() {
                return jz;
            }

            public void setJz(String jz) {
                this.jz = jz;
            }

            public String getJs() {
                return js;
            }

            public void setJs(String js) {
                this.js = js;
            }

            public double getSl() {
                return sl;
            }

            public void setSl(double sl) {
                this.sl = sl;
            }

            public double getJe() {
                return je;
            }

            public void setJe(double je) {
                this.je = je;
            }

            public String getBz() {
                return bz;
            }

            public void setBz(String bz) {
                this.bz = bz;
            }

            public String getCkjg() {
                return ckjg;
            }

            public void setCkjg(String ckjg) {
                this.ckjg = ckjg;
            }
            private String dm2;
            private String bz;
            private String ckjg;

            public String getZk() {
                return zk;
            }

            public void setZk(String zk) {
                this.zk = zk;
            }

            public String getJsdydm() {
                return jsdydm;
            }

            public void setJsdydm(String jsdydm) {
                this.jsdydm = jsdydm;
            }

            public String getJsdymc() {
                return jsdymc;
            }

            public void setJsdymc(String jsdymc) {
                this.jsdymc = jsdymc;
            }

            /**
             * money and num are stored apart from je and sl, and nothing copies between them, so
             * setting je leaves money unchanged. num is an int while sl is a double, so a quantity
             * of 2.5 fits sl but a cast into num would truncate it to 2.
             */
            private double money;
            private int num;
            public double getMoney() {
                return money;
            }

            public void setMoney(double money) {
                this.money = money;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            private String qymc;

            /**
             * record_code and djbh are unrelated fields here; setting one leaves the other null.
             */
            public String getRecord_code() {
                return record_code;
            }

            public void setRecord_code(String record_code) {
                this.record_code = record_code;
            }
            public String getQydm() {
                return qydm;
            }

            public void setQydm(String qydm) {
                this.qydm = qydm;
            }
            private String qydm;
            public String getQymc() {
                return qymc;
            }

            public void setQymc(String qymc) {
                this.qymc = qymc;
            }
            public String getQdckdm() {
                return qdckdm;
            }

            public void setQdckdm(String qdckdm) {
                this.qdckdm = qdckdm;
            }

            public String getQdckmc() {
                return qdckmc;
            }

            public void setQdckmc(String qdckmc) {
                this.qdckmc = qdckmc;
            }
            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            private String qdmc;
            public String getKhmc() {
                return khmc;
            }

            public void setKhmc(String khmc) {
                this.khmc = khmc;
            }

            public String getQdmc() {
                return qdmc;
            }

            public void setQdmc(String qdmc) {
                this.qdmc = qdmc;
            }
            public String getQddm() {
                return qddm;
            }

            public void setQddm(String qddm) {
                this.qddm = qddm;
            }
            private String qddm;
            public String getJgxd() {
                return jgxd;
            }

            public void setJgxd(String jgxd) {
                this.jgxd = jgxd;
            }
            public String getDm1() {
                return dm1;
            }

            public void setDm1(String dm1) {
                this.dm1 = dm1;
            }
            private String dm1;
            public String getDjbh() {
                return djbh;
            }

            public void setDjbh(String djbh) {
                this.djbh = djbh;
            }
            private String djbh;
            public String getRq() {
                return rq;
            }

            public void setRq(String rq) {
                this.rq = rq;
            }

            public String getYgdm() {
                return ygdm;
            }

            public void setYgdm(String ygdm) {
                this.ygdm = ygdm;
            }

            public String getYgmc() {
                return ygmc;
            }

            public void setYgmc(String ygmc) {
                this.ygmc = ygmc;
            }
            public String getDrfdm() {
                return drfdm;
            }

            public void setDrfdm(String drfdm) {
                this.drfdm = drfdm;
            }

            public String getDrfmc() {
                return drfmc;
            }

            public void setDrfmc(String drfmc) {
                this.drfmc = drfmc;
            }
            public String getDcfdm() {
                return dcfdm;
            }

            public void setDcfdm(String dcfdm) {
                this.dcfdm = dcfdm;
            }

            public String getDcfmc() {
                return dcfmc;
            }

            public void setDcfmc(String dcfmc) {
                this.dcfmc = dcfmc;
            }
            public String getFplx() {
                return fplx;
            }

            public void setFplx(String fplx) {
                this.fplx = fplx;
            }
            /**
             * Like bzje, qkje is text, so the setter accepts a null or non-numeric value, and it
             * fails only later, when a caller parses it.
             */
            public String getQkje() {
                return qkje;
            }

            public void setQkje(String qkje) {
                this.qkje = qkje;
            }
            private String qkje;
            /**
             * Held as a String, so comparing two values compares text rather than time; they sort
             * reliably in time order only when both share one fixed-width format.
             */
            public String getLastchanged() {
                return lastchanged;
            }

            public void setLastchanged(String lastchanged) {
                this.lastchanged = lastchanged;
            }


            public String getByzd1() {
                return byzd1;
            }

            public void setByzd1(String byzd1) {
                this.byzd1 = byzd1;
            }
            public String getShift_in_shop_code() {
                return shift_in_shop_code;
            }

            public void setShift_in_shop_code(String shift_in_shop_code) {
                this.shift_in_shop_code = shift_in_shop_code;
            }
            public String getByzd10() {
                return byzd10;
            }

            public void setByzd10(String byzd10) {
                this.byzd10 = byzd10;
            }
            public String getByzd11() {
                return byzd11;
            }

            public void setByzd11(String byzd11) {
                this.byzd11 = byzd11;
            }
            /**
             * Record's bzje is a String, like Goods.bzje, with its accessors at the end of the
             * class, so the same null and parsing checks apply to both before any arithmetic.
             */
            private String bzje;
            public String getLxdm() {
                return lxdm;
            }

            public void setLxdm(String lxdm) {
                this.lxdm = lxdm;
            }
            public String getByzd7() {
                return byzd7;
            }

            public void setByzd7(String byzd7) {
                this.byzd7 = byzd7;
            }

            private String byzd7;
            private String byzd8;
            public String getByzd8() {
                return byzd8;
            }

            public void setByzd8(String byzd8) {
                this.byzd8 = byzd8;
            }
            public String getByzd9() {
                return byzd9;
            }

            public void setByzd9(String byzd9) {
                this.byzd9 = byzd9;
            }
            public String getBzje() {
                return bzje;
            }

            public void setBzje(String bzje) {
                this.bzje = bzje;
            }


        }
    }
}
