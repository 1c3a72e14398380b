/*
 * Holds a status plus a flat list of DataBean rows, each with three String fields: dydm, khdm and
 * khmc. Unlike FjInfoBean there is no middle wrapper, so a row is reached as getData().get(i).
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

public class FriendShopBean {
    /**
     * Defaults to 0 when never set.
     */
    private int status;
    /**
     * Null until set; an empty list and an unset list are different states, and a caller has to
     * check for both.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String dydm;
        private String khdm;
        private String khmc;

        public String getDydm() {
            return dydm;
        }

        public void setDydm(String dydm) {
            this.dydm = dydm;
        }

        public String getKhdm() {
            return khdm;
        }

        public void setKhdm(String khdm) {
            this.khdm = khdm;
        }

        public String getKhmc() {
            return khmc;
        }

        public void setKhmc(String khmc) {
            this.khmc = khmc;
        }
    }
}
