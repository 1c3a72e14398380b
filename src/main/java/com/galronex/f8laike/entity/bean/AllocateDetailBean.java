package com.galronex.f8laike.entity.bean;

public class AllocateDetailBean {
    public static class DataBean {
        public static class FpspinfoBean {
        }

        public static class SpkhskuinfoBean {
        }

        public static class SpskuinfoBean {
        }
    }

    public static class FpkhinfoBean {
    }
}
