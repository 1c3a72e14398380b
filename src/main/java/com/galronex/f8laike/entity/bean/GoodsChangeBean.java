package com.galronex.f8laike.entity.bean;

public class GoodsChangeBean {
    public static class DataBean {
    }
}
