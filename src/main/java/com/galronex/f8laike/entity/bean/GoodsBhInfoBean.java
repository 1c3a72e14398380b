package com.galronex.f8laike.entity.bean;

public class GoodsBhInfoBean {
    public static class DataBeanX {
        public static class DataBean {
            public static class DetailBean {
            }
        }

        public static class SumBean {
        }
    }
}
