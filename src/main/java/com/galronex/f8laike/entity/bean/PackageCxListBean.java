package com.galronex.f8laike.entity.bean;

public class PackageCxListBean {
    public static class DataBean {
    }
}
