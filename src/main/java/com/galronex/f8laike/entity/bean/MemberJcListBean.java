package com.galronex.f8laike.entity.bean;

public class MemberJcListBean {
    public static class DataBean {
        public static class DetailBean {
        }
    }
}
