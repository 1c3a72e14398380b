package com.galronex.f8laike.entity.bean;

public class HdckTransferBean {
    public static class DataBean {
    }
}
