/*
 * Wraps a DataDTO holding an int total and a list of History rows, each carrying String fields and
 * two double amounts, all read-only through getters. The row shape matches
 * DistributionEntity.History, except that shift_out_shop_name takes the place of ckmc and the shop
 * stock in and out flags are absent.
 */
package com.galronex.f8laike.entity.moving.warehouses;

import java.util.List;

public class ShiftInHistoryEntity {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private int total;
        private List<History> data;

        public int getTotal() {
            return total;
        }

        public List<History> getData() {
            return data;
        }

        public static class History {

            private String record_code;
            private String lastchanged;
            private String shift_out_shop_name;
            private String bz;
            /**
             * num and money are doubles that default to 0.0, but rksl and rkje are Strings.
             * Pairing them requires a conversion outside this class, which must also handle null
             * or non-numeric text.
             */
            private double num;
            private double money;
            private String zdr;
            private String rksl;
            private String rkje;
            private String is_sure;

            public String getRecord_code() {
                return record_code;
            }

            public String getLastchanged() {
                return lastchanged;
            }

            public String getShift_out_shop_name() {
                return shift_out_shop_name;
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

            public String getZdr() {
                return zdr;
            }

            public String getRksl() {
                return rksl;
            }

            public String getRkje() {
                return rkje;
            }

            public String getIs_sure() {
                return is_sure;
            }
        }
    }
}
