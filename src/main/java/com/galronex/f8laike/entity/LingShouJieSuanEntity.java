/*
 * Page of rows with jsdm, jsmc and a double je, plus pageCount. The row list and several row
 * fields can be replaced after loading, so callers may rebuild or relabel rows in place.
 */
package com.galronex.f8laike.entity;

import java.util.List;

public class LingShouJieSuanEntity {

    private List<EntitiesDTO> entities;
    private int pageCount;

    public List<EntitiesDTO> getEntities() {
        return entities;
    }

    /**
     * Swaps the whole list; pageCount keeps its old value.
     */
    public void setEntities(List<EntitiesDTO> entities) {
        this.entities = entities;
    }

    public int getPageCount() {
        return pageCount;
    }

    public static class EntitiesDTO {

        /**
         * Written only through setSerialNumber; this class offers no getter for it, and it starts
         * at 0.
         */
        private int serialNumber;
        private String jsdm;
        private String jsmc;
        private double je;
        /**
         * Starts false and is set and tested through its own accessors, independent of the other
         * row fields.
         */
        private boolean placeholderData;

        public void setSerialNumber(int serialNumber) {
            this.serialNumber = serialNumber;
        }

        public String getJsdm() {
            return jsdm;
        }

        public void setJsdm(String jsdm) {
            this.jsdm = jsdm;
        }

        public String getJsmc() {
            return jsmc;
        }

        public void setJsmc(String jsmc) {
            this.jsmc = jsmc;
        }

        public double getJe() {
            return je;
        }

        public boolean isPlaceholderData() {
            return placeholderData;
        }

        public void setPlaceholderData(boolean placeholderData) {
            this.placeholderData = placeholderData;
        }
    }
}
