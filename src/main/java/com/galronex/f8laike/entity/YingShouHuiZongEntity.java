/*
 * Holds one page of a summary listing: paging counts and a list of EntitiesDTO rows. Each row
 * carries two String fields, fifteen double fields, an int serialNumber and a placeholder flag.
 * The class only stores values through accessors and computes or checks nothing, so counts,
 * amounts and flags are exactly what the filler set.
 */
package com.galronex.f8laike.entity;

import java.util.List;

public class YingShouHuiZongEntity {
    /**
     * pageCount and totalCount default to 0 and are not tied to the entities list; a page padded
     * with placeholder rows still reports whatever totalCount was set.
     */
    private int pageCount;
    private int totalCount;
    /**
     * Stored by reference, so the getter returns the same list instance that was set, or null if
     * none was.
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
        private String pxdm;
        private String pxmc;
        private double seqno;
        /**
         * qcje and qmje are stored independently; nothing here checks either of them against the
         * bq-prefixed fields.
         */
        private double qcje;
        private double qmje;
        private double bqjhsl;
        private double bqjhje;
        private double bqfyje;
        private double bqfkje;
        private double bqfhsl;
        private double bqfhje;
        private double bqtzje;
        private double bqthsl;
        private double bqthje;
        private double bqyfje;
        private double bqysje;
        private double bqskje;
        /**
         * serialNumber is a separate int from the double seqno. Both default to 0 and neither is
         * assigned automatically, so two rows can carry the same number unless the caller numbers
         * them.
         */
        private int serialNumber;

        // 用于标记占位数据
        private boolean isPlaceholderData = false;

        /**
         * The flag starts false, so only rows passed true through setPlaceholderData are marked;
         * otherwise a new row with all amounts at 0.0 looks the same as a real row of zeros. The
         * accessors follow the boolean isX/setX convention, so the bean property is
         * placeholderData rather than isPlaceholderData.
         */
        public boolean isPlaceholderData() {
            return isPlaceholderData;
        }

        public void setPlaceholderData(boolean placeholderData) {
            isPlaceholderData = placeholderData;
        }

        public double getBqfkje() {
            return bqfkje;
        }

        public void setBqfkje(double bqfkje) {
            this.bqfkje = bqfkje;
        }

        public double getBqjhje() {
            return bqjhje;
        }

        public void setBqjhje(double bqjhje) {
            this.bqjhje = bqjhje;
        }

        public double getBqjhsl() {
            return bqjhsl;
        }

        public void setBqjhsl(double bqjhsl) {
            this.bqjhsl = bqjhsl;
        }

        public double getBqyfje() {
            return bqyfje;
        }

        public void setBqyfje(double bqyfje) {
            this.bqyfje = bqyfje;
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

        public double getQcje() {
            return qcje;
        }

        public void setQcje(double qcje) {
            this.qcje = qcje;
        }

        public double getQmje() {
            return qmje;
        }

        public void setQmje(double qmje) {
            this.qmje = qmje;
        }

        public double getBqfhje() {
            return bqfhje;
        }

        public void setBqfhje(double bqfhje) {
            this.bqfhje = bqfhje;
        }

        public double getBqfhsl() {
            return bqfhsl;
        }

        public void setBqfhsl(double bqfhsl) {
            this.bqfhsl = bqfhsl;
        }

        public double getBqthje() {
            return bqthje;
        }

        public void setBqthje(double bqthje) {
            this.bqthje = bqthje;
        }

        public double getBqthsl() {
            return bqthsl;
        }

        public void setBqthsl(double bqthsl) {
            this.bqthsl = bqthsl;
        }

        public double getBqtzje() {
            return bqtzje;
        }

        public void setBqtzje(double bqtzje) {
            this.bqtzje = bqtzje;
        }

        public double getBqfyje() {
            return bqfyje;
        }

        public void setBqfyje(double bqfyje) {
            this.bqfyje = bqfyje;
        }

        public double getBqysje() {
            return bqysje;
        }

        public void setBqysje(double bqysje) {
            this.bqysje = bqysje;
        }

        public double getBqskje() {
            return bqskje;
        }

        public void setBqskje(double bqskje) {
            this.bqskje = bqskje;
        }

        public int getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(int serialNumber) {
            this.serialNumber = serialNumber;
        }
    }
}
