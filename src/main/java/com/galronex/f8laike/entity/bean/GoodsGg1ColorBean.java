package com.galronex.f8laike.entity.bean;

public class GoodsGg1ColorBean {
    public static class DataBean {
    }
}
