package com.galronex.f8laike.entity.bean;

public class AllocateSkuBean {
    public static class DataBean {
    }
}
