/*
 * Holds plain mutable beans: the outer object carries two lists and the counters pageCount and
 * totalCount, and two static nested bean types describe the list elements. InventoryGoodsSkusBean
 * appears at two levels, in the outer inventoryGoodsSkus list and again inside each
 * InventoryGoodsBean, and nothing links or syncs those lists. Every accessor reads or writes one
 * field directly, with no validation, copying or derived values, so whatever fills the object
 * decides whether its parts agree.
 */
package com.galronex.f8laike.entity;

import java.util.List;

public class PeiHuoHuiZongDetailEntity {

    /**
     * Left null until setInventoryGoods is called; the getter does not substitute an empty list,
     * so callers iterating it must check for null first.
     */
    private List<InventoryGoodsBean> inventoryGoods;
    /**
     * Separate from the inventoryGoodsSkus list inside each InventoryGoodsBean; the class never
     * builds one from the other, so they can hold different entries.
     */
    private List<InventoryGoodsSkusBean> inventoryGoodsSkus;
    /**
     * pageCount and totalCount are boxed Long rather than long, so an unset count stays null and
     * unboxing it into a primitive long throws NullPointerException.
     */
    private Long pageCount;
    private Long totalCount;

    public List<InventoryGoodsBean> getInventoryGoods() {
        return inventoryGoods;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getInventoryGoods and changes through the getter reach the caller's list.
     */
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

    /**
     * Element type shared by the outer list and each goods item's list; its six fields are
     * independent of one another and each is set one at a time.
     */
    public static class InventoryGoodsSkusBean {

        private String gg1Dm;
        private String gg1Mc;
        private String gg2Dm;
        private String gg2Mc;
        /**
         * Primitive double, so a bean whose sl was never set reads 0.0, which looks the same as an
         * explicit zero.
         */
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

    /**
     * Most numeric fields here are primitive doubles that read 0.0 until set, while seqno is a
     * boxed Long that reads null until set.
     */
    public static class InventoryGoodsBean {

        private double avgzk;
        private double bzjj;
        private double bzjjje;
        private double bzsj;
        private double bzsjje;
        private double je;
        /**
         * Several price fields come in pairs such as jj1 and jj1Je or sj3 and sj3Je; the bean
         * stores both members of each pair separately and computes neither from the other, so
         * setting one leaves its partner unchanged.
         */
        private double jj1;
        private double jj1Je;
        private double jj2;
        private double jj2Je;
        /**
         * The single fields picurl and picsmallurl sit beside the list fields picurls and
         * picsmallurls; no accessor keeps a single value in step with its list.
         */
        private String picsmallurl;
        private String picurl;
        /**
         * Boxed, unlike the other numbers in this bean, so it is the one scalar here that can be
         * null.
         */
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
         * Rows of untyped values: the bean fixes neither row length nor element types, so readers
         * must check and cast each Object themselves.
         */
        private List<List<Object>> goodsSkuDetails;
        private List<InventoryGoodsSkusBean> inventoryGoodsSkus;
        private List<String> picsmallurls;
        private List<String> picurls;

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

        /**
         * Like every setter here, keeps the given list reference rather than a copy, so the caller
         * and the bean share one list.
         */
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

        /**
         * Kept as a plain String, so no format check or date parsing happens on set or get.
         */
        public String getSsrq() {
            return ssrq;
        }

        public void setSsrq(String ssrq) {
            this.ssrq = ssrq;
        }
    }
}
