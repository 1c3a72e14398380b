/*
 * Wraps a List of EntitiesBean records reached through getEntities(). Each record holds ten
 * fields: eight Strings, including picUrl and qty, and two doubles, price and stdPrice. The fields
 * mirror those of GoodsRecDetailBean, except that each record has a single picUrl rather than a
 * picture list.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

public class GoodsResListBean {
    /**
     * Null until setEntities runs; an empty list and a null list need separate checks.
     */
    private List<EntitiesBean> entities;

    public List<EntitiesBean> getEntities() {
        return entities;
    }

    public void setEntities(List<EntitiesBean> entities) {
        this.entities = entities;
    }

    public static class EntitiesBean {
        private String picUrl;
        private String origId;
        private String sharePath;
        private String shareTitle;
        private String picDesc;
        private String goodsCode;
        private String goodsTitle;
        /**
         * qty is a String while price and stdPrice are doubles, so a line total such as qty "3"
         * times price 2.5 needs Double.parseDouble first to give 7.5.
         */
        private String qty;
        /**
         * Here price is declared before stdPrice, the reverse of GoodsRecDetailBean; declaration
         * order has no effect on the accessors.
         */
        private double price;
        private double stdPrice;

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getOrigId() {
            return origId;
        }

        public void setOrigId(String origId) {
            this.origId = origId;
        }

        public String getSharePath() {
            return sharePath;
        }

        public void setSharePath(String sharePath) {
            this.sharePath = sharePath;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public String getPicDesc() {
            return picDesc;
        }

        public void setPicDesc(String picDesc) {
            this.picDesc = picDesc;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        public void setGoodsCode(String goodsCode) {
            this.goodsCode = goodsCode;
        }

        public String getGoodsTitle() {
            return goodsTitle;
        }

        public void setGoodsTitle(String goodsTitle) {
            this.goodsTitle = goodsTitle;
        }

        public String getQty() {
            return qty;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getStdPrice() {
            return stdPrice;
        }

        public void setStdPrice(double stdPrice) {
            this.stdPrice = stdPrice;
        }
    }
}
