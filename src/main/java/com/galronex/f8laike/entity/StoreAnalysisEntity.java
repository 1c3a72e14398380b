/*
 * Groups a single StoreBean with four lists of row beans: two lists with identical row layouts,
 * one with clerk fields (dydm, dymc and figures), and one with lxmc, djlx and sl. Every bean
 * repeats sddm and sdmc, so each row carries its own copy of those values rather than referring to
 * the StoreBean, and nothing here checks that they match. All members are plain fields with a
 * getter and setter and no validation. Defaults are null for objects and 0 for numbers.
 */
package com.galronex.f8laike.entity;

import java.util.List;

public class StoreAnalysisEntity {

    /**
     * Null until setStore is called, so reading its fields on a fresh instance without a null
     * check throws NullPointerException.
     */
    private StoreBean store;
    /**
     * Each list setter stores the given reference directly, so later changes to that list show
     * through the getter. An unset list is null, not empty, so code that loops over it must handle
     * null.
     */
    private List<StoreSettlementsBean> storeSettlements;
    private List<StoreVIPSettlementsBean> storeVIPSettlements;
    private List<StoreClerkPerformancesBean> storeClerkPerformances;
    private List<StoreStockAndSalesBean> storeStockAndSales;

    public StoreBean getStore() {
        return store;
    }

    public void setStore(StoreBean store) {
        this.store = store;
    }

    public List<StoreSettlementsBean> getStoreSettlements() {
        return storeSettlements;
    }

    public void setStoreSettlements(List<StoreSettlementsBean> storeSettlements) {
        this.storeSettlements = storeSettlements;
    }

    public List<StoreVIPSettlementsBean> getStoreVIPSettlements() {
        return storeVIPSettlements;
    }

    public void setStoreVIPSettlements(List<StoreVIPSettlementsBean> storeVIPSettlements) {
        this.storeVIPSettlements = storeVIPSettlements;
    }

    public List<StoreClerkPerformancesBean> getStoreClerkPerformances() {
        return storeClerkPerformances;
    }

    public void setStoreClerkPerformances(List<StoreClerkPerformancesBean> storeClerkPerformances) {
        this.storeClerkPerformances = storeClerkPerformances;
    }

    public List<StoreStockAndSalesBean> getStoreStockAndSales() {
        return storeStockAndSales;
    }

    public void setStoreStockAndSales(List<StoreStockAndSalesBean> storeStockAndSales) {
        this.storeStockAndSales = storeStockAndSales;
    }

    /**
     * sddm and sdmc are the only Strings; every other field, including viprs and vipsl, is a
     * double.
     */
    public static class StoreBean {

        private String sddm;
        private String sdmc;
        /**
         * These lssl, lsje and yxyjje values are separate from the same-named fields in
         * StoreClerkPerformancesBean, and nothing here sums the clerk rows into them.
         */
        private double lssl;
        private double lsje;
        private double viplsje;
        private double viprs;
        /**
         * vipxszb is stored directly, not computed from viplsje and lsje, so the three can
         * disagree if they are set separately.
         */
        private double vipxszb;
        private double vipczje;
        private double vipzfje;
        private double vipflje;
        private double vipdqye;
        private double vipsl;
        private double yxyjje;

        public double getYxyjje() {
            return yxyjje;
        }

        public void setYxyjje(double yxyjje) {
            this.yxyjje = yxyjje;
        }

        public String getSddm() {
            return sddm;
        }

        public void setSddm(String sddm) {
            this.sddm = sddm;
        }

        public String getSdmc() {
            return sdmc;
        }

        public void setSdmc(String sdmc) {
            this.sdmc = sdmc;
        }

        public double getLssl() {
            return lssl;
        }

        public void setLssl(double lssl) {
            this.lssl = lssl;
        }

        public double getLsje() {
            return lsje;
        }

        public void setLsje(double lsje) {
            this.lsje = lsje;
        }

        public double getViplsje() {
            return viplsje;
        }

        public void setViplsje(double viplsje) {
            this.viplsje = viplsje;
        }

        public double getViprs() {
            return viprs;
        }

        public void setViprs(double viprs) {
            this.viprs = viprs;
        }

        public double getVipxszb() {
            return vipxszb;
        }

        public void setVipxszb(double vipxszb) {
            this.vipxszb = vipxszb;
        }

        public double getVipczje() {
            return vipczje;
        }

        public void setVipczje(double vipczje) {
            this.vipczje = vipczje;
        }

        public double getVipzfje() {
            return vipzfje;
        }

        public void setVipzfje(double vipzfje) {
            this.vipzfje = vipzfje;
        }

        public double getVipflje() {
            return vipflje;
        }

        public void setVipflje(double vipflje) {
            this.vipflje = vipflje;
        }

        public double getVipdqye() {
            return vipdqye;
        }

        public void setVipdqye(double vipdqye) {
            this.vipdqye = vipdqye;
        }

        public double getVipsl() {
            return vipsl;
        }

        public void setVipsl(double vipsl) {
            this.vipsl = vipsl;
        }
    }

    /**
     * StoreSettlementsBean and StoreVIPSettlementsBean declare the same six fields with the same
     * types, yet they are separate classes. Neither is assignable to the other, so a list of one
     * cannot be passed to the other list's setter, and converting means copying field by field.
     */
    public static class StoreSettlementsBean {

        private String sddm;
        private String sdmc;
        private String jsdm;
        private String jsmc;
        /**
         * jsje and jezb are independent doubles: jezb is not derived from jsje here, so changing
         * one leaves the other as it was.
         */
        private double jsje;
        private double jezb;

        public String getSddm() {
            return sddm;
        }

        public void setSddm(String sddm) {
            this.sddm = sddm;
        }

        public String getSdmc() {
            return sdmc;
        }

        public void setSdmc(String sdmc) {
            this.sdmc = sdmc;
        }

        public String getJsdm() {
            return jsdm;
        }

        public void setJsdm(String jsdm) {
            this.jsdm = jsdm;
        }

        public String getJsmc() {
            return jsmc;
        }

        public void setJsmc(String jsmc) {
            this.jsmc = jsmc;
        }

        public double getJsje() {
            return jsje;
        }

        public void setJsje(double jsje) {
            this.jsje = jsje;
        }

        public double getJezb() {
            return jezb;
        }

        public void setJezb(double jezb) {
            this.jezb = jezb;
        }
    }

    /**
     * Same layout as StoreSettlementsBean. A field added to one class appears in the other only if
     * it is added there by hand as well.
     */
    public static class StoreVIPSettlementsBean {

        private String sddm;
        private String sdmc;
        private String jsdm;
        private String jsmc;
        private double jsje;
        private double jezb;

        public String getSddm() {
            return sddm;
        }

        public void setSddm(String sddm) {
            this.sddm = sddm;
        }

        public String getSdmc() {
            return sdmc;
        }

        public void setSdmc(String sdmc) {
            this.sdmc = sdmc;
        }

        public String getJsdm() {
            return jsdm;
        }

        public void setJsdm(String jsdm) {
            this.jsdm = jsdm;
        }

        public String getJsmc() {
            return jsmc;
        }

        public void setJsmc(String jsmc) {
            this.jsmc = jsmc;
        }

        public double getJsje() {
            return jsje;
        }

        public void setJsje(double jsje) {
            this.jsje = jsje;
        }

        public double getJezb() {
            return jezb;
        }

        public void setJezb(double jezb) {
            this.jezb = jezb;
        }
    }

    /**
     * Carries dydm and dymc alongside sddm and sdmc. Nothing enforces uniqueness of any of them,
     * so one list may hold several rows with equal values.
     */
    public static class StoreClerkPerformancesBean {

        private String sddm;
        private String sdmc;
        private String dydm;
        private String dymc;
        private double lssl;
        private double lsje;
        private double xpsl;
        /**
         * pjzk, ldl and kdj are stored values, not computed from lssl, lsje or xpsl here, so
         * setting lssl or lsje does not update them.
         */
        private double pjzk;
        private double ldl;
        private double kdj;
        private double yxyjje;

        public double getYxyjje() {
            return yxyjje;
        }

        public void setYxyjje(double yxyjje) {
            this.yxyjje = yxyjje;
        }

        public double getKdj() {
            return kdj;
        }

        public void setKdj(double kdj) {
            this.kdj = kdj;
        }

        public String getSddm() {
            return sddm;
        }

        public void setSddm(String sddm) {
            this.sddm = sddm;
        }

        public String getSdmc() {
            return sdmc;
        }

        public void setSdmc(String sdmc) {
            this.sdmc = sdmc;
        }

        public String getDydm() {
            return dydm;
        }

        public void setDydm(String dydm) {
            this.dydm = dydm;
        }

        public String getDymc() {
            return dymc;
        }

        public void setDymc(String dymc) {
            this.dymc = dymc;
        }

        public double getLssl() {
            return lssl;
        }

        public void setLssl(double lssl) {
            this.lssl = lssl;
        }

        public double getLsje() {
            return lsje;
        }

        public void setLsje(double lsje) {
            this.lsje = lsje;
        }

        public double getXpsl() {
            return xpsl;
        }

        public void setXpsl(double xpsl) {
            this.xpsl = xpsl;
        }

        public double getPjzk() {
            return pjzk;
        }

        public void setPjzk(double pjzk) {
            this.pjzk = pjzk;
        }

        public double getLdl() {
            return ldl;
        }

        public void setLdl(double ldl) {
            this.ldl = ldl;
        }
    }

    /**
     * sl is the only numeric field. lxmc and djlx accept any text, including null, because no
     * fixed set of values is checked here.
     */
    public static class StoreStockAndSalesBean {

        private String sddm;
        private String sdmc;
        private String lxmc;
        private String djlx;
        private double sl;

        public String getSddm() {
            return sddm;
        }

        public void setSddm(String sddm) {
            this.sddm = sddm;
        }

        public String getSdmc() {
            return sdmc;
        }

        public void setSdmc(String sdmc) {
            this.sdmc = sdmc;
        }

        public String getLxmc() {
            return lxmc;
        }

        public void setLxmc(String lxmc) {
            this.lxmc = lxmc;
        }

        public String getDjlx() {
            return djlx;
        }

        public void setDjlx(String djlx) {
            this.djlx = djlx;
        }

        public double getSl() {
            return sl;
        }

        public void setSl(double sl) {
            this.sl = sl;
        }
    }
}
