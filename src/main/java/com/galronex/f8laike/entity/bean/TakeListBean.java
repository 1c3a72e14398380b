package com.galronex.f8laike.entity.bean;

public class TakeListBean {
    public static class DataBean {
    }
}
