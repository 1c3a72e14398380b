package com.galronex.f8laike.entity.bean;

public class DepositListBean {
    public static class DataBean {
    }
}
