/*
 * Declares serializable nested types for a detail answer: DataDX pairs a total with a list of
 * SkuBean rows, and Goods holds one goods line with prices, quantities, images and a
 * colour-by-size grid. Goods is the only type with behaviour: getColorRowIndex finds a colour's
 * row in the grid, and the addTo methods fold merged lines into totalSl, totalSl_1 and je in
 * place. Callers that merge lines must start from the values they want kept, since the adders only
 * add and the setters overwrite.
 */
package com.galronex.f8laike.entity.purchase;

import com.galronex.f8laike.entity.bean.WholesaleDetailBean;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * Serializable because WholesaleDetailEntity holds a Detail.PageDetail.DataDX.
 */
public class RejectedDetailEntity implements Serializable {

    public static class Detail implements Serializable {

        public static class PageDetail implements Serializable {

            public static class DataDX implements Serializable {

                /**
                 * Java serialization needs every non-transient field's runtime value to be
                 * serializable, so these lists must hold serializable elements or writing throws
                 * NotSerializableException.
                 */
                private List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> data;
                /**
                 * Separate from data and not computed from it.
                 */
                private int total;

                public List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.SkuBean> getData() {
                    return data;
                }

                public int getTotal() {
                    return total;
                }

                public static class Goods implements Serializable {

                    /**
                     * Colour-by-size grid shown for merged goods: row 0 is the size header, each
                     * later row starts with a colour name.
                     */
                    private List<List<Object>> goodsSkuDetails;
                    private double dj;
                    private double zk;
                    private String spmc;
                    private double ckj;
                    private String spdm;
                    /**
                     * sl and sl_1 have no adders; only totalSl and totalSl_1 below grow through
                     * addToTotalSl and addToTotalSl_1, starting from 0.0 unless set or delivered
                     * otherwise.
                     */
                    private double sl;
                    private double sl_1;
                    private double totalSl;
                    private double je;
                    private String gg2mc;
                    private String gg1mc;
                    private String ggwz2;
                    private boolean isSwitch;
                    private String small_img;
                    private String isbh;
                    private List<ImageBean> img;
                    private String big_img;
                    private double bzj;
                    private double totalSl_1;
                    private boolean edit;

                    /**
                     * Row of the grid that starts with the given colour, or -1 when there is none. Row 0, the
                     * size header, is never matched.
                     */
                    public int getColorRowIndex(String color) {
                        // A grid that was never set yields -1 rather than throwing.
                        if (goodsSkuDetails == null) {
                            return -1;
                        }
                        // Starts at 1 to skip the size header; for the grid
                        // [["Size","S","M"],["Red",1,2],["Blue",0,3]] the call with "Blue" returns
                        // 2 and with "S" returns -1.
                        for (int i = 1; i < goodsSkuDetails.size(); i++) {
                            List<Object> row = goodsSkuDetails.get(i);
                            // Null or empty rows are skipped; Objects.equals makes the match
                            // case-sensitive and lets a null color match a row whose first cell is
                            // null, and when a colour repeats the first matching row wins.
                            if (row != null && !row.isEmpty() && Objects.equals(row.get(0), color)) {
                                return i;
                            }
                        }
                        return -1;
                    }

                    /**
                     * Adds in place with no reset: two calls with 3 and 2 on a totalSl of 0.0
                     * leave 5.0. Use setTotalSl to restart the sum.
                     */
                    public void addToTotalSl(double sl) {
                        totalSl += sl;
                    }

                    /**
                     * Same accumulation as addToTotalSl but on totalSl_1, which setTotalSl_1
                     * resets.
                     */
                    public void addToTotalSl_1(double sl_1) {
                        totalSl_1 += sl_1;
                    }

                    /**
                     * Adds the amount of a merged line to this goods' je.
                     */
                    public void addToTotalJe(double je) {
                        // Grows je itself rather than a separate total, so the line's original je
                        // is lost: je 10.0 after addToTotalJe(4.5) is 14.5, and setJe overwrites
                        // the sum. Repeated double additions can carry rounding, as 0.1 + 0.2
                        // gives 0.30000000000000004.
                        this.je += je;
                    }

                    public List<List<Object>> getGoodsSkuDetails() {
                        return goodsSkuDetails;
                    }

                    /**
                     * Stores the given list itself, so later changes to that list show through
                     * getGoodsSkuDetails and getColorRowIndex.
                     */
                    public void setGoodsSkuDetails(List<List<Object>> goodsSkuDetails) {
                        this.goodsSkuDetails = goodsSkuDetails;
                    }

                    public double getDj() {
                        return dj;
                    }

                    public double getZk() {
                        return zk;
                    }

                    public String getSpmc() {
                        return spmc;
                    }

                    public double getCkj() {
                        return ckj;
                    }

                    public String getSpdm() {
                        return spdm;
                    }

                    public double getSl() {
                        return sl;
                    }

                    public double getSl_1() {
                        return sl_1;
                    }

                    public double getTotalSl() {
                        return totalSl;
                    }

                    public void setTotalSl(double totalSl) {
                        this.totalSl = totalSl;
                    }

                    public double getJe() {
                        return je;
                    }

                    public void setJe(double je) {
                        this.je = je;
                    }

                    public String getGg2mc() {
                        return gg2mc;
                    }

                    public String getGg1mc() {
                        return gg1mc;
                    }

                    public String getGgwz2() {
                        return ggwz2;
                    }

                    public boolean isSwitch() {
                        return isSwitch;
                    }

                    public String getSmall_img() {
                        return small_img;
                    }

                    public String getIsbh() {
                        return isbh;
                    }

                    public List<ImageBean> getImg() {
                        return img;
                    }

                    public String getBig_img() {
                        return big_img;
                    }

                    public double getBzj() {
                        return bzj;
                    }

                    public double getTotalSl_1() {
                        return totalSl_1;
                    }

                    public void setTotalSl_1(double totalSl_1) {
                        this.totalSl_1 = totalSl_1;
                    }

                    public boolean isEdit() {
                        return edit;
                    }

                    /**
                     * Holds only big_img; Goods keeps its own big_img field besides this list.
                     */
                    public static class ImageBean implements Serializable {

                        private String big_img;

                        public String getBig_img() {
                            return big_img;
                        }
                    }
                }
            }
        }
    }
}
