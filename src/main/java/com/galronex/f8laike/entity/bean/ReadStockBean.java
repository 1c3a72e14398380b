package com.galronex.f8laike.entity.bean;

public class ReadStockBean {
    public static class DataBeanX {
        public static class DataBean {
        }
    }
}
