package com.galronex.f8laike.entity.bean;

public class DataModelBean {
    public static class DataBean {
    }
}
