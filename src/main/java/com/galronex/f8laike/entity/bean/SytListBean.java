package com.galronex.f8laike.entity.bean;

public class SytListBean {
    public static class DataBeanX {
        public static class DataBean {
        }
    }
}
