/*
 * Holds one page of store ranking rows: the outer object keeps pageCount and totalCount next to a
 * list of EntitiesBean rows. Each row stores code, store, sales, target and VIP fields as strings
 * and doubles. Every value passes through its getter and setter pair unchanged, and nothing is
 * derived or checked.
 */
package com.galronex.f8laike.entity;

import java.util.List;

/**
 * Has the same paging shape as the other rank and summary entities, but its row class is named
 * EntitiesBean rather than EntitiesDTO. Row lists of the two kinds are therefore not
 * interchangeable.
 */
public class MenDianGuidRankEntity {
    private int pageCount;
    private int totalCount;
    /**
     * Null until setEntities is called. The setter keeps the given list reference rather than a
     * copy.
     */
    private List<EntitiesBean> entities;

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

    public List<EntitiesBean> getEntities() {
        return entities;
    }

    public void setEntities(List<EntitiesBean> entities) {
        this.entities = entities;
    }

    public static class EntitiesBean {

        /**
         * seqno, gspm and sdpm are doubles with no description. Like every number here they start
         * at 0.0, and a value never set cannot be told apart from a stored zero.
         */
        private double seqno;
        private double gspm;
        private double sdpm;

        /**
         * 代码
         */
        private String pxdm;
        /**
         * 代码名称
         */
        private String pxmc;
        /**
         * 门店代码
         */
        private String sddm;
        /**
         * 门店简称
         */
        private String sdmc;
        /**
         * 消费金额
         */
        private double xsje;
        /**
         * 目标金额
         */
        private double mbje;
        /**
         * 达标率
         */
        private double dbl;
        /**
         * 同比
         */
        private double tbl;
        /**
         * 环比
         */
        private double hbl;
        /**
         * avgzk, avgdj and kdj have no description in this class. Like the commented amounts, they
         * pass through their accessors unchanged.
         */
        private double avgzk;
        private double avgdj;

        private double kdj;
        /**
         * 客户数
         */
        private double zbs;
        /**
         * 消费数量
         */
        private double xssl;
        /**
         * ldl also has no description. It is stored and returned exactly as set.
         */
        private double ldl;
        /**
         * 消费VIP数量
         */
        private double vipsl;
        /**
         * 消费VIP店次率
         */
        private double vipxsl;

        /**
         * Each getter returns its field as last set. No accessor in this row rounds, scales or
         * formats the stored double.
         */
        public double getSeqno() {
            return seqno;
        }

        public void setSeqno(double seqno) {
            this.seqno = seqno;
        }

        public double getGspm() {
            return gspm;
        }

        public void setGspm(double gspm) {
            this.gspm = gspm;
        }

        public double getSdpm() {
            return sdpm;
        }

        public void setSdpm(double sdpm) {
            this.sdpm = sdpm;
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

        public String getSddm() {
            return sddm;
        }

        public void setSddm(String sddm) {
            this.sddm = sddm;
        }

        public String getSdmc() {
            return sdmc;
        }

        public void setSdmc(String sdmc) {
            this.sdmc = sdmc;
        }

        public double getXsje() {
            return xsje;
        }

        public void setXsje(double xsje) {
            this.xsje = xsje;
        }

        public double getMbje() {
            return mbje;
        }

        public void setMbje(double mbje) {
            this.mbje = mbje;
        }

        /**
         * dbl is not computed from xsje and mbje. If either amount changes through its setter, dbl
         * keeps its old value until it is set again.
         */
        public double getDbl() {
            return dbl;
        }

        public void setDbl(double dbl) {
            this.dbl = dbl;
        }

        public double getTbl() {
            return tbl;
        }

        public void setTbl(double tbl) {
            this.tbl = tbl;
        }

        public double getHbl() {
            return hbl;
        }

        public void setHbl(double hbl) {
            this.hbl = hbl;
        }

        public double getAvgzk() {
            return avgzk;
        }

        public void setAvgzk(double avgzk) {
            this.avgzk = avgzk;
        }

        public double getAvgdj() {
            return avgdj;
        }

        public void setAvgdj(double avgdj) {
            this.avgdj = avgdj;
        }

        public double getKdj() {
            return kdj;
        }

        public void setKdj(double kdj) {
            this.kdj = kdj;
        }

        public double getZbs() {
            return zbs;
        }

        public void setZbs(double zbs) {
            this.zbs = zbs;
        }

        public double getXssl() {
            return xssl;
        }

        public void setXssl(double xssl) {
            this.xssl = xssl;
        }

        public double getLdl() {
            return ldl;
        }

        public void setLdl(double ldl) {
            this.ldl = ldl;
        }

        public double getVipsl() {
            return vipsl;
        }

        public void setVipsl(double vipsl) {
            this.vipsl = vipsl;
        }

        public double getVipxsl() {
            return vipxsl;
        }

        public void setVipxsl(double vipxsl) {
            this.vipxsl = vipxsl;
        }
    }


}
