/*
 * Carries an int status and a list of DataBean entries, each a pair of strings MC and DM with
 * plain accessors.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

public class AuditListBean {
    private List<DataBean> data;
    private int status;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {
        /**
         * The field names are upper case, unlike the other beans here, and the accessors follow
         * them as getMC and getDM.
         */
        private String MC;
        private String DM;

        public String getMC() {
            return MC;
        }

        public void setMC(String MC) {
            this.MC = MC;
        }

        public String getDM() {
            return DM;
        }

        public void setDM(String DM) {
            this.DM = DM;
        }
    }
}
