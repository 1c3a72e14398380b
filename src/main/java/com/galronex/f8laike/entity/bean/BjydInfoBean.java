/*
 * Wraps one DataBean that combines a BjydinfoBean header of four strings with a list of
 * GoodslistBean rows. Each row mixes types: codes, names and ckj are Strings, dj and zk are
 * doubles and sl is an int, so unset numbers read as 0 or 0.0 and unset strings as null. The
 * accessors are plain get/set pairs, and the row list is shared by reference.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

public class BjydInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A single header record; nothing here requires it to be present when goodslist is
         * non-empty.
         */
        private BjydinfoBean bjydinfo;
        /**
         * Rows are kept in list order; duplicate spdm, gg1dm and gg2dm combinations are not
         * merged.
         */
        private List<GoodslistBean> goodslist;

        public BjydinfoBean getBjydinfo() {
            return bjydinfo;
        }

        public void setBjydinfo(BjydinfoBean bjydinfo) {
            this.bjydinfo = bjydinfo;
        }

        public List<GoodslistBean> getGoodslist() {
            return goodslist;
        }

        public void setGoodslist(List<GoodslistBean> goodslist) {
            this.goodslist = goodslist;
        }

        public static class BjydinfoBean {
            /**
             * dydm, vpdm, ydrq and bz are all Strings with no parsing or format checks.
             */
            private String dydm;
            private String vpdm;
            private String ydrq;
            private String bz;

            public String getDydm() {
                return dydm;
            }

            public void setDydm(String dydm) {
                this.dydm = dydm;
            }

            public String getVpdm() {
                return vpdm;
            }

            public void setVpdm(String vpdm) {
                this.vpdm = vpdm;
            }

            public String getYdrq() {
                return ydrq;
            }

            public void setYdrq(String ydrq) {
                this.ydrq = ydrq;
            }

            public String getBz() {
                return bz;
            }

            public void setBz(String bz) {
                this.bz = bz;
            }
        }

        public static class GoodslistBean {
            private String spmc;
            private String spdm;
            private String gg1dm;
            private String gg2dm;
            private String gg1mc;
            private String gg2mc;
            /**
             * ckj is a String while dj and zk beside it are doubles; nothing here converts between
             * them.
             */
            private String ckj;
            /**
             * Primitive doubles default to 0.0, so an unset dj or zk cannot be told apart from a
             * stored 0.
             */
            private double dj;
            private double zk;
            /**
             * Held as an int, unlike the double sl fields in the Allocate beans, so any fractional
             * part cannot be represented.
             */
            private int sl;

            public String getSpmc() {
                return spmc;
            }

            public void setSpmc(String spmc) {
                this.spmc = spmc;
            }

            public String getSpdm() {
                return spdm;
            }

            public void setSpdm(String spdm) {
                this.spdm = spdm;
            }

            public String getGg1dm() {
                return gg1dm;
            }

            public void setGg1dm(String gg1dm) {
                this.gg1dm = gg1dm;
            }

            public String getGg2dm() {
                return gg2dm;
            }

            public void setGg2dm(String gg2dm) {
                this.gg2dm = gg2dm;
            }

            public String getGg1mc() {
                return gg1mc;
            }

            public void setGg1mc(String gg1mc) {
                this.gg1mc = gg1mc;
            }

            public String getGg2mc() {
                return gg2mc;
            }

            public void setGg2mc(String gg2mc) {
                this.gg2mc = gg2mc;
            }

            public String getCkj() {
                return ckj;
            }

            public void setCkj(String ckj) {
                this.ckj = ckj;
            }

            public double getDj() {
                return dj;
            }

            public void setDj(double dj) {
                this.dj = dj;
            }

            public double getZk() {
                return zk;
            }

            public void setZk(double zk) {
                this.zk = zk;
            }

            public int getSl() {
                return sl;
            }

            public void setSl(int sl) {
                this.sl = sl;
            }
        }
    }
}
