package com.galronex.f8laike.entity.bean;

public class BjLookBean {
    public static class DataBean {
    }
}
