package com.galronex.f8laike.entity.bean;

public class CgfkdDetailBean {
    public static class DataBean {
        public static class JhfkdBean {
        }

        public static class JhfkdmxBean {
        }
    }
}
