package com.galronex.f8laike.entity.bean;

public class RfmInfoBean {
    public static class ModelBean {
        public static class MxModelBean {
        }
    }
}
