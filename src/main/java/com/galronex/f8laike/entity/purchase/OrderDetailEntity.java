/*
 * Declares nested static types down to Goods, the only level with fields, reached as
 * OrderDetailEntity.Detail.PageDetail.DataDX.Goods. Goods carries the ten fields shared with
 * ShiftOutDetailEntity's Goods plus flags, image data, totalSl and a nested grid. All its fields
 * are read-only and nothing shown assigns them, so they keep Java defaults until filled from
 * outside the class.
 */
package com.galronex.f8laike.entity.purchase;

import java.util.List;

public class OrderDetailEntity {

    public static class Detail {

        public static class PageDetail {

            public static class DataDX {

                /**
                 * Unlike RejectedDetailEntity's Goods, this type has no row lookup, adders or
                 * setters, so totalSl here is only read, never summed.
                 */
                public static class Goods {

                    private String spmc;
                    private String spdm;
                    private String small_img;
                    private String gg1mc;
                    private String gg2mc;
                    private double bzj;
                    private double dj;
                    private double sl;
                    private double je;
                    private boolean edit;
                    private boolean isSwitch;
                    private String isbh;
                    /**
                     * Uses RejectedDetailEntity's ImageBean as its element type, so changing that
                     * class changes what this list holds.
                     */
                    private List<RejectedDetailEntity.Detail.PageDetail.DataDX.Goods.ImageBean> img;
                    private String big_img;
                    private double totalSl;
                    /**
                     * Same name and type as the grid in RejectedDetailEntity's Goods, but nothing
                     * here indexes it; rows and cells are plain Objects and must be cast on use.
                     */
                    private List<List<Object>> goodsSkuDetails;

                    public String getSpmc() {
                        return spmc;
                    }

                    public String getSpdm() {
                        return spdm;
                    }

                    public String getSmall_img() {
                        return small_img;
                    }

                    public String getGg1mc() {
                        return gg1mc;
                    }

                    public String getGg2mc() {
                        return gg2mc;
                    }

                    public double getBzj() {
                        return bzj;
                    }

                    public double getDj() {
                        return dj;
                    }

                    public double getSl() {
                        return sl;
                    }

                    public double getJe() {
                        return je;
                    }

                    public boolean isEdit() {
                        return edit;
                    }

                    public boolean isSwitch() {
                        return isSwitch;
                    }

                    public String getIsbh() {
                        return isbh;
                    }

                    public List<RejectedDetailEntity.Detail.PageDetail.DataDX.Goods.ImageBean> getImg() {
                        return img;
                    }

                    public String getBig_img() {
                        return big_img;
                    }

                    public double getTotalSl() {
                        return totalSl;
                    }

                    public List<List<Object>> getGoodsSkuDetails() {
                        return goodsSkuDetails;
                    }
                }
            }
        }
    }
}
