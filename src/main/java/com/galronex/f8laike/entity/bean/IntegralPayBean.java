package com.galronex.f8laike.entity.bean;

public class IntegralPayBean {
    public static class DataBean {
    }
}
