package com.galronex.f8laike.entity.bean;

public class LsMemberBean {
    public static class DataBeanX {
        public static class DataBean {
        }
    }
}
