package com.galronex.f8laike.entity.bean;

public class SdjsdDetailBean {
    public static class DataBeanXXXX {
        public static class DetailPageBean {
            public static class DataBeanX {
                public static class DataBean {
                }
            }
        }

        public static class StmStoreShiftRecordBean {
        }
    }
}
