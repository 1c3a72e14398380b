package com.galronex.f8laike.entity.bean;

public class InventoryLdckListBean {
    public static class DataBeanX {
        public static class DataBean {
        }
    }
}
