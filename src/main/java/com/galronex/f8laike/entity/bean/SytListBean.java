/*
 * Holds an int status and a list of DataBean entries, each a pair of sytdm and sytmc, behind two
 * getData() calls.
 */
package com.galronex.f8laike.entity.bean;

import java.io.Serializable;
import java.util.List;

public class SytListBean {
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

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Only this entry type implements Serializable, so a single entry can be serialized on its
         * own while the enclosing beans cannot. No serialVersionUID is declared, so Java computes
         * one from the class shape, and changing the fields changes that value.
         */
        public static class DataBean implements Serializable {
            private String sytdm;
            private String sytmc;

            public String getSytdm() {
                return sytdm;
            }

            public void setSytdm(String sytdm) {
                this.sytdm = sytdm;
            }

            public String getSytmc() {
                return sytmc;
            }

            public void setSytmc(String sytmc) {
                this.sytmc = sytmc;
            }
        }
    }
}
