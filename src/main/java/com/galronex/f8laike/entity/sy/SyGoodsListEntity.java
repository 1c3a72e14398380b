/*
 * Holds one page of a product list as a plain mutable bean. An outer envelope carries status,
 * code, message and paging counters, and a list of nested DataDTO rows carries each product's
 * fields, with ImageBean entries inside each row. Every member is a private field behind a getter
 * and setter that store and return the value as given, with no validation, conversion or derived
 * values. Nothing links one field to another, so callers may set and read them in any order. Unset
 * ints and doubles stay 0 and unset references stay null.
 */
package com.galronex.f8laike.entity.sy;

import java.io.Serializable;
import java.util.List;

/**
 * 产品列表
 */
public class SyGoodsListEntity {
    /**
     * status is a primitive int, so an envelope that never had it set reads 0, the same as one set
     * to 0 on purpose. code and message start as null instead.
     */
    private int status;
    private String code;
    private String message;
    /**
     * The paging counters are separate ints that nothing here computes or cross-checks. With total
     * 45 and page_size 20, page_count is not worked out as 3; it holds whatever was last passed to
     * setPage_count, or 0 if never set.
     */
    private int count;
    private int shop_vip_count;
    private int total;
    private int page_size;
    private int page;
    private int page_count;
    /**
     * Stays null until setData is called, so callers must check getData for null before iterating.
     * The setter keeps the list reference it receives, so later changes to that list show through
     * getData.
     */
    private List<DataDTO> data ;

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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Getter and setter names keep the field's underscores, so the bean property is shop_vip_count
     * and not a camel-case form. Renaming the field alone leaves these accessors unchanged, and
     * renaming the accessors changes the property name.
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

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * One product row, declared static so it can be built without an outer SyGoodsListEntity. It
     * has only the implicit no-arg constructor, and each field is filled through its own setter.
     */
    public static class DataDTO {
        private String ppdm;
        private String ppmc;
        private String goods_id;
        /**
         * GoodsCode, GoodsName and GoodsStatus begin with a capital letter, unlike the accessors.
         * getGoodsCode therefore exposes the property goodsCode while the field is named
         * GoodsCode, so the field and the property do not share one name.
         */
        private String GoodsCode;
        private String GoodsName;
        /**
         * bzj is a primitive double, so a missing value reads 0.0 and cannot be told apart from a
         * real zero.
         */
        private double bzj;
        private String zjf;
        /**
         * The five price fields are independent doubles, and none is derived from another. Binary
         * floating point does not hold most decimal amounts exactly. For example, 0.1 + 0.2 gives
         * 0.30000000000000004, so sums of these prices may need rounding before display or
         * comparison.
         */
        private double price;
        private double price1;
        private double price2;
        private double price3;
        private double price4;
        /**
         * The three stock_price fields follow the same rule as the price fields: separate doubles
         * that default to 0.0, with nothing relating one to another.
         */
        private double stock_price;
        private double stock_price1;
        private double stock_price2;
        private String dl_id;
        private String dldm;
        private String dlmc;
        private String nd_id;
        private String year;
        private String pp_id;
        private String sx1dm;
        private String sx2dm;
        private String sx3dm;
        private String sx4dm;
        private String sx5dm;
        private String sx6dm;
        private String sx7dm;
        private String sx8dm;
        private String sx9dm;
        private String sx10dm;
        private String barcode;
        private String unit_code;
        private String unit_name;
        private String jj_id;
        private String jjdm;
        private String jjmc;
        /**
         * ckj is text, while the other price-like values are doubles. Any arithmetic on it needs a
         * parse step, which throws NumberFormatException for non-numeric text.
         */
        private String ckj;
        private String GoodsStatus;
        private String bz;
        private String bag;
        /**
         * zksl is a String while zk further down is a double. The two are set and read separately,
         * and neither getter converts to the other's type.
         */
        private String zksl;
        /**
         * Typed as Object, so it can hold any value the setter receives. A reader must test the
         * runtime type before casting, or a ClassCastException follows.
         */
        private Object sizeinfo;
        private String big_img;
        private String small_img;
        private String pic_name;
        /**
         * The four gg fields are also typed as Object, so the same instanceof check applies before
         * a cast.
         */
        private Object gg1dm;
        private Object gg1mc;
        private Object gg2dm;
        private Object gg2mc;
        /**
         * zk is a primitive double and reads 0.0 until setZk is called.
         */
        private double zk;
        /**
         * img is a list of ImageBean, separate from the row-level big_img and small_img strings.
         * Setting one does not fill the other, and img stays null until setImg is called.
         */
        private List<ImageBean> img ;
        /**
         * selectCarCount and selectCarCountDouble are two unrelated fields. Setting the int does
         * not update the double, and the reverse is also true, so a caller must write and read the
         * same one.
         */
        private int selectCarCount;
        private double selectCarCountDouble;//提货数量
        /**
         * The date and the quantity are stored as plain strings. No format is parsed or checked,
         * and either may be null.
         */
        private String lastgmrq;//最后一次购买日期
        private String lastgmsl;//最后一次购买数量

        public String getLastgmrq() {
            return lastgmrq;
        }

        public void setLastgmrq(String lastgmrq) {
            this.lastgmrq = lastgmrq;
        }

        public String getLastgmsl() {
            return lastgmsl;
        }

        public void setLastgmsl(String lastgmsl) {
            this.lastgmsl = lastgmsl;
        }

        public double getSelectCarCountDouble() {
            return selectCarCountDouble;
        }

        public void setSelectCarCountDouble(double selectCarCountDouble) {
            this.selectCarCountDouble = selectCarCountDouble;
        }

        public double getZk() {
            return zk;
        }

        public void setZk(double zk) {
            this.zk = zk;
        }

        public double getBzj() {
            return bzj;
        }

        public void setBzj(double bzj) {
            this.bzj = bzj;
        }

        public List<ImageBean> getImg() {
            return img;
        }

        public void setImg(List<ImageBean> img) {
            this.img = img;
        }

        public int getSelectCarCount() {
            return selectCarCount;
        }

        public void setSelectCarCount(int selectCarCount) {
            this.selectCarCount = selectCarCount;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoodsCode() {
            return GoodsCode;
        }

        /**
         * The parameter differs from the field only in its first letter, so the plain assignment
         * reaches the field without this. If the parameter is ever renamed to GoodsCode, the line
         * would assign the parameter to itself and leave the field unchanged.
         */
        public void setGoodsCode(String goodsCode) {
            GoodsCode = goodsCode;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String goodsName) {
            GoodsName = goodsName;
        }

        public String getGoodsStatus() {
            return GoodsStatus;
        }

        public void setGoodsStatus(String goodsStatus) {
            GoodsStatus = goodsStatus;
        }

        public String getBag() {
            return bag;
        }

        public void setBag(String bag) {
            this.bag = bag;
        }

        public String getBarcode() {
            return barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public String getBz() {
            return bz;
        }

        public void setBz(String bz) {
            this.bz = bz;
        }

        public String getCkj() {
            return ckj;
        }

        public void setCkj(String ckj) {
            this.ckj = ckj;
        }

        public String getDl_id() {
            return dl_id;
        }

        public void setDl_id(String dl_id) {
            this.dl_id = dl_id;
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

        public String getJj_id() {
            return jj_id;
        }

        public void setJj_id(String jj_id) {
            this.jj_id = jj_id;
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

        public String getNd_id() {
            return nd_id;
        }

        public void setNd_id(String nd_id) {
            this.nd_id = nd_id;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getPp_id() {
            return pp_id;
        }

        public void setPp_id(String pp_id) {
            this.pp_id = pp_id;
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

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getPrice1() {
            return price1;
        }

        public void setPrice1(double price1) {
            this.price1 = price1;
        }

        public double getPrice2() {
            return price2;
        }

        public void setPrice2(double price2) {
            this.price2 = price2;
        }

        public double getPrice3() {
            return price3;
        }

        public void setPrice3(double price3) {
            this.price3 = price3;
        }

        public double getPrice4() {
            return price4;
        }

        public void setPrice4(double price4) {
            this.price4 = price4;
        }

        public double getStock_price() {
            return stock_price;
        }

        public void setStock_price(double stock_price) {
            this.stock_price = stock_price;
        }

        public double getStock_price1() {
            return stock_price1;
        }

        public void setStock_price1(double stock_price1) {
            this.stock_price1 = stock_price1;
        }

        public double getStock_price2() {
            return stock_price2;
        }

        public void setStock_price2(double stock_price2) {
            this.stock_price2 = stock_price2;
        }

        public String getSx1dm() {
            return sx1dm;
        }

        public void setSx1dm(String sx1dm) {
            this.sx1dm = sx1dm;
        }

        public String getSx2dm() {
            return sx2dm;
        }

        public void setSx2dm(String sx2dm) {
            this.sx2dm = sx2dm;
        }

        public String getSx3dm() {
            return sx3dm;
        }

        public void setSx3dm(String sx3dm) {
            this.sx3dm = sx3dm;
        }

        public String getSx4dm() {
            return sx4dm;
        }

        public void setSx4dm(String sx4dm) {
            this.sx4dm = sx4dm;
        }

        public String getSx5dm() {
            return sx5dm;
        }

        public void setSx5dm(String sx5dm) {
            this.sx5dm = sx5dm;
        }

        public String getSx6dm() {
            return sx6dm;
        }

        public void setSx6dm(String sx6dm) {
            this.sx6dm = sx6dm;
        }

        public String getSx7dm() {
            return sx7dm;
        }

        public void setSx7dm(String sx7dm) {
            this.sx7dm = sx7dm;
        }

        public String getSx8dm() {
            return sx8dm;
        }

        public void setSx8dm(String sx8dm) {
            this.sx8dm = sx8dm;
        }

        public String getSx9dm() {
            return sx9dm;
        }

        public void setSx9dm(String sx9dm) {
            this.sx9dm = sx9dm;
        }

        public String getSx10dm() {
            return sx10dm;
        }

        public void setSx10dm(String sx10dm) {
            this.sx10dm = sx10dm;
        }

        public String getUnit_code() {
            return unit_code;
        }

        public void setUnit_code(String unit_code) {
            this.unit_code = unit_code;
        }

        public String getUnit_name() {
            return unit_name;
        }

        public void setUnit_name(String unit_name) {
            this.unit_name = unit_name;
        }

        public String getZjf() {
            return zjf;
        }

        public void setZjf(String zjf) {
            this.zjf = zjf;
        }

        public String getZksl() {
            return zksl;
        }

        public void setZksl(String zksl) {
            this.zksl = zksl;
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

        public String getPic_name() {
            return pic_name;
        }

        public void setPic_name(String pic_name) {
            this.pic_name = pic_name;
        }

        public Object getGg1dm() {
            return gg1dm;
        }

        public void setGg1dm(Object gg1dm) {
            this.gg1dm = gg1dm;
        }

        public Object getGg1mc() {
            return gg1mc;
        }

        public void setGg1mc(Object gg1mc) {
            this.gg1mc = gg1mc;
        }

        public Object getGg2dm() {
            return gg2dm;
        }

        public void setGg2dm(Object gg2dm) {
            this.gg2dm = gg2dm;
        }

        public Object getGg2mc() {
            return gg2mc;
        }

        public void setGg2mc(Object gg2mc) {
            this.gg2mc = gg2mc;
        }

        public Object getSizeinfo() {
            return sizeinfo;
        }

        /**
         * Accepts any Object, including null. No type is checked on the way in, so the check has
         * to happen where the value is read.
         */
        public void setSizeinfo(Object sizeinfo) {
            this.sizeinfo = sizeinfo;
        }

        /**
         * Unlike its enclosing classes, ImageBean implements Serializable, so instances can be
         * written with Java serialization on their own. No serialVersionUID is declared, so the
         * JVM computes one from the class shape. Adding or removing a field changes that value and
         * stops older serialized copies from reading back.
         */
        public static class ImageBean implements Serializable {
            private String big_img;
            private String small_img;

            public String getBig_img() {
                return big_img;
            }

            public void setBig_img(String big_img) {
                this.big_img = big_img;
            }

            public String getSmall_img() {
                return small_img;
            }

            /**
             * Stores the reference as given; null is accepted and returned as null by
             * getSmall_img.
             */
            public void setSmall_img(String small_img) {
                this.small_img = small_img;
            }
        }
    }
}
