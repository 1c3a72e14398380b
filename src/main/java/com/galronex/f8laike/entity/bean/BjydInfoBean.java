package com.galronex.f8laike.entity.bean;

public class BjydInfoBean {
    public static class DataBean {
        public static class BjydinfoBean {
        }

        public static class GoodslistBean {
        }
    }
}
