package com.galronex.f8laike.entity.bean;

public class UserRoleBean {
    public static class JobsListBean {
    }
}
