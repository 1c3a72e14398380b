package com.galronex.f8laike.entity.bean;

public class ChannelAllotListBean {
    public static class DataBean {
    }

    public static class RjStatus {
    }
}
