package com.galronex.f8laike.entity.bean;

public class FtzbBean {
    public static class DataBeanX {
        public static class DataBean {
        }
    }
}
