/*
 * Holds a status and a message, both Strings, unlike the int status of the other result beans
 * here; both start null.
 */
package com.galronex.f8laike.entity.bean;

public class SqbPaySuccessBean {
    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
