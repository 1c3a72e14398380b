package com.galronex.f8laike.entity.bean;

public class YyqdListBean {
    public static class EntitiesBean {
    }
}
