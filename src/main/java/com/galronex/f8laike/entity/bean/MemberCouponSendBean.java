/*
 * Holds a paged coupon listing: a total count plus a list of EntitiesBean rows, each a flat set of
 * String fields and one boolean selection flag. The bean does no work of its own. Callers fill it
 * through setters and read it through getters, and no field is checked, converted or defaulted
 * beyond Java's own defaults. The totalCount is stored separately from the list, so it can differ
 * from entities.size(); for example, a total of 40 can sit beside a page of 10 rows.
 */
package com.galronex.f8laike.entity.bean;

import java.util.List;

/**
 * @描述 优惠券列表返回值
 */

public class MemberCouponSendBean {

    /**
     * Defaults to 0 until set, and nothing ties it to the size of entities.
     */
    private int totalCount;
    /**
     * Stays null until setEntities is called, so callers that read it earlier must handle null
     * rather than an empty list.
     */
    private List<EntitiesBean> entities;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through the result change this
     * bean's contents.
     */
    public List<EntitiesBean> getEntities() {
        return entities;
    }

    public void setEntities(List<EntitiesBean> entities) {
        this.entities = entities;
    }

    /**
     * One row of the listing. Every value, including discount, maximum, maximumOneDay and
     * sendNumber, is kept as a String, so a caller that needs arithmetic must parse it and handle
     * null or non-numeric text itself.
     */
    public static class EntitiesBean {

        private String billId;
        private String djbh;
        private String couponTypeName;
        private String couponTypeCode;
        private String name;
        private String type;
        private String rowindex;
        private String number;
        /**
         * Kept as free text; no date or time format is parsed or checked here.
         */
        private String time;
        private String condition;
        private String discount;
        private String maximum;
        private String maximumOneDay;
        private String controlSpendMin;
        /**
         * Comparing this with sendNumber numerically needs both parsed first, because compared as
         * Strings "9" sorts after "10".
         */
        private String maxSendMemberNum;
        private String sendNumber;

        /**
         * Per-row selection flag that starts false; the isCheck and setCheck pair exposes it under
         * the bean property name check, not isCheck.
         */
        private boolean isCheck;

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public String getDjbh() {
            return djbh;
        }

        public void setDjbh(String djbh) {
            this.djbh = djbh;
        }

        public String getCouponTypeName() {
            return couponTypeName;
        }

        public void setCouponTypeName(String couponTypeName) {
            this.couponTypeName = couponTypeName;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getCondition() {
            return condition;
        }

        public void setCondition(String condition) {
            this.condition = condition;
        }

        public String getBillId() {
            return billId;
        }

        public void setBillId(String billId) {
            this.billId = billId;
        }

        public String getCouponTypeCode() {
            return couponTypeCode;
        }

        public void setCouponTypeCode(String couponTypeCode) {
            this.couponTypeCode = couponTypeCode;
        }

        public String getMaximumOneDay() {
            return maximumOneDay;
        }

        public void setMaximumOneDay(String maximumOneDay) {
            this.maximumOneDay = maximumOneDay;
        }

        public String getMaximum() {
            return maximum;
        }

        public void setMaximum(String maximum) {
            this.maximum = maximum;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getControlSpendMin() {
            return controlSpendMin;
        }

        public void setControlSpendMin(String controlSpendMin) {
            this.controlSpendMin = controlSpendMin;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getMaxSendMemberNum() {
            return maxSendMemberNum;
        }

        public void setMaxSendMemberNum(String maxSendMemberNum) {
            this.maxSendMemberNum = maxSendMemberNum;
        }

        public String getSendNumber() {
            return sendNumber;
        }

        public void setSendNumber(String sendNumber) {
            this.sendNumber = sendNumber;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getRowindex() {
            return rowindex;
        }

        public void setRowindex(String rowindex) {
            this.rowindex = rowindex;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
