package com.galronex.f8laike.entity.bean;

public class GoodsResListBean {
    public static class EntitiesBean {
    }
}
