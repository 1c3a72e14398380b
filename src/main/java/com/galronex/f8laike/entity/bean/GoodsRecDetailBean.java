/*
 * Single flat record with String identifiers and text, two double prices, and a List of
 * GoodsInfoImgListBean entries, each carrying one picUrl String. It differs from
 * GoodsResListBean.EntitiesBean in two ways: it holds a list of pictures rather than a single
 * picUrl, and it has no qty.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

public class GoodsRecDetailBean {
    private String origId;
    private String sharePath;
    private String goodsCode;
    private String shareTitle;
    /**
     * Null until set; each entry wraps just one String, so reading all pictures means calling
     * getPicUrl on every entry.
     */
    private List<GoodsInfoImgListBean> goodsInfoImgList;
    private String goodsTitle;
    private String picDesc;
    /**
     * stdPrice and price are independent doubles, both 0.0 until set; nothing here checks one
     * against the other.
     */
    private double stdPrice;
    private double price;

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

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public List<GoodsInfoImgListBean> getGoodsInfoImgList() {
        return goodsInfoImgList;
    }

    public void setGoodsInfoImgList(List<GoodsInfoImgListBean> goodsInfoImgList) {
        this.goodsInfoImgList = goodsInfoImgList;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public String getPicDesc() {
        return picDesc;
    }

    public void setPicDesc(String picDesc) {
        this.picDesc = picDesc;
    }

    public double getStdPrice() {
        return stdPrice;
    }

    public void setStdPrice(double stdPrice) {
        this.stdPrice = stdPrice;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * Static nested class with a single field, so it can be built without a GoodsRecDetailBean
     * instance.
     */
    public static class GoodsInfoImgListBean {
        private String picUrl;

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }
    }
}
