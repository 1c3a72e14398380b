package com.galronex.f8laike.entity.bean;

public class AllocateAllBean {
    public static class DataBean {
    }
}
