/*
 * Describes one record with three strings and a list of OrderDetailBean lines, each line holding
 * six strings. Unlike most neighbouring beans, the record fields sit on the top-level class rather
 * than inside a nested data wrapper, so one instance is a single record. All values, including
 * goodPrice and goodNumber, are kept as text and returned exactly as set.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

public class MemberOnlineBean {
    private String billId;
    private String addTime;
    private String shopName;
    /**
     * Null until setOrderDetail is called; the list reference is shared with the caller, not
     * copied.
     */
    private List<OrderDetailBean> orderDetail;

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public List<OrderDetailBean> getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(List<OrderDetailBean> orderDetail) {
        this.orderDetail = orderDetail;
    }

    public static class OrderDetailBean {
        private String imgUrl;
        private String goodTitle;
        private String goodCode;
        private String goodAttr;
        /**
         * Price and count are strings, so totalling a line means parsing both, and empty or
         * non-numeric text makes Double.parseDouble or Integer.parseInt throw
         * NumberFormatException.
         */
        private String goodPrice;
        private String goodNumber;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getGoodTitle() {
            return goodTitle;
        }

        public void setGoodTitle(String goodTitle) {
            this.goodTitle = goodTitle;
        }

        public String getGoodCode() {
            return goodCode;
        }

        public void setGoodCode(String goodCode) {
            this.goodCode = goodCode;
        }

        public String getGoodAttr() {
            return goodAttr;
        }

        public void setGoodAttr(String goodAttr) {
            this.goodAttr = goodAttr;
        }

        public String getGoodPrice() {
            return goodPrice;
        }

        public void setGoodPrice(String goodPrice) {
            this.goodPrice = goodPrice;
        }

        public String getGoodNumber() {
            return goodNumber;
        }

        public void setGoodNumber(String goodNumber) {
            this.goodNumber = goodNumber;
        }
    }
}
