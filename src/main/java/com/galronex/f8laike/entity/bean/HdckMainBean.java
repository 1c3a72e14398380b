package com.galronex.f8laike.entity.bean;

public class HdckMainBean {
    public static class DataBean {
    }
}
