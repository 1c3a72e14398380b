package com.galronex.f8laike.entity.bean;

public class MobileStoreBean {
    public static class DataBean {
    }
}
