package com.galronex.f8laike.entity.bean;

public class CustomDocBean {
    public static class DataBean {
    }
}
