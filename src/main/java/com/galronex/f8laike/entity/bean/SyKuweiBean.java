package com.galronex.f8laike.entity.bean;

public class SyKuweiBean {
    public static class DataBeanX {
        public static class DataBean {
        }
    }
}
