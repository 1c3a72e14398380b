/*
 * Holds one page of results: two int counters and a list of ListBean rows, where each row can
 * carry its own list of DpkspBean items. Both nested levels reuse the ImgBean type nested inside
 * WholesaleDetailBean for their image lists, so a change to that type changes the shape here too.
 * Neither this class nor its nested classes implement Serializable, so passing an instance to Java
 * serialization throws NotSerializableException.
 */
package com.galronex.f8laike.entity;

import com.galronex.f8laike.entity.bean.WholesaleDetailBean;

import java.util.List;

public class DapeiRecommendEntity {

    /**
     * The fields start with a capital letter while the accessors follow the getPageCount form, so
     * a tool reading fields directly sees PageCount and TotalCount, whereas bean introspection
     * through the accessors reports pageCount and totalCount.
     */
    private int PageCount;
    private int TotalCount;
    /**
     * Null until set, and returned as the same reference with no copy; nothing ties its size to
     * PageCount or TotalCount.
     */
    private List<ListBean> list;

    public int getPageCount() {
        return PageCount;
    }

    public void setPageCount(int PageCount) {
        this.PageCount = PageCount;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String spdm;
        private String spmc;
        private String ssrq;
        /**
         * These four ints and the double below default to 0 and 0.0, so a value never set is
         * indistinguishable from a real zero.
         */
        private int ssts;
        private int dpds;
        private int dpcs;
        private int dpks;
        private double bzsj;
        /**
         * big_img and small_img are single strings held apart from the img list; nothing keeps
         * them consistent with the list's entries.
         */
        private String big_img;
        private String small_img;
        /**
         * Each row may hold a nested list whose items repeat several of the row's own fields
         * (spdm, spmc, dpcs, bzsj and the three image fields) but not ssrq, ssts, dpds or dpks.
         */
        private List<DpkspBean> dpksp;
        private List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.ImgBean> img;


        public double getBzsj() {
            return bzsj;
        }

        public void setBzsj(double bzsj) {
            this.bzsj = bzsj;
        }

        public int getDpcs() {
            return dpcs;
        }

        public void setDpcs(int dpcs) {
            this.dpcs = dpcs;
        }

        public int getDpds() {
            return dpds;
        }

        public void setDpds(int dpds) {
            this.dpds = dpds;
        }

        public int getDpks() {
            return dpks;
        }

        public void setDpks(int dpks) {
            this.dpks = dpks;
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

        public String getSsrq() {
            return ssrq;
        }

        public void setSsrq(String ssrq) {
            this.ssrq = ssrq;
        }

        public int getSsts() {
            return ssts;
        }

        public void setSsts(int ssts) {
            this.ssts = ssts;
        }

        public String getBig_img() {
            return big_img;
        }

        public void setBig_img(String big_img) {
            this.big_img = big_img;
        }

        public String getSmall_img() {
            return small_img;
        }

        public void setSmall_img(String small_img) {
            this.small_img = small_img;
        }

        public List<DpkspBean> getDpksp() {
            return dpksp;
        }

        public void setDpksp(List<DpkspBean> dpksp) {
            this.dpksp = dpksp;
        }

        public List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.ImgBean> getImg() {
            return img;
        }

        public void setImg(List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.ImgBean> img) {
            this.img = img;
        }

        /**
         * Static nested within ListBean, so an item can be created without a row instance and
         * holds no link back to the row that lists it.
         */
        public static class DpkspBean {
            private String spdm;
            private int dpcs;
            private String small_img;
            private String big_img;
            private String spmc;
            private double bzsj;
            private List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.ImgBean> img;

            public double getBzsj() {
                return bzsj;
            }

            public void setBzsj(double bzsj) {
                this.bzsj = bzsj;
            }

            public String getSpmc() {
                return spmc;
            }

            public void setSpmc(String spmc) {
                this.spmc = spmc;
            }

            public List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.ImgBean> getImg() {
                return img;
            }

            public void setImg(List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.ImgBean> img) {
                this.img = img;
            }

            public String getSmall_img() {
                return small_img;
            }

            public void setSmall_img(String small_img) {
                this.small_img = small_img;
            }

            public String getBig_img() {
                return big_img;
            }

            public void setBig_img(String big_img) {
                this.big_img = big_img;
            }

            public int getDpcs() {
                return dpcs;
            }

            public void setDpcs(int dpcs) {
                this.dpcs = dpcs;
            }

            public String getSpdm() {
                return spdm;
            }

            public void setSpdm(String spdm) {
                this.spdm = spdm;
            }
        }
    }
}
