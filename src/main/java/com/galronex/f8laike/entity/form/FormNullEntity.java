/*
 * Holds an int status, a message and a code, all read-only, alongside a FormNullType enum with the
 * constants Save and Delete.
 */
package com.galronex.f8laike.entity.form;

public class FormNullEntity {

    private int status;
    private String message;
    private String code;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getCode() {
        return code;
    }

    public enum FormNullType {
        Save, Delete
    }
}
