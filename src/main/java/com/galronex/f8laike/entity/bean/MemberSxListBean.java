/*
 * Holds a list of DataBean records, each with six strings and a detail list whose element type is
 * borrowed from MemberJcListBean.DataBean.DetailBean. Reusing that type lets both record kinds
 * share line-item handling, but a change to that nested class also alters this structure. je and
 * whkje are strings, so comparing or subtracting them needs parsing first.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

public class MemberSxListBean {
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
        private String sdmc;
        private String je;
        private String whkje;
        private String hkzt;
        /**
         * Declared with the full nested path because DetailBean belongs to another class; null
         * until setDetail runs.
         */
        private List<MemberJcListBean.DataBean.DetailBean> detail;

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

        public String getSdmc() {
            return sdmc;
        }

        public void setSdmc(String sdmc) {
            this.sdmc = sdmc;
        }

        public String getJe() {
            return je;
        }

        public void setJe(String je) {
            this.je = je;
        }

        public String getWhkje() {
            return whkje;
        }

        public void setWhkje(String whkje) {
            this.whkje = whkje;
        }

        public String getHkzt() {
            return hkzt;
        }

        public void setHkzt(String hkzt) {
            this.hkzt = hkzt;
        }

        public List<MemberJcListBean.DataBean.DetailBean> getDetail() {
            return detail;
        }

        public void setDetail(List<MemberJcListBean.DataBean.DetailBean> detail) {
            this.detail = detail;
        }
    }
}
