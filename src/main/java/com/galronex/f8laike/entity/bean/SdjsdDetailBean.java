/*
 * Models a nested record: a StmStoreShiftRecordBean header of string fields, and a detail_page
 * whose list of line items sits three levels down. Reaching the items takes
 * getData().getDetail_page().getData().getData(), and every step returns null until set because no
 * field is initialized, so callers need a null check at each level. The header keeps je as a
 * String while each item keeps je, je_2 and je_3 as doubles, so comparing header and item values
 * needs a parse first. Line items use the package-level ImgBean for their img list.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

public class SdjsdDetailBean {
    /**
     * Outermost holder, distinct from the DataBeanX and DataBean classes nested beneath it even
     * though all of them are reached through a method named getData().
     */
    private DataBeanXXXX data;

    public DataBeanXXXX getData() {
        return data;
    }

    public void setData(DataBeanXXXX data) {
        this.data = data;
    }

    public static class DataBeanXXXX {
        /**
         * Set independently of detail_page, so one may be present while the other is null.
         */
        private StmStoreShiftRecordBean stm_store_shift_record;
        /**
         * Wraps the line items behind two more getData() levels.
         */
        private DetailPageBean detail_page;

        public StmStoreShiftRecordBean getStm_store_shift_record() {
            return stm_store_shift_record;
        }

        public void setStm_store_shift_record(StmStoreShiftRecordBean stm_store_shift_record) {
            this.stm_store_shift_record = stm_store_shift_record;
        }

        public DetailPageBean getDetail_page() {
            return detail_page;
        }

        public void setDetail_page(DetailPageBean detail_page) {
            this.detail_page = detail_page;
        }

        /**
         * Adds one layer holding a DataBeanX; its own getData() returns that wrapper, not the
         * list.
         */
        public static class DetailPageBean {
            private DataBeanX data;

            public DataBeanX getData() {
                return data;
            }

            public void setData(DataBeanX data) {
                this.data = data;
            }

            /**
             * Final wrapper, whose getData() returns the List of line items.
             */
            public static class DataBeanX {
                private List<DataBean> data;

                /**
                 * Returns the stored list reference without a copy; null here means no list was
                 * set, which differs from an empty list.
                 */
                public List<DataBean> getData() {
                    return data;
                }

                public void setData(List<DataBean> data) {
                    this.data = data;
                }

                /**
                 * One line item. It shares its field names with SdjsdMxBean.DataBean but not all
                 * of their types: bzje is a String here and a double there, so values cannot be
                 * copied field by field without conversion.
                 */
                public static class DataBean {
                    /**
                     * Kept as a String, unlike the numeric je fields of the same item.
                     */
                    private String bzje;
                    private String spdm;
                    private String spmc;
                    /**
                     * big_img and small_img are independent strings; neither is derived from the
                     * other or from img.
                     */
                    private String big_img;
                    private String small_img;
                    /**
                     * Uses the package-level ImgBean, not the ImgBean nested in
                     * WholesaleDetailBean that TakeListBean uses.
                     */
                    private List<ImgBean> img;
                    /**
                     * Primitive int, so an unset sl reads as 0.
                     */
                    private int sl;
                    private String gg1dm;
                    private String gg1mc;
                    private String gg2dm;
                    private String gg2mc;
                    /**
                     * je, je_2 and je_3 are independent doubles; nothing here keeps any relation
                     * between them.
                     */
                    private double je;
                    private double je_2;
                    private double je_3;
                    private String djxzname;
                    /**
                     * djxz and djxzname are stored separately, and nothing keeps them in step.
                     */
                    private String djxz;
                    private String lxdj;

                    public String getBzje() {
                        return bzje;
                    }

                    public void setBzje(String bzje) {
                        this.bzje = bzje;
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

                    public List<ImgBean> getImg() {
                        return img;
                    }

                    public void setImg(List<ImgBean> img) {
                        this.img = img;
                    }

                    public int getSl() {
                        return sl;
                    }

                    public void setSl(int sl) {
                        this.sl = sl;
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

                    public String getGg2dm() {
                        return gg2dm;
                    }

                    public void setGg2dm(String gg2dm) {
                        this.gg2dm = gg2dm;
                    }

                    public String getGg2mc() {
                        return gg2mc;
                    }

                    public void setGg2mc(String gg2mc) {
                        this.gg2mc = gg2mc;
                    }

                    public double getJe() {
                        return je;
                    }

                    public void setJe(double je) {
                        this.je = je;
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

                    public String getDjxz() {
                        return djxz;
                    }

                    public void setDjxz(String djxz) {
                        this.djxz = djxz;
                    }

                    public String getLxdj() {
                        return lxdj;
                    }

                    public void setLxdj(String lxdj) {
                        this.lxdj = lxdj;
                    }
                }
            }
        }

        /**
         * Every field, je included, is a String, so any numeric handling of these values happens
         * in callers.
         */
        public static class StmStoreShiftRecordBean {
            private String djbh;
            private String qddm;
            private String qdmc;
            private String dm1;
            private String khmc;
            private String dqqk;
            private String ygdm;
            private String ygmc;
            /**
             * rq, rq_1 and rq_2 are plain strings, with no date parsing and no ordering kept
             * between them.
             */
            private String rq;
            private String rq_1;
            private String rq_2;
            /**
             * A String, unlike the double je fields of the line items; for example, "12.50" must
             * be parsed before it can be summed with item values.
             */
            private String je;
            private String jz;

            public String getDjbh() {
                return djbh;
            }

            public void setDjbh(String djbh) {
                this.djbh = djbh;
            }

            public String getQddm() {
                return qddm;
            }

            public void setQddm(String qddm) {
                this.qddm = qddm;
            }

            public String getQdmc() {
                return qdmc;
            }

            public void setQdmc(String qdmc) {
                this.qdmc = qdmc;
            }

            public String getDm1() {
                return dm1;
            }

            public void setDm1(String dm1) {
                this.dm1 = dm1;
            }

            public String getKhmc() {
                return khmc;
            }

            public void setKhmc(String khmc) {
                this.khmc = khmc;
            }

            public String getDqqk() {
                return dqqk;
            }

            public void setDqqk(String dqqk) {
                this.dqqk = dqqk;
            }

            public String getYgdm() {
                return ygdm;
            }

            public void setYgdm(String ygdm) {
                this.ygdm = ygdm;
            }

            public String getYgmc() {
                return ygmc;
            }

            public void setYgmc(String ygmc) {
                this.ygmc = ygmc;
            }

            public String getRq() {
                return rq;
            }

            public void setRq(String rq) {
                this.rq = rq;
            }

            public String getRq_1() {
                return rq_1;
            }

            public void setRq_1(String rq_1) {
                this.rq_1 = rq_1;
            }

            public String getRq_2() {
                return rq_2;
            }

            public void setRq_2(String rq_2) {
                this.rq_2 = rq_2;
            }

            public String getJe() {
                return je;
            }

            public void setJe(String je) {
                this.je = je;
            }

            public String getJz() {
                return jz;
            }

            public void setJz(String jz) {
                this.jz = jz;
            }
        }
    }
}
