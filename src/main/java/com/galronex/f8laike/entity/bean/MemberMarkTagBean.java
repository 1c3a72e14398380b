/*
 * Holds one list of ListBean entries, each made of four strings (id, storeName, time and mark),
 * through accessors that store and return values as given with no parsing or checks.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

public class MemberMarkTagBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * id is a String, so ordering entries by it is lexical ("10" sorts before "9"), and
         * nothing here enforces uniqueness.
         */
        private String id;
        private String storeName;
        private String time;
        private String mark;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }
    }
}
