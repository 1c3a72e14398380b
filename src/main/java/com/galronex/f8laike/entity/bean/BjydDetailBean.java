package com.galronex.f8laike.entity.bean;

public class BjydDetailBean {
    public static class DataBean {
    }
}
