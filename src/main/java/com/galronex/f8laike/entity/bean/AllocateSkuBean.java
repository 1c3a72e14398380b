/*
 * Pairs an int status with a list of DataBean rows. Each row holds gg1dm and gg2dm strings and two
 * doubles, yfpsl and wfpsl, and the accessors store and return values as given.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

public class AllocateSkuBean {
    private int status;
    /**
     * Null until set; the getter returns the stored list itself, so changes to it show in this
     * bean.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String gg1dm;
        private String gg2dm;
        /**
         * Both doubles default to 0.0, and nothing here ties one to the other.
         */
        private double yfpsl;
        private double wfpsl;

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
