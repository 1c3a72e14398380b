/*
 * Holds a customer listing: a count plus a list of ListBean rows that mix text, whole-number and
 * decimal fields with a selection flag. It only stores what the setters put in and hands it back
 * through the getters; no value is validated or derived. This ListBean has the same twenty fields,
 * with the same types, as MemberListBean.ListBean. The two are separate classes, so moving a row
 * between them means copying each field.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

/**
 * @描述 客户列表
 */

public class MemberKehuBean {

    /**
     * Defaults to 0 and is set independently of list, so it need not equal list.size().
     */
    private int count;
    /**
     * Null until setList is called; the getter returns this reference itself and the setter stores
     * the caller's list without copying.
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
        private String gMobile;
        private String time_at;
        private String gUserId;
        private String markName;
        private String name;
        /**
         * Decimal amounts like this one use double, so a sum such as 1.1 + 2.2 comes out as
         * 3.3000000000000003 and should be rounded before display or comparison.
         */
        private double storageAmount;
        private double totalIntegral;
        /**
         * Primitive int, so an unset value reads as 0 and cannot be told apart from a real 0;
         * times and couponNums behave the same way.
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
        private int couponNums;
        /**
         * Selection flag, false until set; isCheck and setCheck expose it as the bean property
         * check.
         */
        private boolean isCheck;

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIpo() {
            return ipo;
        }

        public void setIpo(String ipo) {
            this.ipo = ipo;
        }

        public String getTime_at() {
            return time_at;
        }

        public void setTime_at(String time_at) {
            this.time_at = time_at;
        }

        public double getAmount_at() {
            return amount_at;
        }

        public void setAmount_at(double amount_at) {
            this.amount_at = amount_at;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public int getTimes() {
            return times;
        }

        public void setTimes(int times) {
            this.times = times;
        }

        public String getBelong() {
            return belong;
        }

        public void setBelong(String belong) {
            this.belong = belong;
        }

        public String getMemberCode() {
            return memberCode;
        }

        public void setMemberCode(String memberCode) {
            this.memberCode = memberCode;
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

        public double getTotalIntegral() {
            return totalIntegral;
        }

        public void setTotalIntegral(double totalIntegral) {
            this.totalIntegral = totalIntegral;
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

        public String getExUserId() {
            return exUserId;
        }

        public void setExUserId(String exUserId) {
            this.exUserId = exUserId;
        }

        /**
         * Bean introspection names this property GMobile, keeping the capital G, because the text
         * after get starts with two capitals while the field itself is gMobile. getGUserId behaves
         * the same way.
         */
        public String getGMobile() {
            return gMobile;
        }

        public void setGMobile(String gMobile) {
            this.gMobile = gMobile;
        }

        public String getGUserId() {
            return gUserId;
        }

        public void setGUserId(String gUserId) {
            this.gUserId = gUserId;
        }

        public double getStorageAmount() {
            return storageAmount;
        }

        public void setStorageAmount(double storageAmount) {
            this.storageAmount = storageAmount;
        }

        public int getCouponNums() {
            return couponNums;
        }

        public void setCouponNums(int couponNums) {
            this.couponNums = couponNums;
        }


    }
}
