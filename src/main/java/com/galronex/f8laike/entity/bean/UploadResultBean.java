package com.galronex.f8laike.entity.bean;

public class UploadResultBean {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
