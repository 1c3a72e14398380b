/*
 * Nests the payload two levels deep: the outer data field holds a DataBeanX, whose own data field
 * holds the list of DataBean rows. Reaching a row takes getData().getData(), and either step can
 * return null. Each row carries four strings: sl, goodsCode, goodsName and colorName.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

public class ReadStockBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            /**
             * Kept as a String, so numeric use needs parsing, which fails on null or non-numeric
             * text; PfdzSkuBean stores its sl as a double instead.
             */
            private String sl;
            private String goodsCode;
            private String goodsName;
            private String colorName;

            public String getSl() {
                return sl;
            }

            public void setSl(String sl) {
                this.sl = sl;
            }

            public String getGoodsCode() {
                return goodsCode;
            }

            public void setGoodsCode(String goodsCode) {
                this.goodsCode = goodsCode;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getColorName() {
                return colorName;
            }

            public void setColorName(String colorName) {
                this.colorName = colorName;
            }
        }
    }
}
