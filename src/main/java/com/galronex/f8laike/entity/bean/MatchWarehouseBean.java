package com.galronex.f8laike.entity.bean;

public class MatchWarehouseBean {
    public static class DataBean {
    }
}
