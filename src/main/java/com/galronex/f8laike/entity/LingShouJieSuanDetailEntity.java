/*
 * Read-only page of rows, each holding khdm, khmc and a double je, plus a pageCount; no code here
 * can change any of them.
 */
package com.galronex.f8laike.entity;

import java.util.List;

public class LingShouJieSuanDetailEntity {

    private int pageCount;
    private List<EntitiesDTO> entities;

    public int getPageCount() {
        return pageCount;
    }

    public List<EntitiesDTO> getEntities() {
        return entities;
    }

    public static class EntitiesDTO {

        private String khdm;
        private String khmc;
        /**
         * je is a double, so unlike the string fields it is 0.0, not null, when never filled.
         */
        private double je;

        public String getKhdm() {
            return khdm;
        }

        public String getKhmc() {
            return khmc;
        }

        public double getJe() {
            return je;
        }
    }
}
