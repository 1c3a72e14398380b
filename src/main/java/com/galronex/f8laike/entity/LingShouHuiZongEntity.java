/*
 * Holds one page of retail summary rows: the outer object keeps the page and total counts beside a
 * list of nested rows. Each row holds a code and name, retail, sales and margin figures, and a
 * placeholder flag. Nothing is computed; every getter returns exactly what its setter last stored.
 * Numbers that were never set stay 0, and strings and the list stay null.
 */
package com.galronex.f8laike.entity;

import java.util.List;

/**
 * @Description 零售汇总分析实体类
 */
public class LingShouHuiZongEntity {
    /**
     * pageCount and totalCount are set independently. Nothing checks them against each other or
     * against the size of entities.
     */
    private int pageCount;
    private int totalCount;
    /**
     * Null until setEntities is called. The setter keeps the caller's list reference without
     * copying, so later changes to that list show through getEntities.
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
     * One row of the summary with only the default constructor. Each field starts at 0, null or
     * false until its setter runs.
     */
    public static class EntitiesDTO {

        /**
         * 序号
         */
        private int serialNumber;
        /**
         * 类型代码/小类别代码/单品编码
         */
        private String pxdm;
        /**
         * 类型名称/小类别名称/单品名称
         */
        private String pxmc;
        /**
         * 序号
         */
        private long seqno;
        /**
         * 零售金额
         */
        private double lsje;
        /**
         * 零售数量
         */
        private double lssl;
        /**
         * 零售毛利金额
         */
        private double lrje;
        /**
         * 零售毛利率
         */
        private double lrl;
        /**
         * 销售金额
         */
        private double xsje;
        /**
         * 销售数量
         */
        private double xssl;
        /**
         * ltje, ltsl, bzjjje and hbl have no description here. Like the other amounts they are
         * plain doubles passed through their accessors unchanged, and one that was never set reads
         * as 0.0, the same as a real zero.
         */
        private double ltje;
        private double ltsl;
        private double bzjjje;
        private double hbl;
        /**
         * 同比
         */
        private double tbl;
        /**
         * KS
         */
        private double ks;

        /**
         * 是否是占位数据
         */
        private boolean isPlaceholderData = false;

        /**
         * Under JavaBeans naming this accessor pair exposes a property called placeholderData. The
         * field itself is named isPlaceholderData, so anything that reads fields directly sees the
         * longer name.
         */
        public boolean isPlaceholderData() {
            return isPlaceholderData;
        }

        public void setPlaceholderData(boolean placeholderData) {
            isPlaceholderData = placeholderData;
        }

        /**
         * @return 序号
         */
        public int getSerialNumber() {
            // serialNumber (an int) and seqno (a long) are separate fields even though both carry
            // the 序号 label. Setting one leaves the other unchanged.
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

        public double getHbl() {
            return hbl;
        }

        public void setHbl(double hbl) {
            this.hbl = hbl;
        }

        /**
         * @return KS
         */
        public double getKs() {
            return ks;
        }

        public void setKs(double ks) {
            this.ks = ks;
        }

        /**
         * @return 零售毛利金额
         */
        public double getLrje() {
            return lrje;
        }

        public void setLrje(double lrje) {
            this.lrje = lrje;
        }

        /**
         * @return 零售毛利率
         */
        public double getLrl() {
            // lrl is stored as given and is not derived from lrje and lsje, so keeping the rate in
            // line with those amounts is up to whoever sets it.
            return lrl;
        }

        public void setLrl(double lrl) {
            this.lrl = lrl;
        }

        /**
         * @return 零售金额
         */
        public double getLsje() {
            return lsje;
        }

        public void setLsje(double lsje) {
            this.lsje = lsje;
        }

        /**
         * @return 零售数量
         */
        public double getLssl() {
            return lssl;
        }

        public void setLssl(double lssl) {
            this.lssl = lssl;
        }

        public double getLtje() {
            return ltje;
        }

        public void setLtje(double ltje) {
            this.ltje = ltje;
        }

        public double getLtsl() {
            return ltsl;
        }

        public void setLtsl(double ltsl) {
            this.ltsl = ltsl;
        }

        /**
         * @return 类型代码/小类别代码/单品编码
         */
        public String getPxdm() {
            // The same field holds a type, small-category or item code, and no field in the row
            // records which of the three it is.
            return pxdm;
        }

        public void setPxdm(String pxdm) {
            this.pxdm = pxdm;
        }

        /**
         * @return 类型名称/小类别名称/单品名称
         */
        public String getPxmc() {
            return pxmc;
        }

        public void setPxmc(String pxmc) {
            this.pxmc = pxmc;
        }

        /**
         * @return   序号
         */
        public long getSeqno() {
            return seqno;
        }

        public void setSeqno(long seqno) {
            this.seqno = seqno;
        }

        /**
         * @return 同比
         */
        public double getTbl() {
            return tbl;
        }

        public void setTbl(double tbl) {
            this.tbl = tbl;
        }


        /**
         * @return 销售金额
         */
        public double getXsje() {
            return xsje;
        }

        public void setXsje(double xsje) {
            this.xsje = xsje;
        }

        /**
         * @return 销售数量
         */
        public double getXssl() {
            return xssl;
        }

        public void setXssl(double xssl) {
            this.xssl = xssl;
        }

    }

}
