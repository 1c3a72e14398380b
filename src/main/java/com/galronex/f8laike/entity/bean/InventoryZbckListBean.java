package com.galronex.f8laike.entity.bean;

public class InventoryZbckListBean {
    public static class DataBeanX {
        public static class DataBean {
        }
    }
}
