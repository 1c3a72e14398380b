package com.galronex.f8laike.entity.bean;

public class SaleCollectDetailBean {
    public static class DataBean {
        public static class XhskdBean {
        }

        public static class XhskdmxBean {
        }
    }
}
