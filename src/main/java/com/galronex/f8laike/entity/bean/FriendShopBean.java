package com.galronex.f8laike.entity.bean;

public class FriendShopBean {
    public static class DataBean {
    }
}
