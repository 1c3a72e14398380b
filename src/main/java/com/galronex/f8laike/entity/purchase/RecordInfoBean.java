/*
 * Wraps a list of DataBean rows, each with zks, sl and je.
 */
package com.galronex.f8laike.entity.purchase;

import java.util.List;

public class RecordInfoBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String zks;
        /**
         * sl is a String while je is a double, so sl must be parsed before any arithmetic.
         */
        private String sl;
        private double je;

        public String getZks() {
            return zks;
        }

        public String getSl() {
            return sl;
        }

        public double getJe() {
            return je;
        }
    }
}
