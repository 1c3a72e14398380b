/*
 * Holds one page of a detail listing: paging counts, two summary blocks of the same YSSummaryBean
 * type and a list of EntitiesBean rows. All members are plain fields with accessors and no logic,
 * so the counts are never derived from the size of the list.
 */
package com.galronex.f8laike.entity;

import java.util.List;

public class YingShouDetailEntity {

    /**
     * Both counts default to 0 and are stored as given; totalCount is not checked against
     * entities.size() or against pageCount.
     */
    private int pageCount;
    private int totalCount;
    /**
     * yFSummary and ySSummary are separate fields of the same type; only ySSummary has two
     * accessor pairs.
     */
    private YSSummaryBean yFSummary;
    private YSSummaryBean ySSummary;
    private List<EntitiesBean> entities;

    public YSSummaryBean getySSummary() {
        return ySSummary;
    }

    public void setySSummary(YSSummaryBean ySSummary) {
        this.ySSummary = ySSummary;
    }

    public YSSummaryBean getyFSummary() {
        return yFSummary;
    }

    public void setyFSummary(YSSummaryBean yFSummary) {
        this.yFSummary = yFSummary;
    }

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


    /**
     * This pair and getySSummary/setySSummary read and write the same ySSummary field, so a value
     * set through either pair is returned by both getters.
     */
    public YSSummaryBean getYSSummary() {
        return ySSummary;
    }

    public void setYSSummary(YSSummaryBean ySSummary) {
        this.ySSummary = ySSummary;
    }

    public List<EntitiesBean> getEntities() {
        return entities;
    }

    public void setEntities(List<EntitiesBean> entities) {
        this.entities = entities;
    }

    /**
     * Eight double amounts, each starting at 0.0 and set independently of the others. No field is
     * computed from another and no check ties qcje to qmje, so any consistency between them is up
     * to the caller.
     */
    public static class YSSummaryBean {
        private double fkje;
        private double fhje;
        private double fyje;
        private double jhje;
        private double qcje;
        private double qmje;
        private double tzje;
        private double skje;


        public double getJhje() {
            return jhje;
        }

        public void setJhje(double jhje) {
            this.jhje = jhje;
        }

        public double getFkje() {
            return fkje;
        }

        public void setFkje(double fkje) {
            this.fkje = fkje;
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

        public double getFhje() {
            return fhje;
        }

        public void setFhje(double fhje) {
            this.fhje = fhje;
        }

        public double getTzje() {
            return tzje;
        }

        public void setTzje(double tzje) {
            this.tzje = tzje;
        }

        public double getFyje() {
            return fyje;
        }

        public void setFyje(double fyje) {
            this.fyje = fyje;
        }

        public double getSkje() {
            return skje;
        }

        public void setSkje(double skje) {
            this.skje = skje;
        }
    }

    /**
     * One listing row: seqno is held as a double, so a sequence value of 3 is read back as 3.0.
     * rq, djmc and djbh are Strings stored exactly as given.
     */
    public static class EntitiesBean {
        private double seqno;
        private String rq;
        private String djmc;
        private String djbh;
        private double sl;
        private double je;

        public double getSeqno() {
            return seqno;
        }

        public void setSeqno(double seqno) {
            this.seqno = seqno;
        }

        public String getRq() {
            return rq;
        }

        public void setRq(String rq) {
            this.rq = rq;
        }

        public String getDjmc() {
            return djmc;
        }

        public void setDjmc(String djmc) {
            this.djmc = djmc;
        }

        public String getDjbh() {
            return djbh;
        }

        public void setDjbh(String djbh) {
            this.djbh = djbh;
        }

        public double getSl() {
            return sl;
        }

        public void setSl(double sl) {
            this.sl = sl;
        }

        public double getJe() {
            return je;
        }

        public void setJe(double je) {
            this.je = je;
        }
    }
}
