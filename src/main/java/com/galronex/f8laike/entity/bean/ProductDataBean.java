/*
 * Carries six String values for one product line, all set through a single constructor and
 * readable or replaceable afterwards through getters and setters. It implements Serializable so it
 * can go through Java serialization.
 */
package com.galronex.f8laike.entity.bean;

import java.io.Serializable;

public class ProductDataBean implements Serializable {

    private String sizeName;
    private String skuNum;
    private String shopName;
    private String xssl;
    private String ggwz2;
    private String kwmc;

    /**
     * All six parameters are Strings, so swapping two arguments compiles without error; the order
     * is sizeName, skuNum, shopName, xssl, ggwz2, kwmc. There is no no-argument constructor, so
     * every instance starts from this call.
     */
    public ProductDataBean(String sizeName, String skuNum, String shopName, String xssl, String ggwz2,String kwmc) {
        this.sizeName = sizeName;
        this.skuNum = skuNum;
        this.shopName = shopName;
        this.xssl = xssl;
        this.ggwz2 = ggwz2;
        this.kwmc = kwmc;
    }

    public String getKwmc() {
        return kwmc;
    }

    public void setKwmc(String kwmc) {
        this.kwmc = kwmc;
    }

    public String getGgwz2() {
        return ggwz2;
    }

    public void setGgwz2(String ggwz2) {
        this.ggwz2 = ggwz2;
    }

    public String getXssl() {
        return xssl;
    }

    public void setXssl(String xssl) {
        this.xssl = xssl;
    }

    public String getSizeName() {
        return sizeName;
    }

    public void setSizeName(String sizeName) {
        this.sizeName = sizeName;
    }

    public String getSkuNum() {
        return skuNum;
    }

    public void setSkuNum(String skuNum) {
        this.skuNum = skuNum;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
}
