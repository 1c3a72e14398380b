/*
 * Holds the permission lists and all-or-nothing switches of one staff member or group, with one
 * DatasDTO list per scope: channels, stores, store regions and categories, warehouses, warehouse
 * regions and categories, suppliers and brands. Each list entry has a check flag that can be
 * flipped in place, and the five all* booleans sit beside the lists. When the object is written
 * back, its JSON keys come from the getter names, so renaming a getter renames the key that is
 * sent.
 */
package com.galronex.f8laike.entity;

import java.util.List;

/**
 * Data permissions of a staff member or a permission group. It is saved back through fastjson's
 * JSONObject.toJSON, which reads the getters, so each field that is sent has one.
 */
public class AuthDataEntity {

    /**
     * All lists start null and stay null unless the parser or a setter fills them, so a caller
     * must set them or null-check them before iterating.
     */
    private List<DatasDTO> channels;
    private List<DatasDTO> storeRegion;
    private List<DatasDTO> storeCategory;
    private List<DatasDTO> warehouseRegion;
    private List<DatasDTO> warehouseCategory;
    /**
     * The all* flags are primitive and default to false. Their getters use the is-prefix, which
     * bean-style serializers such as fastjson read as properties named allBrand, allChannel and so
     * on.
     */
    private boolean allBrand;
    private boolean allChannel;
    private boolean allSupplier;
    private boolean allStore;
    private boolean allWarehouse;
    private List<DatasDTO> suppliers;
    private List<DatasDTO> warehouses;
    private List<DatasDTO> brands;
    private List<DatasDTO> stores;
    /**
     * These two lists hold untyped Objects, so each entry is kept in whatever form the parser
     * produces and written back in that form. The store list name is plural and the warehouse one
     * singular, and the keys follow those names exactly.
     */
    private List<Object> otherStorePermissions;
    private List<Object> otherWarehousePermission;
    private String staffCode;
    private String permissionGroupCode;
    /**
     * Has a getter but no setter, so its value comes only from parsing; because the getter exists,
     * it is still written back with the other fields.
     */
    private boolean channelPermissionVisible;

    public List<DatasDTO> getChannels() {
        return channels;
    }

    public void setChannels(List<DatasDTO> channels) {
        this.channels = channels;
    }

    public List<DatasDTO> getStoreRegion() {
        return storeRegion;
    }

    public void setStoreRegion(List<DatasDTO> storeRegion) {
        this.storeRegion = storeRegion;
    }

    public List<DatasDTO> getStoreCategory() {
        return storeCategory;
    }

    public void setStoreCategory(List<DatasDTO> storeCategory) {
        this.storeCategory = storeCategory;
    }

    public List<DatasDTO> getWarehouseRegion() {
        return warehouseRegion;
    }

    public void setWarehouseRegion(List<DatasDTO> warehouseRegion) {
        this.warehouseRegion = warehouseRegion;
    }

    public List<DatasDTO> getWarehouseCategory() {
        return warehouseCategory;
    }

    public void setWarehouseCategory(List<DatasDTO> warehouseCategory) {
        this.warehouseCategory = warehouseCategory;
    }

    public boolean isAllBrand() {
        return allBrand;
    }

    public void setAllBrand(boolean allBrand) {
        this.allBrand = allBrand;
    }

    public boolean isAllChannel() {
        return allChannel;
    }

    public void setAllChannel(boolean allChannel) {
        this.allChannel = allChannel;
    }

    public boolean isAllSupplier() {
        return allSupplier;
    }

    public void setAllSupplier(boolean allSupplier) {
        this.allSupplier = allSupplier;
    }

    public boolean isAllStore() {
        return allStore;
    }

    public void setAllStore(boolean allStore) {
        this.allStore = allStore;
    }

    public boolean isAllWarehouse() {
        return allWarehouse;
    }

    public void setAllWarehouse(boolean allWarehouse) {
        this.allWarehouse = allWarehouse;
    }

    public List<DatasDTO> getSuppliers() {
        return suppliers;
    }

    public void setSuppliers(List<DatasDTO> suppliers) {
        this.suppliers = suppliers;
    }

    public List<DatasDTO> getWarehouses() {
        return warehouses;
    }

    public void setWarehouses(List<DatasDTO> warehouses) {
        this.warehouses = warehouses;
    }

    public List<DatasDTO> getBrands() {
        return brands;
    }

    public void setBrands(List<DatasDTO> brands) {
        this.brands = brands;
    }

    public List<DatasDTO> getStores() {
        return stores;
    }

    public void setStores(List<DatasDTO> stores) {
        this.stores = stores;
    }

    public List<Object> getOtherStorePermissions() {
        return otherStorePermissions;
    }

    public void setOtherStorePermissions(List<Object> otherStorePermissions) {
        this.otherStorePermissions = otherStorePermissions;
    }

    public List<Object> getOtherWarehousePermission() {
        return otherWarehousePermission;
    }

    public void setOtherWarehousePermission(List<Object> otherWarehousePermission) {
        this.otherWarehousePermission = otherWarehousePermission;
    }

    public String getStaffCode() {
        return staffCode;
    }

    public void setStaffCode(String staffCode) {
        this.staffCode = staffCode;
    }

    public String getPermissionGroupCode() {
        return permissionGroupCode;
    }

    public void setPermissionGroupCode(String permissionGroupCode) {
        this.permissionGroupCode = permissionGroupCode;
    }

    public boolean isChannelPermissionVisible() {
        return channelPermissionVisible;
    }

    /**
     * One selectable entry: name and code as received, plus check, a mutable flag that starts
     * false and is exposed as the property check through isCheck.
     */
    public static class DatasDTO {

        private String name;
        private String code;
        private boolean check;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
