/*
 * Has the same shape as InventoryLdckListBean, but each row holds ckdm and ckmc strings. Callers
 * reach rows through getData().getData() and must check both levels for null before iterating.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

public class InventoryZbckListBean {
    private int status;
    private DataBeanX data;
    private String message;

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

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * This is the outer wrapper whose only content is the row list; getData on the top bean
     * returns this wrapper, not the rows.
     */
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
             * ckdm and ckmc are independent strings, so setting one never fills the other.
             */
            private String ckdm;
            private String ckmc;

            public String getCkdm() {
                return ckdm;
            }

            public void setCkdm(String ckdm) {
                this.ckdm = ckdm;
            }

            public String getCkmc() {
                return ckmc;
            }

            public void setCkmc(String ckmc) {
                this.ckmc = ckmc;
            }
        }
    }
}
