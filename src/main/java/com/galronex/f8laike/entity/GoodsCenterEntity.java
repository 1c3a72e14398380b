/*
 * Carries one page of results: two int counters, three double totals and a list of EntitiesBean
 * rows. Each row is a flat set of string, double and picture-list fields, plus a hide flag and a
 * sequence number. Every value is stored as set, and nothing computes the totals from the rows or
 * checks pageCount or totalCount against the list size, so they agree only if the filling code
 * makes them agree. Only the row class implements Serializable, so Java serialization of a whole
 * page fails while single rows can be written.
 */
package com.galronex.f8laike.entity;

import java.io.Serializable;
import java.util.List;

public class GoodsCenterEntity {

    private int pageCount;
    private int totalCount;
    private double totalSl;
    private double totalJe;
    private double totalKs;
    /**
     * Null until setEntities runs, so an empty page may show up as null or as an empty list, and
     * callers iterating it must handle both.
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

    public double getTotalSl() {
        return totalSl;
    }

    public void setTotalSl(double totalSl) {
        this.totalSl = totalSl;
    }

    public double getTotalJe() {
        return totalJe;
    }

    public void setTotalJe(double totalJe) {
        this.totalJe = totalJe;
    }

    public double getTotalKs() {
        return totalKs;
    }

    public void setTotalKs(double totalKs) {
        this.totalKs = totalKs;
    }

    public List<EntitiesBean> getEntities() {
        return entities;
    }

    public void setEntities(List<EntitiesBean> entities) {
        this.entities = entities;
    }

    /**
     * Declares no serialVersionUID, so the JVM derives one from the class structure; adding,
     * removing or retyping a field makes rows serialized earlier fail with InvalidClassException.
     */
    public static class EntitiesBean implements Serializable {


        private double sl;
        private String spdm;
        private String spmc;
        private String ppmc;
        private String dlmc;
        private String jjmc;
        private String byzd8;
        private double bzsj;
        private double bzjj;
        private String ssrq;
        private double je;
        private double kcsl;
        /**
         * Bean introspection maps isHide() and setHide() to a property named hide, not isHide, so
         * a tool that reads accessors and one that reads field names will use different keys for
         * this flag.
         */
        private boolean isHide;
        private int seqno;


        private String picurl;
        private String picsmallurl;

        /**
         * Writing a row also writes this list, which succeeds only if the List implementation
         * stored here is itself Serializable; otherwise writeObject throws
         * NotSerializableException.
         */
        private List<String> picurls;

        private List<String> picsmallurls;

        /**
         * Like the other doubles, it defaults to 0.0, and no method relates it to bzsj or bzjj.
         */
        private double sj1;

        public boolean isHide() {
            return isHide;
        }

        public void setHide(boolean hide) {
            isHide = hide;
        }

        public double getSj1() {
            return sj1;
        }

        public void setSj1(double sj1) {
            this.sj1 = sj1;
        }

        /**
         * Defaults to 0 and is never assigned or checked for uniqueness here, so sorting rows by
         * it depends entirely on the values callers set.
         */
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

        public String getJjmc() {
            return jjmc;
        }

        public void setJjmc(String jjmc) {
            this.jjmc = jjmc;
        }

        public String getByzd8() {
            return byzd8;
        }

        public void setByzd8(String byzd8) {
            this.byzd8 = byzd8;
        }

        public double getBzsj() {
            return bzsj;
        }

        public void setBzsj(double bzsj) {
            this.bzsj = bzsj;
        }

        public double getBzjj() {
            return bzjj;
        }

        public void setBzjj(double bzjj) {
            this.bzjj = bzjj;
        }

        public String getSsrq() {
            return ssrq;
        }

        public void setSsrq(String ssrq) {
            this.ssrq = ssrq;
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

        public double getKcsl() {
            return kcsl;
        }

        public void setKcsl(double kcsl) {
            this.kcsl = kcsl;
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
    }
}
