package com.galronex.f8laike.entity.bean;

public class ReturnRecordBean {
    public static class EntitiesBean {
    }
}
