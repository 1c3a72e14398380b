/*
 * Holds one staff code together with a list of price entries, each pairing a key and a name with a
 * permission flag. It only stores and returns values; nothing here looks up an entry by key or
 * stops the same priceKey from appearing twice.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

/**
 * @描述 员工价格权限
 */

public class MenuCostPriceBean {

    private String staffCode;
    /**
     * Null until set. Checking one key means scanning this list, and a key with no entry is simply
     * absent rather than false.
     */
    private List<StaffPricePermissionBean> staffPricePermission;

    public String getStaffCode() {
        return staffCode;
    }

    public void setStaffCode(String staffCode) {
        this.staffCode = staffCode;
    }

    public List<StaffPricePermissionBean> getStaffPricePermission() {
        return staffPricePermission;
    }

    public void setStaffPricePermission(List<StaffPricePermissionBean> staffPricePermission) {
        this.staffPricePermission = staffPricePermission;
    }

    public static class StaffPricePermissionBean {

        private String priceKey;
        private String priceName;
        /**
         * False on a new entry; the accessor isHasPermission maps to the bean property
         * hasPermission.
         */
        private boolean hasPermission;

        public String getPriceKey() {
            return priceKey;
        }

        public void setPriceKey(String priceKey) {
            this.priceKey = priceKey;
        }

        public String getPriceName() {
            return priceName;
        }

        public void setPriceName(String priceName) {
            this.priceName = priceName;
        }

        public boolean isHasPermission() {
            return hasPermission;
        }

        public void setHasPermission(boolean hasPermission) {
            this.hasPermission = hasPermission;
        }
    }
}
