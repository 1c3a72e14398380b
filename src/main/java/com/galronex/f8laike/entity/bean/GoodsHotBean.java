/*
 * Holds one list of ListBean rows plus an int pageCount. Each row mixes String codes and image
 * paths, double values, and a nested List of ImgBean. pageCount is a separate field, so nothing
 * here keeps it in step with the list size.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

public class GoodsHotBean {
    private List<ListBean> list;
    /**
     * Primitive, 0 when unset, and never derived from list.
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
        private String spmc;
        private String spdm;
        /**
         * small_img and big_img are separate Strings, and img holds a further list; setting one
         * never changes the others.
         */
        private String small_img;
        /**
         * xssl, je, kcsl and kysl are doubles defaulting to 0.0, while days1, ssrq and xsrq_e are
         * Strings, so days1 needs parsing before any arithmetic.
         */
        private double xssl;
        private double je;
        private String xsrq_e;
        private String ssrq;
        private String days1;
        private double kcsl;
        private double kysl;
        /**
         * A List of ImgBean, null until set; the getter hands back the same list, so edits to it
         * change this row.
         */
        private List<ImgBean> img;
        private String big_img;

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

        public String getSmall_img() {
            return small_img;
        }

        public void setSmall_img(String small_img) {
            this.small_img = small_img;
        }

        public double getXssl() {
            return xssl;
        }

        public void setXssl(double xssl) {
            this.xssl = xssl;
        }

        public double getJe() {
            return je;
        }

        public void setJe(double je) {
            this.je = je;
        }

        public String getXsrq_e() {
            return xsrq_e;
        }

        public void setXsrq_e(String xsrq_e) {
            this.xsrq_e = xsrq_e;
        }

        public String getSsrq() {
            return ssrq;
        }

        public void setSsrq(String ssrq) {
            this.ssrq = ssrq;
        }

        public String getDays1() {
            return days1;
        }

        public void setDays1(String days1) {
            this.days1 = days1;
        }

        public double getKcsl() {
            return kcsl;
        }

        public void setKcsl(double kcsl) {
            this.kcsl = kcsl;
        }

        public double getKysl() {
            return kysl;
        }

        public void setKysl(double kysl) {
            this.kysl = kysl;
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
    }
}
