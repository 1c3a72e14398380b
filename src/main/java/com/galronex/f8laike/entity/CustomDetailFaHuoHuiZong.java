/*
 * Groups four independently set parts into one Serializable result: a record of nine text fields,
 * a summary mixing seven doubles with two text fields, a block of thirteen doubles, and a list of
 * small rows that each pair two strings with one double. Every part is a static nested class with
 * only fields, getters and setters, so data flows in through setters and out through getters with
 * no computation between. Any part left unset stays null, and the nested parts carry no reference
 * back to the outer object.
 */
package com.galronex.f8laike.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so Java derives one from each
 * class's shape and any field change makes previously serialized instances unreadable.
 */
public class CustomDetailFaHuoHuiZong implements Serializable {

    /**
     * Holds the nine-string record; until set it is null, and its own fields also default to null,
     * so each text value needs a null check before use.
     */
    private WholeSaleStoreDTO wholeSaleStore;
    private SaleStoreDeliverySummaryDTO saleStoreDeliverySummary;
    private CurrentWholeSaleStoreDTO currentWholeSaleStore;
    /**
     * Stored and returned as the same list reference with no copy, so a caller mutating the
     * returned list changes this object; for Java serialization to succeed, the list
     * implementation and every element must be serializable, which WholeSaleStoreGatheringsDTO is.
     */
    private List<WholeSaleStoreGatheringsDTO> wholeSaleStoreGatherings;

    public WholeSaleStoreDTO getWholeSaleStore() {
        return wholeSaleStore;
    }

    public void setWholeSaleStore(WholeSaleStoreDTO wholeSaleStore) {
        this.wholeSaleStore = wholeSaleStore;
    }

    public SaleStoreDeliverySummaryDTO getSaleStoreDeliverySummary() {
        return saleStoreDeliverySummary;
    }

    public void setSaleStoreDeliverySummary(SaleStoreDeliverySummaryDTO saleStoreDeliverySummary) {
        this.saleStoreDeliverySummary = saleStoreDeliverySummary;
    }

    public CurrentWholeSaleStoreDTO getCurrentWholeSaleStore() {
        return currentWholeSaleStore;
    }

    public void setCurrentWholeSaleStore(CurrentWholeSaleStoreDTO currentWholeSaleStore) {
        this.currentWholeSaleStore = currentWholeSaleStore;
    }

    public List<WholeSaleStoreGatheringsDTO> getWholeSaleStoreGatherings() {
        return wholeSaleStoreGatherings;
    }

    public void setWholeSaleStoreGatherings(List<WholeSaleStoreGatheringsDTO> wholeSaleStoreGatherings) {
        this.wholeSaleStoreGatherings = wholeSaleStoreGatherings;
    }

    /**
     * Every field is a String, so any formatting or validation of these values happens wherever
     * they are filled or displayed, not here.
     */
    public static class WholeSaleStoreDTO implements  Serializable {

        private String khdm;
        private String khmc;
        private String dh1;
        private String sj;
        private String lxr;
        private String dz;
        private String ygmc;
        private String jdrq;
        private String bz;

        public String getKhdm() {
            return khdm;
        }

        public void setKhdm(String khdm) {
            this.khdm = khdm;
        }

        public String getKhmc() {
            return khmc;
        }

        public void setKhmc(String khmc) {
            this.khmc = khmc;
        }

        public String getDh1() {
            return dh1;
        }

        public void setDh1(String dh1) {
            this.dh1 = dh1;
        }

        public String getSj() {
            return sj;
        }

        public void setSj(String sj) {
            this.sj = sj;
        }

        public String getLxr() {
            return lxr;
        }

        public void setLxr(String lxr) {
            this.lxr = lxr;
        }

        public String getDz() {
            return dz;
        }

        public void setDz(String dz) {
            this.dz = dz;
        }

        public String getYgmc() {
            return ygmc;
        }

        public void setYgmc(String ygmc) {
            this.ygmc = ygmc;
        }

        public String getJdrq() {
            return jdrq;
        }

        public void setJdrq(String jdrq) {
            this.jdrq = jdrq;
        }

        public String getBz() {
            return bz;
        }

        public void setBz(String bz) {
            this.bz = bz;
        }
    }

    /**
     * All thirteen values are primitive doubles starting at 0.0; a value the source never set
     * reads as 0.0, so a displayed zero cannot show whether the value was really zero or missing.
     */
    public static class CurrentWholeSaleStoreDTO implements  Serializable {

        private double pfxhsl;
        private double pfxhje;
        private double pfxhdjs;
        private double pfthsl;
        private double pfthje;
        private double pfthdjs;
        private double kdj;
        /**
         * No field here is derived from another: changing pfxhje, for instance, does not update
         * avgdj, lrje or lrl, so related values must each be set by whoever fills the object.
         */
        private double avgdj;
        private double avgzk;
        private double lrje;
        private double lrl;
        private double pfxhtb;
        private double pfxhhb;

        public double getPfxhsl() {
            return pfxhsl;
        }

        public void setPfxhsl(double pfxhsl) {
            this.pfxhsl = pfxhsl;
        }

        public double getPfxhje() {
            return pfxhje;
        }

        public void setPfxhje(double pfxhje) {
            this.pfxhje = pfxhje;
        }

        public double getPfxhdjs() {
            return pfxhdjs;
        }

        public void setPfxhdjs(double pfxhdjs) {
            this.pfxhdjs = pfxhdjs;
        }

        public double getPfthsl() {
            return pfthsl;
        }

        public void setPfthsl(double pfthsl) {
            this.pfthsl = pfthsl;
        }

        public double getPfthje() {
            return pfthje;
        }

        public void setPfthje(double pfthje) {
            this.pfthje = pfthje;
        }

        public double getPfthdjs() {
            return pfthdjs;
        }

        public void setPfthdjs(double pfthdjs) {
            this.pfthdjs = pfthdjs;
        }

        public double getKdj() {
            return kdj;
        }

        public void setKdj(double kdj) {
            this.kdj = kdj;
        }

        public double getAvgdj() {
            return avgdj;
        }

        public void setAvgdj(double avgdj) {
            this.avgdj = avgdj;
        }

        public double getAvgzk() {
            return avgzk;
        }

        public void setAvgzk(double avgzk) {
            this.avgzk = avgzk;
        }

        public double getLrje() {
            return lrje;
        }

        public void setLrje(double lrje) {
            this.lrje = lrje;
        }

        public double getLrl() {
            return lrl;
        }

        public void setLrl(double lrl) {
            this.lrl = lrl;
        }

        public double getPfxhtb() {
            return pfxhtb;
        }

        public void setPfxhtb(double pfxhtb) {
            this.pfxhtb = pfxhtb;
        }

        public double getPfxhhb() {
            return pfxhhb;
        }

        public void setPfxhhb(double pfxhhb) {
            this.pfxhhb = pfxhhb;
        }
    }

    /**
     * One row of the list held by the outer class; skfs and skfsmc are independent strings, so
     * nothing keeps one consistent with the other, and je defaults to 0.0 when unset.
     */
    public static class WholeSaleStoreGatheringsDTO implements  Serializable  {

        private String skfs;
        private String skfsmc;
        private double je;

        public String getSkfs() {
            return skfs;
        }

        public void setSkfs(String skfs) {
            this.skfs = skfs;
        }

        public String getSkfsmc() {
            return skfsmc;
        }

        public void setSkfsmc(String skfsmc) {
            this.skfsmc = skfsmc;
        }

        public double getJe() {
            return je;
        }

        public void setJe(double je) {
            this.je = je;
        }
    }

    /**
     * Mixes seven doubles with two String fields, lastfhrq and lastthrq, which are kept as plain
     * text with no parsing, so comparing or sorting them depends on the text format the sender
     * used.
     */
    public static class SaleStoreDeliverySummaryDTO implements Serializable {

        private double ljfhje;
        private double ljfhsl;
        private double ljfhks;
        private double ljfhdjs;
        private double qkje;
        private String lastfhrq;
        private double lastfhje;
        private String lastthrq;
        private double lastthje;

        public double getLjfhje() {
            return ljfhje;
        }

        public void setLjfhje(double ljfhje) {
            this.ljfhje = ljfhje;
        }

        public double getLjfhsl() {
            return ljfhsl;
        }

        public void setLjfhsl(double ljfhsl) {
            this.ljfhsl = ljfhsl;
        }

        public double getLjfhks() {
            return ljfhks;
        }

        public void setLjfhks(double ljfhks) {
            this.ljfhks = ljfhks;
        }

        public double getLjfhdjs() {
            return ljfhdjs;
        }

        public void setLjfhdjs(double ljfhdjs) {
            this.ljfhdjs = ljfhdjs;
        }

        public double getQkje() {
            return qkje;
        }

        public void setQkje(double qkje) {
            this.qkje = qkje;
        }

        public String getLastfhrq() {
            return lastfhrq;
        }

        public void setLastfhrq(String lastfhrq) {
            this.lastfhrq = lastfhrq;
        }

        public double getLastfhje() {
            return lastfhje;
        }

        public void setLastfhje(double lastfhje) {
            this.lastfhje = lastfhje;
        }

        public String getLastthrq() {
            return lastthrq;
        }

        public void setLastthrq(String lastthrq) {
            this.lastthrq = lastthrq;
        }

        public double getLastthje() {
            return lastthje;
        }

        public void setLastthje(double lastthje) {
            this.lastthje = lastthje;
        }
    }
}
