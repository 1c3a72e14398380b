/*
 * Holds one page of rows: the pageCount and totalCount values plus a list of EntitiesDTO rows,
 * with no separate totals object. Both types are mutable beans that only store and return what is
 * set. No count is computed or checked against the list, and the order of calls does not matter.
 */
package com.galronex.f8laike.entity;

import java.util.List;

public class VipComsumerEntity {

    private int pageCount;
    private int totalCount;
    /**
     * Null until set. The setter and getter share the caller's list reference rather than copying
     * it, so changes made through either side are visible to the other.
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
     * One row with seven String fields, fifteen double fields and an int serialNumber. Codes and
     * names are carried as Strings, so no parsing or format check happens here; an empty string
     * and null are distinct stored values.
     */
    public static class EntitiesDTO {

        private double czye;
        private String fkzd;
        private String fkzdmc;
        private String kldm;
        private String klmc;
        /**
         * ljxfje, ljxfsl and ljxfcs are stored separately from the xfje, xfsl and xfcs fields;
         * setting one group never changes the other.
         */
        private double ljxfje;
        private double ljxfsl;
        private String sj;
        private double dqjf;
        private String vipdm;
        private String vipmc;
        private double ljxfcs;
        private double seqno;
        /**
         * For each of xfcs, xfje and xfsl the row holds three values: the stem, a tb-prefixed form
         * and a tb-suffixed form (for example xfje, tbxfje and xfjetb), each with its own
         * accessor. Unlike VipAnalysisEntity rows, there are no hb forms here.
         */
        private double tbxfcs;
        private double tbxfje;
        private double tbxfsl;
        private double xfcs;
        private double xfcstb;
        private double xfje;
        private double xfjetb;
        private double xfsl;
        private double xfsltb;
        /**
         * An int kept apart from the double seqno; neither is set from the other.
         */
        private int serialNumber;

        public double getSeqno() {
            return seqno;
        }

        public void setSeqno(double seqno) {
            this.seqno = seqno;
        }

        public String getVipdm() {
            return vipdm;
        }

        public void setVipdm(String vipdm) {
            this.vipdm = vipdm;
        }

        public String getVipmc() {
            return vipmc;
        }

        public void setVipmc(String vipmc) {
            this.vipmc = vipmc;
        }

        public String getKldm() {
            return kldm;
        }

        public void setKldm(String kldm) {
            this.kldm = kldm;
        }

        public String getKlmc() {
            return klmc;
        }

        public void setKlmc(String klmc) {
            this.klmc = klmc;
        }

        public String getSj() {
            return sj;
        }

        public void setSj(String sj) {
            this.sj = sj;
        }

        public String getFkzd() {
            return fkzd;
        }

        public void setFkzd(String fkzd) {
            this.fkzd = fkzd;
        }

        public String getFkzdmc() {
            return fkzdmc;
        }

        public void setFkzdmc(String fkzdmc) {
            this.fkzdmc = fkzdmc;
        }

        public double getCzye() {
            return czye;
        }

        public void setCzye(double czye) {
            this.czye = czye;
        }

        public double getLjxfsl() {
            return ljxfsl;
        }

        public void setLjxfsl(double ljxfsl) {
            this.ljxfsl = ljxfsl;
        }

        public double getLjxfje() {
            return ljxfje;
        }

        public void setLjxfje(double ljxfje) {
            this.ljxfje = ljxfje;
        }

        public double getLjxfcs() {
            return ljxfcs;
        }

        public void setLjxfcs(double ljxfcs) {
            this.ljxfcs = ljxfcs;
        }

        public double getDqjf() {
            return dqjf;
        }

        public void setDqjf(double dqjf) {
            this.dqjf = dqjf;
        }

        public double getXfsl() {
            return xfsl;
        }

        public void setXfsl(double xfsl) {
            this.xfsl = xfsl;
        }

        public double getTbxfsl() {
            return tbxfsl;
        }

        public void setTbxfsl(double tbxfsl) {
            this.tbxfsl = tbxfsl;
        }

        public double getXfsltb() {
            return xfsltb;
        }

        public void setXfsltb(double xfsltb) {
            this.xfsltb = xfsltb;
        }

        public double getXfje() {
            return xfje;
        }

        public void setXfje(double xfje) {
            this.xfje = xfje;
        }

        public double getTbxfje() {
            return tbxfje;
        }

        public void setTbxfje(double tbxfje) {
            this.tbxfje = tbxfje;
        }

        public double getXfjetb() {
            return xfjetb;
        }

        public void setXfjetb(double xfjetb) {
            this.xfjetb = xfjetb;
        }

        public double getXfcs() {
            return xfcs;
        }

        public void setXfcs(double xfcs) {
            this.xfcs = xfcs;
        }

        public double getTbxfcs() {
            return tbxfcs;
        }

        public void setTbxfcs(double tbxfcs) {
            this.tbxfcs = tbxfcs;
        }

        /**
         * The getter returns xfcstb, the suffixed field, not tbxfcs.
         */
        public double getXfcstb() {
            return xfcstb;
        }

        public void setXfcstb(double xfcstb) {
            this.xfcstb = xfcstb;
        }

        public int getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(int serialNumber) {
            this.serialNumber = serialNumber;
        }
    }
}
