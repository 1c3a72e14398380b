/*
 * Holds one goods detail row as a nested, read-only data holder: DataDTO.RecordDetail keeps text
 * fields for name, code, image, size and colour, several amounts stored as doubles, and a boolean
 * flag, each returned by a plain getter. Nothing in the class assigns any field, so every value is
 * set from outside it; an unset number reads as 0.0 and the flag as false.
 */
package com.galronex.f8laike.entity.distribution;

public class DistributionInfoEntity {

    public static class DataDTO {

        public static class RecordDetail {

            private String goods_name;
            private String goods_code;
            private String small_img;
            private String size_name;
            private String color_name;
            private double bzj;
            private double price;
            /**
             * num is a double, not an int, so a fractional quantity comes back unchanged.
             */
            private double num;
            private double money;
            private double ruku_num;
            private double ruku_money;
            /**
             * Read through isEdit, the JavaBean getter form for a boolean.
             */
            private boolean edit;

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_code() {
                return goods_code;
            }

            public String getSmall_img() {
                return small_img;
            }

            public String getSize_name() {
                return size_name;
            }

            public String getColor_name() {
                return color_name;
            }

            public double getBzj() {
                return bzj;
            }

            public double getPrice() {
                return price;
            }

            public double getNum() {
                return num;
            }

            public double getMoney() {
                return money;
            }

            public double getRuku_num() {
                return ruku_num;
            }

            public double getRuku_money() {
                return ruku_money;
            }

            public boolean isEdit() {
                return edit;
            }
        }
    }
}
