/*
 * Reply with status, message and code, plus a data object that carries only gkdm. data is null
 * when the reply has none, so getData() must be checked before it is read.
 */
package com.galronex.f8laike.entity.sy;

public class SYNomalEntity {

    private DataDTO data;
    private int status;
    private String message;
    private String code;

    public DataDTO getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getCode() {
        return code;
    }

    public static class DataDTO {

        private String gkdm;

        public String getGkdm() {
            return gkdm;
        }
    }
}
