/*
 * Pairs one summary record with a list of per-item records, all as mutable fields reached through
 * getters and setters. The summary's nine doubles end in _hz and share their stems with doubles in
 * each item (kcsl, bzjjje, bzsjje, jj1je, jj2je, sj1je to sj4je). No code here derives the summary
 * from the list, so the two agree only if whoever fills them makes them agree. Each method only
 * reads or writes the one field it names.
 */
package com.galronex.f8laike.entity;

import java.util.List;

public class GoodTop10Entity {

    /**
     * Null until setStockSummary runs; a caller reading its totals must check for null first,
     * since a missing summary is not replaced by zeros.
     */
    private StockSummaryDTO stockSummary;

    /**
     * Kept by reference: the getter hands back the same list the setter received, so sorting or
     * trimming it in place changes what every later caller sees, and its order and length are not
     * limited here.
     */
    private List<GoodsStocksDTO> goodsStocks;

    public StockSummaryDTO getStockSummary() {
        return stockSummary;
    }

    public void setStockSummary(StockSummaryDTO stockSummary) {
        this.stockSummary = stockSummary;
    }

    public List<GoodsStocksDTO> getGoodsStocks() {
        return goodsStocks;
    }

    public void setGoodsStocks(List<GoodsStocksDTO> goodsStocks) {
        this.goodsStocks = goodsStocks;
    }

    /**
     * Each total is a primitive double, so an unset one reads as 0.0 and cannot be told apart from
     * a real zero.
     */
    public static class StockSummaryDTO {
        private double kcsl_hz;
        private double bzjjje_hz;
        private double bzsjje_hz;
        private double jj1je_hz;
        private double jj2je_hz;
        private double sj1je_hz;
        private double sj2je_hz;
        private double sj3je_hz;
        private double sj4je_hz;

        /**
         * Returns the stored total as set; nothing recomputes it when goodsStocks changes.
         */
        public double getKcsl_hz() {
            return kcsl_hz;
        }

        public void setKcsl_hz(double kcsl_hz) {
            this.kcsl_hz = kcsl_hz;
        }

        public double getBzjjje_hz() {
            return bzjjje_hz;
        }

        public void setBzjjje_hz(double bzjjje_hz) {
            this.bzjjje_hz = bzjjje_hz;
        }

        public double getBzsjje_hz() {
            return bzsjje_hz;
        }

        public void setBzsjje_hz(double bzsjje_hz) {
            this.bzsjje_hz = bzsjje_hz;
        }

        public double getJj1je_hz() {
            return jj1je_hz;
        }

        public void setJj1je_hz(double jj1je_hz) {
            this.jj1je_hz = jj1je_hz;
        }

        public double getJj2je_hz() {
            return jj2je_hz;
        }

        public void setJj2je_hz(double jj2je_hz) {
            this.jj2je_hz = jj2je_hz;
        }

        public double getSj1je_hz() {
            return sj1je_hz;
        }

        public void setSj1je_hz(double sj1je_hz) {
            this.sj1je_hz = sj1je_hz;
        }

        public double getSj2je_hz() {
            return sj2je_hz;
        }

        public void setSj2je_hz(double sj2je_hz) {
            this.sj2je_hz = sj2je_hz;
        }

        public double getSj3je_hz() {
            return sj3je_hz;
        }

        public void setSj3je_hz(double sj3je_hz) {
            this.sj3je_hz = sj3je_hz;
        }

        public double getSj4je_hz() {
            return sj4je_hz;
        }

        public void setSj4je_hz(double sj4je_hz) {
            this.sj4je_hz = sj4je_hz;
        }
    }

    /**
     * Per-item record; seqno is a double, so a caller using it as a position must convert it, e.g.
     * 3.0 becomes 3 after a cast to int.
     */
    public static class GoodsStocksDTO {
        private double seqno;
        private String spdm;
        private String spmc;
        private double sj4je;
        private double sj3je;
        private double sj2je;
        private double sj1je;
        private double jj1je;
        private double jj2je;
        private double bzsjje;
        private double bzjjje;
        private double bzjj;
        private double bzsj;
        private double kcsl;
        /**
         * picurl and picsmallurl are single strings held apart from the picurls and picsmallurls
         * lists; setting one never updates the other, so each pair can disagree or be null on its
         * own.
         */
        private String picurl;
        private String picsmallurl;
        private String spnf;
        private String spjj;
        private String spwz;
        private List<String> picurls;
        private List<String> picsmallurls;

        /**
         * sj1 to sj4 and jj1, jj2 sit beside sj1je to sj4je and jj1je, jj2je with the same stems,
         * yet no method multiplies or otherwise links them; each is set and read by itself.
         */
        private double sj1;
        private double sj2;
        private double sj3;
        private double sj4;
        private double jj1;
        private double jj2;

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

        public double getKcsl() {
            return kcsl;
        }

        public void setKcsl(double kcsl) {
            this.kcsl = kcsl;
        }

        public double getBzjj() {
            return bzjj;
        }

        public void setBzjj(double bzjj) {
            this.bzjj = bzjj;
        }

        public double getBzsj() {
            return bzsj;
        }

        public void setBzsj(double bzsj) {
            this.bzsj = bzsj;
        }

        public double getBzjjje() {
            return bzjjje;
        }

        public void setBzjjje(double bzjjje) {
            this.bzjjje = bzjjje;
        }

        public double getBzsjje() {
            return bzsjje;
        }

        public void setBzsjje(double bzsjje) {
            this.bzsjje = bzsjje;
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

        public String getSpnf() {
            return spnf;
        }

        public void setSpnf(String spnf) {
            this.spnf = spnf;
        }

        public String getSpjj() {
            return spjj;
        }

        public void setSpjj(String spjj) {
            this.spjj = spjj;
        }

        public String getSpwz() {
            return spwz;
        }

        public void setSpwz(String spwz) {
            this.spwz = spwz;
        }

        /**
         * Returns the stored list itself, or null if never set; no copy is made, so appending a
         * URL through it also changes this record.
         */
        public List<String> getPicurls() {
            return picurls;
        }

        /**
         * Accepts any list, including null, an empty list or one with duplicates, with no check on
         * the strings it holds.
         */
        public void setPicurls(List<String> picurls) {
            this.picurls = picurls;
        }

        public List<String> getPicsmallurls() {
            return picsmallurls;
        }

        public void setPicsmallurls(List<String> picsmallurls) {
            this.picsmallurls = picsmallurls;
        }
    }
}
