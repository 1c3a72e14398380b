package com.galronex.f8laike.entity.bean;

public class TakeDetailBean {
    public static class DataBean {
    }
}
