package com.galronex.f8laike.entity.bean;

public class ResignedGuideBean {
    public static class EntitiesBean {
    }
}
