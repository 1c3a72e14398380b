/*
 * Carries a set of boolean switches (jj1, jj2, sj1 to sj4, bzjj, bzsj, cbje) together with
 * identifying strings and an int id and status, with a getter and setter for each and no other
 * behaviour. All switches start false, id and status start at 0 and the strings start null.
 */
package com.galronex.f8laike.entity;

public class PriceEntity {

    private String code;
    private String name;
    private boolean jj1;
    private boolean jj2;
    private boolean sj1;
    private boolean sj2;
    private boolean sj3;
    private boolean sj4;

    private String customerCode;

    private int id;
    private int status;

    /**
     * staffCode, permissionGroupCode, bzjj, bzsj and cbje are declared after their accessors; Java
     * resolves fields regardless of declaration order, so moving these declarations changes
     * nothing.
     */
    public String getStaffCode() {
        return staffCode;
    }

    public void setStaffCode(String staffCode) {
        this.staffCode = staffCode;
    }

    private String staffCode;

    public String getPermissionGroupCode() {
        return permissionGroupCode;
    }

    public void setPermissionGroupCode(String permissionGroupCode) {
        this.permissionGroupCode = permissionGroupCode;
    }

    private String permissionGroupCode;

    /**
     * The boolean getters use the is prefix, so bean introspection reads these properties as bzjj,
     * bzsj and cbje; renaming a getter changes the property name it exposes.
     */
    public boolean isBzjj() {
        return bzjj;
    }

    public void setBzjj(boolean bzjj) {
        this.bzjj = bzjj;
    }

    public boolean isBzsj() {
        return bzsj;
    }

    public void setBzsj(boolean bzsj) {
        this.bzsj = bzsj;
    }

    public boolean isCbje() {
        return cbje;
    }

    public void setCbje(boolean cbje) {
        this.cbje = cbje;
    }

    private boolean bzjj;
    private boolean bzsj;
    private boolean cbje;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isJj1() {
        return jj1;
    }

    public void setJj1(boolean jj1) {
        this.jj1 = jj1;
    }

    public boolean isJj2() {
        return jj2;
    }

    public void setJj2(boolean jj2) {
        this.jj2 = jj2;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSj1() {
        return sj1;
    }

    public void setSj1(boolean sj1) {
        this.sj1 = sj1;
    }

    public boolean isSj2() {
        return sj2;
    }

    public void setSj2(boolean sj2) {
        this.sj2 = sj2;
    }

    public boolean isSj3() {
        return sj3;
    }

    public void setSj3(boolean sj3) {
        this.sj3 = sj3;
    }

    public boolean isSj4() {
        return sj4;
    }

    public void setSj4(boolean sj4) {
        this.sj4 = sj4;
    }

    /**
     * status is a plain int with no range check, so any value passed in, negative ones included,
     * is kept as given.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
