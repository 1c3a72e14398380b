/*
 * Same two-level shape as FtzbBean, but each DataBean row carries two Strings, dymc and dydm, plus
 * two doubles, zbqz and zbje. Rows are reached through getData().getData(), and either the wrapper
 * or the list may be null.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

public class FtzbDyBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            private String dymc;
            private String dydm;
            /**
             * Doubles default to 0.0 when unset, and because they are binary floating point they
             * may not hold decimal values exactly; for example, 0.1 + 0.2 yields
             * 0.30000000000000004.
             */
            private double zbqz;
            private double zbje;

            public String getDymc() {
                return dymc;
            }

            public void setDymc(String dymc) {
                this.dymc = dymc;
            }

            public String getDydm() {
                return dydm;
            }

            public void setDydm(String dydm) {
                this.dydm = dydm;
            }

            public double getZbqz() {
                return zbqz;
            }

            public void setZbqz(double zbqz) {
                this.zbqz = zbqz;
            }

            public double getZbje() {
                return zbje;
            }

            public void setZbje(double zbje) {
                this.zbje = zbje;
            }
        }
    }
}
