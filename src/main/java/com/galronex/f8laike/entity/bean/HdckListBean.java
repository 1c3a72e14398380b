package com.galronex.f8laike.entity.bean;

public class HdckListBean {
    public static class DataBean {
    }

    public static class RjStatus {
    }
}
