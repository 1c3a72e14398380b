/*
 * Holds one page of a list result: the PageCount and TotalCount counters plus a List of ListBean
 * rows, each row a flat set of strings, one double and two ints. No logic runs here; every member
 * is a private field reached through a plain getter and setter, so whatever fills the object
 * decides the values. Unset ints stay 0, the double stays 0.0 and references stay null.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

public class GoodsWaresBean {

    private int PageCount;
    private int TotalCount;
    /**
     * Stays null until setList is called, so callers that iterate it must handle null as well as
     * an empty list.
     */
    private List<ListBean> list;

    public int getPageCount() {
        return PageCount;
    }

    /**
     * The parameter has the same capitalised name as the field, so this. is required; without it
     * the value would be assigned to the parameter itself.
     */
    public void setPageCount(int PageCount) {
        this.PageCount = PageCount;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested class, so rows can be created without an outer GoodsWaresBean instance.
     */
    public static class ListBean {

        private String djbh;
        private String djmc;
        private double je;
        private String objectname;
        private String qrrq;
        private String rq;
        private int seqno;
        /**
         * sl is an int in this row, so a quantity with a fractional part cannot be held here.
         */
        private int sl;

        public String getDjbh() {
            return djbh;
        }

        public void setDjbh(String djbh) {
            this.djbh = djbh;
        }

        public String getDjmc() {
            return djmc;
        }

        public void setDjmc(String djmc) {
            this.djmc = djmc;
        }

        public double getJe() {
            return je;
        }

        public void setJe(double je) {
            this.je = je;
        }

        public String getObjectname() {
            return objectname;
        }

        public void setObjectname(String objectname) {
            this.objectname = objectname;
        }

        public String getQrrq() {
            return qrrq;
        }

        public void setQrrq(String qrrq) {
            this.qrrq = qrrq;
        }

        public String getRq() {
            return rq;
        }

        public void setRq(String rq) {
            this.rq = rq;
        }

        public int getSeqno() {
            return seqno;
        }

        public void setSeqno(int seqno) {
            this.seqno = seqno;
        }

        public int getSl() {
            return sl;
        }

        public void setSl(int sl) {
            this.sl = sl;
        }
    }
}
