/*
 * Read-only record of a customer's code, name and int status, which reads 0 when absent.
 */
package com.galronex.f8laike.entity;

public class CustomerProfileEntity {

    private String customerCode;
    private String customerName;
    private int status;

    public String getCustomerCode() {
        return customerCode;
    }

    public String getCustomerName() {
        return customerName;
    }

    public int getStatus() {
        return status;
    }
}
