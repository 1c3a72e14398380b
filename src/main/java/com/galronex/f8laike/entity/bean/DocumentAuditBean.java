package com.galronex.f8laike.entity.bean;

public class DocumentAuditBean {
    public static class DataBean {
    }
}
