/*
 * Holds a list of history rows. Each row has string fields, one double amount je and a nested spmx
 * list of items, and each item carries three strings: spmc, gg1mc and gg2mc. Accessors store and
 * return values unchanged. The nested list is null until setSpmx is called.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

public class DepositHistoryBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String djbh;
        private String zddm;
        private String rq;
        private String zdmc;
        /**
         * The only numeric field, a double that reads 0.0 when unset. Binary floating point cannot
         * hold most decimals exactly, so 0.1 + 0.2 gives 0.30000000000000004, and sums of je
         * values may need rounding before display.
         */
        private double je;
        private String sj;
        private String gkmc;
        /**
         * Null until set. An empty list and a never-set list behave differently for callers that
         * iterate without checking.
         */
        private List<SpmxBean> spmx;

        public String getDjbh() {
            return djbh;
        }

        public void setDjbh(String djbh) {
            this.djbh = djbh;
        }

        public String getZddm() {
            return zddm;
        }

        public void setZddm(String zddm) {
            this.zddm = zddm;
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

        public double getJe() {
            return je;
        }

        public void setJe(double je) {
            this.je = je;
        }

        public String getSj() {
            return sj;
        }

        public void setSj(String sj) {
            this.sj = sj;
        }

        public String getGkmc() {
            return gkmc;
        }

        public void setGkmc(String gkmc) {
            this.gkmc = gkmc;
        }

        public List<SpmxBean> getSpmx() {
            return spmx;
        }

        public void setSpmx(List<SpmxBean> spmx) {
            this.spmx = spmx;
        }

        /**
         * Three string values per item, with no numeric fields and no link back to the owning
         * DataBean.
         */
        public static class SpmxBean {
            private String spmc;
            private String gg1mc;
            private String gg2mc;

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
        }
    }
}
