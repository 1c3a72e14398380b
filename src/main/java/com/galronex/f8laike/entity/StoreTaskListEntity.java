/*
 * Read-only list of per-store rows with task counts and a rate; the counts arrive as strings while
 * rate is a double.
 */
package com.galronex.f8laike.entity;

import java.util.List;

public class StoreTaskListEntity {

    private List<EntitiesBean> entities;

    public List<EntitiesBean> getEntities() {
        return entities;
    }

    public static class EntitiesBean {

        /**
         * count, memberCount, doneCount, notDoneCount and expectDone are strings, so summing or
         * comparing them needs parsing, and each may be null.
         */
        private String count;
        private String memberCount;
        private String storeName;
        private String doneCount;
        private String notDoneCount;
        private String expectDone;
        /**
         * Defaults to 0.0 when never filled; nothing here derives it from the counts.
         */
        private double rate;
        private String storeCode;

        public String getCount() {
            return count;
        }

        public String getMemberCount() {
            return memberCount;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getDoneCount() {
            return doneCount;
        }

        public String getNotDoneCount() {
            return notDoneCount;
        }

        public String getExpectDone() {
            return expectDone;
        }

        public double getRate() {
            return rate;
        }

        public String getStoreCode() {
            return storeCode;
        }
    }
}
