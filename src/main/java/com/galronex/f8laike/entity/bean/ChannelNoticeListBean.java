package com.galronex.f8laike.entity.bean;

public class ChannelNoticeListBean {
    public static class DataBean {
    }

    public static class RjStatus {
    }
}
