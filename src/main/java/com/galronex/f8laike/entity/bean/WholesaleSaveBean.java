package com.galronex.f8laike.entity.bean;

public class WholesaleSaveBean {
    public static class DataBean {
    }
}
