package com.galronex.f8laike.entity.bean;

public class MemberDetailBean {
    public static class AccountInfoBean {
    }

    public static class TransactionInfoBean {
    }

    public static class UserInfoBean {
    }
}
