/*
 * Models a list result with a message. Each row holds eight string fields such as colorCode,
 * sizeName, skuNum and shopName. Rows are plain holders, and nothing here sorts, groups or
 * converts them.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

public class InventoryGoodsBean {
    /**
     * The list is null when unset, so a null list and an empty list are distinct states that
     * callers must handle separately.
     */
    private List<DataBean> data;
    private String message;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Every row field is a String, so values are kept exactly as they arrive and any typing
     * happens in the caller.
     */
    public static class DataBean {
        private String colorCode;
        private String sizeName;
        /**
         * skuNum is text, so if it is read as a number it must be parsed first. Compared as text,
         * "10" sorts before "9".
         */
        private String skuNum;
        private String shopName;
        /**
         * xssl is also text, and reading it as a number needs a parse that throws on null or
         * non-numeric input.
         */
        private String xssl;
        private String kwmc;
        /**
         * ggwz2 and kwmc also appear as strings in InventoryZbkcBean rows, so values can be copied
         * between the two without conversion.
         */
        private String ggwz2;
        private String colorName;

        public String getColorCode() {
            return colorCode;
        }

        public void setColorCode(String colorCode) {
            this.colorCode = colorCode;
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

        public String getXssl() {
            return xssl;
        }

        public void setXssl(String xssl) {
            this.xssl = xssl;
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

        public String getColorName() {
            return colorName;
        }

        public void setColorName(String colorName) {
            this.colorName = colorName;
        }
    }
}
