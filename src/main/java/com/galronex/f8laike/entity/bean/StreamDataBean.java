/*
 * Holds a page of ListBean rows together with one SumBean of totals and the page and row counts.
 * Every nested class is a plain holder: setters store values and getters return them. Nothing
 * computes SumBean from the rows, so the sum and the list agree only if whoever fills them makes
 * them agree. The list and the sum both start as null.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

public class StreamDataBean {

    /**
     * The fields start with capitals, but the accessors yield the bean properties pageCount and
     * totalCount. A tool that binds by field name and one that binds by accessor therefore see
     * different names, and renaming either side changes which one matches.
     */
    private int PageCount;
    private int TotalCount;
    /**
     * Null until setSum is called, so getSum on a fresh instance returns null, not a zeroed
     * SumBean.
     */
    private SumBean sum;
    private List<ListBean> list;

    public int getPageCount() {
        return PageCount;
    }

    public void setPageCount(int PageCount) {
        this.PageCount = PageCount;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public SumBean getSum() {
        return sum;
    }

    public void setSum(SumBean sum) {
        this.sum = sum;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list reference without copying it, so changes to that list after the call
     * are visible through getList.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * qmje1 and qmje3 are doubles, but je_add, sl and zje are ints, while ListBean keeps je_add,
     * sl and zje as doubles. Moving a row-level figure into these fields needs an explicit cast
     * that drops the fraction: (int) 12.75 gives 12 and (int) -12.75 gives -12.
     */
    public static class SumBean {

        private double qmje1;
        private double qmje3;
        private int je_add;
        private int sl;
        private int zje;

        public double getQmje1() {
            return qmje1;
        }

        public void setQmje1(double qmje1) {
            this.qmje1 = qmje1;
        }

        public double getQmje3() {
            return qmje3;
        }

        public void setQmje3(double qmje3) {
            this.qmje3 = qmje3;
        }

        public int getJe_add() {
            return je_add;
        }

        public void setJe_add(int je_add) {
            this.je_add = je_add;
        }

        public int getSl() {
            return sl;
        }

        public void setSl(int sl) {
            this.sl = sl;
        }

        public int getZje() {
            return zje;
        }

        public void setZje(int zje) {
            this.zje = zje;
        }
    }

    /**
     * Mixes text fields with double amounts. Doubles read 0.0 and ints read 0 when never set,
     * which cannot be told apart from a real zero.
     */
    public static class ListBean {

        private String bz;
        private double dj;
        private String djbh;
        private double djje;
        private String djlx;
        private String djmc;
        /**
         * je_add and je_dec are independent doubles. No method derives one from the other or from
         * zje, so a caller wanting a net figure must compute it and round the double result
         * itself.
         */
        private double je_add;
        private double je_dec;
        private double je_jysk;
        private String khdm;
        private String khmc;
        /**
         * noid and seqno are ints, so they hold at most 2147483647. A larger incoming number
         * cannot be stored here without changing the type.
         */
        private int noid;
        private double qmje1;
        private double qmje2;
        private double qmje2_1;
        private double qmje2_2;
        private double qmje3;
        /**
         * Stored as text, so ordering rows by rq with String comparison matches date order only if
         * every value uses the same fixed-width layout.
         */
        private String rq;
        private int seqno;
        private double sl;
        private String spdm;
        private String spmc;
        private String zay;
        private double zje;
        private String zjf;
        private String jsfs;

        public String getBz() {
            return bz;
        }

        public void setBz(String bz) {
            this.bz = bz;
        }

        public double getDj() {
            return dj;
        }

        public void setDj(double dj) {
            this.dj = dj;
        }

        public String getDjbh() {
            return djbh;
        }

        public void setDjbh(String djbh) {
            this.djbh = djbh;
        }

        public double getDjje() {
            return djje;
        }

        public void setDjje(double djje) {
            this.djje = djje;
        }

        public String getDjlx() {
            return djlx;
        }

        public void setDjlx(String djlx) {
            this.djlx = djlx;
        }

        public String getDjmc() {
            return djmc;
        }

        public void setDjmc(String djmc) {
            this.djmc = djmc;
        }

        public double getJe_add() {
            return je_add;
        }

        public void setJe_add(double je_add) {
            this.je_add = je_add;
        }

        public double getJe_dec() {
            return je_dec;
        }

        public void setJe_dec(double je_dec) {
            this.je_dec = je_dec;
        }

        public double getJe_jysk() {
            return je_jysk;
        }

        public void setJe_jysk(double je_jysk) {
            this.je_jysk = je_jysk;
        }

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

        public int getNoid() {
            return noid;
        }

        public void setNoid(int noid) {
            this.noid = noid;
        }

        public double getQmje1() {
            return qmje1;
        }

        public void setQmje1(double qmje1) {
            this.qmje1 = qmje1;
        }

        public double getQmje2() {
            return qmje2;
        }

        public void setQmje2(double qmje2) {
            this.qmje2 = qmje2;
        }

        public double getQmje2_1() {
            return qmje2_1;
        }

        public void setQmje2_1(double qmje2_1) {
            this.qmje2_1 = qmje2_1;
        }

        public double getQmje2_2() {
            return qmje2_2;
        }

        public void setQmje2_2(double qmje2_2) {
            this.qmje2_2 = qmje2_2;
        }

        public double getQmje3() {
            return qmje3;
        }

        public void setQmje3(double qmje3) {
            this.qmje3 = qmje3;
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

        public double getSl() {
            return sl;
        }

        public void setSl(double sl) {
            this.sl = sl;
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

        public String getZay() {
            return zay;
        }

        public void setZay(String zay) {
            this.zay = zay;
        }

        public double getZje() {
            return zje;
        }

        public void setZje(double zje) {
            this.zje = zje;
        }

        public String getZjf() {
            return zjf;
        }

        public void setZjf(String zjf) {
            this.zjf = zjf;
        }

        public String getJsfs() {
            return jsfs;
        }

        /**
         * Stores the value as given. No setter in this class rejects null, trims text or checks
         * ranges.
         */
        public void setJsfs(String jsfs) {
            this.jsfs = jsfs;
        }
    }
}
