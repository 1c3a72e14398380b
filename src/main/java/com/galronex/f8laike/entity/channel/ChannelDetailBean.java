/*
 * Holds one decoded reply about a single shift record as nested mutable beans. The outer class
 * carries an int status, String code and message, and seven int counters, plus a Detail. Detail
 * pairs a StmStoreShiftRecordBean, which has its own list of StmStoreShiftRecordDetaillBean lines,
 * with a DetailPageBean. The DetailPageBean repeats the status envelope and wraps a DataBeanX of
 * paging ints plus a list of DataBean lines. No method does anything but read or write its own
 * field, so every rule about the values lies with the code that fills and reads them.
 */
package com.galronex.f8laike.entity.channel;

import java.util.List;

/**
 * 渠道单据详情
 *
 */
public class ChannelDetailBean {

    /**
     * Each int here reads 0 until set, so a missing value looks the same as a real 0.
     */
    private int status;
    private String code;
    private String message;
    /**
     * data is null until set. Reaching a line therefore means passing four possibly null levels:
     * data, detail_page, its data, then that data's list.
     */
    private Detail data;
    private int shop_vip_count;
    /**
     * The counters are not tied together. Setting total to 45 and page_size to 20 leaves
     * page_count at whatever was set, 0 by default, not 3.
     */
    private int total;
    private int page_size;
    private int page;
    private int page_count;
    private int recordcount;
    private int count;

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

    /**
     * The accessors are not in field order, which has no effect. Each still reads or writes only
     * its own field.
     */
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

    public int getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(int recordcount) {
        this.recordcount = recordcount;
    }

    /**
     * Either field of Detail may be null on its own, so check stm_store_shift_record and
     * detail_page separately.
     */
    public static class Detail {

        private StmStoreShiftRecordBean stm_store_shift_record;
        /**
         * detail_page holds a second, separately paged list of lines, with its own status, code
         * and message. It is a different object from the stm_store_shift_record_detaill list.
         */
        private DetailPageBean detail_page;

        public StmStoreShiftRecordBean getStm_store_shift_record() {
            return stm_store_shift_record;
        }

        public void setStm_store_shift_record(StmStoreShiftRecordBean stm_store_shift_record) {
            this.stm_store_shift_record = stm_store_shift_record;
        }

        public DetailPageBean getDetail_page() {
            return detail_page;
        }

        public void setDetail_page(DetailPageBean detail_page) {
            this.detail_page = detail_page;
        }

        /**
         * status, code and message here are separate from the outer ones, so a reply can carry one
         * value outside and another inside. A reader that checks only the outer status never sees
         * the inner one.
         */
        public static class DetailPageBean {
            private String code;
            private int status;
            private String message;
            private DataBeanX data;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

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

            public DataBeanX getData() {
                return data;
            }

            public void setData(DataBeanX data) {
                this.data = data;
            }

            /**
             * count, page, size, start and total are stored exactly as set. For example, page 2
             * with size 10 does not make start 10, and total is not the size of data.
             */
            public static class DataBeanX {

                private int count;
                private int page;
                private int size;
                private int start;
                private int total;
                /**
                 * getData returns this same list rather than a copy, so adding to or removing from
                 * the result changes this object. It is null when never set.
                 */
                private List<DataBean> data;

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

                public List<DataBean> getData() {
                    return data;
                }

                public void setData(List<DataBean> data) {
                    this.data = data;
                }

                /**
                 * A DataBean mixes three kinds of field: Strings that may be null, ints that read
                 * 0 when absent, and Objects of no fixed type.
                 */
                public static class DataBean {

                    /**
                     * The field is named Id, but its accessors are getId and setId. JavaBeans
                     * introspection therefore reports the property as "id", while field-based
                     * access sees "Id". Renaming either one changes which name is matched.
                     */
                    private String Id;
                    /**
                     * Fields declared as Object accept a value of any type, so reading one needs
                     * an instanceof check before a cast. Otherwise a ClassCastException is thrown.
                     */
                    private Object alterdate;
                    private Object bz;
                    private String bzj;
                    private String bzje;
                    private String ckj;
                    private String dj;
                    private Object dj_id;
                    private String djh;
                    private Object fh_sl;
                    private Object fhckj;
                    private Object fhdj;
                    private Object fhje;
                    private Object fhzk;
                    private String gg1dm;
                    private String gg1mc;
                    private String gg2dm;
                    private String gg2mc;
                    /**
                     * je and sl are ints, so they hold only whole numbers. Amounts with a
                     * fractional part cannot be stored in them, while bzje and zk beside them are
                     * Strings.
                     */
                    private int je;
                    private Object lastchanged;
                    private int sl;
                    private String spdm;
                    private String spmc;
                    private String zk;

                    public String getId() {
                        return Id;
                    }

                    public void setId(String Id) {
                        this.Id = Id;
                    }

                    public Object getAlterdate() {
                        return alterdate;
                    }

                    public void setAlterdate(Object alterdate) {
                        this.alterdate = alterdate;
                    }

                    public Object getBz() {
                        return bz;
                    }

                    public void setBz(Object bz) {
                        this.bz = bz;
                    }

                    public String getBzj() {
                        return bzj;
                    }

                    public void setBzj(String bzj) {
                        this.bzj = bzj;
                    }

                    public String getCkj() {
                        return ckj;
                    }

                    public void setCkj(String ckj) {
                        this.ckj = ckj;
                    }

                    public String getDj() {
                        return dj;
                    }

                    public void setDj(String dj) {
                        this.dj = dj;
                    }

                    public Object getDj_id() {
                        return dj_id;
                    }

                    public void setDj_id(Object dj_id) {
                        this.dj_id = dj_id;
                    }

                    public String getDjh() {
                        return djh;
                    }

                    public void setDjh(String djh) {
                        this.djh = djh;
                    }

                    public Object getFh_sl() {
                        return fh_sl;
                    }

                    public void setFh_sl(Object fh_sl) {
                        this.fh_sl = fh_sl;
                    }

                    public Object getFhckj() {
                        return fhckj;
                    }

                    public void setFhckj(Object fhckj) {
                        this.fhckj = fhckj;
                    }

                    public Object getFhdj() {
                        return fhdj;
                    }

                    public void setFhdj(Object fhdj) {
                        this.fhdj = fhdj;
                    }

                    public Object getFhje() {
                        return fhje;
                    }

                    public void setFhje(Object fhje) {
                        this.fhje = fhje;
                    }

                    public Object getFhzk() {
                        return fhzk;
                    }

                    public void setFhzk(Object fhzk) {
                        this.fhzk = fhzk;
                    }

                    public String getGg1dm() {
                        return gg1dm;
                    }

                    public void setGg1dm(String gg1dm) {
                        this.gg1dm = gg1dm;
                    }

                    public String getGg1mc() {
                        return gg1mc;
                    }

                    public void setGg1mc(String gg1mc) {
                        this.gg1mc = gg1mc;
                    }

                    public String getGg2dm() {
                        return gg2dm;
                    }

                    public void setGg2dm(String gg2dm) {
                        this.gg2dm = gg2dm;
                    }

                    public String getGg2mc() {
                        return gg2mc;
                    }

                    public void setGg2mc(String gg2mc) {
                        this.gg2mc = gg2mc;
                    }

                    public int getJe() {
                        return je;
                    }

                    public void setJe(int je) {
                        this.je = je;
                    }

                    public Object getLastchanged() {
                        return lastchanged;
                    }

                    public void setLastchanged(Object lastchanged) {
                        this.lastchanged = lastchanged;
                    }

                    public int getSl() {
                        return sl;
                    }

                    public void setSl(int sl) {
                        this.sl = sl;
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

                    public String getZk() {
                        return zk;
                    }

                    public void setZk(String zk) {
                        this.zk = zk;
                    }

                    /**
                     * These accessors pair with the bzje field declared near the top. Their place
                     * after zk does not affect behaviour.
                     */
                    public String getBzje() {
                        return bzje;
                    }

                    public void setBzje(String bzje) {
                        this.bzje = bzje;
                    }
                }
            }
        }

        /**
         * Holds one shift record's header values plus its line list. Most values are Strings, a
         * few are int, money is double, and several are Object, so each needs handling by its own
         * type.
         */
        public static class StmStoreShiftRecordBean {

            private String record_code;
            private String record_time;
            private String shift_out_shop_code;
            private String shift_out_shop_name;
            private String shift_in_shop_code;
            private String shift_in_shop_name;
            private String qydm;
            private String qymc;
            private String byzd1;
            private String lxdm;
            private String lxmc;
            /**
             * num reads 0 when absent. It is not computed from the line list, so it can differ
             * from the number or sum of the lines.
             */
            private int num;
            /**
             * money is a binary double, so decimal amounts are not exact. For example, 0.1 + 0.2
             * gives 0.30000000000000004, and money is not derived from any line's money.
             */
            private double money;
            private String single_time;
            private String single_perpon;
            /**
             * These three Object fields carry no type, so cast them only after an instanceof
             * check. They are null when never set.
             */
            private Object shift_in_shop_dz;
            private Object shift_in_shop_fzr;
            private Object shift_in_shop_phone;
            private String remark;
            private String approval_time;
            private String approval_person;
            private String rq;
            private String zk;
            private String ll;
            private String yssj;
            private String zf;
            /**
             * ckje and bzje are ints here. On each detail line, bzje is a String and ckje is an
             * Object, so moving values between the two levels needs parsing or casting.
             */
            private int ckje;
            private int bzje;
            private String qdckdm;
            private String qdckmc;
            private String ckdm;
            private String ckmc;
            /**
             * lastchanged is a String here but an Object on DataBean, so the two cannot be
             * compared without conversion.
             */
            private String lastchanged;
            /**
             * The flags iszx through is_shift_out are Strings, not booleans, so test them with
             * equals. A null or any unexpected text is kept as set.
             */
            private String iszx;
            private String isfc;
            private String is_sure;
            private String is_shift_in;
            private String is_shift_out;
            private String jsdymc;
            private String jsdydm;
            private String jsdy;
            private Object cysdm;
            private Object cysmc;
            private Object dczy;
            private Object init_code;
            /**
             * getStm_store_shift_record_detaill returns this same list rather than a copy, so
             * changes through it alter the record. It is null when never set, so a loop over it
             * needs a null check first.
             */
            private List<StmStoreShiftRecordDetaillBean> stm_store_shift_record_detaill;
            private String kwmc;
            private Object kwdm;
            private String kw_id;
            private String yhkwmc;
            private String yhkwdm;
            private String yhkw_id;
            /**
             * ckzj, like kwdm above, is an Object and needs an instanceof check before a cast.
             */
            private Object ckzj;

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

            public String getShift_out_shop_code() {
                return shift_out_shop_code;
            }

            public void setShift_out_shop_code(String shift_out_shop_code) {
                this.shift_out_shop_code = shift_out_shop_code;
            }

            public String getShift_out_shop_name() {
                return shift_out_shop_name;
            }

            public void setShift_out_shop_name(String shift_out_shop_name) {
                this.shift_out_shop_name = shift_out_shop_name;
            }

            public String getShift_in_shop_code() {
                return shift_in_shop_code;
            }

            public void setShift_in_shop_code(String shift_in_shop_code) {
                this.shift_in_shop_code = shift_in_shop_code;
            }

            public String getShift_in_shop_name() {
                return shift_in_shop_name;
            }

            public void setShift_in_shop_name(String shift_in_shop_name) {
                this.shift_in_shop_name = shift_in_shop_name;
            }

            public String getQydm() {
                return qydm;
            }

            public void setQydm(String qydm) {
                this.qydm = qydm;
            }

            public String getQymc() {
                return qymc;
            }

            public void setQymc(String qymc) {
                this.qymc = qymc;
            }

            public String getByzd1() {
                return byzd1;
            }

            public void setByzd1(String byzd1) {
                this.byzd1 = byzd1;
            }

            public String getLxdm() {
                return lxdm;
            }

            public void setLxdm(String lxdm) {
                this.lxdm = lxdm;
            }

            public String getLxmc() {
                return lxmc;
            }

            public void setLxmc(String lxmc) {
                this.lxmc = lxmc;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public double getMoney() {
                return money;
            }

            public void setMoney(double money) {
                this.money = money;
            }

            public String getSingle_time() {
                return single_time;
            }

            public void setSingle_time(String single_time) {
                this.single_time = single_time;
            }

            public String getSingle_perpon() {
                return single_perpon;
            }

            public void setSingle_perpon(String single_perpon) {
                this.single_perpon = single_perpon;
            }

            public Object getShift_in_shop_dz() {
                return shift_in_shop_dz;
            }

            public void setShift_in_shop_dz(Object shift_in_shop_dz) {
                this.shift_in_shop_dz = shift_in_shop_dz;
            }

            public Object getShift_in_shop_fzr() {
                return shift_in_shop_fzr;
            }

            public void setShift_in_shop_fzr(Object shift_in_shop_fzr) {
                this.shift_in_shop_fzr = shift_in_shop_fzr;
            }

            public Object getShift_in_shop_phone() {
                return shift_in_shop_phone;
            }

            public void setShift_in_shop_phone(Object shift_in_shop_phone) {
                this.shift_in_shop_phone = shift_in_shop_phone;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getApproval_time() {
                return approval_time;
            }

            public void setApproval_time(String approval_time) {
                this.approval_time = approval_time;
            }

            public String getApproval_person() {
                return approval_person;
            }

            public void setApproval_person(String approval_person) {
                this.approval_person = approval_person;
            }

            public String getRq() {
                return rq;
            }

            public void setRq(String rq) {
                this.rq = rq;
            }

            public String getZk() {
                return zk;
            }

            public void setZk(String zk) {
                this.zk = zk;
            }

            public String getLl() {
                return ll;
            }

            public void setLl(String ll) {
                this.ll = ll;
            }

            public String getYssj() {
                return yssj;
            }

            public void setYssj(String yssj) {
                this.yssj = yssj;
            }

            public String getZf() {
                return zf;
            }

            public void setZf(String zf) {
                this.zf = zf;
            }

            public int getCkje() {
                return ckje;
            }

            public void setCkje(int ckje) {
                this.ckje = ckje;
            }

            public int getBzje() {
                return bzje;
            }

            public void setBzje(int bzje) {
                this.bzje = bzje;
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

            public String getLastchanged() {
                return lastchanged;
            }

            public void setLastchanged(String lastchanged) {
                this.lastchanged = lastchanged;
            }

            public String getIszx() {
                return iszx;
            }

            public void setIszx(String iszx) {
                this.iszx = iszx;
            }

            public String getIsfc() {
                return isfc;
            }

            public void setIsfc(String isfc) {
                this.isfc = isfc;
            }

            public String getIs_sure() {
                return is_sure;
            }

            public void setIs_sure(String is_sure) {
                this.is_sure = is_sure;
            }

            public String getIs_shift_in() {
                return is_shift_in;
            }

            public void setIs_shift_in(String is_shift_in) {
                this.is_shift_in = is_shift_in;
            }

            public String getIs_shift_out() {
                return is_shift_out;
            }

            public void setIs_shift_out(String is_shift_out) {
                this.is_shift_out = is_shift_out;
            }

            public String getJsdymc() {
                return jsdymc;
            }

            public void setJsdymc(String jsdymc) {
                this.jsdymc = jsdymc;
            }

            public String getJsdydm() {
                return jsdydm;
            }

            public void setJsdydm(String jsdydm) {
                this.jsdydm = jsdydm;
            }

            public String getJsdy() {
                return jsdy;
            }

            public void setJsdy(String jsdy) {
                this.jsdy = jsdy;
            }

            public Object getCysdm() {
                return cysdm;
            }

            public void setCysdm(Object cysdm) {
                this.cysdm = cysdm;
            }

            public Object getCysmc() {
                return cysmc;
            }

            public void setCysmc(Object cysmc) {
                this.cysmc = cysmc;
            }

            public Object getDczy() {
                return dczy;
            }

            public void setDczy(Object dczy) {
                this.dczy = dczy;
            }

            public Object getInit_code() {
                return init_code;
            }

            public void setInit_code(Object init_code) {
                this.init_code = init_code;
            }

            public List<StmStoreShiftRecordDetaillBean> getStm_store_shift_record_detaill() {
                return stm_store_shift_record_detaill;
            }

            public void setStm_store_shift_record_detaill(List<StmStoreShiftRecordDetaillBean> stm_store_shift_record_detaill) {
                this.stm_store_shift_record_detaill = stm_store_shift_record_detaill;
            }

            public String getKwmc() {
                return kwmc;
            }

            public void setKwmc(String kwmc) {
                this.kwmc = kwmc;
            }

            public Object getKwdm() {
                return kwdm;
            }

            public void setKwdm(Object kwdm) {
                this.kwdm = kwdm;
            }

            public String getKw_id() {
                return kw_id;
            }

            public void setKw_id(String kw_id) {
                this.kw_id = kw_id;
            }

            public String getYhkwmc() {
                return yhkwmc;
            }

            public void setYhkwmc(String yhkwmc) {
                this.yhkwmc = yhkwmc;
            }

            public String getYhkwdm() {
                return yhkwdm;
            }

            public void setYhkwdm(String yhkwdm) {
                this.yhkwdm = yhkwdm;
            }

            public String getYhkw_id() {
                return yhkw_id;
            }

            public void setYhkw_id(String yhkw_id) {
                this.yhkw_id = yhkw_id;
            }

            public Object getCkzj() {
                return ckzj;
            }

            public void setCkzj(Object ckzj) {
                this.ckzj = ckzj;
            }

            /**
             * Holds one line of the record. Its price, money and num are Strings rather than
             * numbers, and bz, sh_sl and ckje are untyped Objects.
             */
            public static class StmStoreShiftRecordDetaillBean {

                private Object bz;
                private String bzj;
                private String bzje;
                private String zk;
                private String ckj;
                /**
                 * sh_sl and ckje are Objects and may hold any type or null, so cast them only
                 * after an instanceof check.
                 */
                private Object sh_sl;
                private Object ckje;
                private String color_name;
                private String sku;
                private String price;
                private String color_code;
                private String size_code;
                private String size_name;
                private String goods_code;
                /**
                 * money and num are text. For example, "2" and "15.50" must each be parsed before
                 * any product gives 31.00, and nothing here keeps money equal to num times price.
                 */
                private String money;
                private String num;
                private String goods_name;

                public Object getBz() {
                    return bz;
                }

                public void setBz(Object bz) {
                    this.bz = bz;
                }

                public String getBzj() {
                    return bzj;
                }

                public void setBzj(String bzj) {
                    this.bzj = bzj;
                }

                public String getBzje() {
                    return bzje;
                }

                public void setBzje(String bzje) {
                    this.bzje = bzje;
                }

                public String getZk() {
                    return zk;
                }

                public void setZk(String zk) {
                    this.zk = zk;
                }

                public String getCkj() {
                    return ckj;
                }

                public void setCkj(String ckj) {
                    this.ckj = ckj;
                }

                public Object getSh_sl() {
                    return sh_sl;
                }

                public void setSh_sl(Object sh_sl) {
                    this.sh_sl = sh_sl;
                }

                public Object getCkje() {
                    return ckje;
                }

                public void setCkje(Object ckje) {
                    this.ckje = ckje;
                }


                /**
                 * getColor_name sits apart from setColor_name further down. The two still read and
                 * write the same color_name field.
                 */
                public String getColor_name() {
                    return color_name;
                }

                public String getSku() {
                    return sku;
                }

                public void setSku(String sku) {
                    this.sku = sku;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public void setColor_name(String color_name) {
                    this.color_name = color_name;
                }

                public String getColor_code() {
                    return color_code;
                }

                public void setColor_code(String color_code) {
                    this.color_code = color_code;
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

                public String getGoods_code() {
                    return goods_code;
                }

                public void setGoods_code(String goods_code) {
                    this.goods_code = goods_code;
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

                public void setNum(String num) {
                    this.num = num;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public void setGoods_name(String goods_name) {
                    this.goods_name = goods_name;
                }
            }
        }
    }
}
