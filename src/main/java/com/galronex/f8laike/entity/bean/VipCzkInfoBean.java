package com.galronex.f8laike.entity.bean;

public class VipCzkInfoBean {
    public static class DataBean {
    }
}
