package com.galronex.f8laike.entity.bean;

import java.util.List;

public class UserRoleBean {
    private List<JobsListBean> jobsList;
    private String name;
    private String erpSystemAccount;
    private String phone;
    private int staffType;
    private String shopName;
    private String shopCode;
    private String clerkName;
    private String clerkCode;
    private String code;

    public List<JobsListBean> getJobsList() {
        return jobsList;
    }

    public void setJobsList(List<JobsListBean> jobsList) {
        this.jobsList = jobsList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getErpSystemAccount() {
        return erpSystemAccount;
    }

    public void setErpSystemAccount(String erpSystemAccount) {
        this.erpSystemAccount = erpSystemAccount;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getStaffType() {
        return staffType;
    }

    public void setStaffType(int staffType) {
        this.staffType = staffType;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopCode() {
        return shopCode;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }

    public String getClerkName() {
        return clerkName;
    }

    public void setClerkName(String clerkName) {
        this.clerkName = clerkName;
    }

    public String getClerkCode() {
        return clerkCode;
    }

    public void setClerkCode(String clerkCode) {
        this.clerkCode = clerkCode;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public static class JobsListBean {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
