/*
 * Wraps a list of rows. In each row, six values (qymc, xssl, xsje, kdj, xszb, sdsl) are paired
 * with a matching title string, and avgsl stands alone without one. No value is derived from
 * another: kdj, xszb and avgsl keep exactly what was set and are not computed from xssl or xsje.
 */
package com.galronex.f8laike.entity;

import java.util.List;

public class RegionalSalesEntity {

    /**
     * Null until setEntities is called; the setter stores the given list reference without
     * copying, and the getter returns that same reference.
     */
    private List<EntitiesDTO> entities;

    public List<EntitiesDTO> getEntities() {
        return entities;
    }

    public void setEntities(List<EntitiesDTO> entities) {
        this.entities = entities;
    }

    public static class EntitiesDTO {
        private String qymc;
        private double xssl;
        private double xsje;
        private double kdj;
        private double xszb;
        private double sdsl;
        private double avgsl;

        /**
         * Each title is set independently of the value with the same stem (qymc with qymcTitle,
         * xssl with xsslTitle, and so on), so a row can carry a value with a null title or a title
         * with a default 0.0 value.
         */
        private String qymcTitle;
        private String xsslTitle;
        private String xsjeTitle;
        private String kdjTitle;
        private String xszbTitle;
        private String sdslTitle;

        public String getQymcTitle() {
            return qymcTitle;
        }

        public void setQymcTitle(String qymcTitle) {
            this.qymcTitle = qymcTitle;
        }

        public String getXsslTitle() {
            return xsslTitle;
        }

        public void setXsslTitle(String xsslTitle) {
            this.xsslTitle = xsslTitle;
        }

        public String getXsjeTitle() {
            return xsjeTitle;
        }

        public void setXsjeTitle(String xsjeTitle) {
            this.xsjeTitle = xsjeTitle;
        }

        public String getKdjTitle() {
            return kdjTitle;
        }

        public void setKdjTitle(String kdjTitle) {
            this.kdjTitle = kdjTitle;
        }

        public String getXszbTitle() {
            return xszbTitle;
        }

        public void setXszbTitle(String xszbTitle) {
            this.xszbTitle = xszbTitle;
        }

        public String getSdslTitle() {
            return sdslTitle;
        }

        public void setSdslTitle(String sdslTitle) {
            this.sdslTitle = sdslTitle;
        }

        /**
         * avgsl is the only value without a companion title field, so any code that pairs each
         * value with its title has nothing to pair it with.
         */
        public double getAvgsl() {
            return avgsl;
        }

        public void setAvgsl(double avgsl) {
            this.avgsl = avgsl;
        }

        public String getQymc() {
            return qymc;
        }

        public void setQymc(String qymc) {
            this.qymc = qymc;
        }

        public double getXssl() {
            return xssl;
        }

        public void setXssl(double xssl) {
            this.xssl = xssl;
        }

        public double getXsje() {
            return xsje;
        }

        public void setXsje(double xsje) {
            this.xsje = xsje;
        }

        public double getKdj() {
            return kdj;
        }

        public void setKdj(double kdj) {
            this.kdj = kdj;
        }

        public double getXszb() {
            return xszb;
        }

        public void setXszb(double xszb) {
            this.xszb = xszb;
        }

        public double getSdsl() {
            return sdsl;
        }

        public void setSdsl(double sdsl) {
            this.sdsl = sdsl;
        }
    }
}
