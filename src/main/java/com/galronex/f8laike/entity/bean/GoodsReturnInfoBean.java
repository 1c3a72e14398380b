package com.galronex.f8laike.entity.bean;

public class GoodsReturnInfoBean {
    public static class DataBeanX {
        public static class DataBean {
        }
    }
}
