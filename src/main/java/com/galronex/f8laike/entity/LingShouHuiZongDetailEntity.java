/*
 * Models a paged result of product rows and SKU rows, shaped like InventorySummaryDetailEntity but
 * with different types and property names. pageCount, totalCount and seqno are long rather than
 * int or double, the amount fields use a capital Je, and the SKU fields use Dm and Mc. There is
 * only one SKU type, shared by the top-level list and each product's own list. All members are
 * plain mutable accessors that store what they are given.
 */
package com.galronex.f8laike.entity;

import java.util.List;

public class LingShouHuiZongDetailEntity {

    /**
     * The long counts start at 0; nothing here checks them against the size of inventoryGoods or
     * inventoryGoodsSkus.
     */
    private long pageCount;
    private long totalCount;

    /**
     * Null until set; this setter, like every other list setter in the file, keeps the caller's
     * list reference rather than a copy.
     */
    private List<InventoryGoodsBean> inventoryGoods;

    /**
     * Top-level SKU rows share the InventoryGoodsSkusBean class with the per-product lists, so the
     * same object can sit in both, and a change made through one list is then seen through the
     * other.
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

    public long getPageCount() {
        return pageCount;
    }

    public void setPageCount(long pageCount) {
        this.pageCount = pageCount;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }

    public static class InventoryGoodsBean {
        private double avgzk;
        private double bzjj;
        private double bzjjje;
        private double bzsj;
        private double bzsjje;
        /**
         * je and avgzk, like every double here, are stored exactly as set; no method derives them
         * from sl or the unit figures.
         */
        private double je;
        private double jj1;
        /**
         * Named jj1Je with a capital J, so its accessors are getJj1Je and setJj1Je. The same holds
         * for jj2Je and sj1Je to sj4Je, so name-based mapping between this class and
         * InventorySummaryDetailEntity must allow for the case difference.
         */
        private double jj1Je;
        private double jj2;
        private double jj2Je;
        /**
         * The single-image picsmallurl and picurl sit beside the picsmallurls and picurls lists;
         * each has its own setter, and none updates the others.
         */
        private String picsmallurl;
        private String picurl;
        /**
         * seqno is long here, whereas the other product row type stores it as a double, so values
         * carried across need a conversion, and any fraction is lost.
         */
        private long seqno;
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
        private String zjf;
        private List<String> picurls;//多张原始图
        private List<String> picsmallurls;//多张缩略图

        private List<InventoryGoodsSkusBean> inventoryGoodsSkus;

        /**
         * Rows of untyped Object cells; callers must cast each cell by position, and nothing here
         * fixes how many cells a row has.
         */
        private List<List<Object>> goodsSkuDetails;


        public String getZjf() {
            return zjf;
        }

        public void setZjf(String zjf) {
            this.zjf = zjf;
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

        public List<String> getPicsmallurls() {
            return picsmallurls;
        }

        public void setPicsmallurls(List<String> picsmallurls) {
            this.picsmallurls = picsmallurls;
        }


        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public List<String> getPicurls() {
            return picurls;
        }

        public void setPicurls(List<String> picurls) {
            this.picurls = picurls;
        }

        public long getSeqno() {
            return seqno;
        }

        public void setSeqno(long seqno) {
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
    }

    /**
     * The code and name fields are named gg1Dm, gg1Mc, gg2Dm and gg2Mc, so their bean property
     * names differ in case from the gg1dm-style names of the SKU types in
     * InventorySummaryDetailEntity.
     */
    public static class InventoryGoodsSkusBean {
        private String spdm;
        private String gg1Dm;
        private String gg1Mc;
        private String gg2Dm;
        private String gg2Mc;
        /**
         * sl is double, so a SKU quantity can hold a fraction and reads 0.0 when never set.
         */
        private double sl;

        public String getZjf() {
            return zjf;
        }

        public void setZjf(String zjf) {
            this.zjf = zjf;
        }

        /**
         * zjf is declared after its accessors, which Java allows since field order has no effect;
         * like the other strings, it is null until set.
         */
        private String zjf;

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
