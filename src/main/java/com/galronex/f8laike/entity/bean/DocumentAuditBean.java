/*
 * Two-level holder: the outer object carries an int status and one nested DataBean, and DataBean
 * carries fourteen String fields, each with a getter and setter. A caller reads status first and
 * then reaches values through getData(). If no DataBean has been set, getData() returns null, so a
 * chained call such as getData().getCeje() throws NullPointerException. No conversion happens at
 * either level, so every value keeps exactly the text that was stored.
 */
package com.galronex.f8laike.entity.bean;

public class DocumentAuditBean {
    /**
     * A single nested record, not a list; it stays null until setData is called.
     */
    private DataBean data;
    /**
     * Primitive, so an unset status reads as 0, and a caller cannot tell that apart from an
     * explicit 0.
     */
    private int status;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Static nested class, so it can be created without an outer DocumentAuditBean instance and
     * holds no reference back to one.
     */
    public static class DataBean {
        /**
         * Every field in this class is a String, including those ending in je, so arithmetic on
         * them needs explicit parsing, and the caller must handle a null or non-numeric value.
         */
        private String jykje;
        private String xyeje;
        private String kykje;
        private String yskje;
        private String zmkfhje;
        private String yyswzxtzje;
        private String yjzwzxje;
        private String wysfhdje;
        private String yswjzfhdje;
        private String sjkfje;
        private String bccdjje;
        private String bcfhje;
        private String ceje;
        /**
         * The only field without the je ending; it is also kept as raw text with no format checks.
         */
        private String zjskrq;

        public String getJykje() {
            return jykje;
        }

        public void setJykje(String jykje) {
            this.jykje = jykje;
        }

        public String getXyeje() {
            return xyeje;
        }

        public void setXyeje(String xyeje) {
            this.xyeje = xyeje;
        }

        public String getKykje() {
            return kykje;
        }

        public void setKykje(String kykje) {
            this.kykje = kykje;
        }

        public String getYskje() {
            return yskje;
        }

        public void setYskje(String yskje) {
            this.yskje = yskje;
        }

        public String getZmkfhje() {
            return zmkfhje;
        }

        public void setZmkfhje(String zmkfhje) {
            this.zmkfhje = zmkfhje;
        }

        public String getYyswzxtzje() {
            return yyswzxtzje;
        }

        public void setYyswzxtzje(String yyswzxtzje) {
            this.yyswzxtzje = yyswzxtzje;
        }

        public String getYjzwzxje() {
            return yjzwzxje;
        }

        public void setYjzwzxje(String yjzwzxje) {
            this.yjzwzxje = yjzwzxje;
        }

        public String getWysfhdje() {
            return wysfhdje;
        }

        public void setWysfhdje(String wysfhdje) {
            this.wysfhdje = wysfhdje;
        }

        public String getYswjzfhdje() {
            return yswjzfhdje;
        }

        public void setYswjzfhdje(String yswjzfhdje) {
            this.yswjzfhdje = yswjzfhdje;
        }

        public String getSjkfje() {
            return sjkfje;
        }

        public void setSjkfje(String sjkfje) {
            this.sjkfje = sjkfje;
        }

        public String getBccdjje() {
            return bccdjje;
        }

        public void setBccdjje(String bccdjje) {
            this.bccdjje = bccdjje;
        }

        public String getBcfhje() {
            return bcfhje;
        }

        public void setBcfhje(String bcfhje) {
            this.bcfhje = bcfhje;
        }

        public String getCeje() {
            return ceje;
        }

        public void setCeje(String ceje) {
            this.ceje = ceje;
        }

        public String getZjskrq() {
            return zjskrq;
        }

        public void setZjskrq(String zjskrq) {
            this.zjskrq = zjskrq;
        }
    }
}
