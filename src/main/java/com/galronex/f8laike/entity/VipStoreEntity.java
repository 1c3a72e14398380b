/*
 * Page of rows, each with text fields sdmc, dydm and dymc and six double amounts, plus pageCount.
 * The list can be swapped, and each row can be numbered by the caller.
 */
package com.galronex.f8laike.entity;

import java.util.List;

public class VipStoreEntity {

    private List<EntitiesBean> entities;
    private int pageCount;

    public List<EntitiesBean> getEntities() {
        return entities;
    }

    /**
     * Replaces the list only; pageCount is left as it was.
     */
    public void setEntities(List<EntitiesBean> entities) {
        this.entities = entities;
    }

    public int getPageCount() {
        return pageCount;
    }

    public static class EntitiesBean {

        /**
         * Only setSerialNumber touches it; there is no getter for it here.
         */
        private int serialNumber;
        private String sdmc;
        private String dydm;
        private String dymc;
        /**
         * All six amounts are doubles that default to 0.0, and nothing here computes czl from the
         * others.
         */
        private double czje;
        private double zsje;
        private double xfje;
        private double czds;
        private double xfds;
        private double czl;

        public void setSerialNumber(int serialNumber) {
            this.serialNumber = serialNumber;
        }

        public String getSdmc() {
            return sdmc;
        }

        public String getDydm() {
            return dydm;
        }

        public String getDymc() {
            return dymc;
        }

        public double getCzje() {
            return czje;
        }

        public double getZsje() {
            return zsje;
        }

        public double getXfje() {
            return xfje;
        }

        public double getCzds() {
            return czds;
        }

        public double getXfds() {
            return xfds;
        }

        public double getCzl() {
            return czl;
        }
    }
}
