/*
 * Holds one page of a goods list: page count, total count and a list of entries. The entries'
 * fields are mostly doubles, plus single picture strings and picture string lists. Each accessor
 * only reads or writes its own field, so no value is computed, copied or checked, and lists are
 * stored and returned by reference. Unset fields keep Java defaults: 0, 0.0, false or null.
 */
package com.galronex.f8laike.entity;

import java.util.List;

public class GoodsListEntity {

    /**
     * pageCount and totalCount are not checked against each other or against the size of entities.
     */
    private int pageCount;
    private int totalCount;
    /**
     * Null until setEntities is called, so iterate only after a null check.
     */
    private List<EntitiesDTO> entities;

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

    public List<EntitiesDTO> getEntities() {
        return entities;
    }

    public void setEntities(List<EntitiesDTO> entities) {
        this.entities = entities;
    }

    /**
     * A different type from GoodsInfoEntity.EntitiesDTO despite the shared simple name; importing
     * both needs a qualified name for one of them.
     */
    public static class EntitiesDTO {

        /**
         * The accessors isHide and setHide make the bean property name hide, not isHide. This
         * matters to any tool that maps properties by name.
         */
        private boolean isHide;
        /**
         * seqno is a double, so an ordering number such as 3 is held as 3.0 and needs a cast
         * before use as an int index.
         */
        private double seqno;
        private String spdm;
        private String spmc;
        /**
         * kcsl, the base amounts and the je amounts are all stored separately. Nothing here
         * derives bzjjje from bzjj and kcsl, or jj1je from jj1, so a setter on one leaves the
         * others unchanged.
         */
        private double kcsl;
        private double bzjj;
        private double bzsj;
        private double bzjjje;
        private double bzsjje;
        private double jj1;
        private double jj2;
        private double sj1;
        private double sj2;
        private double sj3;
        private double sj4;
        private double jj1je;
        private double jj2je;
        private double sj1je;
        private double sj2je;
        private double sj3je;
        private double sj4je;
        /**
         * picurl and picsmallurl are single strings kept alongside the picurls and picsmallurls
         * lists. Nothing keeps the single value inside its list or the two lists at the same
         * length, so index each one on its own.
         */
        private String picurl;
        private String picsmallurl;
        /**
         * Null until set. An entry without pictures may carry null or an empty list.
         */
        private List<String> picurls;
        private List<String> picsmallurls;
        /**
         * Stored as text with no parsing or validation in this class.
         */
        private String spnf;
        private String spjj;
        private String spwz;

        public boolean isHide() {
            return isHide;
        }

        public void setHide(boolean isHide) {
            this.isHide = isHide;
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
    }
}
