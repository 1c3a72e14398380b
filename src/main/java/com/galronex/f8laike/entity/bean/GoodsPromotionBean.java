package com.galronex.f8laike.entity.bean;

public class GoodsPromotionBean {
    public static class MxBeanXX {
    }
}
