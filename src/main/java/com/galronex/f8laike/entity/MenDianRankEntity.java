/*
 * Carries one page of store ranking results, with the paging counts kept beside a list of
 * EntitiesDTO rows. Each row holds region and store identifiers as strings and sales, target,
 * margin, discount, count and area figures as doubles. All of them are set and read through plain
 * accessors with no calculation or checks.
 */
package com.galronex.f8laike.entity;

import java.util.List;

/**
 * @Description 门店排名分析实体类
 */
public class MenDianRankEntity {
    /**
     * pageCount and totalCount are kept as given and are not checked against the size of the list.
     */
    private int pageCount;
    private int totalCount;
    /**
     * Null until setEntities is called. The setter stores the caller's list reference, so later
     * edits to that list are visible here.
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
     * Every field starts at its default (0.0 for the numbers, null for the strings) until its
     * setter runs. Nothing in this row fills in or derives values.
     */
    public static class EntitiesDTO {

        /**
         * 序号
         */
        private double seqno;
        /**
         * phje has no description here. It is a double passed through getPhje and setPhje
         * unchanged.
         */
        private double phje;
        private double px;

        /**
         * 区域代码
         */
        private String qydm;
        /**
         * 区域名称
         */
        private String qymc;
        /**
         * 门店代码
         */
        private String pxdm;
        /**
         * 门店简称
         */
        private String pxmc;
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
         * 毛利金额
         */
        private double lrje;
        /**
         * 毛利率
         */
        private double lrl;
        /**
         * 同比
         */
        private double tbl;
        /**
         * 环比
         */
        private double hbl;
        /**
         * 平均折扣
         */
        private double avgzk;
        /**
         * 平均单价
         */
        private double avgdj;
        /**
         * KDJ
         */
        private double kdj;
        /**
         * 笔数
         */
        private double zbs;
        /**
         * 销售数量
         */
        private double xssl;
        /**
         * ldl has no description in this row. It is stored and returned unchanged.
         */
        private double ldl;
        /**
         * VIP销售数量
         */
        private double vipsl;
        /**
         * 导员数量
         */
        private double dysl;
        /**
         * 商店面积
         */
        private double sdmj;
        private double rx;

        public double getSeqno() {
            return seqno;
        }

        public void setSeqno(double seqno) {
            this.seqno = seqno;
        }

        /**
         * In this row pxdm and pxmc hold the store code and short name, while qydm and qymc hold a
         * region code and name. No code here checks that the two pairs agree.
         */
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

        public String getQydm() {
            return qydm;
        }

        public void setQydm(String qydm) {
            this.qydm = qydm;
        }

        public String getQymc() {
            return qymc;
        }

        public void setQymc(String qymc) {
            this.qymc = qymc;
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
         * dbl is not derived from xsje and mbje, just as lrl is not derived from lrje. Each rate
         * keeps whatever value was last set, even after the amounts change.
         */
        public double getDbl() {
            return dbl;
        }

        public void setDbl(double dbl) {
            this.dbl = dbl;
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

        public double getDysl() {
            return dysl;
        }

        public void setDysl(double dysl) {
            this.dysl = dysl;
        }

        /**
         * sdmj is a plain double. This class applies no unit or rounding to it.
         */
        public double getSdmj() {
            return sdmj;
        }

        public void setSdmj(double sdmj) {
            this.sdmj = sdmj;
        }

        public double getRx() {
            return rx;
        }

        public void setRx(double rx) {
            this.rx = rx;
        }

        public double getPx() {
            return px;
        }

        public void setPx(double px) {
            this.px = px;
        }

        public double getPhje() {
            return phje;
        }

        public void setPhje(double phje) {
            this.phje = phje;
        }
    }

}
