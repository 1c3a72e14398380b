/*
 * Plain data classes for a paged result of goods. The top-level class holds page and total counts,
 * a list of goods rows and a separate top-level list of SKU rows. Each goods row holds many
 * numeric fields, date-like strings, image URL fields and its own list of SKU rows of the same SKU
 * type. Every accessor only reads or replaces one field, so no call order matters and no field is
 * computed from another.
 */
package com.galronex.f8laike.entity;

import java.util.List;

/**
 * Unlike PermissionEntity this class and its nested types do not implement Serializable. Writing
 * an instance with ObjectOutputStream throws NotSerializableException.
 */
public class PiFaHuiZongDetailEntity {

    /**
     * pageCount and totalCount are boxed Long and default to null. Unboxing a null one into long,
     * as in long n = getPageCount(), throws NullPointerException. Comparing two Long values with
     * == compares references, so use equals.
     */
    private Long pageCount;
    private Long totalCount;
    private List<InventoryGoodsBean> inventoryGoods;
    /**
     * The same element type as each goods row's inventoryGoodsSkus. This top-level list and the
     * per-row lists are independent fields, and nothing here keeps them in step.
     */
    private List<InventoryGoodsSkusBean> inventoryGoodsSkus;

    public List<InventoryGoodsBean> getInventoryGoods() {
        return inventoryGoods;
    }

    public void setInventoryGoods(List<InventoryGoodsBean> inventoryGoods) {
        this.inventoryGoods = inventoryGoods;
    }

    public List<InventoryGoodsSkusBean> getInventoryGoodsSkus() {
        return inventoryGoodsSkus;
    }

    public void setInventoryGoodsSkus(List<InventoryGoodsSkusBean> inventoryGoodsSkus) {
        this.inventoryGoodsSkus = inventoryGoodsSkus;
    }

    public Long getPageCount() {
        return pageCount;
    }

    public void setPageCount(Long pageCount) {
        this.pageCount = pageCount;
    }

    public Long getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Long totalCount) {
        this.totalCount = totalCount;
    }

    public static class InventoryGoodsBean {

        /**
         * Every double field defaults to 0.0, so an unset value cannot be told apart from a real
         * zero. Being binary floating point, sums can drift: 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double avgzk;
        private double bzjj;
        private double bzjjje;
        private double bzsj;
        private double bzsjje;
        private double je;
        private double jj1;
        /**
         * Each value and its matching Je field, such as sj1 and sj1Je or bzjj and bzjjje, are
         * stored independently. Setting one does not update the other.
         */
        private double jj1Je;
        private double jj2;
        private double jj2Je;
        /**
         * Kept as a raw string and never parsed here, so its format is whatever the setter
         * received.
         */
        private String lastnhrq;
        /**
         * A primitive int that defaults to 0, whereas seqno is a nullable Long. The two kinds of
         * missing value differ.
         */
        private int nhcs;
        private String picsmallurl;
        private String picurl;
        private Long seqno;
        private double sj1;
        private double sj1Je;
        private double sj2;
        private double sj2Je;
        private double sj3;
        private double sj3Je;
        private double sj4;
        private double sj4Je;
        private double sl;
        private String spdm;
        private String spmc;
        private String ssrq;
        /**
         * Rows of untyped values. Each element comes back as Object, so callers must check or cast
         * its type, and a wrong cast throws ClassCastException at run time.
         */
        private List<List<Object>> goodsSkuDetails;
        private List<InventoryGoodsSkusBean> inventoryGoodsSkus;
        /**
         * The list fields exist alongside the single picsmallurl and picurl strings. They are set
         * separately, and nothing here derives one from the other.
         */
        private List<String> picsmallurls;
        private List<String> picurls;

        public String getLastnhrq() {
            return lastnhrq;
        }

        public void setLastnhrq(String lastnhrq) {
            this.lastnhrq = lastnhrq;
        }

        public int getNhcs() {
            return nhcs;
        }

        public void setNhcs(int nhcs) {
            this.nhcs = nhcs;
        }

        public double getAvgzk() {
            return avgzk;
        }

        public void setAvgzk(double avgzk) {
            this.avgzk = avgzk;
        }

        public double getBzjj() {
            return bzjj;
        }

        public void setBzjj(double bzjj) {
            this.bzjj = bzjj;
        }

        public double getBzjjje() {
            return bzjjje;
        }

        public void setBzjjje(double bzjjje) {
            this.bzjjje = bzjjje;
        }

        public double getBzsj() {
            return bzsj;
        }

        public void setBzsj(double bzsj) {
            this.bzsj = bzsj;
        }

        public double getBzsjje() {
            return bzsjje;
        }

        public void setBzsjje(double bzsjje) {
            this.bzsjje = bzsjje;
        }

        public double getJe() {
            return je;
        }

        public void setJe(double je) {
            this.je = je;
        }

        public double getJj1() {
            return jj1;
        }

        public void setJj1(double jj1) {
            this.jj1 = jj1;
        }

        public double getJj1Je() {
            return jj1Je;
        }

        public void setJj1Je(double jj1Je) {
            this.jj1Je = jj1Je;
        }

        public double getJj2() {
            return jj2;
        }

        public void setJj2(double jj2) {
            this.jj2 = jj2;
        }

        public double getJj2Je() {
            return jj2Je;
        }

        public void setJj2Je(double jj2Je) {
            this.jj2Je = jj2Je;
        }

        public String getPicsmallurl() {
            return picsmallurl;
        }

        public void setPicsmallurl(String picsmallurl) {
            this.picsmallurl = picsmallurl;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public Long getSeqno() {
            return seqno;
        }

        public void setSeqno(Long seqno) {
            this.seqno = seqno;
        }

        public double getSj1() {
            return sj1;
        }

        public void setSj1(double sj1) {
            this.sj1 = sj1;
        }

        public double getSj1Je() {
            return sj1Je;
        }

        public void setSj1Je(double sj1Je) {
            this.sj1Je = sj1Je;
        }

        public double getSj2() {
            return sj2;
        }

        public void setSj2(double sj2) {
            this.sj2 = sj2;
        }

        public double getSj2Je() {
            return sj2Je;
        }

        public void setSj2Je(double sj2Je) {
            this.sj2Je = sj2Je;
        }

        public double getSj3() {
            return sj3;
        }

        public void setSj3(double sj3) {
            this.sj3 = sj3;
        }

        public double getSj3Je() {
            return sj3Je;
        }

        public void setSj3Je(double sj3Je) {
            this.sj3Je = sj3Je;
        }

        public double getSj4() {
            return sj4;
        }

        public void setSj4(double sj4) {
            this.sj4 = sj4;
        }

        public double getSj4Je() {
            return sj4Je;
        }

        public void setSj4Je(double sj4Je) {
            this.sj4Je = sj4Je;
        }

        public double getSl() {
            return sl;
        }

        public void setSl(double sl) {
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

        public String getSsrq() {
            return ssrq;
        }

        public void setSsrq(String ssrq) {
            this.ssrq = ssrq;
        }

        public List<List<Object>> getGoodsSkuDetails() {
            return goodsSkuDetails;
        }

        public void setGoodsSkuDetails(List<List<Object>> goodsSkuDetails) {
            this.goodsSkuDetails = goodsSkuDetails;
        }

        public List<InventoryGoodsSkusBean> getInventoryGoodsSkus() {
            return inventoryGoodsSkus;
        }

        public void setInventoryGoodsSkus(List<InventoryGoodsSkusBean> inventoryGoodsSkus) {
            this.inventoryGoodsSkus = inventoryGoodsSkus;
        }

        public List<String> getPicsmallurls() {
            return picsmallurls;
        }

        public void setPicsmallurls(List<String> picsmallurls) {
            this.picsmallurls = picsmallurls;
        }

        public List<String> getPicurls() {
            return picurls;
        }

        public void setPicurls(List<String> picurls) {
            this.picurls = picurls;
        }
    }

    /**
     * One SKU row: two code and name pairs (gg1Dm with gg1Mc, gg2Dm with gg2Mc), a double sl that
     * defaults to 0.0, and an spdm string with the same name as the goods row field. The strings
     * are null until set.
     */
    public static class InventoryGoodsSkusBean {

        private String gg1Dm;
        private String gg1Mc;
        private String gg2Dm;
        private String gg2Mc;
        private double sl;
        private String spdm;

        public String getGg1Dm() {
            return gg1Dm;
        }

        public void setGg1Dm(String gg1Dm) {
            this.gg1Dm = gg1Dm;
        }

        public String getGg1Mc() {
            return gg1Mc;
        }

        public void setGg1Mc(String gg1Mc) {
            this.gg1Mc = gg1Mc;
        }

        public String getGg2Dm() {
            return gg2Dm;
        }

        public void setGg2Dm(String gg2Dm) {
            this.gg2Dm = gg2Dm;
        }

        public String getGg2Mc() {
            return gg2Mc;
        }

        public void setGg2Mc(String gg2Mc) {
            this.gg2Mc = gg2Mc;
        }

        public double getSl() {
            return sl;
        }

        public void setSl(double sl) {
            this.sl = sl;
        }

        public String getSpdm() {
            return spdm;
        }

        public void setSpdm(String spdm) {
            this.spdm = spdm;
        }
    }
}
