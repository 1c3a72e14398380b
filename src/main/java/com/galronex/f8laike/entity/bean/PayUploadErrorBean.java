package com.galronex.f8laike.entity.bean;

public class PayUploadErrorBean {
    public static class DataBean {
    }
}
