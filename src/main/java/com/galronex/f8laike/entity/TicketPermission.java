/*
 * Holds a server answer: status, message, a raw data value and a boolean permission that solution
 * derives from such a value.
 */
package com.galronex.f8laike.entity;

public class TicketPermission {

    /**
     * Raw permission value from the server: a boolean, a number or a string such as "1" / "true".
     */
    private Object data;
    /**
     * False until solution runs; isPermission reports only the last result.
     */
    private boolean permission;
    private int status;
    private String message;

    /**
     * Sets permission from the server's value: true, a non-zero number, "1" or "true"; anything
     * else, null included, means no permission.
     */
    public void solution(Object data) {
        if (data instanceof Boolean) {
            permission = (Boolean) data;
        } else if (data instanceof Number) {
            // Compares as a double, so 0 and 0.0 deny while 2 or 0.5 grant.
            permission = ((Number) data).doubleValue() != 0;
        } else if (data instanceof String) {
            // Trimming first lets " true " and "TRUE" grant, while "yes" and "0" still deny.
            String value = ((String) data).trim();
            permission = "1".equals(value) || "true".equalsIgnoreCase(value);
        } else {
            permission = false;
        }
    }

    public Object getData() {
        return data;
    }

    public boolean isPermission() {
        return permission;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
