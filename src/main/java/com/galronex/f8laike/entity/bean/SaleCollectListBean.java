package com.galronex.f8laike.entity.bean;

public class SaleCollectListBean {
    public static class DataBean {
    }

    public static class RecordStatus {
    }
}
