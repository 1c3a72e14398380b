/*
 * Nested holder whose only payload is a list of DataBean rows, each holding one int indicators
 * value, reached as getData().getData().
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

public class FtzbBean {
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
            /**
             * Primitive int, so a missing value reads as 0, and a fractional value cannot be held
             * here.
             */
            private int indicators;

            public int getIndicators() {
                return indicators;
            }

            public void setIndicators(int indicators) {
                this.indicators = indicators;
            }
        }
    }
}
