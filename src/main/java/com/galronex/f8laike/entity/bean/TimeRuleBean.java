package com.galronex.f8laike.entity.bean;

public class TimeRuleBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String rqkz;

        public String getRqkz() {
            return rqkz;
        }

        public void setRqkz(String rqkz) {
            this.rqkz = rqkz;
        }
    }
}
