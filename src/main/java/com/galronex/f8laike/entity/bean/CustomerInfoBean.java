package com.galronex.f8laike.entity.bean;

public class CustomerInfoBean {
    public static class DataBean {
    }
}
