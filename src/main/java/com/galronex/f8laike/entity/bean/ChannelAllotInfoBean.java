package com.galronex.f8laike.entity.bean;

public class ChannelAllotInfoBean {
    public static class DataBean {
    }
}
