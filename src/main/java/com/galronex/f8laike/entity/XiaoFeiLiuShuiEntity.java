/*
 * Read-only page of rows that mix text fields with four double amounts, plus pageCount; nothing
 * can be changed after loading.
 */
package com.galronex.f8laike.entity;

import java.util.List;

public class XiaoFeiLiuShuiEntity {

    private int pageCount;
    private List<EntitiesDTO> entities;

    public int getPageCount() {
        return pageCount;
    }

    public List<EntitiesDTO> getEntities() {
        return entities;
    }

    public static class EntitiesDTO {

        /**
         * djbh is plain text, and nothing here keeps it unique across rows.
         */
        private String djbh;
        /**
         * A plain string; nothing here checks or completes it before use.
         */
        private String picsmallurl;
        private String spdm;
        private String spmc;
        private String zjf;
        private String gg1mc;
        private String gg2mc;
        /**
         * je, sl, zsl and zje are doubles that default to 0.0 when never filled, so a zero cannot
         * be told apart from a missing value.
         */
        private double je;
        private double sl;
        private double zsl;
        private double zje;
        private String dymc;
        /**
         * Kept as text, so ordering rows by rq gives string order unless the caller parses it.
         */
        private String rq;

        public String getDjbh() {
            return djbh;
        }

        public String getPicsmallurl() {
            return picsmallurl;
        }

        public String getSpdm() {
            return spdm;
        }

        public String getSpmc() {
            return spmc;
        }

        public String getZjf() {
            return zjf;
        }

        public String getGg1mc() {
            return gg1mc;
        }

        public String getGg2mc() {
            return gg2mc;
        }

        public double getJe() {
            return je;
        }

        public double getSl() {
            return sl;
        }

        public double getZsl() {
            return zsl;
        }

        public double getZje() {
            return zje;
        }

        public String getDymc() {
            return dymc;
        }

        public String getRq() {
            return rq;
        }
    }
}
