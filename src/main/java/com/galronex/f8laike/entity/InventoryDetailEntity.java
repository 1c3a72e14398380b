/*
 * Wraps a list of per-warehouse stock rows for one lookup, where each StoreGoodsSizeStocksDTO row
 * carries integer quantity counts alongside warehouse code, name and gg2mc text. The outer class
 * only holds the list reference, and rows are read and written through plain accessors with no
 * checks between the counts.
 */
package com.galronex.f8laike.entity;

import java.util.List;

public class InventoryDetailEntity {
    /**
     * Null until setStoreGoodsSizeStocks is called; the setter keeps the caller's list itself, so
     * later changes to that list show through the getter.
     */
    private List<StoreGoodsSizeStocksDTO> storeGoodsSizeStocks;


    public List<StoreGoodsSizeStocksDTO> getStoreGoodsSizeStocks() {
        return storeGoodsSizeStocks;
    }

    public void setStoreGoodsSizeStocks(List<StoreGoodsSizeStocksDTO> storeGoodsSizeStocks) {
        this.storeGoodsSizeStocks = storeGoodsSizeStocks;
    }

    /**
     * The counts are int, unlike the double figures in InventoryCountEntity, so they hold whole
     * numbers only and default to 0 when not set.
     */
    public static class StoreGoodsSizeStocksDTO {
        /**
         * 已下单的商品数量
         */
        private int xssl;
        /**
         * 可用库存
         */
        private int kysl;
        /**
         * 在途
         */
        private int ztsl;
        /**
         * 库价库存数量
         */
        private int kjkcsl;
        /**
         * 仓库代码
         */
        private String ckdm;
        /**
         * 仓库名称
         */
        private String ckmc;
        /**
         * 规格2名称(颜色)
         */
        private String gg2mc;
        /**
         * 库存数量
         */
        private int kcsl;

        public int getXssl() {
            return xssl;
        }

        public void setXssl(int xssl) {
            this.xssl = xssl;
        }

        public int getKysl() {
            return kysl;
        }

        public void setKysl(int kysl) {
            this.kysl = kysl;
        }

        public int getZtsl() {
            return ztsl;
        }

        public void setZtsl(int ztsl) {
            this.ztsl = ztsl;
        }

        public int getKjkcsl() {
            return kjkcsl;
        }

        public void setKjkcsl(int kjkcsl) {
            this.kjkcsl = kjkcsl;
        }

        public String getCkdm() {
            return ckdm;
        }

        public void setCkdm(String ckdm) {
            this.ckdm = ckdm;
        }

        public String getCkmc() {
            return ckmc;
        }

        public void setCkmc(String ckmc) {
            this.ckmc = ckmc;
        }

        public String getGg2mc() {
            return gg2mc;
        }

        public void setGg2mc(String gg2mc) {
            this.gg2mc = gg2mc;
        }

        public int getKcsl() {
            return kcsl;
        }

        public void setKcsl(int kcsl) {
            this.kcsl = kcsl;
        }
    }
}
