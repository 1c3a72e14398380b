package com.galronex.f8laike.entity.bean;

public class AuditListBean {
    public static class DataBean {
    }
}
