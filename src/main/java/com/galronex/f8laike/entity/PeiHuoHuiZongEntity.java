/*
 * Holds summary rows as plain mutable beans: the outer object carries the int counters pageCount
 * and totalCount and a list of EntitiesDTO rows, each a flat set of numeric and String fields plus
 * serialNumber and a placeholder flag. Accessors read or write one field directly with no checks
 * or derived values.
 */
package com.galronex.f8laike.entity;

import java.util.List;

public class PeiHuoHuiZongEntity {



    /**
     * Primitive ints, so an unset count reads 0 rather than null.
     */
    private int pageCount;
    private int totalCount;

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
     * Declared after its accessors, which Java allows; it stays null until setEntities is called,
     * and that setter keeps the caller's list reference rather than a copy.
     */
    private List<EntitiesDTO> entities;


    /**
     * Counts such as phkhs, ptkhs, sumkhs and seqno are longs while the remaining numeric fields
     * are doubles, and no field is computed from another.
     */
    public static class EntitiesDTO {
        private double bzjjje;
        private double ks;
        private double lrje;
        private double lrl;
        private double phje;
        private long phkhs;
        private double phsl;
        private double ptje;
        private long ptkhs;
        private double ptsl;
        private String pxdm;
        private String pxmc;
        private long seqno;
        private long sumkhs;
        private double xsje;
        /**
         * Like the other double fields, reads 0.0 when never set, so a missing value and a zero
         * look the same.
         */
        private double xssl;
        /**
         * Stored like the other fields and never assigned by the class itself, so it reads 0 until
         * a caller sets it.
         */
        private int serialNumber;


        /**
         * Starts false, so only rows a caller marks with setPlaceholderData(true) report true.
         */
        private boolean isPlaceholderData = false;

        /**
         * Named isPlaceholderData with a setPlaceholderData setter, so JavaBeans introspection
         * sees a boolean property called placeholderData.
         */
        public boolean isPlaceholderData() {
            return isPlaceholderData;
        }

        public void setPlaceholderData(boolean placeholderData) {
            this.isPlaceholderData = placeholderData;
        }

        public int getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(int serialNumber) {
            this.serialNumber = serialNumber;
        }

        public double getBzjjje() {
            return bzjjje;
        }

        public void setBzjjje(double bzjjje) {
            this.bzjjje = bzjjje;
        }

        public double getKs() {
            return ks;
        }

        public void setKs(double ks) {
            this.ks = ks;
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

        public double getPhje() {
            return phje;
        }

        public void setPhje(double phje) {
            this.phje = phje;
        }

        public long getPhkhs() {
            return phkhs;
        }

        public void setPhkhs(long phkhs) {
            this.phkhs = phkhs;
        }

        public double getPhsl() {
            return phsl;
        }

        public void setPhsl(double phsl) {
            this.phsl = phsl;
        }

        public double getPtje() {
            return ptje;
        }

        public void setPtje(double ptje) {
            this.ptje = ptje;
        }

        public long getPtkhs() {
            return ptkhs;
        }

        public void setPtkhs(long ptkhs) {
            this.ptkhs = ptkhs;
        }

        public double getPtsl() {
            return ptsl;
        }

        public void setPtsl(double ptsl) {
            this.ptsl = ptsl;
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

        public long getSeqno() {
            return seqno;
        }

        public void setSeqno(long seqno) {
            this.seqno = seqno;
        }

        public long getSumkhs() {
            return sumkhs;
        }

        public void setSumkhs(long sumkhs) {
            this.sumkhs = sumkhs;
        }

        public double getXsje() {
            return xsje;
        }

        public void setXsje(double xsje) {
            this.xsje = xsje;
        }

        public double getXssl() {
            return xssl;
        }

        public void setXssl(double xssl) {
            this.xssl = xssl;
        }
    }
}
