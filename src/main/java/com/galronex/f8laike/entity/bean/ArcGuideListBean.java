package com.galronex.f8laike.entity.bean;

public class ArcGuideListBean {
    public static class EntitiesBean {
    }
}
