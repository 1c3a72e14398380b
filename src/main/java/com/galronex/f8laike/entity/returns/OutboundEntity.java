/*
 * Holds a page of outbound rows: the outer object wraps DataDTO, which pairs a total with a list
 * of History rows. History is nested directly in OutboundEntity rather than inside DataDTO, so it
 * is named OutboundEntity.History. status, an OutboundStatus, is the only field a caller can
 * change after the row is built.
 */
package com.galronex.f8laike.entity.returns;

import java.util.List;

public class OutboundEntity {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private List<History> data;
        /**
         * Not derived from the list, so it can differ from data.size().
         */
        private int total;

        public List<History> getData() {
            return data;
        }

        public int getTotal() {
            return total;
        }
    }

    public static class History {

        private OutboundStatus status;
        private String lastchanged;
        private String record_code;
        private String zdr;
        private String ckmc;
        private String bz;
        private double num;
        private double money;
        /**
         * is_sure, zf and is_shift_in are Strings, so tests on them compare text; an absent value
         * is null.
         */
        private String is_sure;
        private String zf;
        private String is_shift_in;

        public OutboundStatus getStatus() {
            return status;
        }

        public void setStatus(OutboundStatus status) {
            this.status = status;
        }

        public String getLastchanged() {
            return lastchanged;
        }

        public String getRecord_code() {
            return record_code;
        }

        public String getZdr() {
            return zdr;
        }

        public String getCkmc() {
            return ckmc;
        }

        public String getBz() {
            return bz;
        }

        public double getNum() {
            return num;
        }

        public double getMoney() {
            return money;
        }

        public String getIs_sure() {
            return is_sure;
        }

        public String getZf() {
            return zf;
        }

        public String getIs_shift_in() {
            return is_shift_in;
        }
    }

    public enum OutboundStatus {
        Draft, Issued, Warehousing, Revoked
    }
}
