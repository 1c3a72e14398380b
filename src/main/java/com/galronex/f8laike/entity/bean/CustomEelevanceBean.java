package com.galronex.f8laike.entity.bean;

public class CustomEelevanceBean {
    public static class DataBean {
    }
}
