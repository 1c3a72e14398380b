package com.galronex.f8laike.entity.bean;

import java.util.List;

public class VipCzkInfoBean {
    private List<DataBean> data;
    private int totalPage;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public static class DataBean {
        private String czkdm;
        private String czkmc;
        private String xz;
        private String czbz;
        private double je1;
        private String spzk;
        private String other;
        private String bz;

        public String getCzkdm() {
            return czkdm;
        }

        public void setCzkdm(String czkdm) {
            this.czkdm = czkdm;
        }

        public String getCzkmc() {
            return czkmc;
        }

        public void setCzkmc(String czkmc) {
            this.czkmc = czkmc;
        }

        public String getXz() {
            return xz;
        }

        public void setXz(String xz) {
            this.xz = xz;
        }

        public String getCzbz() {
            return czbz;
        }

        public void setCzbz(String czbz) {
            this.czbz = czbz;
        }

        public double getJe1() {
            return je1;
        }

        public void setJe1(double je1) {
            this.je1 = je1;
        }

        public String getSpzk() {
            return spzk;
        }

        public void setSpzk(String spzk) {
            this.spzk = spzk;
        }

        public String getOther() {
            return other;
        }

        public void setOther(String other) {
            this.other = other;
        }

        public String getBz() {
            return bz;
        }

        public void setBz(String bz) {
            this.bz = bz;
        }
    }
}
