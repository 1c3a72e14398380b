/*
 * Holds one page of ListBean rows together with an int pageCount. Each row mixes string fields,
 * three double fields (dj, sl and je), two image strings and a list of ImgBean entries. Rows are
 * plain mutable holders: nothing computes one field from another or checks ranges, and the list is
 * kept by the reference passed to setList.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

public class PfdzSkuBean {
    private List<ListBean> list;
    /**
     * Primitive int, so an unset count reads 0. It is stored independently of list, and nothing
     * here keeps the two consistent.
     */
    private int pageCount;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public static class ListBean {
        private String djbh;
        private String rq;
        /**
         * The class stores dj, sl and je separately and never derives je from dj times sl.
         * Multiplying in double can also drift: 0.1 times 3 gives 0.30000000000000004, so any such
         * check needs a tolerance.
         */
        private double dj;
        private double sl;
        private double je;
        private String small_img;
        /**
         * The element type is named by its simple name, so it resolves to an ImgBean in this
         * package rather than the nested type PackageListBean uses; the two are not
         * interchangeable.
         */
        private List<ImgBean> img;
        private String big_img;
        private String spdm;
        private String spmc;
        private String gg1dm;
        private String gg1mc;
        private String gg2mc;
        private String zjf;
        private String khmc;

        public String getDjbh() {
            return djbh;
        }

        public void setDjbh(String djbh) {
            this.djbh = djbh;
        }

        public String getRq() {
            return rq;
        }

        public void setRq(String rq) {
            this.rq = rq;
        }

        public double getDj() {
            return dj;
        }

        public void setDj(double dj) {
            this.dj = dj;
        }

        public double getSl() {
            return sl;
        }

        public void setSl(double sl) {
            this.sl = sl;
        }

        public double getJe() {
            return je;
        }

        public void setJe(double je) {
            this.je = je;
        }

        public String getSmall_img() {
            return small_img;
        }

        public void setSmall_img(String small_img) {
            this.small_img = small_img;
        }

        public List<ImgBean> getImg() {
            return img;
        }

        public void setImg(List<ImgBean> img) {
            this.img = img;
        }

        public String getBig_img() {
            return big_img;
        }

        public void setBig_img(String big_img) {
            this.big_img = big_img;
        }

        public String getSpdm() {
            return spdm;
        }

        public void setSpdm(String spdm) {
            this.spdm = spdm;
        }

        public String getSpmc() {
            return spmc;
        }

        public void setSpmc(String spmc) {
            this.spmc = spmc;
        }

        public String getGg1dm() {
            return gg1dm;
        }

        public void setGg1dm(String gg1dm) {
            this.gg1dm = gg1dm;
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

        public String getZjf() {
            return zjf;
        }

        public void setZjf(String zjf) {
            this.zjf = zjf;
        }

        public String getKhmc() {
            return khmc;
        }

        public void setKhmc(String khmc) {
            this.khmc = khmc;
        }
    }
}
