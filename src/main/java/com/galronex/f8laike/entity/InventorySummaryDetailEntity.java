/*
 * Models one page of an inventory result: pageCount and totalCount describe the paging,
 * inventoryGoods holds product-level rows and inventoryGoodsSkus holds a flat list of SKU rows at
 * the top level. Each product row can also carry its own nested SKU list, image URL lists and an
 * untyped goodsSkuDetails table. All types are mutable beans with plain getters and setters that
 * store and return references as given, compute nothing and check nothing. The nested and
 * top-level SKU types have identical fields but are separate classes, so one cannot be assigned to
 * the other.
 */
package com.galronex.f8laike.entity;

import java.util.List;

public class InventorySummaryDetailEntity {

    /**
     * Both counts are int and start at 0; nothing here ties totalCount to the length of either
     * list or pageCount to a page size.
     */
    private int pageCount;
    private int totalCount;

    /**
     * Null until set; the setter keeps the given list reference rather than a copy, and the same
     * holds for every list field in this file.
     */
    private List<InventoryGoodsBean> inventoryGoods;

    /**
     * Top-level SKU rows typed as InventoryGoodsSkusBeanX; nothing links them to the SKU lists
     * inside each InventoryGoodsBean, so whoever fills them must keep the two consistent.
     */
    private List<InventoryGoodsSkusBeanX> inventoryGoodsSkus;

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<InventoryGoodsBean> getInventoryGoods() {
        return inventoryGoods;
    }

    public void setInventoryGoods(List<InventoryGoodsBean> inventoryGoods) {
        this.inventoryGoods = inventoryGoods;
    }

    public List<InventoryGoodsSkusBeanX> getInventoryGoodsSkus() {
        return inventoryGoodsSkus;
    }

    public void setInventoryGoodsSkus(List<InventoryGoodsSkusBeanX> inventoryGoodsSkus) {
        this.inventoryGoodsSkus = inventoryGoodsSkus;
    }

    /**
     * Product row whose numeric fields are all double, including seqno, so a sequence value read
     * from here needs an explicit conversion before it can be used as an int or index.
     */
    public static class InventoryGoodsBean {
        private double seqno;
        private String spdm;

        private String spmc;
        private String zjf;
        private double sl;
        /**
         * Each of bzjj, bzsj, jj1, jj2 and sj1 to sj4 has a matching field with a je suffix; the
         * setters set each one on its own and never derive one from the other or from sl.
         */
        private double bzjj;
        private double bzjjje;
        private double bzsj;
        private double bzsjje;
        private String ssrq;
        /**
         * picsmallurl and picurl hold one string each, while picsmallurls and picurls below hold
         * lists; no setter keeps the single value and the list in step.
         */
        private String picsmallurl;
        private String picurl;
        private double sj4;
        private double sj1;
        private double sj2;
        private double sj3;
        private double jj1je;
        /**
         * je and avgzk are stored exactly as given; nothing here computes them from the other
         * figures.
         */
        private double je;
        private double avgzk;
        private double sj4je;
        private double sj2je;
        private double sj3je;
        private double jj2je;
        private double sj1je;
        private double jj1;
        private double jj2;

        private List<String> picurls;

        private List<String> picsmallurls;

        /**
         * Uses the nested InventoryGoodsSkusBean type, while the top-level list uses
         * InventoryGoodsSkusBeanX, so code copying rows between the two must build new objects
         * field by field.
         */
        private List<InventoryGoodsSkusBean> inventoryGoodsSkus;

        /**
         * Each inner list is an untyped row of Object values, so readers must cast every cell and
         * know its position; nothing here fixes the row length or the cell types.
         */
        private List<List<Object>> goodsSkuDetails;

        public String getZjf() {
            return zjf;
        }

        public void setZjf(String zjf) {
            this.zjf = zjf;
        }

        public double getSeqno() {
            return seqno;
        }

        public void setSeqno(double seqno) {
            this.seqno = seqno;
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

        public double getSl() {
            return sl;
        }

        public void setSl(double sl) {
            this.sl = sl;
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

        public String getSsrq() {
            return ssrq;
        }

        public void setSsrq(String ssrq) {
            this.ssrq = ssrq;
        }

        public double getJe() {
            return je;
        }

        public void setJe(double je) {
            this.je = je;
        }

        public double getAvgzk() {
            return avgzk;
        }

        public void setAvgzk(double avgzk) {
            this.avgzk = avgzk;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public String getPicsmallurl() {
            return picsmallurl;
        }

        public void setPicsmallurl(String picsmallurl) {
            this.picsmallurl = picsmallurl;
        }

        public double getJj1() {
            return jj1;
        }

        public void setJj1(double jj1) {
            this.jj1 = jj1;
        }

        public double getJj2() {
            return jj2;
        }

        public void setJj2(double jj2) {
            this.jj2 = jj2;
        }

        public double getSj1() {
            return sj1;
        }

        public void setSj1(double sj1) {
            this.sj1 = sj1;
        }

        public double getSj2() {
            return sj2;
        }

        public void setSj2(double sj2) {
            this.sj2 = sj2;
        }

        public double getSj3() {
            return sj3;
        }

        public void setSj3(double sj3) {
            this.sj3 = sj3;
        }

        public double getSj4() {
            return sj4;
        }

        public void setSj4(double sj4) {
            this.sj4 = sj4;
        }

        public double getJj1je() {
            return jj1je;
        }

        public void setJj1je(double jj1je) {
            this.jj1je = jj1je;
        }

        public double getJj2je() {
            return jj2je;
        }

        public void setJj2je(double jj2je) {
            this.jj2je = jj2je;
        }

        public double getSj1je() {
            return sj1je;
        }

        public void setSj1je(double sj1je) {
            this.sj1je = sj1je;
        }

        public double getSj2je() {
            return sj2je;
        }

        public void setSj2je(double sj2je) {
            this.sj2je = sj2je;
        }

        public double getSj3je() {
            return sj3je;
        }

        public void setSj3je(double sj3je) {
            this.sj3je = sj3je;
        }

        public double getSj4je() {
            return sj4je;
        }

        public void setSj4je(double sj4je) {
            this.sj4je = sj4je;
        }

        public List<String> getPicurls() {
            return picurls;
        }

        public void setPicurls(List<String> picurls) {
            this.picurls = picurls;
        }

        public List<String> getPicsmallurls() {
            return picsmallurls;
        }

        public void setPicsmallurls(List<String> picsmallurls) {
            this.picsmallurls = picsmallurls;
        }

        public List<InventoryGoodsSkusBean> getInventoryGoodsSkus() {
            return inventoryGoodsSkus;
        }

        public void setInventoryGoodsSkus(List<InventoryGoodsSkusBean> inventoryGoodsSkus) {
            this.inventoryGoodsSkus = inventoryGoodsSkus;
        }

        public List<List<Object>> getGoodsSkuDetails() {
            return goodsSkuDetails;
        }

        public void setGoodsSkuDetails(List<List<Object>> goodsSkuDetails) {
            this.goodsSkuDetails = goodsSkuDetails;
        }

        /**
         * SKU row inside a product; sl is double and the string fields start as null, so a SKU
         * with no gg1 or gg2 values set reads back null rather than an empty string.
         */
        public static class InventoryGoodsSkusBean {
            private String spdm;
            private String gg1dm;
            private String gg1mc;
            private String gg2dm;
            private String gg2mc;
            private double sl;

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

            public double getSl() {
                return sl;
            }

            public void setSl(double sl) {
                this.sl = sl;
            }
        }
    }

    /**
     * Declares the same six fields and accessors as InventoryGoodsBean.InventoryGoodsSkusBean but
     * is a separate static class, and it is the element type of the outer inventoryGoodsSkus list.
     */
    public static class InventoryGoodsSkusBeanX {
        private String spdm;
        private String gg1dm;
        private String gg1mc;
        private String gg2dm;
        private String gg2mc;
        private double sl;

        /**
         * Accessors follow the lowercase field names, so the bean property names are spdm, gg1dm,
         * gg1mc, gg2dm, gg2mc and sl, the same as in the nested SKU type.
         */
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

        public double getSl() {
            return sl;
        }

        public void setSl(double sl) {
            this.sl = sl;
        }
    }
}
