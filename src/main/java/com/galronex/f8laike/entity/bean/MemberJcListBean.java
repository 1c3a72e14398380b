/*
 * Models a list of DataBean records, each with three string fields and a list of DetailBean lines;
 * each line carries image references, several strings and a double dj. DetailBean is also the
 * detail type inside MemberSxListBean.DataBean, so any field added to or removed from it changes
 * both structures at once. The accessors only store and return references, so the nested lists are
 * shared with whoever set them.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

public class MemberJcListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String djbh;
        private String rq;
        private String zdmc;
        /**
         * Null when unset; to callers, an empty list and a missing one are different states.
         */
        private List<DetailBean> detail;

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

        public String getZdmc() {
            return zdmc;
        }

        public void setZdmc(String zdmc) {
            this.zdmc = zdmc;
        }

        public List<DetailBean> getDetail() {
            return detail;
        }

        public void setDetail(List<DetailBean> detail) {
            this.detail = detail;
        }

        /**
         * Shared with MemberSxListBean, which refers to it by its full nested path, so renaming or
         * moving this class breaks that file too.
         */
        public static class DetailBean {
            /**
             * Three image fields coexist: small_img and big_img are single strings while img is a
             * list of ImgBean, and nothing here keeps them consistent with one another.
             */
            private String small_img;
            private List<ImgBean> img;
            private String big_img;
            private String spmc;
            private String spdm;
            private String gg1mc;
            private String gg2mc;
            /**
             * sl and ytsl are strings while dj is a double, so comparing sl with ytsl as numbers
             * requires parsing both first; a plain string compare would put "10" before "9".
             */
            private String sl;
            private String ytsl;
            /**
             * Reads 0.0 when unset and holds the nearest binary double to any decimal value, so
             * sums of several dj values can show rounding tails.
             */
            private double dj;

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

            public String getSl() {
                return sl;
            }

            public void setSl(String sl) {
                this.sl = sl;
            }

            public String getYtsl() {
                return ytsl;
            }

            public void setYtsl(String ytsl) {
                this.ytsl = ytsl;
            }

            public double getDj() {
                return dj;
            }

            public void setDj(double dj) {
                this.dj = dj;
            }
        }
    }
}
