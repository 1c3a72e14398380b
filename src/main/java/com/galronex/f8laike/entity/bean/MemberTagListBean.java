package com.galronex.f8laike.entity.bean;

public class MemberTagListBean {
    public static class MemberTagsBean {
        public static class SubBean {
        }
    }

    public static class TagsBean {
        public static class SubBeanX {
        }
    }
}
