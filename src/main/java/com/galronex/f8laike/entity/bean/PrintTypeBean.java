package com.galronex.f8laike.entity.bean;

public class PrintTypeBean {
    public static class DataBean {
    }
}
