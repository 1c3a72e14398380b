/*
 * Wraps a list of entries, each pairing two double amounts, cyclexsje and xsje, with two strings,
 * px and db; nothing is computed, and no code here links the two amounts.
 */
package com.galronex.f8laike.entity;

import java.util.List;

public class SalesAnalysisEntity {
    
    private List<SalesCompAnalysesDTO> salesCompAnalyses;
    
    /**
     * Returns the stored list itself, which is null until set, so edits made through it change
     * this object.
     */
    public List<SalesCompAnalysesDTO> getSalesCompAnalyses() {
        return salesCompAnalyses;
    }
    
    public void setSalesCompAnalyses(List<SalesCompAnalysesDTO> salesCompAnalyses) {
        this.salesCompAnalyses = salesCompAnalyses;
    }
    
    public static class SalesCompAnalysesDTO {
        /**
         * double fields default to 0.0 until set, so an unset amount reads as zero.
         */
        private double cyclexsje;
        private String px;
        private String db;
        private double xsje;
        
        public double getCyclexsje() {
            return cyclexsje;
        }
        
        public void setCyclexsje(double cyclexsje) {
            this.cyclexsje = cyclexsje;
        }
        
        public String getPx() {
            return px;
        }
        
        public void setPx(String px) {
            this.px = px;
        }
        
        public String getDb() {
            return db;
        }
        
        public void setDb(String db) {
            this.db = db;
        }
        
        public double getXsje() {
            return xsje;
        }
        
        public void setXsje(double xsje) {
            this.xsje = xsje;
        }
    }
}
