package com.galronex.f8laike.entity.bean;

public class MemberMarkTagBean {
    public static class ListBean {
    }
}
