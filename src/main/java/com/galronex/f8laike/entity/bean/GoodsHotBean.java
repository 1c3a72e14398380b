package com.galronex.f8laike.entity.bean;

public class GoodsHotBean {
    public static class ListBean {
    }
}
