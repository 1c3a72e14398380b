package com.galronex.f8laike.entity.bean;

public class PrintInfoBean {
    public static class DataBean {
    }
}
