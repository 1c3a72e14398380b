/*
 * Holds one page of a list response: a header of status, code and message, several counters and
 * paging numbers, and a list of DataBean rows, one per item. Each DataBean carries the item's
 * server fields plus client-side flags and temporary counts. Two setters copy their value into a
 * temporary field (setSl into tempSl, setJc_num into tempJcSl), so the order of setter calls
 * decides what those temporaries hold. Rows are equal and hash alike when spdm, gg1_dm and gg2_dm
 * match, whatever their other fields. clone gives a shallow field-by-field copy.
 */
package com.galronex.f8laike.entity.sy;

import com.galronex.f8laike.entity.bean.ImageBean;

import java.util.List;
import java.util.Objects;

/**
 * The outer object only stores what it is given; no method checks the paging numbers against each
 * other or against the size of data.
 */
public class SyShowPriceListEntity {

    /**
     * status is an int while code is a String, so the two are read and compared differently;
     * nothing here ties one to the other.
     */
    private int status;
    private String code;
    private String message;
    /**
     * count, shop_vip_count and total are separate stored ints; none is computed from the data
     * list here.
     */
    private int count;
    private int shop_vip_count;
    private int total;
    /**
     * page_size, page and page_count default to 0 until set, and nothing checks that page stays
     * within page_count.
     */
    private int page_size;
    private int page;
    private int page_count;
    /**
     * Null until setData is called, so callers must handle a null list as well as an empty one.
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
     * Returns the stored list itself, so adding or removing rows through the result changes this
     * object's data.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference as is; later changes the caller makes to that list show up
     * here too.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Implements Cloneable so that the super.clone call in clone() can copy the row.
     */
    public static class DataBean implements Cloneable {

        /**
         * Typed as Object, so whatever value was assigned comes back unchanged and callers must
         * check its runtime type before casting; tj, dl_id, dldm, jjdm, nddm, xldm and the sx
         * fields work the same way.
         */
        private Object sp_id;
        private String spdm;
        private String spmc;
        private Object tj;
        private String sptm;
        private String spwym;
        private String sp_status;
        /**
         * spzk, dj, je and zk are stored as plain doubles; no setter here rounds or range-checks
         * them.
         */
        private double spzk;
        private String bzj;
        private String bzsj;
        private String ckj;
        private String ckj_i;
        private double dj;
        private double je;
        private double zk;
        private String gg1_dm;
        private String gg1_mc;
        private String gg2_dm;
        private String gg2_mc;
        /**
         * Kept as a String, so any numeric use needs parsing by the caller; totalKcsl is stored
         * the same way.
         */
        private String kcsl;
        private String zkq_sy;
        private String kw_id;
        private String kwmc;
        private String ppdm;
        private String bz;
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
        private Object jjdm;
        private Object nddm;
        private Object xldm;
        private String zjf;
        private String tejia;
        private String spimage;
        private String epc;
        private int fdefine1;
        private int fdefine2;
        private String bag;
        /**
         * sl starts at 0, and tempSl also starts at 0 until setSl or setTempSl writes it.
         */
        private int sl;
        private int is_sr;
        private int goods_status;
        private String pcdm;
        private String pcmc;
        private String kbfj;
        private String kbcxdh;
        private String zdcxdh;
        private int zdcx_id;
        private int kb_id;
        private int cx;
        private String kbcxmc;
        private String zdcxmc;
        private String dydm;
        private String dymc;
        private String big_img;
        private String small_img;
        private String dzbh;
        private String yhjMoney;
        private String yhjName;
        private String yhjMoneyTag;
        /**
         * The boolean flags from here to isUse2 all default to false until their setters run.
         */
        private boolean is_ml;
        private boolean isExit;
        private boolean isChange;
        private boolean isEdit;
        private boolean isNegativeStore;
        private Object dl_id;
        private Object dldm;
        private boolean isExchange;
        private boolean isUseGcx;
        private double exchange_point;
        private double exchange_je;
        private boolean isUseZkj;
        private boolean isUse;
        private boolean isUseGkw;
        private boolean isUse2;
        /**
         * jc_num starts at 0; setJc_num also resets tempJcSl to the same value.
         */
        private int jc_num;
        private String totalKcsl;

        /**
         * 这里的标记是用来 组商品 判断 子商品 选择标记
         */
        private boolean checked = true;

        /**
         * Defaults to false, unlike checked, which defaults to true.
         */
        private boolean isOpen = false;

        /**
         * 这里标记 是否可以改价改折
         */
        private  boolean is_change_price_rebate=false ;


        /**
         * 这里用于标记用户对同一个商品的选择 的暂时数量
         */

        private int tempSl;
        /**
         * 这里保存一个暂时的缺货数量，对应上面的变化
         */
        private int tempJcSl ;

        /**
         * 排序的标识
         */

        private int goods_sort_index ;

        public boolean isChange() {
            return isChange;
        }

        /**
         * The field is isChange while the accessor pair is isChange/setChange; isExit, isEdit,
         * isOpen and the other isX flags follow the same pattern.
         */
        public void setChange(boolean change) {
            isChange = change;
        }

        public boolean isExit() {
            return isExit;
        }

        public void setExit(boolean exit) {
            isExit = exit;
        }

        /**
         * Here the accessors keep the field name with its underscore, giving isIs_ml/setIs_ml.
         */
        public boolean isIs_ml() {
            return is_ml;
        }

        public void setIs_ml(boolean is_ml) {
            this.is_ml = is_ml;
        }

        /**
         * Declared among the methods; it defaults to false and is set only through setJcStatus.
         */
        private boolean jcStatus  ;

        public boolean isJcStatus() {
            return jcStatus;
        }

        public void setJcStatus(boolean jcStatus) {
            this.jcStatus = jcStatus;
        }

        public int getJc_num() {
            return jc_num;
        }

        /**
         * Writes jc_num and then overwrites tempJcSl with the same value, so any temporary count
         * set earlier with setTempJcSl is lost.
         */
        public void setJc_num(int jc_num) {
            this.jc_num = jc_num;
            // This is why tempJcSl tracks jc_num after every call; for example, setTempJcSl(2)
            // followed by setJc_num(5) leaves both at 5.
            this.tempJcSl =jc_num;
        }

        //是否可以缺货销售
        public boolean isNegativeStore() {
            return isNegativeStore;
        }

        public void setNegativeStore(boolean negativeStore) {
            isNegativeStore = negativeStore;
        }

        public String getPpdm() {
            return ppdm;
        }

        public void setPpdm(String ppdm) {
            this.ppdm = ppdm;
        }

        public String getDymc() {
            return dymc;
        }

        public void setDymc(String dymc) {
            this.dymc = dymc;
        }

        public String getDydm() {
            return dydm;
        }

        public void setDydm(String dydm) {
            this.dydm = dydm;
        }

        public String getKbfj() {
            return kbfj;
        }

        public void setKbfj(String kbfj) {
            this.kbfj = kbfj;
        }

        public String getBag() {
            return bag;
        }

        public void setBag(String bag) {
            this.bag = bag;
        }

        public int getIs_sr() {
            return is_sr;
        }

        public void setIs_sr(int is_sr) {
            this.is_sr = is_sr;
        }

        //商品状态
        public int getGoods_status() {
            return goods_status;
        }

        public void setGoods_status(int goods_status) {
            this.goods_status = goods_status;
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

        //优惠金额标签
        public String getYhjMoneyTag() {
            return yhjMoneyTag;
        }

        public void setYhjMoneyTag(String yhjMoneyTag) {
            this.yhjMoneyTag = yhjMoneyTag;
        }

        public String getDzbh() {
            return dzbh;
        }

        public void setDzbh(String dzbh) {
            this.dzbh = dzbh;
        }

        public String getYhjMoney() {
            return yhjMoney;
        }

        public void setYhjMoney(String yhjMoney) {
            this.yhjMoney = yhjMoney;
        }

        public String getYhjName() {
            return yhjName;
        }

        public void setYhjName(String yhjName) {
            this.yhjName = yhjName;
        }

        public String getSpwym() {
            return spwym;
        }

        public void setSpwym(String spwym) {
            this.spwym = spwym;
        }

        public String getSp_status() {
            return sp_status;
        }

        public void setSp_status(String sp_status) {
            this.sp_status = sp_status;
        }

        public boolean isUseGcx() {
            return isUseGcx;
        }

        public void setUseGcx(boolean useGcx) {
            isUseGcx = useGcx;
        }

        public double getExchange_point() {
            return exchange_point;
        }

        public void setExchange_point(double exchange_point) {
            this.exchange_point = exchange_point;
        }

        public boolean isExchange() {
            return isExchange;
        }

        public double getExchange_je() {
            return exchange_je;
        }

        public void setExchange_je(double exchange_je) {
            this.exchange_je = exchange_je;
        }

        /**
         * Setter for isExchange, placed apart from its getter.
         */
        public void setExchange(boolean exchange) {
            isExchange = exchange;
        }

        public boolean isUse2() {
            return isUse2;
        }

        public void setUse2(boolean use2) {
            isUse2 = use2;
        }

        public boolean isUseGkw() {
            return isUseGkw;
        }

        public void setUseGkw(boolean useGkw) {
            isUseGkw = useGkw;
        }


        public int getTempSl() {
            return tempSl;
        }

        /**
         * Changes only the temporary count; sl keeps its value, so the two can differ until setSl
         * runs again.
         */
        public void setTempSl(int tempSl) {
            this.tempSl = tempSl;
        }


        public int getTempJcSl() {
            return tempJcSl;
        }

        /**
         * Changes only tempJcSl; jc_num is untouched, and a later setJc_num call overwrites this
         * value.
         */
        public void setTempJcSl(int tempJcSl) {
            this.tempJcSl = tempJcSl;
        }

        public boolean isUseZkj() {
            return isUseZkj;
        }

        public void setUseZkj(boolean useZkj) {
            isUseZkj = useZkj;
        }

        public boolean isUse() {
            return isUse;
        }

        public void setUse(boolean use) {
            isUse = use;
        }

        public String getZkq_sy() {
            return zkq_sy;
        }

        public void setZkq_sy(String zkq_sy) {
            this.zkq_sy = zkq_sy;
        }

        /**
         * Identity is the three codes spdm, gg1_dm and gg2_dm. Two rows with spdm "A", gg1_dm "01"
         * and gg2_dm null are equal even if their sl, dj or flags differ.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // The getClass comparison makes an instance of a subclass never equal to a plain
            // DataBean, even with the same codes.
            if (o == null || getClass() != o.getClass()) return false;
            DataBean bean = (DataBean) o;
            // Objects.equals treats two nulls as equal, so rows with all three codes missing are
            // all equal to each other.
            return Objects.equals(spdm, bean.spdm) &&
                    Objects.equals(gg1_dm, bean.gg1_dm) &&
                    Objects.equals(gg2_dm, bean.gg2_dm);
        }

        /**
         * Hashes the same three fields used by equals, keeping the two consistent. Changing spdm,
         * gg1_dm or gg2_dm on a row already stored in a HashSet or HashMap key leaves it filed
         * under its old hash, so lookups miss it.
         */
        @Override
        public int hashCode() {
            return Objects.hash(spdm, gg1_dm, gg2_dm);
        }

        /**
         * ggwz2 and isbh are declared here among the methods and default to null.
         */
        private String ggwz2;
        private String isbh;
        public String getGgwz2() {
            return ggwz2;
        }

        public void setGgwz2(String ggwz2) {
            this.ggwz2 = ggwz2;
        }

        public String getIsbh() {
            return isbh;
        }

        public void setIsbh(String isbh) {
            this.isbh = isbh;
        }
        /**
         * The image list is held by reference; a clone shares the same list object.
         */
        private List<ImageBean> img;//图片

        public List<ImageBean> getImg() {
            return img;
        }

        public void setImg(List<ImageBean> img) {
            this.img = img;
        }

        public String getTotalKcsl() {
            return totalKcsl;
        }

        public void setTotalKcsl(String totalKcsl) {
            this.totalKcsl = totalKcsl;
        }

        public boolean isIs_change_price_rebate() {
            return is_change_price_rebate;
        }

        public void setIs_change_price_rebate(boolean is_change_price_rebate) {
            this.is_change_price_rebate = is_change_price_rebate;
        }

        public int getGoods_sort_index() {
            return goods_sort_index;
        }

        public void setGoods_sort_index(int goods_sort_index) {
            this.goods_sort_index = goods_sort_index;
        }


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

        public boolean isOpen() {
            return isOpen;
        }

        public void setOpen(boolean open) {
            isOpen = open;
        }

        public int getCx() {
            return cx;
        }

        public void setCx(int cx) {
            this.cx = cx;
        }

        public String getKbcxmc() {
            return kbcxmc;
        }

        public void setKbcxmc(String kbcxmc) {
            this.kbcxmc = kbcxmc;
        }

        public String getZdcxmc() {
            return zdcxmc;
        }

        public void setZdcxmc(String zdcxmc) {
            this.zdcxmc = zdcxmc;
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

        public String getSpimage() {
            return spimage;
        }

        public boolean isEdit() {
            return isEdit;
        }

        public void setEdit(boolean edit) {
            isEdit = edit;
        }

        /**
         * Reads the checked flag, which is true on a fresh row.
         */
        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setSpimage(String spimage) {
            this.spimage = spimage;
        }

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

        public String getSptm() {
            return sptm;
        }

        public void setSptm(String sptm) {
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

        public Object getDldm() {
            return dldm;
        }

        public void setDldm(Object dldm) {
            this.dldm = dldm;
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

        public String getKcsl() {
            return kcsl;
        }

        public void setKcsl(String kcsl) {
            this.kcsl = kcsl;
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

        public String getBz() {
            return bz;
        }

        public void setBz(String bz) {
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

        public Object getJjdm() {
            return jjdm;
        }

        public void setJjdm(Object jjdm) {
            this.jjdm = jjdm;
        }

        public Object getNddm() {
            return nddm;
        }

        public void setNddm(Object nddm) {
            this.nddm = nddm;
        }

        public Object getXldm() {
            return xldm;
        }

        public void setXldm(Object xldm) {
            this.xldm = xldm;
        }

        public String getZjf() {
            return zjf;
        }

        public void setZjf(String zjf) {
            this.zjf = zjf;
        }

        public String getTejia() {
            return tejia;
        }

        public void setTejia(String tejia) {
            this.tejia = tejia;
        }

        public String getEpc() {
            return epc;
        }

        public void setEpc(String epc) {
            this.epc = epc;
        }

        public int getFdefine1() {
            return fdefine1;
        }

        public void setFdefine1(int fdefine1) {
            this.fdefine1 = fdefine1;
        }

        public int getFdefine2() {
            return fdefine2;
        }

        public void setFdefine2(int fdefine2) {
            this.fdefine2 = fdefine2;
        }

        public int getSl() {
            return sl;
        }

        /**
         * Copies sl into tempSl first, so after this call the two are equal.
         */
        public void setSl(int sl) {
            // Order matters for callers: setSl(3) then setTempSl(5) leaves sl 3 and tempSl 5,
            // while setTempSl(5) then setSl(3) leaves both at 3.
            this.tempSl=sl;
            this.sl = sl;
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

        /**
         * Stored as a String with a non-empty default, so a row that never receives zk3 still
         * returns "1.0000" rather than null.
         */
        private String zk3="1.0000";
        private boolean is_double_discount =false ;
        /**
         * Defaults to 0, while original_zsz_dzk_zk below defaults to 1, so on a fresh row the two
         * differ until both are set.
         */
        private double zsz_dzk_zk = 0;
        //商品设置主折扣
        private double original_zsz_dzk_zk = 1;


        /**
         * Returns the String as stored; parsing it into a number is left to the caller.
         */
        public String getZk3() {
            return zk3;
        }

        public void setZk3(String zk3) {
            this.zk3 = zk3;
        }

        public boolean isIs_double_discount() {
            return is_double_discount;
        }

        public void setIs_double_discount(boolean is_double_discount) {
            this.is_double_discount = is_double_discount;
        }

        /**
         * Returns 0 until setZsz_dzk_zk is called.
         */
        public double getZsz_dzk_zk() {
            return zsz_dzk_zk;
        }

        public void setZsz_dzk_zk(double zsz_dzk_zk) {
            this.zsz_dzk_zk = zsz_dzk_zk;
        }

        /**
         * Returns 1 until setOriginal_zsz_dzk_zk is called.
         */
        public double getOriginal_zsz_dzk_zk() {
            return original_zsz_dzk_zk;
        }

        public void setOriginal_zsz_dzk_zk(double original_zsz_dzk_zk) {
            this.original_zsz_dzk_zk = original_zsz_dzk_zk;
        }

        /**
         * Object.clone copies every field as is. Primitives and Strings behave as independent
         * copies, but img and any Object-typed field stay shared, so changing that list through
         * the copy changes it in the original too. tempSl, tempJcSl and the flags are copied with
         * their current values.
         */
        @Override
        public DataBean clone() {
            try {
                // The cast is needed because Object.clone is declared to return Object.
                return (DataBean) super.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            // Reached only when the catch above ran after printing the stack trace, so callers get
            // null in that case.
            return null;
        }
    }
}
