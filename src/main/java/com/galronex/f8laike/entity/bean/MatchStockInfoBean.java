/*
 * Holds a list of stock rows, each keyed by three string codes with two int counts. The outer bean
 * and DataBean both implement Serializable, so the whole structure can be written with Java
 * serialization; the nested type must be Serializable too, or writing the list would throw
 * NotSerializableException.
 */
package com.galronex.f8laike.entity.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so adding or removing a field changes the computed one and
 * breaks reading objects written with the older shape.
 */
public class MatchStockInfoBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String spdm;
        private String gg1dm;
        private String gg2dm;
        /**
         * Both counts are ints: they read 0 when unset and cannot hold fractional quantities.
         */
        private int kcsl;
        private int kysl;

        public String getSpdm() {
            return spdm;
        }

        public void setSpdm(String spdm) {
            this.spdm = spdm;
        }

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

        public int getKcsl() {
            return kcsl;
        }

        public void setKcsl(int kcsl) {
            this.kcsl = kcsl;
        }

        public int getKysl() {
            return kysl;
        }

        public void setKysl(int kysl) {
            this.kysl = kysl;
        }
    }
}
