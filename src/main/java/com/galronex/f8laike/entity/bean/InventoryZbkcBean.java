/*
 * Holds an integer status and a flat list of rows, each with six string fields. Unlike
 * InventoryZbckListBean and InventoryLdckListBean there is no middle wrapper, so getData returns
 * the rows directly.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

public class InventoryZbkcBean {
    /**
     * The status is a primitive int, so a missing status reads as 0.
     */
    private int status;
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
        private String gg1dm;
        private String gg2mc;
        /**
         * sl is a string here, while HdckListBean keeps its sl as a double. Moving a value between
         * them needs Double.parseDouble, which turns "3.5" into 3.5 and throws on null or
         * non-numeric text.
         */
        private String sl;
        private String ckmc;
        private String ggwz2;
        /**
         * kwmc and ggwz2 share their names and String type with InventoryGoodsBean rows.
         */
        private String kwmc;

        public String getGg1dm() {
            return gg1dm;
        }

        public void setGg1dm(String gg1dm) {
            this.gg1dm = gg1dm;
        }

        public String getGg2mc() {
            return gg2mc;
        }

        public void setGg2mc(String gg2mc) {
            this.gg2mc = gg2mc;
        }

        public String getSl() {
            return sl;
        }

        public void setSl(String sl) {
            this.sl = sl;
        }

        public String getCkmc() {
            return ckmc;
        }

        public void setCkmc(String ckmc) {
            this.ckmc = ckmc;
        }

        public String getGgwz2() {
            return ggwz2;
        }

        public void setGgwz2(String ggwz2) {
            this.ggwz2 = ggwz2;
        }

        public String getKwmc() {
            return kwmc;
        }

        public void setKwmc(String kwmc) {
            this.kwmc = kwmc;
        }
    }
}
