package com.galronex.f8laike.entity.bean;

public class InventoryGoodsBean {
    public static class DataBean {
    }
}
