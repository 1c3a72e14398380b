package com.galronex.f8laike.entity.bean;

public class CustomDocDetailBean {
    public static class DataBean {
        public static class Detail1Bean {
            public static class DetaillistfieldsBean {
            }
        }

        public static class MainfieldsBean {
        }
    }
}
