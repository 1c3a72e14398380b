/*
 * Read-only holder of a single customerName, which is null when absent.
 */
package com.galronex.f8laike.entity;

public class CustomerUserProfileEntity {

    private String customerName;

    public String getCustomerName() {
        return customerName;
    }
}
