/*
 * Reply with a status, a message and a nested data object whose only content is djbh. data stays
 * null when nothing fills it, so getData() has to be checked before getDjbh().
 */
package com.galronex.f8laike.entity.sy;

public class SYConfirmationReceiptOrderBackEntity {

    private int status;
    private DataDTO data;
    private String message;

    public int getStatus() {
        return status;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataDTO {

        private String djbh;

        public String getDjbh() {
            return djbh;
        }
    }
}
