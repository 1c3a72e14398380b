package com.galronex.f8laike.entity.bean;

public class InventoryJginfoBean {
    public static class DataBean {
    }
}
