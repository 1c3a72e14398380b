package com.galronex.f8laike.entity.bean;

public class BjRecordListBean {
    public static class DataBean {
    }
}
