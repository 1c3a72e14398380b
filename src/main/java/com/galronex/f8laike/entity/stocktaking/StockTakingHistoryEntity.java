/*
 * Holds one page of stocktaking history: totalPage and the list of History records on that page.
 * Each History has a TakingStatus that code can change with setStatus. Its other fields are
 * read-only and keep their defaults unless filled by reflection. data is null when nothing has
 * filled it.
 */
package com.galronex.f8laike.entity.stocktaking;

import java.util.List;

public class StockTakingHistoryEntity {

    private int totalPage;
    private List<History> data;

    public int getTotalPage() {
        return totalPage;
    }

    public List<History> getData() {
        return data;
    }

    public static class History {

        /**
         * An enum type, so only Draft, Inventoried, Revoke or null can be stored here.
         */
        private TakingStatus status;
        private String lastchanged;
        private String record_code;
        private String zdr;
        private String task_code;
        private String quwei;
        private double num;
        private double money;
        private String jsdy;
        private String is_sure;
        private String zz;

        public TakingStatus getStatus() {
            return status;
        }

        public void setStatus(TakingStatus status) {
            this.status = status;
        }

        public String getLastchanged() {
            return lastchanged;
        }

        public String getRecord_code() {
            return record_code;
        }

        public String getZdr() {
            return zdr;
        }

        public String getTask_code() {
            return task_code;
        }

        public String getQuwei() {
            return quwei;
        }

        public double getNum() {
            return num;
        }

        public double getMoney() {
            return money;
        }

        public String getJsdy() {
            return jsdy;
        }

        public String getIs_sure() {
            return is_sure;
        }

        public String getZz() {
            return zz;
        }
    }

    /**
     * The declaration order fixes each state's ordinal(), so reordering these constants changes
     * any result that depends on ordinal().
     */
    public enum TakingStatus {
        Draft, Inventoried, Revoke
    }
}
