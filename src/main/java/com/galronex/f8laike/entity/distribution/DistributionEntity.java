/*
 * Describes a history list: DistributionEntity wraps a DataDTO holding an int total and a list of
 * History records. Each History pairs two double amounts with String-valued counterparts and
 * several String flags, and nothing here converts between them. Fields have getters only, so
 * values never change through the shown code.
 */
package com.galronex.f8laike.entity.distribution;

import java.util.List;

public class DistributionEntity {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        /**
         * total is kept apart from data, so nothing here ties it to data.size().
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

            private String record_code;
            private String lastchanged;
            private String ckmc;
            private String bz;
            /**
             * num and money are doubles that default to 0.0, whereas rksl and rkje are Strings.
             * Comparing or subtracting them needs a conversion outside this class, and a null or
             * non-numeric string would have to be handled there.
             */
            private double num;
            private double money;
            private String rksl;
            private String rkje;
            private String zdr;
            private String is_shop_stock_in;
            private String is_shop_stock_out;
            private String is_sure;

            public String getRecord_code() {
                return record_code;
            }

            public String getLastchanged() {
                return lastchanged;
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

            public String getRksl() {
                return rksl;
            }

            public String getRkje() {
                return rkje;
            }

            public String getZdr() {
                return zdr;
            }

            public String getIs_shop_stock_in() {
                return is_shop_stock_in;
            }

            public String getIs_shop_stock_out() {
                return is_shop_stock_out;
            }

            public String getIs_sure() {
                return is_sure;
            }
        }
    }
}
