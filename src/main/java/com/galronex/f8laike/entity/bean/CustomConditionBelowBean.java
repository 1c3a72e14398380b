package com.galronex.f8laike.entity.bean;

public class CustomConditionBelowBean {
    public static class DataBean {
    }
}
