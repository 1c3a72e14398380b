/*
 * Bundles one AttributeDTO of mixed text and numeric values with a list of StoreGoodsStocksDTO
 * rows. Neither type has any logic: each getter returns its field as stored, and each setter
 * overwrites it without checks. A new instance therefore holds null for both the attribute and the
 * list until they are set. The nested classes are static, so they are created on their own and
 * then attached through the outer setters.
 */
package com.galronex.f8laike.entity;

import java.util.List;

public class SingleMoveblePinEntity {

    /**
     * Null until setAttribute is called, and nothing here creates a default instance, so code
     * reading nested values must check for null first.
     */
    private AttributeDTO attribute;
    /**
     * The setter keeps the caller's list reference rather than a copy. Adding to or removing from
     * that list afterwards, or from what getStoreGoodsStocks returns, changes this object's
     * contents.
     */
    private List<StoreGoodsStocksDTO> storeGoodsStocks;

    public AttributeDTO getAttribute() {
        return attribute;
    }

    public void setAttribute(AttributeDTO attribute) {
        this.attribute = attribute;
    }

    public List<StoreGoodsStocksDTO> getStoreGoodsStocks() {
        return storeGoodsStocks;
    }

    public void setStoreGoodsStocks(List<StoreGoodsStocksDTO> storeGoodsStocks) {
        this.storeGoodsStocks = storeGoodsStocks;
    }

    /**
     * Every String and List field starts as null and every double or int as 0, so an unset numeric
     * value cannot be told apart from a real zero.
     */
    public static class AttributeDTO {

        private String spdm;
        private String spmc;
        private String ppmc;
        private String dlmc;
        private String byzd8;
        private String jjmc;
        private String zjf;
        private String ghsmc;
        private double bzjj;
        private double bzsj;
        private int ssdays;
        /**
         * ssrq is a plain String with no parsing or format check, so whatever text is set comes
         * back unchanged, including null or an empty string.
         */
        private String ssrq;
        /**
         * picurl and picsmallurl each hold one String, while picurls and picsmallurls below hold
         * lists. Nothing here keeps the single values in step with the list entries, so each is
         * set and read independently.
         */
        private String picurl;
        private String picsmallurl;
        /**
         * Held as a double, so fractional values are kept exactly as they are set.
         */
        private double xsql;
        /**
         * Both list setters keep the passed reference, so sharing one list between two instances
         * links their contents.
         */
        private List<String> picurls;
        private List<String> picsmallurls;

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

        public String getByzd8() {
            return byzd8;
        }

        public void setByzd8(String byzd8) {
            this.byzd8 = byzd8;
        }

        public String getJjmc() {
            return jjmc;
        }

        public void setJjmc(String jjmc) {
            this.jjmc = jjmc;
        }

        public String getZjf() {
            return zjf;
        }

        public void setZjf(String zjf) {
            this.zjf = zjf;
        }

        public String getGhsmc() {
            return ghsmc;
        }

        public void setGhsmc(String ghsmc) {
            this.ghsmc = ghsmc;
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

        public int getSsdays() {
            return ssdays;
        }

        public void setSsdays(int ssdays) {
            this.ssdays = ssdays;
        }

        public String getSsrq() {
            return ssrq;
        }

        public void setSsrq(String ssrq) {
            this.ssrq = ssrq;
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

        public double getXsql() {
            return xsql;
        }

        public void setXsql(double xsql) {
            this.xsql = xsql;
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

    /**
     * sdmc is the only String, and the other ten fields are double quantities. None is computed
     * from the others here, so any sum or balance a caller expects among them is not checked and
     * must already hold in the values set.
     */
    public static class StoreGoodsStocksDTO {

        private String sdmc;
        private double qcsl;
        private double phrsl;
        private double ptcsl;
        private double ycrsl;
        private double yccsl;
        private double lssl;
        private double ltsl;
        private double tzsl;
        private double qmsl;
        private double wrjsl;

        public String getSdmc() {
            return sdmc;
        }

        public void setSdmc(String sdmc) {
            this.sdmc = sdmc;
        }

        public double getQcsl() {
            return qcsl;
        }

        public void setQcsl(double qcsl) {
            this.qcsl = qcsl;
        }

        public double getPhrsl() {
            return phrsl;
        }

        public void setPhrsl(double phrsl) {
            this.phrsl = phrsl;
        }

        public double getPtcsl() {
            return ptcsl;
        }

        public void setPtcsl(double ptcsl) {
            this.ptcsl = ptcsl;
        }

        public double getYcrsl() {
            return ycrsl;
        }

        public void setYcrsl(double ycrsl) {
            this.ycrsl = ycrsl;
        }

        public double getYccsl() {
            return yccsl;
        }

        public void setYccsl(double yccsl) {
            this.yccsl = yccsl;
        }

        public double getLssl() {
            return lssl;
        }

        public void setLssl(double lssl) {
            this.lssl = lssl;
        }

        public double getLtsl() {
            return ltsl;
        }

        public void setLtsl(double ltsl) {
            this.ltsl = ltsl;
        }

        public double getTzsl() {
            return tzsl;
        }

        public void setTzsl(double tzsl) {
            this.tzsl = tzsl;
        }

        public double getQmsl() {
            return qmsl;
        }

        public void setQmsl(double qmsl) {
            this.qmsl = qmsl;
        }

        public double getWrjsl() {
            return wrjsl;
        }

        public void setWrjsl(double wrjsl) {
            this.wrjsl = wrjsl;
        }
    }
}
