/*
 * Holds one nested DataBean that groups a single FpspinfoBean record with three lists:
 * SpskuinfoBean rows, FpkhinfoBean rows and SpkhskuinfoBean rows. Every accessor is a plain
 * get/set pair with no validation, so values come back exactly as stored and lists are shared by
 * reference. Unset objects and lists read as null, while primitive numbers and booleans read as 0,
 * 0.0 or false. FpkhinfoBean is declared directly under AllocateDetailBean rather than inside
 * DataBean, and it alone implements Serializable.
 */
package com.galronex.f8laike.entity.bean;

import java.io.Serializable;
import java.util.List;

public class AllocateDetailBean {
    /**
     * Primitive int, so it reads 0 both when set to 0 and when never set.
     */
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A single record, not a list; null until setFpspinfo stores one.
         */
        private FpspinfoBean fpspinfo;
        /**
         * The three lists are independent: nothing here ties a row in one list to a row in another
         * or keeps their sizes equal.
         */
        private List<SpskuinfoBean> spskuinfo;
        /**
         * The element type resolves to the outer AllocateDetailBean.FpkhinfoBean, since that class
         * is a member of the enclosing class and not of DataBean.
         */
        private List<FpkhinfoBean> fpkhinfo;
        private List<SpkhskuinfoBean> spkhskuinfo;

        public FpspinfoBean getFpspinfo() {
            return fpspinfo;
        }

        public void setFpspinfo(FpspinfoBean fpspinfo) {
            this.fpspinfo = fpspinfo;
        }

        public List<SpskuinfoBean> getSpskuinfo() {
            return spskuinfo;
        }

        public void setSpskuinfo(List<SpskuinfoBean> spskuinfo) {
            this.spskuinfo = spskuinfo;
        }

        public List<FpkhinfoBean> getFpkhinfo() {
            return fpkhinfo;
        }

        public void setFpkhinfo(List<FpkhinfoBean> fpkhinfo) {
            this.fpkhinfo = fpkhinfo;
        }

        public List<SpkhskuinfoBean> getSpkhskuinfo() {
            return spkhskuinfo;
        }

        public void setSpkhskuinfo(List<SpkhskuinfoBean> spkhskuinfo) {
            this.spkhskuinfo = spkhskuinfo;
        }

        public static class FpspinfoBean {
            private String spmc;
            private String spdm;
            private String small_img;
            /**
             * Reuses the ImgBean type nested in WholesaleDetailBean, so renaming or moving that
             * class breaks this field, its getter and its setter.
             */
            private List<WholesaleDetailBean.DataBeanX.MiDetailBean.DataBean.ImgBean> img;
            private String big_img;
            /**
             * bzj, zk and dj are primitive doubles, so a missing value is 0.0, not null.
             */
            private double bzj;
            private double zk;
            private double dj;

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

            public double getBzj() {
                return bzj;
            }

            public void setBzj(double bzj) {
                this.bzj = bzj;
            }

            public double getZk() {
                return zk;
            }

            public void setZk(double zk) {
                this.zk = zk;
            }

            public double getDj() {
                return dj;
            }

            public void setDj(double dj) {
                this.dj = dj;
            }
        }

        /**
         * Rows are not keyed: two rows with the same gg1dm, gg2dm and khdm can both be stored, and
         * nothing here merges them.
         */
        public static class SpkhskuinfoBean {
            private String gg1dm;
            private String gg2dm;
            private String khdm;
            private double yfpsl;
            /**
             * Held as an int here but as a String in FpkhinfoBean, so matching the two needs a
             * conversion.
             */
            private int mxbh;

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

            public String getKhdm() {
                return khdm;
            }

            public void setKhdm(String khdm) {
                this.khdm = khdm;
            }

            public double getYfpsl() {
                return yfpsl;
            }

            public void setYfpsl(double yfpsl) {
                this.yfpsl = yfpsl;
            }

            public int getMxbh() {
                return mxbh;
            }

            public void setMxbh(int mxbh) {
                this.mxbh = mxbh;
            }
        }

        /**
         * Holds sl, yfpsl and wfpsl as separate doubles; nothing here computes one from the others
         * or checks that they agree.
         */
        public static class SpskuinfoBean {
            private String ggwz2;
            private String gg2mc;
            private String gg1mc;
            private double sl;
            private double yfpsl;
            private double wfpsl;

            public String getGgwz2() {
                return ggwz2;
            }

            public void setGgwz2(String ggwz2) {
                this.ggwz2 = ggwz2;
            }

            public String getGg2mc() {
                return gg2mc;
            }

            public void setGg2mc(String gg2mc) {
                this.gg2mc = gg2mc;
            }

            public String getGg1mc() {
                return gg1mc;
            }

            public void setGg1mc(String gg1mc) {
                this.gg1mc = gg1mc;
            }

            public double getSl() {
                return sl;
            }

            public void setSl(double sl) {
                this.sl = sl;
            }

            public double getYfpsl() {
                return yfpsl;
            }

            public void setYfpsl(double yfpsl) {
                this.yfpsl = yfpsl;
            }

            public double getWfpsl() {
                return wfpsl;
            }

            public void setWfpsl(double wfpsl) {
                this.wfpsl = wfpsl;
            }
        }
    }

    /**
     * Implements Serializable, unlike the other nested classes here, so instances can pass through
     * Java object serialization. It declares no serialVersionUID, so the runtime derives one from
     * the class shape, and adding or removing a field changes it.
     */
    public static class FpkhinfoBean implements Serializable {
        private String khdm;
        private String khmc;
        private double sl;
        /**
         * Defaults to false and is read through isCheck, the boolean getter form.
         */
        private boolean check;
        /**
         * update_status and zt are free Strings; no set of allowed values is enforced here.
         */
        private String update_status;
        private String zt;
        private String gldh;
        private String djbh;
        private String mxbh;

        public String getKhdm() {
            return khdm;
        }

        public void setKhdm(String khdm) {
            this.khdm = khdm;
        }

        public String getKhmc() {
            return khmc;
        }

        public void setKhmc(String khmc) {
            this.khmc = khmc;
        }

        public double getSl() {
            return sl;
        }

        public void setSl(double sl) {
            this.sl = sl;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getUpdate_status() {
            return update_status;
        }

        public void setUpdate_status(String update_status) {
            this.update_status = update_status;
        }

        public String getZt() {
            return zt;
        }

        public void setZt(String zt) {
            this.zt = zt;
        }

        public String getGldh() {
            return gldh;
        }

        public void setGldh(String gldh) {
            this.gldh = gldh;
        }

        public String getDjbh() {
            return djbh;
        }

        public void setDjbh(String djbh) {
            this.djbh = djbh;
        }

        public String getMxbh() {
            return mxbh;
        }

        public void setMxbh(String mxbh) {
            this.mxbh = mxbh;
        }
    }
}
