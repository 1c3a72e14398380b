package com.galronex.f8laike.entity.bean;

public class MemberSxListBean {
    public static class DataBean {
    }
}
