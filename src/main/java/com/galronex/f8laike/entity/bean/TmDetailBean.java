package com.galronex.f8laike.entity.bean;

public class TmDetailBean {
    public static class DataBean {
    }
}
