package com.galronex.f8laike.entity.bean;

public class TaskMemberActivityBean {
    public static class EntitiesBean {
    }
}
