package com.galronex.f8laike.entity.bean;

public class GoodsPackageBean {
    public static class DataBean {
    }
}
