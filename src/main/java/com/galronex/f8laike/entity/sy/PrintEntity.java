/*
 * Carries a status code and a message, both readable only and left at their defaults unless filled
 * by reflection.
 */
package com.galronex.f8laike.entity.sy;

public class PrintEntity {

    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
