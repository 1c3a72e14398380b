package com.galronex.f8laike.entity.bean;

public class MatchListBean {
    public static class DataBean {
    }

    public static class RjStatus {
    }
}
