/*
 * Holds a list of DataBean rows plus a totalCount kept as text. Each row stores strings, one
 * double je, two image strings and a list of image entries. The element type of that list is the
 * nested ImgBean of WholesaleDetailBean, so this class and that one share the image shape, and a
 * change to that nested type changes what this list holds. All values are plain mutable fields
 * with no checks; anything unset reads as null, or 0.0 for je.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

public class PackageListBean {
    private List<DataBean> data;
    /**
     * Kept as a String, not a number, so arithmetic or comparison needs parsing first, and parsing
     * fails on null or non-numeric text. Nothing ties it to data.size(): a totalCount of "40" can
     * sit beside a list of 20 rows.
     */
    private String totalCount;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public static class DataBean {
        private String djbh;
        private String bjh;
        private String bjmc;
        private String xpbh;
        private String status;
        private String ydsj;
        private String mc;
        private String sj;
        private String hdmc;
        /**
         * Binary double, so amounts may not be exact: adding 0.1 three times gives
         * 0.30000000000000004, which matters if rows are summed or compared for equality.
         */
        private double je;
        private String sc;
        private String small_img;
        /**
         * Reuses another class's nested element type instead of declaring one here; setImg stores
         * the given list by reference.
         */
        private List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.ImgBean> img;
        private String big_img;

        public String getDjbh() {
            return djbh;
        }

        public void setDjbh(String djbh) {
            this.djbh = djbh;
        }

        public String getBjh() {
            return bjh;
        }

        public void setBjh(String bjh) {
            this.bjh = bjh;
        }

        public String getBjmc() {
            return bjmc;
        }

        public void setBjmc(String bjmc) {
            this.bjmc = bjmc;
        }

        public String getXpbh() {
            return xpbh;
        }

        public void setXpbh(String xpbh) {
            this.xpbh = xpbh;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getYdsj() {
            return ydsj;
        }

        public void setYdsj(String ydsj) {
            this.ydsj = ydsj;
        }

        public String getMc() {
            return mc;
        }

        public void setMc(String mc) {
            this.mc = mc;
        }

        public String getSj() {
            return sj;
        }

        public void setSj(String sj) {
            this.sj = sj;
        }

        public String getHdmc() {
            return hdmc;
        }

        public void setHdmc(String hdmc) {
            this.hdmc = hdmc;
        }

        public double getJe() {
            return je;
        }

        public void setJe(double je) {
            this.je = je;
        }

        public String getSc() {
            return sc;
        }

        public void setSc(String sc) {
            this.sc = sc;
        }

        public String getSmall_img() {
            return small_img;
        }

        public void setSmall_img(String small_img) {
            this.small_img = small_img;
        }

        public List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.ImgBean> getImg() {
            return img;
        }

        public void setImg(List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.ImgBean> img) {
            this.img = img;
        }

        public String getBig_img() {
            return big_img;
        }

        public void setBig_img(String big_img) {
            this.big_img = big_img;
        }
    }
}
