/*
 * Three-level holder: the outer bean wraps a DataBeanX, which pairs one SumBean of four doubles
 * with a List of DataBean records. Each DataBean carries three Strings (rq, ygmc, djbh) and its
 * own List of DetailBean lines. A full walk is getData(), then getSum() or getData(), then each
 * record's getDetail(). Nothing here computes or checks the SumBean values against the detail
 * lines, so whether they agree depends entirely on whoever fills the bean.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

public class GoodsBhInfoBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {
        /**
         * There is one SumBean per DataBeanX, separate from the list, so it stays null when only
         * rows are set.
         */
        private SumBean sum;
        private List<DataBean> data;

        public SumBean getSum() {
            return sum;
        }

        public void setSum(SumBean sum) {
            this.sum = sum;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            /**
             * Each record owns its own line list. The getter returns the stored reference, so
             * changes made to the returned list show up in this record.
             */
            private List<DetailBean> detail;
            private String rq;
            private String ygmc;
            private String djbh;

            public List<DetailBean> getDetail() {
                return detail;
            }

            public void setDetail(List<DetailBean> detail) {
                this.detail = detail;
            }

            public String getRq() {
                return rq;
            }

            public void setRq(String rq) {
                this.rq = rq;
            }

            public String getYgmc() {
                return ygmc;
            }

            public void setYgmc(String ygmc) {
                this.ygmc = ygmc;
            }

            public String getDjbh() {
                return djbh;
            }

            public void setDjbh(String djbh) {
                this.djbh = djbh;
            }

            /**
             * This class mixes types: dj and zk are doubles that default to 0.0, while sl and the
             * name fields are Strings that default to null.
             */
            public static class DetailBean {
                private String gg1mc;
                private String gg2mc;
                private double dj;
                /**
                 * sl is a String although dj and zk beside it are doubles, so multiplying it by
                 * dj, for example, needs parsing first.
                 */
                private String sl;
                private double zk;
                private String bz;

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

                public double getDj() {
                    return dj;
                }

                public void setDj(double dj) {
                    this.dj = dj;
                }

                public String getSl() {
                    return sl;
                }

                public void setSl(String sl) {
                    this.sl = sl;
                }

                public double getZk() {
                    return zk;
                }

                public void setZk(double zk) {
                    this.zk = zk;
                }

                public String getBz() {
                    return bz;
                }

                public void setBz(String bz) {
                    this.bz = bz;
                }
            }
        }

        /**
         * Four doubles, all 0.0 until set; to a reader, a SumBean left unset looks the same as one
         * filled with zeros.
         */
        public static class SumBean {
            private double sxsl;
            private double sxje;
            private double thsl;
            private double thje;

            public double getSxsl() {
                return sxsl;
            }

            public void setSxsl(double sxsl) {
                this.sxsl = sxsl;
            }

            public double getSxje() {
                return sxje;
            }

            public void setSxje(double sxje) {
                this.sxje = sxje;
            }

            public double getThsl() {
                return thsl;
            }

            public void setThsl(double thsl) {
                this.thsl = thsl;
            }

            public double getThje() {
                return thje;
            }

            public void setThje(double thje) {
                this.thje = thje;
            }
        }
    }
}
