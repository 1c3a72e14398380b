package com.galronex.f8laike.entity.bean;

public class PrintPageSettingBean {
    public static class DataBean {
    }
}
