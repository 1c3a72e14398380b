package com.galronex.f8laike.entity.bean;

public class CustomExtendBean {
    public static class DataBean {
    }
}
