package com.galronex.f8laike.entity.bean;

public class MatchStockInfoBean {
    public static class DataBean {
    }
}
