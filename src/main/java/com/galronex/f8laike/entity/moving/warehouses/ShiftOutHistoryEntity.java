/*
 * Holds a page-style result: the outer object wraps DataDTO, which pairs a total count with a list
 * of History rows. Each History row carries text and number fields plus a status taken from
 * EnStatus. status is the only field with a setter, so callers can change a row's state after it
 * is built while every other field stays as delivered.
 */
package com.galronex.f8laike.entity.moving.warehouses;

import java.util.List;

public class ShiftOutHistoryEntity {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        /**
         * Stored apart from the list and never computed from it, so it need not equal data.size();
         * data itself is null when unset.
         */
        private int total;
        private List<History> data;

        public int getTotal() {
            return total;
        }

        public List<History> getData() {
            return data;
        }

        public static class History {

            private EnStatus status;
            private String lastchanged;
            private String record_code;
            private String zdr;
            private String shift_in_shop_name;
            private String bz;
            private double num;
            private double money;
            /**
             * is_sure and is_zf are Strings, not booleans, so any test of them has to compare
             * text.
             */
            private String is_sure;
            private String is_zf;

            public EnStatus getStatus() {
                return status;
            }

            public void setStatus(EnStatus status) {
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

            public String getShift_in_shop_name() {
                return shift_in_shop_name;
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

            public String getIs_zf() {
                return is_zf;
            }
        }
    }

    public enum EnStatus {
        Draft, Issue, Revoke
    }
}
