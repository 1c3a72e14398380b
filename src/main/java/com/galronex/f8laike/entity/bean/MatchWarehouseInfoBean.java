package com.galronex.f8laike.entity.bean;

public class MatchWarehouseInfoBean {
    public static class DataBean {
    }
}
