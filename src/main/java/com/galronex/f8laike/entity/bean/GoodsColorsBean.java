package com.galronex.f8laike.entity.bean;

public class GoodsColorsBean {
    public static class DataBeanX {
        public static class DataBean {
        }
    }
}
