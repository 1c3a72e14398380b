package com.galronex.f8laike.entity.bean;

public class GoodsExchangeBean {
    public static class DataBeanX {
        public static class DataBean {
        }
    }
}
