package com.galronex.f8laike.entity.bean;

public class DepositReturnInfoBean {
    public static class DataBean {
    }
}
