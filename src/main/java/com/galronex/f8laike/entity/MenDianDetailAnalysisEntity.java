/*
 * Gathers a store detail analysis into one object: a single StorePerformanceDTO of period figures,
 * a standalone xpb value, and four lists, each typed by its own nested row class. Each nested
 * class is a separate plain holder with its own getters and setters. None of them computes,
 * validates or shares anything, and the outer object keeps exactly the references it is given. A
 * section that was never set reads as null.
 */
package com.galronex.f8laike.entity;

import java.util.List;

/**
 * @Description 门店明细分析实体类
 */
public class MenDianDetailAnalysisEntity {
    /**
     * storePerformance is a single object rather than a list, so a detail result carries one set
     * of period figures.
     */
    private StorePerformanceDTO storePerformance;
    /**
     * xpb sits at the top level, outside every nested row, and reads as 0.0 when never set.
     */
    private double xpb;
    private List<ScStoreClerkPerformancesDTO> scStoreClerkPerformances;
    /**
     * storeSettlements and storeVIPSettlements use two distinct classes with identical fields. A
     * list of one cannot be assigned to the other, and a field added to one class does not appear
     * in the other.
     */
    private List<StoreSettlementsDTO> storeSettlements;
    private List<StoreVIPSettlementsDTO> storeVIPSettlements;
    private List<StoreStockAndSalesDTO> storeStockAndSales;

    public StorePerformanceDTO getStorePerformance() {
        return storePerformance;
    }

    /**
     * The setters here store the reference passed in without copying, so the caller and this
     * object share the same instance or list.
     */
    public void setStorePerformance(StorePerformanceDTO storePerformance) {
        this.storePerformance = storePerformance;
    }

    public double getXpb() {
        return xpb;
    }

    public void setXpb(double xpb) {
        this.xpb = xpb;
    }

    public List<ScStoreClerkPerformancesDTO> getScStoreClerkPerformances() {
        return scStoreClerkPerformances;
    }

    public void setScStoreClerkPerformances(List<ScStoreClerkPerformancesDTO> scStoreClerkPerformances) {
        this.scStoreClerkPerformances = scStoreClerkPerformances;
    }

    public List<StoreSettlementsDTO> getStoreSettlements() {
        return storeSettlements;
    }

    public void setStoreSettlements(List<StoreSettlementsDTO> storeSettlements) {
        this.storeSettlements = storeSettlements;
    }

    public List<StoreVIPSettlementsDTO> getStoreVIPSettlements() {
        return storeVIPSettlements;
    }

    public void setStoreVIPSettlements(List<StoreVIPSettlementsDTO> storeVIPSettlements) {
        this.storeVIPSettlements = storeVIPSettlements;
    }

    public List<StoreStockAndSalesDTO> getStoreStockAndSales() {
        return storeStockAndSales;
    }

    public void setStoreStockAndSales(List<StoreStockAndSalesDTO> storeStockAndSales) {
        this.storeStockAndSales = storeStockAndSales;
    }

    /**
     * Eighteen doubles in six groups of three. For each prefix jr, zr, bz, sz, by and sy there is
     * an _xsje amount followed by a tbl value and an hbl value.
     */
    public static class StorePerformanceDTO {
        private double jr_xsje;
        private double jrtbl;
        private double jrhbl;
        private double zr_xsje;
        private double zrtbl;
        private double zrhbl;
        private double bz_xsje;
        private double bztbl;
        private double bzhbl;
        private double sz_xsje;
        private double sztbl;
        private double szhbl;
        private double by_xsje;
        private double bytbl;
        private double byhbl;
        private double sy_xsje;
        private double sytbl;
        private double syhbl;

        /**
         * Accessor names mirror the field names exactly, underscore included: getJr_xsje pairs
         * with jr_xsje, while the rate accessors such as getJrtbl have no underscore.
         */
        public double getJr_xsje() {
            return jr_xsje;
        }

        public void setJr_xsje(double jr_xsje) {
            this.jr_xsje = jr_xsje;
        }

        public double getJrtbl() {
            return jrtbl;
        }

        public void setJrtbl(double jrtbl) {
            this.jrtbl = jrtbl;
        }

        public double getJrhbl() {
            return jrhbl;
        }

        public void setJrhbl(double jrhbl) {
            this.jrhbl = jrhbl;
        }

        public double getZr_xsje() {
            return zr_xsje;
        }

        public void setZr_xsje(double zr_xsje) {
            this.zr_xsje = zr_xsje;
        }

        public double getZrtbl() {
            return zrtbl;
        }

        public void setZrtbl(double zrtbl) {
            this.zrtbl = zrtbl;
        }

        public double getZrhbl() {
            return zrhbl;
        }

        public void setZrhbl(double zrhbl) {
            this.zrhbl = zrhbl;
        }

        public double getBz_xsje() {
            return bz_xsje;
        }

        public void setBz_xsje(double bz_xsje) {
            this.bz_xsje = bz_xsje;
        }

        public double getBztbl() {
            return bztbl;
        }

        public void setBztbl(double bztbl) {
            this.bztbl = bztbl;
        }

        public double getBzhbl() {
            return bzhbl;
        }

        public void setBzhbl(double bzhbl) {
            this.bzhbl = bzhbl;
        }

        public double getSz_xsje() {
            return sz_xsje;
        }

        public void setSz_xsje(double sz_xsje) {
            this.sz_xsje = sz_xsje;
        }

        public double getSztbl() {
            return sztbl;
        }

        public void setSztbl(double sztbl) {
            this.sztbl = sztbl;
        }

        public double getSzhbl() {
            return szhbl;
        }

        public void setSzhbl(double szhbl) {
            this.szhbl = szhbl;
        }

        public double getBy_xsje() {
            return by_xsje;
        }

        public void setBy_xsje(double by_xsje) {
            this.by_xsje = by_xsje;
        }

        public double getBytbl() {
            return bytbl;
        }

        public void setBytbl(double bytbl) {
            this.bytbl = bytbl;
        }

        public double getByhbl() {
            return byhbl;
        }

        public void setByhbl(double byhbl) {
            this.byhbl = byhbl;
        }

        public double getSy_xsje() {
            return sy_xsje;
        }

        public void setSy_xsje(double sy_xsje) {
            this.sy_xsje = sy_xsje;
        }

        public double getSytbl() {
            return sytbl;
        }

        public void setSytbl(double sytbl) {
            this.sytbl = sytbl;
        }

        public double getSyhbl() {
            return syhbl;
        }

        public void setSyhbl(double syhbl) {
            this.syhbl = syhbl;
        }
    }

    /**
     * Each row has a code and name pair (dydm, dymc) plus seqno and four amounts. seqno is a
     * double here, unlike the long seqno of the retail summary row.
     */
    public static class ScStoreClerkPerformancesDTO {

        private double seqno;
        private String dydm;
        private String dymc;
        private double rmbje;
        private double mbje;
        /**
         * dbl and mbcyje are stored as given. They are not recomputed from rmbje and mbje when
         * those change.
         */
        private double dbl;
        private double mbcyje;

        public double getSeqno() {
            return seqno;
        }

        public void setSeqno(double seqno) {
            this.seqno = seqno;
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

        public double getRmbje() {
            return rmbje;
        }

        public void setRmbje(double rmbje) {
            this.rmbje = rmbje;
        }

        public double getMbje() {
            return mbje;
        }

        public void setMbje(double mbje) {
            this.mbje = mbje;
        }

        public double getDbl() {
            return dbl;
        }

        public void setDbl(double dbl) {
            this.dbl = dbl;
        }

        public double getMbcyje() {
            return mbcyje;
        }

        public void setMbcyje(double mbcyje) {
            this.mbcyje = mbcyje;
        }
    }

    /**
     * Each row pairs a store code and name (sddm, sdmc) with a settlement code and name (jsdm,
     * jsmc) and two doubles. jezb is stored as given and is not derived from jsje in this class.
     */
    public static class StoreSettlementsDTO {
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
     * Matches StoreSettlementsDTO field for field but is a separate class with no shared parent,
     * and the outer object keeps it in its own list.
     */
    public static class StoreVIPSettlementsDTO {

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
     * Holds a store code and name plus the string labels lxmc and djlx. None of its fields is
     * validated or derived here.
     */
    public static class StoreStockAndSalesDTO {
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
