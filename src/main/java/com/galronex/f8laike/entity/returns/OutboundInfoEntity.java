/*
 * Holds one detail line of an outbound record, nested as OutboundInfoEntity.DataDTO.RecordDetail;
 * the two outer classes carry no fields of their own. Only num can be changed by code, through
 * setNum. Every other field has just a getter, so it keeps its Java default (null, 0.0 or false)
 * unless it is filled by reflection.
 */
package com.galronex.f8laike.entity.returns;

public class OutboundInfoEntity {

    public static class DataDTO {

        public static class RecordDetail {

            /**
             * Quantity is held as a double, so fractional values survive; setNum is the only
             * writer in this class.
             */
            private double num;
            private String goods_name;
            private String goods_code;
            private String small_img;
            private String color_name;
            private String size_name;
            private double ckj;
            private double price;
            /**
             * Stored as given: when setNum changes the quantity, money is not recomputed from
             * price and num.
             */
            private double money;
            private boolean edit;

            public double getNum() {
                return num;
            }

            public void setNum(double num) {
                this.num = num;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_code() {
                return goods_code;
            }

            public String getSmall_img() {
                return small_img;
            }

            public String getColor_name() {
                return color_name;
            }

            public String getSize_name() {
                return size_name;
            }

            public double getCkj() {
                return ckj;
            }

            public double getPrice() {
                return price;
            }

            public double getMoney() {
                return money;
            }

            public boolean isEdit() {
                return edit;
            }
        }
    }
}
