package com.galronex.f8laike.entity;

import java.util.List;

/**
 * Same outer shape as StoreSkuDetailBean but with its own nested EntitiesBean. The two nested
 * types share a simple name, so an import or qualified reference must pick the right outer class.
 */
public class StoreXiaoLiangMingXiEntity {

    private int pageCount;
    private int totalCount;
    /**
     * Stays null until setEntities is called; setEntities stores the list reference itself, not a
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

    /**
     * Row type in which every numeric field is a double, counts included, so a whole quantity such
     * as 3 comes back as 3.0.
     */
    public static class EntitiesBean {

        /**
         * jj1, jj2 and sj1 to sj4 are independent numbered fields, and no array or index ties them
         * together, so a new one needs its own field, getter and setter.
         */
        private double jj1;
        private double jj2;
        private double sj1;
        private double sj2;
        private double sj3;
        private double sj4;
        private double phsl;
        private String spdm;
        private String spmc;
        private String ppmc;
        private String dlmc;
        private String zjf;
        private String jjmc;
        /**
         * nf is held as a String, not a number, so no numeric range is enforced on it.
         */
        private String nf;//年份
        private String ghsmc;//供货商名称
        /**
         * lssl, lsje, lslr and lrl are stored exactly as given. The class never derives lrl from
         * lslr and lsje, so a caller that changes one must set the related values itself.
         */
        private double lssl;//零售数量
        private double lsje;//零售金额
        private double lslr;//零售利润
        private double lrl;//利润率
        private double lsbzje;
        private double bzjj;
        private double bzsj;
        /**
         * avgzk and avgdj are stored, not computed from lsje and lssl, so a zero lssl causes no
         * division here and the averages keep whatever was last set.
         */
        private double avgzk;//平均折扣
        private double avgdj;//平均单价
        /**
         * ssdays is a double and ssrq is a String, and they are kept separately, so nothing keeps
         * the day count consistent with the stored date text.
         */
        private double ssdays;//上市天数
        private String ssrq;//上市日期
        private String xsql;
        /**
         * kcsl, kcje, rx and zzdays are independent stored values; changing kcsl does not
         * recompute zzdays.
         */
        private double kcsl;//库存数量
        private double kcje;//库存金额
        private String xcb;
        private double rx;//日销
        private double zzdays;//周转天数
        /**
         * picurl and picsmallurl are single strings kept beside the List<?> fields below, and the
         * code links the two forms in no way.
         */
        private String picurl;
        private String picsmallurl;
        private List<?> picurls;
        private List<?> picsmallurls;


        public double getJj1() {
            return jj1;
        }

        public void setJj1(double jj1) {
            this.jj1 = jj1;
        }

        public double getJj2() {
            return jj2;
        }

        public void setJj2(double jj2) {
            this.jj2 = jj2;
        }

        public double getSj1() {
            return sj1;
        }

        public void setSj1(double sj1) {
            this.sj1 = sj1;
        }

        public double getSj2() {
            return sj2;
        }

        public void setSj2(double sj2) {
            this.sj2 = sj2;
        }

        public double getSj3() {
            return sj3;
        }

        public void setSj3(double sj3) {
            this.sj3 = sj3;
        }

        public double getSj4() {
            return sj4;
        }

        public void setSj4(double sj4) {
            this.sj4 = sj4;
        }

        public double getPhsl() {
            return phsl;
        }

        public void setPhsl(double phsl) {
            this.phsl = phsl;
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

        public String getPpmc() {
            return ppmc;
        }

        public void setPpmc(String ppmc) {
            this.ppmc = ppmc;
        }

        public String getDlmc() {
            return dlmc;
        }

        public void setDlmc(String dlmc) {
            this.dlmc = dlmc;
        }

        public String getZjf() {
            return zjf;
        }

        public void setZjf(String zjf) {
            this.zjf = zjf;
        }

        public String getJjmc() {
            return jjmc;
        }

        public void setJjmc(String jjmc) {
            this.jjmc = jjmc;
        }

        public String getNf() {
            return nf;
        }

        public void setNf(String nf) {
            this.nf = nf;
        }

        public String getGhsmc() {
            return ghsmc;
        }

        public void setGhsmc(String ghsmc) {
            this.ghsmc = ghsmc;
        }

        public double getLssl() {
            return lssl;
        }

        public void setLssl(double lssl) {
            this.lssl = lssl;
        }

        public double getLsje() {
            return lsje;
        }

        public void setLsje(double lsje) {
            this.lsje = lsje;
        }

        public double getLslr() {
            return lslr;
        }

        public void setLslr(double lslr) {
            this.lslr = lslr;
        }

        public double getLrl() {
            return lrl;
        }

        public void setLrl(double lrl) {
            this.lrl = lrl;
        }

        public double getLsbzje() {
            return lsbzje;
        }

        public void setLsbzje(double lsbzje) {
            this.lsbzje = lsbzje;
        }

        public double getBzjj() {
            return bzjj;
        }

        public void setBzjj(double bzjj) {
            this.bzjj = bzjj;
        }

        public double getBzsj() {
            return bzsj;
        }

        public void setBzsj(double bzsj) {
            this.bzsj = bzsj;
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

        public double getSsdays() {
            return ssdays;
        }

        public void setSsdays(double ssdays) {
            this.ssdays = ssdays;
        }

        public String getSsrq() {
            return ssrq;
        }

        public void setSsrq(String ssrq) {
            this.ssrq = ssrq;
        }

        public String getXsql() {
            return xsql;
        }

        public void setXsql(String xsql) {
            this.xsql = xsql;
        }

        public double getKcsl() {
            return kcsl;
        }

        public void setKcsl(double kcsl) {
            this.kcsl = kcsl;
        }

        public double getKcje() {
            return kcje;
        }

        public void setKcje(double kcje) {
            this.kcje = kcje;
        }

        public String getXcb() {
            return xcb;
        }

        public void setXcb(String xcb) {
            this.xcb = xcb;
        }

        public double getRx() {
            return rx;
        }

        public void setRx(double rx) {
            this.rx = rx;
        }

        public double getZzdays() {
            return zzdays;
        }

        public void setZzdays(double zzdays) {
            this.zzdays = zzdays;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public String getPicsmallurl() {
            return picsmallurl;
        }

        public void setPicsmallurl(String picsmallurl) {
            this.picsmallurl = picsmallurl;
        }

        /**
         * Returns the stored wildcard list reference unchanged, so a caller must cast its
         * elements, and changes made through it affect this row.
         */
        public List<?> getPicurls() {
            return picurls;
        }

        public void setPicurls(List<?> picurls) {
            this.picurls = picurls;
        }

        public List<?> getPicsmallurls() {
            return picsmallurls;
        }

        public void setPicsmallurls(List<?> picsmallurls) {
            this.picsmallurls = picsmallurls;
        }
    }
}
