package com.galronex.f8laike.entity.bean;

public class FjInfoBean {
    public static class DataBeanX {
        public static class DataBean {
        }
    }
}
