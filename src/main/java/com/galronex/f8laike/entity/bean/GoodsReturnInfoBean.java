/*
 * Carries an int status and a DataBeanX that pairs a List of DataBean rows with one String,
 * thkzjb. Each row holds five Strings: spmc, gg1mc, gg2mc, bcthsl and spdm.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

public class GoodsReturnInfoBean {
    /**
     * 0 when unset.
     */
    private int status;
    private DataBeanX data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {
        private List<DataBean> data;
        /**
         * thkzjb sits on the wrapper, not on each row, so there is one value for the whole list
         * rather than one per row.
         */
        private String thkzjb;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public String getThkzjb() {
            return thkzjb;
        }

        public void setThkzjb(String thkzjb) {
            this.thkzjb = thkzjb;
        }

        public static class DataBean {
            private String spmc;
            private String gg1mc;
            private String gg2mc;
            /**
             * bcthsl is text, and comparing Strings is lexical, so "12" compares below "9" unless
             * both are parsed first.
             */
            private String bcthsl;
            private String spdm;

            public String getSpmc() {
                return spmc;
            }

            public void setSpmc(String spmc) {
                this.spmc = spmc;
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

            public String getBcthsl() {
                return bcthsl;
            }

            public void setBcthsl(String bcthsl) {
                this.bcthsl = bcthsl;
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
