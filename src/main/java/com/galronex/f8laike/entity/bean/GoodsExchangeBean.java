/*
 * Two-level holder read as getData().getData(); its rows pair a String spdm with money and point,
 * which are also kept as Strings.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

public class GoodsExchangeBean {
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
            private String spdm;
            /**
             * money and point are text, not numbers, so a caller summing them must parse each one;
             * adding them directly as Strings concatenates, giving "10" + "5" = "105".
             */
            private String money;
            private String point;

            public String getSpdm() {
                return spdm;
            }

            public void setSpdm(String spdm) {
                this.spdm = spdm;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getPoint() {
                return point;
            }

            public void setPoint(String point) {
                this.point = point;
            }
        }
    }
}
