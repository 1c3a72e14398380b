package com.galronex.f8laike.entity.bean;

public class CustomFilterBean {
    public static class DataBean {
    }
}
