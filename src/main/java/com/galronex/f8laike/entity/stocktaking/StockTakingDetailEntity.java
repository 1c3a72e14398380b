/*
 * Models one detail line of a stocktaking record, nested as
 * StockTakingDetailEntity.DataDTO.Detail, together with the colour-by-size grid used for merged
 * goods. getColorRowIndex finds a colour's row in that grid. addToTotalSl and addToTotalJe add
 * onto totalSl and money, so one Detail can carry the sums of several lines, and setTotalSl can
 * reset the running quantity before summing. The remaining fields have only getters and keep Java
 * defaults unless filled by reflection.
 */
package com.galronex.f8laike.entity.stocktaking;

import java.util.List;
import java.util.Objects;

public class StockTakingDetailEntity {

    public static class DataDTO {

        public static class Detail {

            /**
             * Colour-by-size grid shown for merged goods: row 0 is the size header, each later row
             * starts with a colour name.
             */
            private List<List<Object>> goodsSkuDetails;
            private String small_img;
            private String goods_name;
            private String goods_code;
            private double price;
            /**
             * This line's own quantity; the adders never touch it, only totalSl.
             */
            private double num;
            /**
             * Starts as this line's own amount; each addToTotalJe call adds onto it, so after
             * merging it holds a sum rather than one line's value.
             */
            private double money;
            private String color_name;
            private String size_name;
            private String ggwz2;
            private String color_code;
            private String size_code;
            private String state;
            private String bzj;
            /**
             * Running quantity total: addToTotalSl adds onto it and setTotalSl overwrites it.
             */
            private double totalSl;
            private double ruku_num;
            private double ruku_money;
            private boolean edit;
            private boolean isSwitch;
            private double ckj;

            /**
             * Row of the grid that starts with the given colour, or -1 when there is none. Row 0, the
             * size header, is never matched.
             */
            public int getColorRowIndex(String color) {
                // Without a grid no colour can be found, so -1 is returned instead of a
                // NullPointerException.
                if (goodsSkuDetails == null) {
                    return -1;
                }
                // The loop starts at 1, so the header row is skipped even when a size label equals
                // the colour asked for.
                for (int i = 1; i < goodsSkuDetails.size(); i++) {
                    List<Object> row = goodsSkuDetails.get(i);
                    // Null or empty rows are passed over. Objects.equals lets a null colour match
                    // a row whose first cell is null. Example: grid [[header], ["Red", …],
                    // ["Blue", …]] with "Blue" returns 2.
                    if (row != null && !row.isEmpty() && Objects.equals(row.get(0), color)) {
                        // The first match wins, so when colour rows repeat the lower index is
                        // returned.
                        return i;
                    }
                }
                return -1;
            }

            public void addToTotalSl(double num) {
                // No check is made on num, so a negative value lowers the total; example: totalSl
                // 3 plus 2 gives 5.
                totalSl += num;
            }

            /**
             * Adds the money of a merged line to this detail's money.
             */
            public void addToTotalJe(double money) {
                // "this." is needed because the parameter money hides the field; example: 10.5
                // plus 4.5 gives 15.0.
                this.money += money;
            }

            public List<List<Object>> getGoodsSkuDetails() {
                return goodsSkuDetails;
            }

            public void setGoodsSkuDetails(List<List<Object>> goodsSkuDetails) {
                // Stores the caller's list itself, so later changes to that list show up in
                // getColorRowIndex.
                this.goodsSkuDetails = goodsSkuDetails;
            }

            public String getSmall_img() {
                return small_img;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_code() {
                return goods_code;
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

            public String getColor_name() {
                return color_name;
            }

            public String getSize_name() {
                return size_name;
            }

            public String getGgwz2() {
                return ggwz2;
            }

            public String getColor_code() {
                return color_code;
            }

            public String getSize_code() {
                return size_code;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getBzj() {
                return bzj;
            }

            public double getTotalSl() {
                return totalSl;
            }

            public void setTotalSl(double totalSl) {
                // Overwrites any earlier sum; calling it before the addToTotalSl calls starts a
                // new total.
                this.totalSl = totalSl;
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

            public boolean isSwitch() {
                return isSwitch;
            }

            public double getCkj() {
                return ckj;
            }
        }
    }
}
