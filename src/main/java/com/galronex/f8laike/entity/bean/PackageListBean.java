package com.galronex.f8laike.entity.bean;

public class PackageListBean {
    public static class DataBean {
    }
}
