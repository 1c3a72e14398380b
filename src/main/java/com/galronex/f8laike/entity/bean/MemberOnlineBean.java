package com.galronex.f8laike.entity.bean;

public class MemberOnlineBean {
    public static class OrderDetailBean {
    }
}
