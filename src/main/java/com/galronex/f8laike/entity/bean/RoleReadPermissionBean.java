package com.galronex.f8laike.entity.bean;

public class RoleReadPermissionBean {
    public static class DataBean {
    }
}
