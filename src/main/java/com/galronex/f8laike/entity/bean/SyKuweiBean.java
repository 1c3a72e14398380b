/*
 * Holds a list of DataBean entries, each with kwdm, kwmc and a selected flag, behind two getData()
 * calls; both the outer DataBeanX and the list start null.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

public class SyKuweiBean {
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
             * Starts false and is kept per entry, so marking one entry leaves the others
             * unchanged; the getter uses the is prefix customary for boolean bean properties.
             */
            private boolean selected;
            private String kwdm;
            private String kwmc;

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public String getKwdm() {
                return kwdm;
            }

            public void setKwdm(String kwdm) {
                this.kwdm = kwdm;
            }

            public String getKwmc() {
                return kwmc;
            }

            public void setKwmc(String kwmc) {
                this.kwmc = kwmc;
            }
        }
    }
}
