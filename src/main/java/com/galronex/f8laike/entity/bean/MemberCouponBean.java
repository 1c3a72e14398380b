package com.galronex.f8laike.entity.bean;

public class MemberCouponBean {
    public static class UsedBean {
    }
}
