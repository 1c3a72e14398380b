package com.galronex.f8laike.entity.bean;

public class SdjsdListBean {
    public static class DataBean {
    }

    public static class RecordStatus {
    }
}
