/*
 * Carries one page of stock rows with page and total counts. Each row mixes identifiers kept as
 * Strings, quantities and ratios kept as doubles, day counts kept as ints, and picture links in
 * both single and list form. Values are stored and returned only. Derived figures such as the
 * daily rate arrive already filled in; none is computed from its inputs here.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

public class UnsalableBean {
    /**
     * pageCount : 1
     * totalCount : 9
     */

    private int pageCount;
    /**
     * The sample shows pageCount 1 with totalCount 9. The two are set independently and not
     * reconciled with entities.
     */
    private int totalCount;
    /**
     * Null until setEntities runs. The stored reference is the caller's own list.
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
         * seqno : 1
         * spdm : 1101007638
         * spmc : 裙子
         * dldm : 09_4
         * dlmc : 裙子
         * dj : 199.0
         * byzd14 : 
         * days1 : 17
         * kcsl : 1.0
         * jhsl : 0.0
         * xssl : 0.0
         * jhnum : 0.0
         * jhrq_e : 
         * jxb : 50.0
         * xcb : 20.0
         * rxsl : 0.005
         * zzts : 17.5
         * jhdh : 
         * xsrq_e : 
         * dhts : 0.0
         * picurl : 
         * picsmallurl : 
         * picurls : [""]
         * picsmallurls : [""]
         * serialNumber : 1
         */

        private int seqno;
        /**
         * Stored as a String, so the digits are kept exactly. Lookups must compare with equals,
         * not numerically.
         */
        private String spdm;
        private String spmc;
        private String dldm;
        private String dlmc;
        private double dj;
        private String byzd14;
        /**
         * An int while zzts is a double, as the sample's 17 and 17.5 show. Mixing them in
         * arithmetic promotes the int to a double.
         */
        private int days1;//库龄
        private double kcsl;//库存数量
        private double jhsl;//进货数量
        private double xssl;//销售数量
        private double jhnum;//进货次数
        /**
         * Blank in the sample. Like xsrq_e, it is kept as unparsed text.
         */
        private String jhrq_e;//最近进货日期
        /**
         * Shares a label with xcb below, but the sample gives 50.0 and 20.0, so the two hold
         * different values. No code relates them.
         */
        private double jxb;//进销比例
        private double xcb;//进销比例
        /**
         * Only stored. Changing xssl or dhts through their setters does not update it.
         */
        private double rxsl;//日销数量 xssl / dhts
        private double zzts;//周转天数
        private String xsrq_e;//最近销售日期
        /**
         * Following the formula noted on rxsl, xssl is a double and dhts is an int, so the
         * division is done in floating point. With dhts at 0 it yields Infinity, or NaN when xssl
         * is also 0.0.
         */
        private int dhts;
        private String picurl;
        private String picsmallurl;
        /**
         * Can be non-empty yet hold only blank entries, as the sample's one-element list shows.
         * Its size alone does not show that a picture exists.
         */
        private List<String> picurls;
        private List<String> picsmallurls;
        private int serialNumber;

        public int getSeqno() {
            return seqno;
        }

        public void setSeqno(int seqno) {
            this.seqno = seqno;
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

        public String getDldm() {
            return dldm;
        }

        public void setDldm(String dldm) {
            this.dldm = dldm;
        }

        public String getDlmc() {
            return dlmc;
        }

        public void setDlmc(String dlmc) {
            this.dlmc = dlmc;
        }

        public double getDj() {
            return dj;
        }

        public void setDj(double dj) {
            this.dj = dj;
        }

        public String getByzd14() {
            return byzd14;
        }

        public void setByzd14(String byzd14) {
            this.byzd14 = byzd14;
        }

        public int getDays1() {
            return days1;
        }

        public void setDays1(int days1) {
            this.days1 = days1;
        }

        public double getKcsl() {
            return kcsl;
        }

        public void setKcsl(double kcsl) {
            this.kcsl = kcsl;
        }

        public double getJhsl() {
            return jhsl;
        }

        public void setJhsl(double jhsl) {
            this.jhsl = jhsl;
        }

        public double getXssl() {
            return xssl;
        }

        public void setXssl(double xssl) {
            this.xssl = xssl;
        }

        public double getJhnum() {
            return jhnum;
        }

        public void setJhnum(double jhnum) {
            this.jhnum = jhnum;
        }

        public String getJhrq_e() {
            return jhrq_e;
        }

        public void setJhrq_e(String jhrq_e) {
            this.jhrq_e = jhrq_e;
        }

        public double getJxb() {
            return jxb;
        }

        public void setJxb(double jxb) {
            this.jxb = jxb;
        }

        public double getXcb() {
            return xcb;
        }

        public void setXcb(double xcb) {
            this.xcb = xcb;
        }

        public double getRxsl() {
            return rxsl;
        }

        public void setRxsl(double rxsl) {
            this.rxsl = rxsl;
        }

        public double getZzts() {
            return zzts;
        }

        public void setZzts(double zzts) {
            this.zzts = zzts;
        }

        public String getXsrq_e() {
            return xsrq_e;
        }

        public void setXsrq_e(String xsrq_e) {
            this.xsrq_e = xsrq_e;
        }

        public int getDhts() {
            return dhts;
        }

        public void setDhts(int dhts) {
            this.dhts = dhts;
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

        public List<String> getPicurls() {
            return picurls;
        }

        public void setPicurls(List<String> picurls) {
            this.picurls = picurls;
        }

        public List<String> getPicsmallurls() {
            return picsmallurls;
        }

        public void setPicsmallurls(List<String> picsmallurls) {
            this.picsmallurls = picsmallurls;
        }

        public int getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(int serialNumber) {
            this.serialNumber = serialNumber;
        }
    }
}
