package com.galronex.f8laike.entity.bean;

public class YyhdListBean {
    public static class EntitiesBean {
    }
}
