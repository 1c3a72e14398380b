package com.galronex.f8laike.entity.bean;

public class DepositHistoryBean {
    public static class DataBean {
        public static class SpmxBean {
        }
    }
}
