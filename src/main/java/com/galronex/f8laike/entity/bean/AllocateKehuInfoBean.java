package com.galronex.f8laike.entity.bean;

public class AllocateKehuInfoBean {
    public static class DataBeanX {
        public static class DataBean {
        }
    }
}
