package com.galronex.f8laike.entity.bean;

public class CustomReportBean {
    public static class DataBean {
        public static class FieldsBean {
        }

        public static class FilterBean {
        }

        public static class MainBean {
        }

        public static class ProcparamBean {
        }

        public static class ReskiporderBean {
        }
    }
}
