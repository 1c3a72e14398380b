/*
 * Groups a menu type and a permission group code with two lists of status entries, one keyed by
 * menuCode alone and one by menuCode plus productPermissionsCode. The lists are independent:
 * nothing here checks that a product entry's menuCode appears in the menu list, and duplicate
 * entries are kept.
 */
package com.galronex.f8laike.entity;

import java.util.List;

public class SaveMenuPermission {
    
    private int menuType;
    private String permissionGroupCode;
    private List<CustomerPermissionMenuListBean> customerPermissionMenuList;
    private List<CustomerPermissionProductListBean> customerPermissionProductList;
    
    public int getMenuType() {
        return menuType;
    }

    public void setMenuType(int menuType) {
        this.menuType = menuType;
    }

    public String getPermissionGroupCode() {
        return permissionGroupCode;
    }

    public void setPermissionGroupCode(String permissionGroupCode) {
        this.permissionGroupCode = permissionGroupCode;
    }

    /**
     * Returns the stored list, which is null until set; the setter keeps the caller's list rather
     * than a copy, so later changes to that list show up here.
     */
    public List<CustomerPermissionMenuListBean> getCustomerPermissionMenuList() {
        return customerPermissionMenuList;
    }

    public void setCustomerPermissionMenuList(List<CustomerPermissionMenuListBean> customerPermissionMenuList) {
        this.customerPermissionMenuList = customerPermissionMenuList;
    }

    public List<CustomerPermissionProductListBean> getCustomerPermissionProductList() {
        return customerPermissionProductList;
    }

    public void setCustomerPermissionProductList(List<CustomerPermissionProductListBean> customerPermissionProductList) {
        this.customerPermissionProductList = customerPermissionProductList;
    }

    public static class CustomerPermissionMenuListBean {

        private String menuCode;
        /**
         * Defaults to 0 when never set, so an entry built without calling setStatus carries 0.
         */
        private int status;

        public String getMenuCode() {
            return menuCode;
        }

        public void setMenuCode(String menuCode) {
            this.menuCode = menuCode;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * Same shape as the menu entry plus productPermissionsCode, so one menu code can appear in
     * several product entries with different codes.
     */
    public static class CustomerPermissionProductListBean {

        private String menuCode;
        private String productPermissionsCode;
        private int status;

        public String getMenuCode() {
            return menuCode;
        }

        public void setMenuCode(String menuCode) {
            this.menuCode = menuCode;
        }

        public String getProductPermissionsCode() {
            return productPermissionsCode;
        }

        public void setProductPermissionsCode(String productPermissionsCode) {
            this.productPermissionsCode = productPermissionsCode;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
