/*
 * Holds one paged list response of item rows. The outer class wraps a list of DataBean rows with
 * status, code, message and paging counters. Each DataBean carries an item's codes, prices, stock,
 * promotion, coupon, batch and image values, plus local flags such as isEdit and checked. Apart
 * from getters and setters, the only logic is DataBean's equals, hashCode and clone, which define
 * row identity and copying. Identity rests on spdm, gg1_dm, gg2_dm and pcdm, so any lookup or
 * dedup of rows in lists or hash collections depends on those four values.
 */
package com.galronex.f8laike.entity.sy;

import com.galronex.f8laike.entity.bean.ImageBean;

import java.util.List;
import java.util.Objects;

/**
 * Nothing here sets defaults, so until a setter runs the int counters read 0 and code, message and
 * data read null; callers of getData() must handle null as well as an empty list.
 */
public class SyShowPriceListPcpdEntity {

    private int status;
    private String code;
    private String message;
    /**
     * count, shop_vip_count, total, page_size, page and page_count are stored as given; nothing
     * here derives page_count from total and page_size or checks that page falls within
     * 1..page_count.
     */
    private int count;
    private int shop_vip_count;
    private int total;
    private int page_size;
    private int page;
    private int page_count;
    /**
     * Rows in this list are compared with DataBean.equals, so List.contains, indexOf and
     * remove(Object) match a row by its spdm, gg1_dm, gg2_dm and pcdm values, not by object
     * identity.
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
     * entity.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference without copying, so later changes the caller makes to that
     * list show through getData().
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One item row. Implementing Cloneable is what lets clone() call Object.clone without
     * throwing, and equals and hashCode treat rows that match on the four key fields as the same
     * row.
     */
    public static class DataBean implements Cloneable{

        /**
         * sp_id, tj, dl_id, dldm and sx1dm to sx10dm are typed Object and accept a value of any
         * type, so code that reads them has to check the runtime type before casting.
         */
        private Object sp_id;
        private String spdm;
        private String spmc;
        private String sptm;
        /**
         * spzk, ckj, dj, zk and je are double while bzj, bzsj and ckj_i are String; the text
         * values need parsing before arithmetic, and the double values carry binary rounding, for
         * example 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double spzk;
        private Object tj;
        private String bzj;
        private String bzsj;
        private double ckj;
        private String ckj_i;
        private double dj;
        private double zk;
        private Object dl_id;
        private Object dldm;
        private String gg1_dm;
        private String gg1_mc;
        private String gg2_dm;
        private String gg2_mc;
        private double je;
        /**
         * kcsl is held as text while sl is a double, so comparing the two needs a parse of kcsl
         * first.
         */
        private String kcsl;
        private String kw_id;
        private String kwmc;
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
        private String zjf;
        private String tejia;

        private String epc;
        private int fdefine1; // 1团购自提
        private int fdefine2; // 1团购发货
        private double sl; // 数量
        private String kbcxdh;
        /**
         * zdcx_id, kb_id and cx are ints that read 0 until set, while the matching text fields
         * kbcxdh, zdcxdh, kbcxmc and zdcxmc read null.
         */
        private int zdcx_id;
        private String zdcxdh;
        private int kb_id;
        /**
         * isOpen, isEdit, isUse and isUseZkj start false, and their accessors drop the is prefix:
         * isOpen()/setOpen, isEdit()/setEdit, isUse()/setUse, isUseZkj()/setUseZkj.
         */
        private boolean isOpen;
        private int cx;
        private String kbcxmc;
        private String zdcxmc;

        private String big_img;
        private String small_img;
        private String spimage;

        private boolean isEdit;// 是否可编辑检测接口
        /**
         * Starts true, unlike every other boolean here, so a new row takes part until
         * setChecked(false) runs; clone() carries over the current value.
         */
        private boolean checked = true; // 参与检测

        /**
         * decimals is text, so a caller using it as a digit count must parse it first.
         */
        private String decimals; // 单位小数位
        private String dwmc; // 单位说明
        private String qypcgl; // 启用批次管理
         /**
          * pcdm takes part in equals but not in hashCode.
          */
         private String pcdm; // 批次代码
        private String pcmc; //批次名称

        private String yhjMoneyTag; // 优惠券
        private String dzbh; // 电子编号
        private String yhjMoney;
        private String yhjName;
        private String spwym; // 助记码
        private boolean isUse;
        private boolean isUseZkj;
        private String zkq_sy;

        public String getDecimals() {
            return decimals;
        }

        public void setDecimals(String decimals) {
            this.decimals = decimals;
        }

        public String getDwmc() {
            return dwmc;
        }

        public void setDwmc(String dwmc) {
            this.dwmc = dwmc;
        }

        public String getQypcgl() {
            return qypcgl;
        }

        public void setQypcgl(String qypcgl) {
            this.qypcgl = qypcgl;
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
         * Two rows are equal when spdm, gg1_dm, gg2_dm and pcdm all match, with null matching null
         * through Objects.equals; every other field, including prices and sl, is ignored. The
         * getClass test means a subclass instance never equals a plain DataBean. Example: rows
         * with ("A", "01", "02", null) and ("A", "01", "02", null) are equal, but setting pcdm
         * "P1" on one makes them unequal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            DataBean dataBean = (DataBean) o;
            return Objects.equals(getSpdm(), dataBean.getSpdm()) &&
                    Objects.equals(getGg1_dm(), dataBean.getGg1_dm()) &&
                    Objects.equals(getGg2_dm(), dataBean.getGg2_dm()) &&
                    Objects.equals(getPcdm(), dataBean.getPcdm());
        }

        /**
         * Hashes only spdm, gg1_dm and gg2_dm, a subset of the equals fields, so equal rows always
         * share a hash. Rows that differ only in pcdm also share a hash but stay distinct entries.
         * Changing spdm, gg1_dm or gg2_dm on a row already used as a HashSet element or HashMap
         * key changes its hash, and the collection can no longer find it; changing pcdm alone
         * keeps the hash but changes equality.
         */
        @Override
        public int hashCode() {
            return Objects.hash(getSpdm(), getGg1_dm(), getGg2_dm());
        }

        private String ggwz2; // 规格位置2

        public String getGgwz2() {
            return ggwz2;
        }

        public void setGgwz2(String ggwz2) {
            this.ggwz2 = ggwz2;
        }

        private String isbh; // 商品编号后缀

        public String getIsbh() {
            return isbh;
        }

        public void setIsbh(String isbh) {
            this.isbh = isbh;
        }

        /**
         * Held by reference, so a clone() copy shares this same list with the original.
         */
        private List<ImageBean> img;

        public List<ImageBean> getImg() {
            return img;
        }

        public void setImg(List<ImageBean> img) {
            this.img = img;
        }

        /**
         * Kept as text like kcsl, and nothing here keeps the two values consistent.
         */
        private String totalKcsl; // 所有库的库存数

        public String getTotalKcsl() {
            return totalKcsl;
        }

        public void setTotalKcsl(String totalKcsl) {
            this.totalKcsl = totalKcsl;
        }
        private boolean is_change_price_rebate; // 变价权限
        /**
         * A row with no order set reads 0 here.
         */
        private int goods_sort_index; // 点单窗口顺序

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

        /**
         * equals and hashCode read key values through this getter and its gg1, gg2 and pcdm
         * counterparts rather than the fields, so a subclass overriding them changes row identity.
         */
        public String getSpdm() {
            return spdm;
        }

        /**
         * spdm is a hash key field; a row stored in a hash collection should be removed before
         * this setter, setGg1_dm or setGg2_dm runs, and re-added afterwards.
         */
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

        public double getCkj() {
            return ckj;
        }

        public void setCkj(double ckj) {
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

        public double getSl() {
            return sl;
        }

        public void setSl(double sl) {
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
         * Returns a field-by-field copy from Object.clone. Primitive values and String references
         * are copied, but img and the Object-typed fields point to the same objects as in the
         * original, so changing the img list through one row changes it for the other. Because
         * DataBean implements Cloneable, super.clone does not throw here; the catch would only
         * print the trace and return null. The copy has the same key fields, so it equals the
         * original.
         */
        @Override
        public DataBean clone() {
            DataBean config = null;
            try {
                config = (DataBean) super.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            return config;
        }
    }
}
