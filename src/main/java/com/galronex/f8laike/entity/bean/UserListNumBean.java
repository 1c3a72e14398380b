package com.galronex.f8laike.entity.bean;

public class UserListNumBean {
    private String totalCount2;
    private String totalCount1;
    private String totalCount0;

    public String getTotalCount2() {
        return totalCount2;
    }

    public void setTotalCount2(String totalCount2) {
        this.totalCount2 = totalCount2;
    }

    public String getTotalCount1() {
        return totalCount1;
    }

    public void setTotalCount1(String totalCount1) {
        this.totalCount1 = totalCount1;
    }

    public String getTotalCount0() {
        return totalCount0;
    }

    public void setTotalCount0(String totalCount0) {
        this.totalCount0 = totalCount0;
    }
}
