package com.galronex.f8laike.entity.bean;

public class WholesaleInfoBean {
    public static class DataBean {
    }
}
