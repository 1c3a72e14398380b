package com.galronex.f8laike.entity.bean;

public class TaskSendMsgList {
    public static class EntitiesBean {
    }
}
