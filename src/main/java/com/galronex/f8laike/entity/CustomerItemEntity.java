/*
 * Read-only record of one customer entry. staffType and erpType are ints that default to 0 when
 * absent, and expiryDate stays a raw String.
 */
package com.galronex.f8laike.entity;

public class CustomerItemEntity {

    private String customerCode;
    private int staffType;
    private String customerName;
    private String expiryDate;
    private int erpType;

    public String getCustomerCode() {
        return customerCode;
    }

    public int getStaffType() {
        return staffType;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public int getErpType() {
        return erpType;
    }
}
