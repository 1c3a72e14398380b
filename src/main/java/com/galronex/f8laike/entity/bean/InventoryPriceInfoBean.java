/*
 * Models a paged response: top-level status, code and message, seven int counters, and a DataBeanX
 * wrapper holding a type int and a List of DataBean rows. Each DataBean is a wide, flat record of
 * codes, names, numbers and image references, with one nested List of image objects whose type
 * belongs to WholesaleDetailBean. Nothing is computed here; each member is a private field with a
 * getter and setter, so keeping the counters consistent with the list length is left to whoever
 * fills the object.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

public class InventoryPriceInfoBean {

    /**
     * status is an int while code is a String, so a caller testing the result must pick the right
     * one. An unset status reads 0, which cannot be told apart from a real 0.
     */
    private int status;
    private String code;
    private String message;
    /**
     * Null until set. Rows are reached through getData().getData(), and both levels need a null
     * check.
     */
    private DataBeanX data;
    /**
     * The seven int counters are stored with no check between them. For example, page_count is not
     * derived from total and page_size here, so 95 records at page_size 20 give page_count 5 only
     * if the filler sets it to 5.
     */
    private int count;

    private int shop_vip_count;
    private int total;

    private int page_size;

    /**
     * page is stored as given; nothing in this class says whether it counts from 0 or from 1.
     */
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

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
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
     * Named DataBeanX so it does not clash with its own inner DataBean. Both are static nested
     * classes, so each can be created without an instance of its enclosing class.
     */
    public static class DataBeanX {

        private int type;
        /**
         * Has the same name as the outer data field: getData on the response returns this wrapper,
         * and getData on the wrapper returns this List.
         */
        private List<DataBean> data;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One row of about sixty fields and no behaviour. Fields typed Object hold whatever the
         * filler supplies, so reading them needs an instanceof check or a cast. Primitive fields
         * read 0 or 0.0 when never set, which looks the same as a real zero.
         */
        public static class DataBean {

            private String spdm;
            private String spmc;
            /**
             * sptm is an Object while spdm and spmc are Strings. A direct cast to String throws
             * ClassCastException if a value of another type was stored.
             */
            private Object sptm;
            /**
             * spzk, dj, zk and je are doubles, so arithmetic on them carries binary floating-point
             * rounding. For example, 0.1 + 0.2 gives 0.30000000000000004, so equality checks on
             * sums need a tolerance.
             */
            private double spzk;
            private Object tj;
            /**
             * bzj, bzsj, ckj and ckj_i are Strings, unlike the double dj and je beside them. Using
             * them in arithmetic needs parsing, and Double.parseDouble throws
             * NumberFormatException on non-numeric text and NullPointerException on null.
             */
            private String bzj;
            private String bzsj;
            private String ckj;
            private String ckj_i;
            private double dj;
            private double zk;
            private Object dl_id;
            /**
             * ppdm/ppmc, jjdm/jjmc, dldm/dlmc, nddm/ndmc, gg1_dm/gg1_mc and gg2_dm/gg2_mc come in
             * dm/mc pairs that are set independently, and nothing here keeps a pair consistent.
             */
            private String ppdm;
            private String ppmc;
            private String jjdm;
            private String jjmc;
            private String dldm;
            private String dlmc;
            private String nddm;
            private String ndmc;
            private String gg1_dm;
            private String gg1_mc;
            private String gg2_dm;
            private String gg2_mc;
            private double je;
            /**
             * kcsl is an Object, unlike the int sl further down, so its runtime type depends on
             * what was stored. Numeric use should check it with instanceof Number before calling
             * doubleValue.
             */
            private Object kcsl;
            private Object kw_id;
            private Object kwmc;
            private Object bz;
            /**
             * sx1dm through sx10dm are ten separate Object fields with identical accessors. No
             * array or loop ties them together, so code handling all of them must call each getter
             * by name.
             */
            private Object sx1dm;
            private Object sx2dm;
            private Object sx3dm;
            private Object sx4dm;
            private Object sx5dm;
            private Object sx6dm;
            private Object sx7dm;
            private Object sx8dm;
            private Object sx9dm;
            private Object sx10dm;
            private String zjf;
            private String epc;
            /**
             * tejia is a String while tj above is an Object; they are separate fields, and setting
             * one leaves the other unchanged.
             */
            private String tejia;
            /**
             * sl is an int, so a fractional quantity cannot be held here, whereas
             * JxcfxListBean.DetailBean keeps its sl as a double.
             */
            private int sl;
            /**
             * big_img and small_img are plain strings held beside the separate img list; setting
             * either one does not update the other.
             */
            private String big_img;
            private String small_img;
            private Object isbh;
            private Object ggwz2;
            private String spwym;
            private Object pcdm;
            private Object pcmc;
            private Object qypcgl;
            private Object dwmc;
            /**
             * decimals is an Object and nothing in this class applies it to the double fields, so
             * any rounding based on it must convert it first and be done by the caller.
             */
            private Object decimals;
            /**
             * kccxprice is declared last among this group of fields while its accessors come
             * first; Java resolves fields across the whole class, so the order makes no
             * difference.
             */
            private double kccxprice;

            /**
             * Typed with the image class nested inside WholesaleDetailBean, which is a different
             * type from this package's ImgBean and ImageBean. Objects of those two classes cannot
             * be added to this list without converting them.
             */
            private List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.ImgBean> img;

            public double getKccxprice() {
                return kccxprice;
            }

            public void setKccxprice(double kccxprice) {
                this.kccxprice = kccxprice;
            }

            /**
             * sp_id is declared between methods and typed Object, whereas ImageBean and ImgBean
             * hold sp_id as a String. Matching across these classes therefore needs this value
             * converted first.
             */
            private Object sp_id;

            public Object getSp_id() {
                return sp_id;
            }

            public void setSp_id(Object sp_id) {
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

            public Object getSptm() {
                return sptm;
            }

            public void setSptm(Object sptm) {
                this.sptm = sptm;
            }

            public double getSpzk() {
                return spzk;
            }

            public void setSpzk(double spzk) {
                this.spzk = spzk;
            }

            public Object getTj() {
                return tj;
            }

            public void setTj(Object tj) {
                this.tj = tj;
            }

            public String getBzj() {
                return bzj;
            }

            public void setBzj(String bzj) {
                this.bzj = bzj;
            }

            public String getBzsj() {
                return bzsj;
            }

            public void setBzsj(String bzsj) {
                this.bzsj = bzsj;
            }

            public String getCkj() {
                return ckj;
            }

            public void setCkj(String ckj) {
                this.ckj = ckj;
            }

            public String getCkj_i() {
                return ckj_i;
            }

            public void setCkj_i(String ckj_i) {
                this.ckj_i = ckj_i;
            }

            public double getDj() {
                return dj;
            }

            public void setDj(double dj) {
                this.dj = dj;
            }

            public double getZk() {
                return zk;
            }

            public void setZk(double zk) {
                this.zk = zk;
            }

            public Object getDl_id() {
                return dl_id;
            }

            public void setDl_id(Object dl_id) {
                this.dl_id = dl_id;
            }

            public String getPpdm() {
                return ppdm;
            }

            public void setPpdm(String ppdm) {
                this.ppdm = ppdm;
            }

            public String getPpmc() {
                return ppmc;
            }

            public void setPpmc(String ppmc) {
                this.ppmc = ppmc;
            }

            public String getJjdm() {
                return jjdm;
            }

            public void setJjdm(String jjdm) {
                this.jjdm = jjdm;
            }

            public String getJjmc() {
                return jjmc;
            }

            public void setJjmc(String jjmc) {
                this.jjmc = jjmc;
            }

            public String getDldm() {
                return dldm;
            }

            public void setDldm(String dldm) {
                this.dldm = dldm;
            }

            public String getDlmc() {
                return dlmc;
            }

            public void setDlmc(String dlmc) {
                this.dlmc = dlmc;
            }

            public String getNddm() {
                return nddm;
            }

            public void setNddm(String nddm) {
                this.nddm = nddm;
            }

            public String getNdmc() {
                return ndmc;
            }

            public void setNdmc(String ndmc) {
                this.ndmc = ndmc;
            }

            public String getGg1_dm() {
                return gg1_dm;
            }

            public void setGg1_dm(String gg1_dm) {
                this.gg1_dm = gg1_dm;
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

            public String getGg2_mc() {
                return gg2_mc;
            }

            public void setGg2_mc(String gg2_mc) {
                this.gg2_mc = gg2_mc;
            }

            public double getJe() {
                return je;
            }

            public void setJe(double je) {
                this.je = je;
            }

            public Object getKcsl() {
                return kcsl;
            }

            public void setKcsl(Object kcsl) {
                this.kcsl = kcsl;
            }

            public Object getKw_id() {
                return kw_id;
            }

            public void setKw_id(Object kw_id) {
                this.kw_id = kw_id;
            }

            public Object getKwmc() {
                return kwmc;
            }

            public void setKwmc(Object kwmc) {
                this.kwmc = kwmc;
            }

            public Object getBz() {
                return bz;
            }

            public void setBz(Object bz) {
                this.bz = bz;
            }

            public Object getSx1dm() {
                return sx1dm;
            }

            public void setSx1dm(Object sx1dm) {
                this.sx1dm = sx1dm;
            }

            public Object getSx2dm() {
                return sx2dm;
            }

            public void setSx2dm(Object sx2dm) {
                this.sx2dm = sx2dm;
            }

            public Object getSx3dm() {
                return sx3dm;
            }

            public void setSx3dm(Object sx3dm) {
                this.sx3dm = sx3dm;
            }

            public Object getSx4dm() {
                return sx4dm;
            }

            public void setSx4dm(Object sx4dm) {
                this.sx4dm = sx4dm;
            }

            public Object getSx5dm() {
                return sx5dm;
            }

            public void setSx5dm(Object sx5dm) {
                this.sx5dm = sx5dm;
            }

            public Object getSx6dm() {
                return sx6dm;
            }

            public void setSx6dm(Object sx6dm) {
                this.sx6dm = sx6dm;
            }

            public Object getSx7dm() {
                return sx7dm;
            }

            public void setSx7dm(Object sx7dm) {
                this.sx7dm = sx7dm;
            }

            public Object getSx8dm() {
                return sx8dm;
            }

            public void setSx8dm(Object sx8dm) {
                this.sx8dm = sx8dm;
            }

            public Object getSx9dm() {
                return sx9dm;
            }

            public void setSx9dm(Object sx9dm) {
                this.sx9dm = sx9dm;
            }

            public Object getSx10dm() {
                return sx10dm;
            }

            public void setSx10dm(Object sx10dm) {
                this.sx10dm = sx10dm;
            }

            public String getZjf() {
                return zjf;
            }

            public void setZjf(String zjf) {
                this.zjf = zjf;
            }

            public String getEpc() {
                return epc;
            }

            public void setEpc(String epc) {
                this.epc = epc;
            }

            public String getTejia() {
                return tejia;
            }

            public void setTejia(String tejia) {
                this.tejia = tejia;
            }

            public int getSl() {
                return sl;
            }

            public void setSl(int sl) {
                this.sl = sl;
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

            public Object getIsbh() {
                return isbh;
            }

            public void setIsbh(Object isbh) {
                this.isbh = isbh;
            }

            public Object getGgwz2() {
                return ggwz2;
            }

            public void setGgwz2(Object ggwz2) {
                this.ggwz2 = ggwz2;
            }

            public String getSpwym() {
                return spwym;
            }

            public void setSpwym(String spwym) {
                this.spwym = spwym;
            }

            public Object getPcdm() {
                return pcdm;
            }

            public void setPcdm(Object pcdm) {
                this.pcdm = pcdm;
            }

            public Object getPcmc() {
                return pcmc;
            }

            public void setPcmc(Object pcmc) {
                this.pcmc = pcmc;
            }

            public Object getQypcgl() {
                return qypcgl;
            }

            public void setQypcgl(Object qypcgl) {
                this.qypcgl = qypcgl;
            }

            public Object getDwmc() {
                return dwmc;
            }

            public void setDwmc(Object dwmc) {
                this.dwmc = dwmc;
            }

            public Object getDecimals() {
                return decimals;
            }

            public void setDecimals(Object decimals) {
                this.decimals = decimals;
            }

            public List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.ImgBean> getImg() {
                return img;
            }

            public void setImg(List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.ImgBean> img) {
                this.img = img;
            }
        }
    }
}
