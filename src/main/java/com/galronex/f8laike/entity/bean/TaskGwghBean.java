package com.galronex.f8laike.entity.bean;

public class TaskGwghBean {
    public static class PcListBean {
    }
}
