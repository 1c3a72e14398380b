/*
 * Models a list response in which each row carries eight string fields and a nested list of
 * DetailBean lines. Unlike JcdDetailBean, every quantity here is a string, and nothing is
 * Parcelable or Serializable, so rows are only stored and read back. Callers moving values into
 * the detail beans must parse the quantities themselves.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

public class JcdListBean {
    /**
     * This is null until setData is called, and the getter hands back the caller's own list rather
     * than a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * The eight string fields match those of JcdDetailBean.DataBean.GkjcdBean by name; this row
     * also adds the nested detail list.
     */
    public static class DataBean {
        private String djbh;
        private String dydm;
        private String rq;
        private String dymc;
        private String gkmc;
        private String sj;
        private String lxdj;
        private String state;
        /**
         * The detail list is null when unset, so iterating getDetail() without a null check throws
         * NullPointerException.
         */
        private List<DetailBean> detail;

        public String getDjbh() {
            return djbh;
        }

        public void setDjbh(String djbh) {
            this.djbh = djbh;
        }

        public String getDydm() {
            return dydm;
        }

        public void setDydm(String dydm) {
            this.dydm = dydm;
        }

        public String getRq() {
            return rq;
        }

        public void setRq(String rq) {
            this.rq = rq;
        }

        public String getDymc() {
            return dymc;
        }

        public void setDymc(String dymc) {
            this.dymc = dymc;
        }

        public String getGkmc() {
            return gkmc;
        }

        public void setGkmc(String gkmc) {
            this.gkmc = gkmc;
        }

        public String getSj() {
            return sj;
        }

        public void setSj(String sj) {
            this.sj = sj;
        }

        public String getLxdj() {
            return lxdj;
        }

        public void setLxdj(String lxdj) {
            this.lxdj = lxdj;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public List<DetailBean> getDetail() {
            return detail;
        }

        public void setDetail(List<DetailBean> detail) {
            this.detail = detail;
        }

        /**
         * Holds the same fields as JcdDetailBean's GkjcdmxBean, minus the codes gg1dm and gg2dm
         * and the int counters, with every value kept as a string.
         */
        public static class DetailBean {
            private String small_img;
            /**
             * ImgBean is unqualified and not nested in this file, so it names a type in this
             * package. That type differs from the WholesaleDetailBean nested ImgBean used in
             * JcdDetailBean, so a list of one cannot be assigned to the other.
             */
            private List<ImgBean> img;
            private String big_img;
            private String spmc;
            private String spdm;
            private String gg1mc;
            private String gg2mc;
            /**
             * ytsl and sl are strings here but ints in GkjcdmxBean, so copying across needs
             * Integer.parseInt. For example, "4" becomes 4, while null or "4.5" throws
             * NumberFormatException.
             */
            private String ytsl;
            private String sl;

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

            public String getYtsl() {
                return ytsl;
            }

            public void setYtsl(String ytsl) {
                this.ytsl = ytsl;
            }

            public String getSl() {
                return sl;
            }

            public void setSl(String sl) {
                this.sl = sl;
            }
        }
    }
}
