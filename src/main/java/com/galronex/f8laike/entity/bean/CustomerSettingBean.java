package com.galronex.f8laike.entity.bean;

public class CustomerSettingBean {
    public static class DataBean {
    }
}
