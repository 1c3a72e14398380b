/*
 * Wraps an integer status and a list of DataBean entries, each holding three strings and a select
 * flag. The outer object and the entries are mutable. The list is kept by reference, so code
 * holding the list returned by getData sees later edits made through it.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

public class MobileStoreBean {
    /**
     * Primitive int, so a status that was never set reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the caller's list itself rather than a copy; passing null leaves getData returning
     * null.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Starts false for every new entry, and setSelect changes only this entry, so finding the
         * selected entries means scanning the list.
         */
        private boolean select;
        private String usercode;
        private String shopcode;
        private String shopname;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getUsercode() {
            return usercode;
        }

        public void setUsercode(String usercode) {
            this.usercode = usercode;
        }

        public String getShopcode() {
            return shopcode;
        }

        public void setShopcode(String shopcode) {
            this.shopcode = shopcode;
        }

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }
    }
}
