package com.galronex.f8laike.entity.bean;

public class JcdDetailBean {
    public static class DataBean {
        public static class GkjcdBean {
        }

        public static class GkjcdlszBean {
        }

        public static class GkjcdmxBean {
        }
    }

    public static class DataDTO {
        public static class GkjcdmxDTO {
        }
    }
}
