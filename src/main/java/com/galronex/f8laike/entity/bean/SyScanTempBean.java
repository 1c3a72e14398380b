package com.galronex.f8laike.entity.bean;

public class SyScanTempBean {
    public static class DataBean {
    }
}
