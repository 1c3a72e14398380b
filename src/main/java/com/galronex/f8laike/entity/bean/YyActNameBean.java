package com.galronex.f8laike.entity.bean;

public class YyActNameBean {
    public static class EntitiesBean {
    }
}
