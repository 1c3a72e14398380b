/*
 * Read-only record of one named parameter with a display text and two separate String values,
 * paramValue and paramValue2, all null when absent.
 */
package com.galronex.f8laike.entity;

public class DisplayNameEntity {

    private String paramDisplay;
    private String paramName;
    private String paramValue;
    private String paramValue2;

    public String getParamDisplay() {
        return paramDisplay;
    }

    public String getParamName() {
        return paramName;
    }

    public String getParamValue() {
        return paramValue;
    }

    public String getParamValue2() {
        return paramValue2;
    }
}
