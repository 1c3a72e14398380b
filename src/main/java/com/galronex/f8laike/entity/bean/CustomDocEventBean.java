package com.galronex.f8laike.entity.bean;

public class CustomDocEventBean {
    public static class DataBean {
    }
}
