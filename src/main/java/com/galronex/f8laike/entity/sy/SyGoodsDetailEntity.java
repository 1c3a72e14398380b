/*
 * Holds one goods-detail response as a mutable bean tree. The outer object carries a status, a
 * code, a message and paging counters, plus a list of DataBean items; each DataBean carries a list
 * of SizeinfoBean rows and a list of ImageBean entries. The Gson @SerializedName import and
 * annotations mark the tree as a target for Gson's reflective JSON mapping. That mapping fills
 * fields by name and leaves absent keys at Java defaults (0, 0.0, false, null). Four extra fields
 * hold objects from other entity packages and are reached only through their accessors. No method
 * here does more than read or assign one field, so keeping fields consistent with each other is up
 * to callers.
 */
package com.galronex.f8laike.entity.sy;

import com.galronex.f8laike.entity.bean.ImageBean;
import com.galronex.f8laike.entity.bean.WholesaleDetailBean;
import com.galronex.f8laike.entity.purchase.RejectedDetailEntity;
import com.galronex.f8laike.entity.stocktaking.StockTakingDetailEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Outer envelope with every field private and one getter and one setter each. No constructor is
 * declared, so the implicit no-argument constructor yields an instance whose numbers are 0 and
 * whose references, data included, are null until set.
 */
public class SyGoodsDetailEntity {

    /**
     * Holds a SyGoodsListEntity.DataDTO. Nothing in this class links it to the entries in data, so
     * keeping the two in agreement is the caller's job.
     */
    private SyGoodsListEntity.DataDTO parentGoodsInfo;
    /**
     * selectBean and selectBeanPd hold rows of two unrelated entity types (rejected detail and
     * stock taking). They are independent slots: setting one leaves the other as it was, and both
     * start null.
     */
    private RejectedDetailEntity.Detail.PageDetail.DataDX.Goods selectBean;
    private StockTakingDetailEntity.DataDTO.Detail selectBeanPd;

    /**
     * The int envelope fields stay 0 when the JSON omits them, so a stored 0 cannot be told apart
     * from a missing key. Gson fails the whole parse if one of these keys carries a non-integer
     * value such as 2.5.
     */
    private int status;
    /**
     * count and shop_vip_count are stored as given. Neither is checked against total or against
     * the size of data.
     */
    private int count;
    private int shop_vip_count;
    /**
     * The paging values are kept exactly as received, and nothing here derives one from another. A
     * caller computing a page count by ceiling division must store it with setPage_count itself:
     * for example, total 45 with page_size 20 gives 3.
     */
    private int total;
    private int page_size;
    private int page;
    private int page_count;
    /**
     * code is a String kept apart from the int status; the two are never compared inside this
     * class.
     */
    private String code;
    private String message;

    /**
     * This outer zjf is a separate field from DataBean.zjf, so setting one never changes the
     * other.
     */
    private String zjf;


    /**
     * Returns the stored wholesale detail object by reference, so changes made through the result
     * show up in this entity as well.
     */
    public WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean getMiDetail() {
        return miDetail;
    }

    public void setMiDetail(WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean miDetail) {
        this.miDetail = miDetail;
    }

    /**
     * Declared after its accessors. Java allows members in any order, and the position has no
     * effect on access or on Gson mapping.
     */
    private WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean miDetail;

    public String getZjf() {
        return zjf;
    }

    public void setZjf(String zjf) {
        this.zjf = zjf;
    }

    public StockTakingDetailEntity.DataDTO.Detail getSelectBeanPd() {
        return selectBeanPd;
    }

    public void setSelectBeanPd(StockTakingDetailEntity.DataDTO.Detail selectBeanPd) {
        this.selectBeanPd = selectBeanPd;
    }

    public RejectedDetailEntity.Detail.PageDetail.DataDX.Goods getSelectBean() {
        return selectBean;
    }

    public void setSelectBean(RejectedDetailEntity.Detail.PageDetail.DataDX.Goods selectBean) {
        this.selectBean = selectBean;
    }

    public SyGoodsListEntity.DataDTO getParentGoodsInfo() {
        return parentGoodsInfo;
    }

    public void setParentGoodsInfo(SyGoodsListEntity.DataDTO parentGoodsInfo) {
        this.parentGoodsInfo = parentGoodsInfo;
    }

    /**
     * List of item beans. It stays null, not empty, when the JSON has no data key or before
     * setData runs, so iterating it needs a null check first.
     */
    private List<DataBean> data;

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
     * Returns the stored list itself, not a copy. Adding or removing through the result changes
     * this entity's contents.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list are seen here. Passing null
     * clears the items.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One goods item. Its fields are declared in scattered groups between accessors; the order
     * carries no meaning for Java or for Gson. Several values exist in more than one type or
     * level, for example localCount as an int beside localCountDouble, and this item's ckj as a
     * String while SizeinfoBean.ckj is a double. No setter keeps such pairs in step.
     */
    public static class DataBean {
        private String kwdm;
        private String kwmc;
        /**
         * decimals is held as text, not as a number. A caller that needs it numerically must parse
         * it and handle null or non-numeric text, where Integer.parseInt throws
         * NumberFormatException.
         */
        private String decimals;
        private String qypcgl;
        /**
         * A double that sits beside the int localCount. Setting either one leaves the other
         * unchanged, so code reading both must write both.
         */
        private double localCountDouble;
        private String dwmc;
        private String pcdm;
        private String pcmc;
        private double dj;
        /**
         * bzj defaults to 0.0 when absent. As a double it can carry binary rounding error, which
         * matters once several values are summed.
         */
        private double bzj;
        private double zk;
        private String ckmc;

        public String getKwdm() {
            return kwdm;
        }

        public void setKwdm(String kwdm) {
            this.kwdm = kwdm;
        }

        public String getKwmc() {
            return kwmc;
        }

        public void setKwmc(String kwmc) {
            this.kwmc = kwmc;
        }

        public String getDecimals() {
            return decimals;
        }

        public void setDecimals(String decimals) {
            this.decimals = decimals;
        }

        public String getQypcgl() {
            return qypcgl;
        }

        public void setQypcgl(String qypcgl) {
            this.qypcgl = qypcgl;
        }

        public double getLocalCountDouble() {
            return localCountDouble;
        }

        public void setLocalCountDouble(double localCountDouble) {
            this.localCountDouble = localCountDouble;
        }

        /**
         * editValue and isbh are plain Strings, with no check on content. Each is null until
         * mapped or set.
         */
        private String editValue;
        private String isbh;


        /**
         * Starts false for both a fresh instance and a mapped one whose JSON lacks this key. It
         * changes only through setCheck or a true value in the JSON.
         */
        private boolean check;

        /**
         * Starts at 0. The setter accepts any int, negatives included, so keeping it within a
         * range is left to callers.
         */
        private int localCount;//本地增减商品次数

        private String goods_id;//商品ID

        /**
         * GoodsCode, GoodsName and GoodsStatus start with a capital letter. Gson matches keys to
         * field names case-sensitively, so under its default naming the JSON keys need the same
         * capitals. The JavaBean-style getter names do not reveal that casing.
         */
        private String GoodsCode;//商品编号
        private String GoodsName;//商品名称
        private String GoodsStatus;//商品状态
        private String bag;
        private String barcode;
        private String bz;
        /**
         * ckj is a String at item level but a double in SizeinfoBean. Moving a value between an
         * item and its rows therefore needs a parse or a format step.
         */
        private String ckj;//成本价
        private String dl_id;//类别ID
        private String dldm;//类别代码
        private String dlmc;//类别名称
        private String jj_id;//季节ID
        private String jjdm;//季节代码
        private String jjmc;//季节名称
        private String nd_id;//年度ID
        private String year;//年度
        private String pp_id;//品牌ID
        private String ppdm;//品牌代码
        private String ppmc;//品牌名称
        /**
         * price through price4 and the stock_price fields are doubles that default to 0.0 when
         * absent. Doubles round in binary: 0.1 + 0.2 yields 0.30000000000000004, so totals built
         * from them need rounding before display or equality checks.
         */
        private double price;//价格
        private double price1;//价格
        private double price2;//价格
        private double price3;//价格
        private double price4;//价格
        private double stock_price;//库存价格
        private double stock_price1;//库存价格
        private double stock_price2;//库存价格
        /**
         * sx1dm to sx10dm are ten separate String slots, each with its own accessor pair. There is
         * no indexed access, so code that walks all ten must name each one.
         */
        private String sx1dm;//属性1
        private String sx2dm;//属性2
        private String sx3dm;//属性3
        private String sx4dm;//属性4
        private String sx5dm;//属性5
        private String sx6dm;
        private String sx7dm;
        private String sx8dm;
        private String sx9dm;
        private String sx10dm;
        private String nddm;//年度代码
        private String xldm;//系列代码
        private String unit_code;//单位代码
        private String unit_name;//单位名称
        /**
         * This item's zjf and zksl are independent of the outer zjf and of each row's zksl;
         * nothing copies values between levels.
         */
        private String zjf;
        private String zksl;
        /**
         * big_img, small_img and pic_name are single strings held apart from the img list. Nothing
         * keeps them in agreement with that list.
         */
        private String big_img;//大图地址
        private String small_img;//小图地址
        private String pic_name;//原始图片名
        private String gg1dm;
        private String gg1mc;
        /**
         * Typed Object, so Gson picks the runtime type from the JSON: a string becomes String, a
         * number Double, an object a Map, and null stays null. SizeinfoBean declares its own gg2dm
         * and gg2mc as String instead.
         */
        private Object gg2dm;
        /**
         * gg2m is a String field of its own, not linked to gg2mc.
         */
        private String gg2m;
        private Object gg2mc;

        /**
         * Size rows for this item, null rather than empty when absent. The getter and setter pass
         * the list reference through without copying.
         */
        private List<SizeinfoBean> sizeinfo;

        public String getDwmc() {
            return dwmc;
        }

        public void setDwmc(String dwmc) {
            this.dwmc = dwmc;
        }

        public String getPcdm() {
            return pcdm;
        }

        public void setPcdm(String pcdm) {
            this.pcdm = pcdm;
        }

        public String getPcmc() {
            return pcmc;
        }

        public void setPcmc(String pcmc) {
            this.pcmc = pcmc;
        }

        public double getDj() {
            return dj;
        }

        public void setDj(double dj) {
            this.dj = dj;
        }

        public double getBzj() {
            return bzj;
        }

        public void setBzj(double bzj) {
            this.bzj = bzj;
        }

        public double getZk() {
            return zk;
        }

        public void setZk(double zk) {
            this.zk = zk;
        }

        public String getCkmc() {
            return ckmc;
        }

        public void setCkmc(String ckmc) {
            this.ckmc = ckmc;
        }

        public String getEditValue() {
            return editValue;
        }

        public void setEditValue(String editValue) {
            this.editValue = editValue;
        }

        public String getIsbh() {
            return isbh;
        }

        public void setIsbh(String isbh) {
            this.isbh = isbh;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        /**
         * Returns the live list, so edits through it change this item. The result is null when no
         * img key was mapped and setImg was never called.
         */
        public List<ImageBean> getImg() {
            return img;
        }

        public void setImg(List<ImageBean> img) {
            this.img = img;
        }

        private List<ImageBean> img;


        public int getLocalCount() {
            return localCount;
        }

        public void setLocalCount(int localCount) {
            this.localCount = localCount;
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

        public void setGoodsCode(String GoodsCode) {
            this.GoodsCode = GoodsCode;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String GoodsName) {
            this.GoodsName = GoodsName;
        }

        public String getGoodsStatus() {
            return GoodsStatus;
        }

        public void setGoodsStatus(String GoodsStatus) {
            this.GoodsStatus = GoodsStatus;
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

        public String getNddm() {
            return nddm;
        }

        public void setNddm(String nddm) {
            this.nddm = nddm;
        }

        public String getXldm() {
            return xldm;
        }

        public void setXldm(String xldm) {
            this.xldm = xldm;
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

        /**
         * Returns whatever runtime type was stored. If the JSON held the number 3, the value is a
         * Double 3.0, and casting it to String throws ClassCastException, so check with instanceof
         * first.
         */
        public Object getGg2dm() {
            return gg2dm;
        }

        public void setGg2dm(Object gg2dm) {
            this.gg2dm = gg2dm;
        }

        public String getGg2m() {
            return gg2m;
        }

        public void setGg2m(String gg2m) {
            this.gg2m = gg2m;
        }

        /**
         * Same rule as getGg2dm: the declared type is Object, so the caller must test the runtime
         * type before casting.
         */
        public Object getGg2mc() {
            return gg2mc;
        }

        public void setGg2mc(Object gg2mc) {
            this.gg2mc = gg2mc;
        }

        public List<SizeinfoBean> getSizeinfo() {
            return sizeinfo;
        }

        public void setSizeinfo(List<SizeinfoBean> sizeinfo) {
            this.sizeinfo = sizeinfo;
        }

        public static class ImgBean {

            private String Id;
            /**
             * Without this annotation Gson would look for a key named big_imgX. With it, reading
             * and writing both use big_img.
             */
            @SerializedName("big_img")
            private String big_imgX;
            /**
             * Same binding as above: JSON key small_img maps to the field small_imgX in both
             * directions.
             */
            @SerializedName("small_img")
            private String small_imgX;
            private String sp_id;

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getBig_imgX() {
                return big_imgX;
            }

            public void setBig_imgX(String big_imgX) {
                this.big_imgX = big_imgX;
            }

            public String getSmall_imgX() {
                return small_imgX;
            }

            public void setSmall_imgX(String small_imgX) {
                this.small_imgX = small_imgX;
            }

            public String getSp_id() {
                return sp_id;
            }

            public void setSp_id(String sp_id) {
                this.sp_id = sp_id;
            }
        }

        /**
         * One row under an item, with some values held in several types. The clearest case is the
         * select amount, kept as selectCount (int), selectCountDouble (double) and selectCountStr
         * (String). No setter copies into a sibling field, so writing one form and reading another
         * returns stale data.
         */
        public static class SizeinfoBean {

            /**
             * mxbh is an int, so a missing key leaves 0, which looks the same as a real 0.
             */
            private int mxbh;
            private String spdm;
            private String gg1dm;
            private String gg1mc;
            private String gg2dm;
            private String gg2mc;
            private double dj;
            private double bzj;
            private double zk;
            private String zksl;
            /**
             * ckj is a double in this row type, while the item-level ckj is a String.
             */
            private double ckj;
            private int sl;
            private int rksl;
            private String update_status;
            /**
             * Row-level flag, separate from DataBean.check. Changing an item's flag does not touch
             * its rows' flags, and each row starts false.
             */
            private boolean check;
            private String ggwz2;//尺码
            /**
             * kysl is a String, so comparing it with the int fields needs a parse.
             * Integer.parseInt throws NumberFormatException on empty or non-numeric text.
             */
            private String kysl;
            private int wwds;
            private int sl_1;

            public int getMxbh() {
                return mxbh;
            }

            public void setMxbh(int mxbh) {
                this.mxbh = mxbh;
            }

            public String getUpdate_status() {
                return update_status;
            }

            public void setUpdate_status(String update_status) {
                this.update_status = update_status;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public double getBzj() {
                return bzj;
            }

            public void setBzj(double bzj) {
                this.bzj = bzj;
            }

            public double getCkj() {
                return ckj;
            }

            public void setCkj(double ckj) {
                this.ckj = ckj;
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

            public String getGgwz2() {
                return ggwz2;
            }

            public void setGgwz2(String ggwz2) {
                this.ggwz2 = ggwz2;
            }

            public String getKysl() {
                return kysl;
            }

            public void setKysl(String kysl) {
                this.kysl = kysl;
            }

            public int getWwds() {
                return wwds;
            }

            public void setWwds(int wwds) {
                this.wwds = wwds;
            }

            public int getSl() {
                return sl;
            }

            public void setSl(int sl) {
                this.sl = sl;
            }

            public int getRksl() {
                return rksl;
            }

            public void setRksl(int rksl) {
                this.rksl = rksl;
            }

            public int getSl_1() {
                return sl_1;
            }

            public void setSl_1(int sl_1) {
                this.sl_1 = sl_1;
            }

            /**
             * tempSelectCount and tempSelectCountDouble form a second String and double pair,
             * apart from selectCountStr and selectCountDouble. Copying a temp value across takes
             * explicit calls, such as setSelectCountStr(getTempSelectCount()).
             */
            private String tempSelectCount;
            private double tempSelectCountDouble;

            public String getTempSelectCount() {
                return tempSelectCount;
            }

            public void setTempSelectCount(String tempSelectCount) {
                this.tempSelectCount = tempSelectCount;
            }

            public double getTempSelectCountDouble() {
                return tempSelectCountDouble;
            }

            public void setTempSelectCountDouble(double tempSelectCountDouble) {
                this.tempSelectCountDouble = tempSelectCountDouble;
            }

            /**
             * selectCountStr, selectCountDouble and selectCount are independent fields. The String
             * and double forms can hold fractions while the int cannot: filling selectCount from
             * the double by a cast turns 2.5 into 2, so the forms then disagree.
             */
            private String selectCountStr;
            private double selectCountDouble;
            private int selectCount;

            public String getSelectCountStr() {
                return selectCountStr;
            }

            public void setSelectCountStr(String selectCountStr) {
                this.selectCountStr = selectCountStr;
            }

            public double getSelectCountDouble() {
                return selectCountDouble;
            }

            public void setSelectCountDouble(double selectCountDouble) {
                this.selectCountDouble = selectCountDouble;
            }

            public int getSelectCount() {
                return selectCount;
            }

            public void setSelectCount(int selectCount) {
                this.selectCount = selectCount;
            }

            public String getSpdm() {
                return spdm;
            }

            public void setSpdm(String spdm) {
                this.spdm = spdm;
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

            /**
             * Returns a String, unlike DataBean.getGg2dm, which returns Object. Matching a row to
             * its item's value needs a type check on the item side.
             */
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

            /**
             * zksl is a String here as at item level, and each row keeps its own value.
             */
            public String getZksl() {
                return zksl;
            }

            public void setZksl(String zksl) {
                this.zksl = zksl;
            }
        }
    }
}
