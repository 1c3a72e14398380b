package com.galronex.f8laike.entity.bean;

public class FtzbDyBean {
    public static class DataBeanX {
        public static class DataBean {
        }
    }
}
