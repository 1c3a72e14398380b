/*
 * Wraps an int status and a message around a two-level data payload, whose innermost DataBean
 * holds a double dqje and a string czkmc. Reading dqje takes getData().getData().getDqje(), and
 * either wrapper may be null because none is initialized.
 */
package com.galronex.f8laike.entity.bean;

public class StoredValueBean {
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

    public static class DataBeanX {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {
            /**
             * Primitive double, so it reads 0.0 both when set to zero and when never set.
             */
            private double dqje;
            private String czkmc;

            public double getDqje() {
                return dqje;
            }

            public void setDqje(double dqje) {
                this.dqje = dqje;
            }

            public String getCzkmc() {
                return czkmc;
            }

            public void setCzkmc(String czkmc) {
                this.czkmc = czkmc;
            }
        }
    }
}
