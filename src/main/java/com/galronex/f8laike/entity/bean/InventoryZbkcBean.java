package com.galronex.f8laike.entity.bean;

public class InventoryZbkcBean {
    public static class DataBean {
    }
}
