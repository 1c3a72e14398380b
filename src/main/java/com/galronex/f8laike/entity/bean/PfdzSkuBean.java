package com.galronex.f8laike.entity.bean;

public class PfdzSkuBean {
    public static class ListBean {
    }
}
