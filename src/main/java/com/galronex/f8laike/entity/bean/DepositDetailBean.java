/*
 * Mutable Serializable holder for a response-shaped object: status, code and message, a set of int
 * counters and page fields, and a DataBean. The DataBean carries one RecordBean and four typed
 * lists, SpmxBean, JsmxBean, LszBean and TkjsBean. Every class is a plain set of fields with
 * getters and setters that neither validate nor convert values. Most values, amounts included, are
 * Strings, so any arithmetic happens in callers after parsing.
 */
package com.galronex.f8laike.entity.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding, removing or
 * retyping a field in this class makes earlier serialized copies fail to load with
 * InvalidClassException. The same holds for each nested class.
 */
public class DepositDetailBean implements Serializable {

    /**
     * status is an int while code is a String. Nothing here ties the two together or checks one
     * against the other.
     */
    private int status;
    private String code;
    private String message;
    private DataBean data;
    /**
     * The counters are primitive ints, so a value that was never set reads as 0 and cannot be told
     * apart from a real zero.
     */
    private int count;
    private int shop_vip_count;
    private int total;
    /**
     * page, page_size and page_count are independent fields. Nothing here keeps page within
     * page_count or derives page_count from total and page_size.
     */
    private int page_size;
    private int page;
    private int page_count;
    private int recordcount;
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
     * Returns null until setData has been called. Callers must check it before reaching getRecord
     * or any of the lists.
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
     * Every field is a reference that stays null until its setter runs. A list getter hands back
     * the stored list itself, so a caller that adds or removes elements changes this bean.
     */
    public static class DataBean implements Serializable {

        /**
         * A single record, unlike the four lists that follow. Serializing DataBean serializes it
         * along with every list element, which is why each nested type also implements
         * Serializable.
         */
        private RecordBean record;
        /**
         * Nothing here links these four lists to one another by size or order. Each is read and
         * set on its own.
         */
        private List<SpmxBean> spmx;
        private List<JsmxBean> jsmx;
        private List<LszBean> lsz;
        private List<TkjsBean> tkjs;

        public RecordBean getRecord() {
            return record;
        }

        public void setRecord(RecordBean record) {
            this.record = record;
        }

        public List<SpmxBean> getSpmx() {
            return spmx;
        }

        public void setSpmx(List<SpmxBean> spmx) {
            this.spmx = spmx;
        }

        public List<JsmxBean> getJsmx() {
            return jsmx;
        }

        public void setJsmx(List<JsmxBean> jsmx) {
            this.jsmx = jsmx;
        }

        public List<LszBean> getLsz() {
            return lsz;
        }

        public void setLsz(List<LszBean> lsz) {
            this.lsz = lsz;
        }

        public List<TkjsBean> getTkjs() {
            return tkjs;
        }

        public void setTkjs(List<TkjsBean> tkjs) {
            this.tkjs = tkjs;
        }

        /**
         * Every field is a String except syje, which is an Object, and rowIndex and countIndex,
         * which are ints. Money-like fields such as je and tkje must be parsed by callers:
         * Double.parseDouble("12.50") gives 12.5, while null throws NullPointerException and ""
         * throws NumberFormatException.
         */
        public static class RecordBean implements Serializable {

            private String djbh;
            private String rq;
            private String qddm;
            private String qdmc;
            private String sddm;
            private String khmc;
            private String gkdm;
            private String gkmc;
            private String sj;
            private String dydm;
            private String dymc;
            private String je;
            private String tkje;
            /**
             * Typed as Object, so whatever gets assigned is kept as is. Java serialization of the
             * record succeeds only if that object is itself Serializable at runtime.
             */
            private Object syje;
            private String tklylx;
            private String status;
            private String jshb;
            private String hbhl;
            private String yqrq;
            private String syt_dm;
            private String bz;
            private String qhlx;
            private String province;
            private String address;
            private String district;
            private String city;
            private String cz_dqje;
            private String zdrq;
            /**
             * Plain mutable ints that default to 0. Nothing in this class sets them or keeps
             * rowIndex below countIndex.
             */
            private int rowIndex; // 行号
            private int countIndex; // 总数

            // GETTER 和 SETTER for rowIndex 和 countIndex
            public int getRowIndex() {
                return rowIndex;
            }

            public void setRowIndex(int rowIndex) {
                this.rowIndex = rowIndex;
            }

            public int getCountIndex() {
                return countIndex;
            }

            public void setCountIndex(int countIndex) {
                this.countIndex = countIndex;
            }
            /**
             * Several accessors follow the same pattern: each getter returns the stored String and
             * each setter overwrites it, null included.
             */
            public String getDjbh() {
                return djbh;
            }

            public void setDjbh(String djbh) {
                this.djbh = djbh;
            }

            public String getRq() {
                return rq;
            }

            public void setRq(String rq) {
                this.rq = rq;
            }

            public String getQddm() {
                return qddm;
            }

            public void setQddm(String qddm) {
                this.qddm = qddm;
            }

            public String getQdmc() {
                return qdmc;
            }

            public void setQdmc(String qdmc) {
                this.qdmc = qdmc;
            }

            public String getSddm() {
                return sddm;
            }

            public void setSddm(String sddm) {
                this.sddm = sddm;
            }

            public String getKhmc() {
                return khmc;
            }

            public void setKhmc(String khmc) {
                this.khmc = khmc;
            }

            public String getGkdm() {
                return gkdm;
            }

            public void setGkdm(String gkdm) {
                this.gkdm = gkdm;
            }

            public String getGkmc() {
                return gkmc;
            }

            public void setGkmc(String gkmc) {
                this.gkmc = gkmc;
            }

            public String getSj() {
                return sj;
            }

            public void setSj(String sj) {
                this.sj = sj;
            }

            public String getDydm() {
                return dydm;
            }

            public void setDydm(String dydm) {
                this.dydm = dydm;
            }

            public String getDymc() {
                return dymc;
            }

            public void setDymc(String dymc) {
                this.dymc = dymc;
            }

            public String getJe() {
                return je;
            }

            public void setJe(String je) {
                this.je = je;
            }

            public String getTkje() {
                return tkje;
            }

            public void setTkje(String tkje) {
                this.tkje = tkje;
            }

            public Object getSyje() {
                return syje;
            }

            /**
             * Accepts any object, or null, with no type check. A reader of getSyje must cast or
             * test the value itself.
             */
            public void setSyje(Object syje) {
                this.syje = syje;
            }

            public String getTklylx() {
                return tklylx;
            }

            public void setTklylx(String tklylx) {
                this.tklylx = tklylx;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getJshb() {
                return jshb;
            }

            public void setJshb(String jshb) {
                this.jshb = jshb;
            }

            public String getHbhl() {
                return hbhl;
            }

            public void setHbhl(String hbhl) {
                this.hbhl = hbhl;
            }

            public String getYqrq() {
                return yqrq;
            }

            public void setYqrq(String yqrq) {
                this.yqrq = yqrq;
            }

            /**
             * Field and accessor names keep their underscores as they stand. Renaming the field
             * changes the serialized form described on the class.
             */
            public String getSyt_dm() {
                return syt_dm;
            }

            public void setSyt_dm(String syt_dm) {
                this.syt_dm = syt_dm;
            }

            public String getBz() {
                return bz;
            }

            public void setBz(String bz) {
                this.bz = bz;
            }

            public String getQhlx() {
                return qhlx;
            }

            public void setQhlx(String qhlx) {
                this.qhlx = qhlx;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getDistrict() {
                return district;
            }

            public void setDistrict(String district) {
                this.district = district;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getCz_dqje() {
                return cz_dqje;
            }

            public void setCz_dqje(String cz_dqje) {
                this.cz_dqje = cz_dqje;
            }

            public String getZdrq() {
                return zdrq;
            }

            public void setZdrq(String zdrq) {
                this.zdrq = zdrq;
            }
        }

        /**
         * All fields are Strings, including sl, dj, je and spzk, so any sum or product across rows
         * needs parsing first. gg1dm/gg1mc and gg2dm/gg2mc are separate code/name pairs with no
         * check that code and name match.
         */
        public static class SpmxBean implements Serializable {

            /**
             * big_img and small_img are independent Strings, and setting one never fills in the
             * other.
             */
            private String big_img;
            private String ckj;
            private String dj;
            private String djbh;
            private String gg1dm;
            private String gg1mc;
            private String gg2dm;
            private String gg2mc;
            private String je;
            private String sl;
            private String spdm;
            private String spmc;
            private String spzk;
            private String wcsl;
            private String wymkz;
            private String ppmc;
            private String small_img;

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

            public String getDjbh() {
                return djbh;
            }

            public void setDjbh(String djbh) {
                this.djbh = djbh;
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

            public String getSpzk() {
                return spzk;
            }

            public void setSpzk(String spzk) {
                this.spzk = spzk;
            }

            public String getWcsl() {
                return wcsl;
            }

            public void setWcsl(String wcsl) {
                this.wcsl = wcsl;
            }

            public String getWymkz() {
                return wymkz;
            }

            public void setWymkz(String wymkz) {
                this.wymkz = wymkz;
            }

            public String getPpmc() {
                return ppmc;
            }

            public void setPpmc(String ppmc) {
                this.ppmc = ppmc;
            }
        }

        /**
         * Eight String fields with plain accessors. djbh here is a separate copy, and nothing
         * compares it with the record's djbh.
         */
        public static class JsmxBean implements Serializable {

            private String bz;
            private String djbh;
            private String dm;
            private String je;
            private String jf;
            private String jsdm;
            private String jsmc;
            private String rq;

            public String getDjbh() {
                return djbh;
            }

            public void setDjbh(String djbh) {
                this.djbh = djbh;
            }

            public String getDm() {
                return dm;
            }

            public void setDm(String dm) {
                this.dm = dm;
            }

            public String getJe() {
                return je;
            }

            public void setJe(String je) {
                this.je = je;
            }

            /**
             * jf is returned as raw text. Callers that need a number must parse it and handle null
             * or empty values.
             */
            public String getJf() {
                return jf;
            }

            public void setJf(String jf) {
                this.jf = jf;
            }

            public String getJsdm() {
                return jsdm;
            }

            public void setJsdm(String jsdm) {
                this.jsdm = jsdm;
            }

            public String getJsmc() {
                return jsmc;
            }

            public void setJsmc(String jsmc) {
                this.jsmc = jsmc;
            }

            public String getRq() {
                return rq;
            }

            public void setRq(String rq) {
                this.rq = rq;
            }

            public String getBz() {
                return bz;
            }

            public void setBz(String bz) {
                this.bz = bz;
            }
        }

        /**
         * qcje, je and qmje are stored as separate Strings. Nothing here computes one from the
         * others or checks that they agree.
         */
        public static class LszBean implements Serializable {

            private String czsj;
            private String czlx;
            private String djbh;
            private String mxbh;
            private String qcje;
            private String je;
            private String qmje;
            private String jsr;
            private String lxdj;
            private String bz;


            public String getCzsj() {
                return czsj;
            }

            public void setCzsj(String czsj) {
                this.czsj = czsj;
            }

            public String getCzlx() {
                return czlx;
            }

            public void setCzlx(String czlx) {
                this.czlx = czlx;
            }

            public String getDjbh() {
                return djbh;
            }

            public void setDjbh(String djbh) {
                this.djbh = djbh;
            }

            public String getMxbh() {
                return mxbh;
            }

            public void setMxbh(String mxbh) {
                this.mxbh = mxbh;
            }

            public String getQcje() {
                return qcje;
            }

            public void setQcje(String qcje) {
                this.qcje = qcje;
            }

            public String getJe() {
                return je;
            }

            public void setJe(String je) {
                this.je = je;
            }

            public String getQmje() {
                return qmje;
            }

            public void setQmje(String qmje) {
                this.qmje = qmje;
            }

            public String getJsr() {
                return jsr;
            }

            public void setJsr(String jsr) {
                this.jsr = jsr;
            }

            public String getLxdj() {
                return lxdj;
            }

            public void setLxdj(String lxdj) {
                this.lxdj = lxdj;
            }

            public String getBz() {
                return bz;
            }

            public void setBz(String bz) {
                this.bz = bz;
            }
        }

        /**
         * Six String fields. tkje is text like the record's tkje, and neither value is summed or
         * compared against the other here.
         */
        public static class TkjsBean implements Serializable {

            private String djbh;
            private String mxbh;
            private String jsdm;
            private String tkje;
            private String rq;
            private String bz;

            public String getDjbh() {
                return djbh;
            }

            public void setDjbh(String djbh) {
                this.djbh = djbh;
            }

            public String getMxbh() {
                return mxbh;
            }

            public void setMxbh(String mxbh) {
                this.mxbh = mxbh;
            }

            public String getJsdm() {
                return jsdm;
            }

            public void setJsdm(String jsdm) {
                this.jsdm = jsdm;
            }

            public String getTkje() {
                return tkje;
            }

            public void setTkje(String tkje) {
                this.tkje = tkje;
            }

            public String getRq() {
                return rq;
            }

            public void setRq(String rq) {
                this.rq = rq;
            }

            public String getBz() {
                return bz;
            }

            /**
             * Stores the text exactly as given, with no trimming or null replacement, which is the
             * same for every setter in this file.
             */
            public void setBz(String bz) {
                this.bz = bz;
            }
        }
    }
}
