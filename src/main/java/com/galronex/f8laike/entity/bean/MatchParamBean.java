package com.galronex.f8laike.entity.bean;

public class MatchParamBean {
    public static class DataBean {
        public static class SpfjsxBean {
        }
    }
}
