/*
 * Holds a customer listing: a count plus a list of ListBean rows, each carrying text fields,
 * numeric totals and a selection flag. It only stores the values given to its setters and returns
 * them unchanged; it computes and checks nothing. Its row fields match MemberKehuBean.ListBean in
 * name and type, though in a different order. The classes are unrelated, so a row of one cannot be
 * passed where the other is expected.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

/**
 * @描述 客户列表
 */

public class MemberListBean {

    /**
     * Starts at 0 and is set separately from list, so a count of 0 with a non-empty list, or the
     * reverse, is not prevented.
     */
    private int count;
    /**
     * Null until set; getList hands back this same list object, so callers that add or remove rows
     * change the bean.
     */
    private List<ListBean> list;


    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String belong;
        private String time_at;
        private String gUserId;
        private String markName;
        private String name;
        /**
         * Stored as double, so sums of such amounts, for example 1.1 + 2.2 giving
         * 3.3000000000000003, need rounding before display or equality checks.
         */
        private double storageAmount;
        private double totalIntegral;
        /**
         * An int with default 0, so a missing value and an actual 0 look alike; times and
         * couponNums share this.
         */
        private int dayOfBirth;
        private double amount_at;
        private int times;
        private double amount;
        private String avatar;
        private String exUserId;
        private String memberCode;
        private String createDate;
        private String mobile;
        private String ipo;
        private String gMobile;
        /**
         * Row selection flag, false on a new row; isCheck and setCheck expose it as the bean
         * property check.
         */
        private boolean isCheck;
        private int couponNums;


        public int getCouponNums() {
            return couponNums;
        }

        public void setCouponNums(int couponNums) {
            this.couponNums = couponNums;
        }

        public double getAmount_at() {
            return amount_at;
        }

        public void setAmount_at(double amount_at) {
            this.amount_at = amount_at;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        /**
         * Introspection derives the property name GMobile from this getter, because the text after
         * get begins with two capitals; getGUserId gives GUserId in the same way.
         */
        public String getGMobile() {
            return gMobile;
        }

        public void setGMobile(String gMobile) {
            this.gMobile = gMobile;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getIpo() {
            return ipo;
        }

        public void setIpo(String ipo) {
            this.ipo = ipo;
        }

        public int getDayOfBirth() {
            return dayOfBirth;
        }

        public void setDayOfBirth(int dayOfBirth) {
            this.dayOfBirth = dayOfBirth;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getMarkName() {
            return markName;
        }

        public void setMarkName(String markName) {
            this.markName = markName;
        }

        public String getGUserId() {
            return gUserId;
        }

        public void setGUserId(String gUserId) {
            this.gUserId = gUserId;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getTime_at() {
            return time_at;
        }

        public void setTime_at(String time_at) {
            this.time_at = time_at;
        }

        public double getTotalIntegral() {
            return totalIntegral;
        }

        public void setTotalIntegral(double totalIntegral) {
            this.totalIntegral = totalIntegral;
        }

        public String getBelong() {
            return belong;
        }

        public void setBelong(String belong) {
            this.belong = belong;
        }

        public int getTimes() {
            return times;
        }

        public void setTimes(int times) {
            this.times = times;
        }

        public String getExUserId() {
            return exUserId;
        }

        public void setExUserId(String exUserId) {
            this.exUserId = exUserId;
        }

        public String getMemberCode() {
            return memberCode;
        }

        public void setMemberCode(String memberCode) {
            this.memberCode = memberCode;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getStorageAmount() {
            return storageAmount;
        }

        public void setStorageAmount(double storageAmount) {
            this.storageAmount = storageAmount;
        }

    }
}
