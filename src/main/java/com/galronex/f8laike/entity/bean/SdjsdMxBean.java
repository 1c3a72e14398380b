package com.galronex.f8laike.entity.bean;

public class SdjsdMxBean {
    public static class DataBean {
    }
}
