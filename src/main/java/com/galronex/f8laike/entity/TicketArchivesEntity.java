package com.galronex.f8laike.entity;

import java.util.List;

/**
 * The nested row type here is named EntitiesDTO, not EntitiesBean as in the other holders, so
 * generic code that expects an EntitiesBean list will not accept it.
 */
public class TicketArchivesEntity {
    private int pageCount;
    private int totalCount;
    /**
     * Null until setEntities is called, and the list reference is stored as passed.
     */
    private List<EntitiesDTO> entities;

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

    public List<EntitiesDTO> getEntities() {
        return entities;
    }

    public void setEntities(List<EntitiesDTO> entities) {
        this.entities = entities;
    }

    /**
     * Flat row type; unset doubles read as 0.0, unset strings as null, and the int serialNumber as
     * 0.
     */
    public static class EntitiesDTO {
        /**
         * seqno is a double and serialNumber is an int, and they are separate fields: setting one
         * leaves the other unchanged.
         */
        private double seqno;
        private String djbh;
        /**
         * gqrq is kept as a String with no parsing, so its format is whatever the caller stores.
         */
        private String gqrq;
        private String lqlb;
        private String lqlbmc;
        private double lqje;
        /**
         * alllqsl, ylqsl, lqvipsl and the wsy and ysy figures are all doubles, so a whole count of
         * 12 reads back as 12.0.
         */
        private double alllqsl;
        private double ylqsl;
        private double lqvipsl;
        /**
         * The wsy and ysy fields are set one by one, and no sum or ratio across them is enforced.
         */
        private double wsylqsl;
        private double wsyvipsl;
        private double ysylqsl;
        private double ysyvipsl;
        private double ysyxpbs;
        private double ysyxpsl;
        private double ysyxpje;
        /**
         * yqvipzb, yqzb, kdj and ldl are stored as given and are not recomputed when the counts
         * above change.
         */
        private double yqvipzb;
        private double yqzb;
        private double kdj;
        private double ldl;
        private double lqkydays;
        /**
         * serialNumber is the only int field in the row.
         */
        private int serialNumber;

        public double getSeqno() {
            return seqno;
        }

        public void setSeqno(double seqno) {
            this.seqno = seqno;
        }

        public String getDjbh() {
            return djbh;
        }

        public void setDjbh(String djbh) {
            this.djbh = djbh;
        }

        public String getGqrq() {
            return gqrq;
        }

        public void setGqrq(String gqrq) {
            this.gqrq = gqrq;
        }

        public String getLqlb() {
            return lqlb;
        }

        public void setLqlb(String lqlb) {
            this.lqlb = lqlb;
        }

        public String getLqlbmc() {
            return lqlbmc;
        }

        public void setLqlbmc(String lqlbmc) {
            this.lqlbmc = lqlbmc;
        }

        public double getLqje() {
            return lqje;
        }

        public void setLqje(double lqje) {
            this.lqje = lqje;
        }

        public double getAlllqsl() {
            return alllqsl;
        }

        public void setAlllqsl(double alllqsl) {
            this.alllqsl = alllqsl;
        }

        public double getYlqsl() {
            return ylqsl;
        }

        public void setYlqsl(double ylqsl) {
            this.ylqsl = ylqsl;
        }

        public double getLqvipsl() {
            return lqvipsl;
        }

        public void setLqvipsl(double lqvipsl) {
            this.lqvipsl = lqvipsl;
        }

        public double getWsylqsl() {
            return wsylqsl;
        }

        public void setWsylqsl(double wsylqsl) {
            this.wsylqsl = wsylqsl;
        }

        public double getWsyvipsl() {
            return wsyvipsl;
        }

        public void setWsyvipsl(double wsyvipsl) {
            this.wsyvipsl = wsyvipsl;
        }

        public double getYsylqsl() {
            return ysylqsl;
        }

        public void setYsylqsl(double ysylqsl) {
            this.ysylqsl = ysylqsl;
        }

        public double getYsyvipsl() {
            return ysyvipsl;
        }

        public void setYsyvipsl(double ysyvipsl) {
            this.ysyvipsl = ysyvipsl;
        }

        public double getYsyxpbs() {
            return ysyxpbs;
        }

        public void setYsyxpbs(double ysyxpbs) {
            this.ysyxpbs = ysyxpbs;
        }

        public double getYsyxpsl() {
            return ysyxpsl;
        }

        public void setYsyxpsl(double ysyxpsl) {
            this.ysyxpsl = ysyxpsl;
        }

        public double getYsyxpje() {
            return ysyxpje;
        }

        public void setYsyxpje(double ysyxpje) {
            this.ysyxpje = ysyxpje;
        }

        public double getYqvipzb() {
            return yqvipzb;
        }

        public void setYqvipzb(double yqvipzb) {
            this.yqvipzb = yqvipzb;
        }

        public double getYqzb() {
            return yqzb;
        }

        public void setYqzb(double yqzb) {
            this.yqzb = yqzb;
        }

        public double getKdj() {
            return kdj;
        }

        public void setKdj(double kdj) {
            this.kdj = kdj;
        }

        public double getLdl() {
            return ldl;
        }

        public void setLdl(double ldl) {
            this.ldl = ldl;
        }

        public double getLqkydays() {
            return lqkydays;
        }

        public void setLqkydays(double lqkydays) {
            this.lqkydays = lqkydays;
        }

        public int getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(int serialNumber) {
            this.serialNumber = serialNumber;
        }
    }
}
