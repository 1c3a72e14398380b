/*
 * Holds an int status and a flat list of DataBean rows, each with an id string, image references
 * and quantity values kept as strings. The image list's element type is nested in
 * WholesaleDetailBean rather than being the package-level ImgBean used by SdjsdMxBean, so image
 * lists cannot be moved between these beans unchanged.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

public class TakeListBean {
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
        /**
         * id is a String, so ordering rows by it is textual.
         */
        private String id;
        private String small_img;
        /**
         * The element type is WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.ImgBean, and the
         * getter and setter use the same type, so changing it means changing all three
         * declarations.
         */
        private List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.ImgBean> img;
        private String big_img;
        private String spmc;
        private String spdm;
        /**
         * As in TakeDetailBean, mxsl and sl stay Strings here, unlike the int sl in SdjsdMxBean.
         */
        private String mxsl;
        private String sl;
        private String createdate;
        private String createname;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSmall_img() {
            return small_img;
        }

        public void setSmall_img(String small_img) {
            this.small_img = small_img;
        }

        public List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.ImgBean> getImg() {
            // Returns the stored list itself, which is null until set.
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

        public String getMxsl() {
            return mxsl;
        }

        public void setMxsl(String mxsl) {
            this.mxsl = mxsl;
        }

        public String getSl() {
            return sl;
        }

        public void setSl(String sl) {
            this.sl = sl;
        }

        public String getCreatedate() {
            return createdate;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }

        public String getCreatename() {
            return createname;
        }

        public void setCreatename(String createname) {
            this.createname = createname;
        }
    }
}
