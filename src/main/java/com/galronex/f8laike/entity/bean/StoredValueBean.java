package com.galronex.f8laike.entity.bean;

public class StoredValueBean {
    public static class DataBeanX {
        public static class DataBean {
        }
    }
}
