package com.galronex.f8laike.entity.bean;

public class JcdListBean {
    public static class DataBean {
        public static class DetailBean {
        }
    }
}
