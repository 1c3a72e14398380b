/*
 * Models one page of summary rows: pageCount and totalCount describe the paging, and entities
 * holds EntitiesDTO rows, each with pxdm and pxmc text, a ks figure, sl and a set of double amount
 * fields. Each row also carries two fields not tied to the numeric data, an isPlaceholderData flag
 * and an int serialNumber. All members are plain mutable accessors with no validation or computed
 * values.
 */
package com.galronex.f8laike.entity;

import java.util.List;

public class InventorySummaryEntity {

    private int pageCount;
    private int totalCount;

    /**
     * Null until setEntities is called; the setter keeps the given list reference, so later
     * changes to that list are visible through getEntities.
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

    public static class EntitiesDTO {
        private double seqno;
        private String pxdm;
        private String pxmc;
        /**
         * ks and sl are double as well, so values stored here can carry fractions and read 0.0
         * when unset.
         */
        private double ks;
        private double sl;
        private double bzjjje;
        private double bzsjje;
        private double jj1je;
        private double jj2je;
        private double sj1je;
        private double sj2je;
        private double sj3je;
        private double sj4je;

        /**
         * Explicitly set to false, which matches the boolean default. Because the getter is
         * isPlaceholderData and the setter is setPlaceholderData, bean-style property naming sees
         * this as placeholderData, not isPlaceholderData.
         */
        private boolean isPlaceholderData=false;

        /**
         * Kept separate from seqno: seqno is a double, while this is an int that starts at 0, and
         * no method here copies or converts one into the other.
         */
        private int serialNumber;//整数序号

        public int getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(int serialNumber) {
            this.serialNumber = serialNumber;
        }

        public boolean isPlaceholderData() {
            return isPlaceholderData;
        }

        public void setPlaceholderData(boolean placeholderData) {
            isPlaceholderData = placeholderData;
        }

        public double getSeqno() {
            return seqno;
        }

        public void setSeqno(double seqno) {
            this.seqno = seqno;
        }

        public String getPxdm() {
            return pxdm;
        }

        public void setPxdm(String pxdm) {
            this.pxdm = pxdm;
        }

        public String getPxmc() {
            return pxmc;
        }

        public void setPxmc(String pxmc) {
            this.pxmc = pxmc;
        }

        public double getKs() {
            return ks;
        }

        public void setKs(double ks) {
            this.ks = ks;
        }

        public double getSl() {
            return sl;
        }

        public void setSl(double sl) {
            this.sl = sl;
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
    }
}
