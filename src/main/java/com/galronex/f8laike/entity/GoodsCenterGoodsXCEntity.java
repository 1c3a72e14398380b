/*
 * Holds a list of per-store size stock rows as plain data. Each row pairs three Strings with two
 * int counters. Nothing here computes or checks anything; values are only stored and returned.
 * Only the row type is Serializable.
 */
package com.galronex.f8laike.entity;

import java.io.Serializable;
import java.util.List;

public class GoodsCenterGoodsXCEntity {

    /**
     * Returns the stored list reference or null if none was set; the list is shared with whoever
     * passed it to the setter.
     */
    public List<EntitiesBean> getStoreGoodsSizeStocks() {
        return storeGoodsSizeStocks;
    }

    public void setStoreGoodsSizeStocks(List<EntitiesBean> storeGoodsSizeStocks) {
        this.storeGoodsSizeStocks = storeGoodsSizeStocks;
    }

    private List<EntitiesBean> storeGoodsSizeStocks;

    /**
     * The ints kcsl and xssl default to 0 and the Strings to null, so an unset count cannot be
     * told apart from a real zero.
     */
    public static class EntitiesBean implements Serializable {
        private String ckdm;
        private String ckmc;
        private String gg2mc;
        private int kcsl;
        private int xssl;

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

        public int getXssl() {
            return xssl;
        }

        public void setXssl(int xssl) {
            this.xssl = xssl;
        }
    }

}
