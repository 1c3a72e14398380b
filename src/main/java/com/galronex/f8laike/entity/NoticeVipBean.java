/*
 * Read-only list of txlx and num string pairs; num is text, so counting needs parsing, and a list
 * never filled is null.
 */
package com.galronex.f8laike.entity;

import java.util.List;

public class NoticeVipBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String txlx;
        private String num;

        public String getTxlx() {
            return txlx;
        }

        public String getNum() {
            return num;
        }
    }
}
