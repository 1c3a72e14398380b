/*
 * Holds a flat list of DataBean line items reached through a single getData(); unlike
 * SdjsdDetailBean, there is no header and there are no wrapper layers. The item fields overlap
 * those of SdjsdDetailBean's line items, but bzje is a double here, and this class adds
 * update_status and bz. Fields start at null, 0 or 0.0, and setters store values without checks.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

public class SdjsdMxBean {
    private List<DataBean> data;

    /**
     * Returns the stored list reference, which is null until setData is called.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A free-form String; no set of allowed values is enforced here.
         */
        private String update_status;
        /**
         * je, je_2 and je_3 default to 0.0 and are not tied together, so setting one leaves the
         * others unchanged.
         */
        private double je;
        /**
         * sl is an int here, while TakeListBean and TakeDetailBean keep their sl as a String.
         */
        private int sl;
        private double je_2;
        private double je_3;
        private String djxzname;
        private String lxdj;
        private String small_img;
        /**
         * A list of the package-level ImgBean, which may be null independently of big_img and
         * small_img.
         */
        private List<ImgBean> img;
        private String big_img;
        private String spmc;
        private String spdm;
        private String gg1mc;
        private String gg2mc;
        /**
         * A double here but a String in SdjsdDetailBean's item, so moving values between the two
         * needs a conversion such as Double.parseDouble, which throws on a null or non-numeric
         * string.
         */
        private double bzje;
        /**
         * bz has no counterpart in SdjsdDetailBean's item.
         */
        private String bz;
        private String gg1dm;
        private String gg2dm;
        private String djxz;

        public String getUpdate_status() {
            return update_status;
        }

        public void setUpdate_status(String update_status) {
            this.update_status = update_status;
        }

        public double getJe() {
            return je;
        }

        public void setJe(double je) {
            this.je = je;
        }

        public int getSl() {
            return sl;
        }

        public void setSl(int sl) {
            this.sl = sl;
        }

        public double getJe_2() {
            return je_2;
        }

        public void setJe_2(double je_2) {
            this.je_2 = je_2;
        }

        public double getJe_3() {
            return je_3;
        }

        public void setJe_3(double je_3) {
            this.je_3 = je_3;
        }

        public String getDjxzname() {
            return djxzname;
        }

        public void setDjxzname(String djxzname) {
            this.djxzname = djxzname;
        }

        public String getLxdj() {
            return lxdj;
        }

        public void setLxdj(String lxdj) {
            this.lxdj = lxdj;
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

        public double getBzje() {
            return bzje;
        }

        public void setBzje(double bzje) {
            this.bzje = bzje;
        }

        public String getBz() {
            return bz;
        }

        public void setBz(String bz) {
            this.bz = bz;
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

        public String getDjxz() {
            return djxz;
        }

        public void setDjxz(String djxz) {
            this.djxz = djxz;
        }
    }
}
