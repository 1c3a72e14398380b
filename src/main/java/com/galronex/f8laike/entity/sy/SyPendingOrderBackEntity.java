/*
 * Reply with a status and a data object whose only field is djbh; data is null when the reply
 * carries none.
 */
package com.galronex.f8laike.entity.sy;

public class SyPendingOrderBackEntity {

    private int status;
    private DataDTO data;

    public int getStatus() {
        return status;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private String djbh;

        public String getDjbh() {
            return djbh;
        }
    }
}
