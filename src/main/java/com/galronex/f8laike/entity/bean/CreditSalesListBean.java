package com.galronex.f8laike.entity.bean;

public class CreditSalesListBean {
    public static class DataBean {
    }
}
