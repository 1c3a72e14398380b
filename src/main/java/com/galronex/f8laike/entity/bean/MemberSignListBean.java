package com.galronex.f8laike.entity.bean;

public class MemberSignListBean {
    public static class DataBean {
    }
}
