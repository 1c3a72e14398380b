/*
 * Carries an int status, a String message and a DataBeanX wrapper whose list holds DataBean rows
 * of three Strings: ggdm, ggmc and ggwz2. Rows are read as getData().getData(). Status, message
 * and data are independent fields, so nothing here ties a status value to whether data is present.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

public class GoodsColorsBean {
    /**
     * 0 when unset.
     */
    private int status;
    private String message;
    private DataBeanX data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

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

        /**
         * This row class shares its simple name with inner classes in other beans, but each is a
         * distinct type, so GoodsColorsBean.DataBeanX.DataBean cannot be passed where another
         * bean's DataBean is expected.
         */
        public static class DataBean {
            private String ggdm;
            private String ggmc;
            private String ggwz2;

            public String getGgdm() {
                return ggdm;
            }

            public void setGgdm(String ggdm) {
                this.ggdm = ggdm;
            }

            public String getGgmc() {
                return ggmc;
            }

            public void setGgmc(String ggmc) {
                this.ggmc = ggmc;
            }

            public String getGgwz2() {
                return ggwz2;
            }

            public void setGgwz2(String ggwz2) {
                this.ggwz2 = ggwz2;
            }
        }
    }
}
